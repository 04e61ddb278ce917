// Stand-in for a modder's hook that MainActivity calls first: does nothing.
package com.supermods.aditya;

import android.app.Activity;

public class StubLoaded {
    public static void aditya(Activity activity) {
    }
}
