// Stand-in for an obfuscated Compose view type (Compose is not in this build): lays out nothing.
package androidx.compose.ui.platform;

public class t_2 {
    public MeasureAndLayoutDelegate d;
    public boolean J;

    public void n() {
    }

    public static class MeasureAndLayoutDelegate {
        public void p(boolean sendPointerUpdate) {
        }
    }
}
