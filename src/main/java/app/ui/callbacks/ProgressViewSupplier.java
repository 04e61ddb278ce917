/*
 * Returns, on each invoke(), a value chosen by kind. Kind 0 returns the progress view inside the
 * target, kind 1 the result of a static AdManager method, and any other kind the result of a
 * static method given the target as a Bundle.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.telriro.ads.AdManager;
import com.telriro.premium.b_2;
import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.performance.AdsLoadingPerformance;

import kotlin.jvm.functions.Function0;

public final class ProgressViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ProgressViewSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int ignored = b_2.i_3;
                Object viewById = ((b_2) this.target).findViewById(R.id.progress);
                // Unlike the sibling suppliers, no TextView cast is made, so any View type or null
                // is returned as found.
                return viewById;
            case 1:
                return AdManager.c((AdManager) this.target);
            default:
                return AdsLoadingPerformance.b((Bundle) this.target);
        }
    }
}
