// Stand-in for the obfuscated Kotlin Intrinsics: hands on to the stdlib's parameter null check.
package kotlin.jvm.internal;

public class l_2 {
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
