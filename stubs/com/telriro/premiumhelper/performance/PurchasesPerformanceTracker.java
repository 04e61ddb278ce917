// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.performance;

public final class PurchasesPerformanceTracker {
    public static final class SkuLoadingData {}

    public static Object a(SkuLoadingData data) {
        return null;
    }
}
