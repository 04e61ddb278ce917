// Stand-in for Compose's ripple host view (Compose is not in this build): does nothing.
package androidx.compose.material.ripple;

public class RippleHostView {
    public static void a(RippleHostView view) {
    }
}
