// Stand-in for an obfuscated fragment runnable: does nothing.
package androidx.fragment.app;

public class g_2 implements Runnable {
    @Override
    public void run() {
    }
}
