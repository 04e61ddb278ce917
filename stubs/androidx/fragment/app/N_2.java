// Stand-in for an obfuscated fragment transition helper: does nothing.
package androidx.fragment.app;

import java.util.ArrayList;

public class N_2 {
    public static void c(int visibility, ArrayList<?> views) {
    }
}
