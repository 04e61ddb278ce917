package app.ui.callbacks;

import com.telriro.ads.AdManager;
import com.telriro.premium.PremiumViewModel;
import com.telriro.premiumhelper.ui.happymoment.HappyMoment;

import kotlin.jvm.functions.Function0;

/**
 * Kind 1 needs an AdManager target, and any kind above 1 casts target to Function0.
 */
public final class SourceLabelSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SourceLabelSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PremiumViewModel viewModel = (PremiumViewModel) this.target;
                String source;
                // When viewModel.d is true the fixed label wins, even if a saved source exists.
                if (viewModel.d) {
                    source = "start_like_pro";
                } else {
                    // Saved-state lookup; a value of the wrong type is dropped and treated as missing
                    source = (String) viewModel.b.get("source");
                    // A missing source falls back to "relaunch", so case 0 never returns null.
                    if (source == null) {
                        source = "relaunch";
                    }
                }
                return source;
            case 1:
                return AdManager.b((AdManager) this.target);
            default:
                return HappyMoment.h((Function0) this.target);
        }
    }
}
