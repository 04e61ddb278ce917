// Stand-in for an obfuscated Material search animation helper: its animation is empty.
package com.google.android.material.search;

import android.animation.AnimatorSet;

public class e_2 {
    public AnimatorSet d(boolean show) {
        return new AnimatorSet();
    }
}
