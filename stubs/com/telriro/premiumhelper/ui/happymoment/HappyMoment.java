// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.happymoment;

public final class HappyMoment {
    public static Object h(Object action) {
        return null;
    }

    public static Object j(HappyMoment happyMoment) {
        return null;
    }
}
