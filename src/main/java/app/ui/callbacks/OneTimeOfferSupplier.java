/*
 * On each call, returns as a boxed Boolean whether the singleton's relaunch coordinator reports a
 * one-time offer available.
 */
package app.ui.callbacks;

import com.telriro.premiumhelper.PremiumHelper;

import kotlin.jvm.functions.Function0;

public final class OneTimeOfferSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(PremiumHelper.Companion.getInstance().getRelaunchCoordinator().isOneTimeOfferAvailable$premium_helper_5_0_6_regularRelease());
    }
}
