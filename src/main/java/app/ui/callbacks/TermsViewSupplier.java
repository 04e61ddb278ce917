/*
 * Dispatches invoke() on the kind fixed at construction. Kind 0 finds the terms TextView inside
 * the target, kind 1 passes the target to a static TotoManager method, and any other kind passes
 * it to a static PermissionsAnalytics method. A target whose type does not match its kind throws
 * ClassCastException when invoked.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.telriro.premium.b_2;
import com.telriro.premiumhelper.R;
import com.telriro.premiumhelper.toto.TotoManager;
import com.telriro.premiumhelper.util.PermissionsAnalytics;

import kotlin.jvm.functions.Function0;

public final class TermsViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public TermsViewSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int ignored = b_2.i_3;
                Object viewById = ((b_2) this.target).findViewById(R.id.tvTerms);
                return (TextView) viewById;
            case 1:
                return TotoManager.a((TotoManager) this.target);
            default:
                return PermissionsAnalytics.a((PermissionsAnalytics) this.target);
        }
    }
}
