/*
 * Dispatches invoke() on the kind fixed at construction. Kind 0 finds the current-price TextView
 * inside the target, kind 1 passes the target to a static InterstitialManager method, and every
 * other kind passes it to a static ContactSupportActivity method. The target must match the type
 * its kind casts to, or invoke() throws ClassCastException.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.telriro.ads.interstitial.InterstitialManager;
import com.telriro.premium.b_2;
import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.support.ContactSupportActivity;

import kotlin.jvm.functions.Function0;

public final class PriceViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PriceViewSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int ignored = b_2.i_3;
                Object viewById = ((b_2) this.target).findViewById(R.id.tvPriceCurrent);
                return (TextView) viewById;
            case 1:
                return InterstitialManager.onActionCappingSeconds((InterstitialManager) this.target);
            default:
                return ContactSupportActivity.l((ContactSupportActivity) this.target);
        }
    }
}
