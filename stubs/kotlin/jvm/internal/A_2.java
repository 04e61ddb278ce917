// Stand-in for an obfuscated Kotlin stdlib internal type.
package kotlin.jvm.internal;

public class A_2 {
}
