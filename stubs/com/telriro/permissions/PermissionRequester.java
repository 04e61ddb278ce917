// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.permissions;

public final class PermissionRequester {
    public static Object a(PermissionRequester requester, boolean granted) {
        return null;
    }

    public static Object d(PermissionUtils.Callback callback, PermissionRequester requester) {
        return null;
    }
}
