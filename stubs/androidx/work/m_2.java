// Stand-in for an obfuscated WorkManager worker type (work-runtime is not in this build): its results.
package androidx.work;

public class m_2 {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
