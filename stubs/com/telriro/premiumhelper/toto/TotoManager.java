// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.toto;

import com.telriro.premiumhelper.util.PHResult;

public final class TotoManager {
    public static Object a(TotoManager manager) {
        return null;
    }

    public static Object b(TotoManager manager) {
        return null;
    }

    public static Object d(TotoManager manager, PHResult.Failure failure) {
        return null;
    }
}
