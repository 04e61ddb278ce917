// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.phadsadapter;

import com.telriro.premiumhelper.billing.PurchaseResult;

public final class PhAdsAdapter {
    public static Object h(PhAdsAdapter adapter, PurchaseResult result) {
        return null;
    }
}
