// Stands in for the maker's helper library: its relaunch offers. Billing is not rebuilt, so no one-time offer is available.
package com.telriro.premiumhelper;

public final class RelaunchCoordinator {
    public boolean isOneTimeOfferAvailable$premium_helper_5_0_6_regularRelease() {
        return false;
    }
}
