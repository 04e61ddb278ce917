/*
 * Bundles four unrelated callbacks in one class with two untyped values: window insets,
 * consent-form load failure, activation-barrier wait and a runner critical section. Each override
 * casts target and owner to the types its own callback expects. An instance therefore works only
 * for the interface it was built for, and invoking any other throws ClassCastException at the
 * first cast.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.telriro.premium.b_2
import com.telriro.premiumhelper.R
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J9
import io.appmetrica.analytics.impl.We
import scheduling.EventUploader
import runner.Runner
import transport.Route

class ConsentCallback(target: Any?, owner: Any?) : OnApplyWindowInsetsListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, ActivationBarrierCallback, Runner.CriticalSection<Any?> {

    @JvmField
    val target: Any? = target

    @JvmField
    val owner: Any? = owner

    /**
     * Top margin becomes the close-button margin dimension plus the top inset, e.g. 24 px + 63 px
     * = 87 px. The layout params are assigned back so the view lays out again, and returning
     * CONSUMED stops the insets from reaching child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(135)
        val targetView = target as View
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = (owner as b_2<*>).resources
            .getDimensionPixelSize(R.dimen.ph_premium_close_btn_margin) + systemInsets.top
        targetView.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * As the runner's critical section, it returns whatever the uploader's eventStore loads for
     * the Route held in owner.
     */
    override fun execute(): Any? {
        return (target as EventUploader).eventStore.load(owner as Route)
    }

    /**
     * Forwards the error, together with both cast values, to the static handler b.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        com.applovin.impl.privacy.cmp.a_2.b(
            target as com.applovin.impl.privacy.cmp.a_2,
            owner as com.applovin.impl.privacy.cmp.a_2.a_3, error
        )
    }

    /**
     * Hands both cast values to We.a once the activation barrier's wait ends.
     */
    override fun onWaitFinished() {
        We.a(target as We, owner as J9)
    }
}
