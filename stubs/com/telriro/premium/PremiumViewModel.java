// Stands in for the maker's helper library: the premium offering's state; its offer is the configured premium SKU.
package com.telriro.premium;

import android.os.CountDownTimer;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telriro.premiumhelper.BuildConfig;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.billing.Offer;

public class PremiumViewModel extends ViewModel {
    public final SavedStateHandle b;
    /** Whether the offering was opened as "start like a pro" rather than by a relaunch. */
    public boolean d;
    public Offer m = new Offer(PremiumHelper.getInstance().getConfiguration().get(BuildConfig.PH_MAIN_SKU));
    public CountDownTimer n;
    public final Text i_3 = new Text();

    public PremiumViewModel(SavedStateHandle savedStateHandle) {
        b = savedStateHandle;
    }

    /** Stops the offering's countdown. */
    public void c() {
        if (n != null) n.cancel();
    }

    public String d() {
        String source = b.get("source");
        return d ? "start_like_pro" : source != null ? source : "relaunch";
    }

    /** The countdown text the offering shows. */
    public static final class Text {
        public String value;

        public void j(String text) {
            value = text;
        }
    }

    public abstract static class PremiumUiState {
        public static final class a_2 extends PremiumUiState {}

        public static final class b_2 extends PremiumUiState {
            public CharSequence a, b, c, d;
        }
    }
}
