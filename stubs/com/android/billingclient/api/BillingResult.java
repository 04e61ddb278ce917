// Stand-in for the Google Play Billing client's result (no purchases are made here).
package com.android.billingclient.api;

public final class BillingResult {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setResponseCode(int code) {
            return this;
        }

        public Builder setDebugMessage(String message) {
            return this;
        }

        public BillingResult build() {
            return new BillingResult();
        }
    }
}
