// Stand-in for an obfuscated fragment type: its cancel hook does nothing.
package androidx.fragment.app;

public class Y_2 {
    public static class b_2 {
        public void a() {
        }
    }
}
