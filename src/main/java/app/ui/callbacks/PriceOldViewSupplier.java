/*
 * Wraps one of several zero-argument actions behind Function0, chosen by the kind fixed at
 * construction. Each branch casts the target to the type it needs, so a target of the wrong type
 * for its kind throws ClassCastException only when invoke() runs. Kind 0 looks up the old-price
 * view inside the target, and the other kinds pass the target to a static method and return its
 * result.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.telriro.ads.interstitial.InterstitialManager;
import com.telriro.premium.b_2;
import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;
import com.telriro.premiumhelper.ui.splash.SplashScreenConfiguratorImpl;
import com.telriro.premiumhelper.util.PHResultKt;

import kotlin.jvm.functions.Function0;

/**
 * There are four branches: 0 and 1 as in the other suppliers, 2 takes a PHSplashActivity, and any
 * higher kind casts target to Function0.
 */
public final class PriceOldViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PriceOldViewSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int ignored = b_2.i_3;
                // A missing view yields null, which the TextView cast passes through unchanged.
                Object viewById = ((b_2) this.target).findViewById(R.id.tvPriceOld);
                return (TextView) viewById;
            case 1:
                return InterstitialManager.cappingSeconds((InterstitialManager) this.target);
            case 2:
                return SplashScreenConfiguratorImpl.a((PHSplashActivity) this.target);
            default:
                return PHResultKt.a((Function0) this.target);
        }
    }
}
