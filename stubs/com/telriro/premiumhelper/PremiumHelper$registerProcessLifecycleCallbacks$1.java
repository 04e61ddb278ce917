// Stands in for the maker's helper library: a lambda body that only third-party branches name.
package com.telriro.premiumhelper;

public final class PremiumHelper$registerProcessLifecycleCallbacks$1 {
    public static Object a(PremiumHelper premiumHelper) {
        return null;
    }
}
