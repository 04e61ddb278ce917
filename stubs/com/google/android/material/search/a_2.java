// Stand-in for an obfuscated Material search animation listener: does nothing.
package com.google.android.material.search;

import android.animation.AnimatorListenerAdapter;

public class a_2 extends AnimatorListenerAdapter {
    public a_2(e_2 helper) {
    }
}
