// Stand-in for an obfuscated Kotlin stdlib internal type.
package kotlin.jvm.internal;

public class m_2 {
}
