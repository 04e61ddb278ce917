// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.util;

public final class PHResultKt {
    public static Object a(Object action) {
        return null;
    }
}
