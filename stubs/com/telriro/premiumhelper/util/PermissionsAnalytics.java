// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.util;

public final class PermissionsAnalytics {
    public static Object a(PermissionsAnalytics analytics) {
        return null;
    }
}
