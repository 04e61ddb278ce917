/*
 * A zero-argument function that runs the lookup chosen by kind against target on every call and
 * returns it without caching. Kind 0 finds the subtitle TextView in a b_2 host. Kinds 1 to 5 and
 * the fallback forward to static accessors on the cast target.
 */
package app.ui.callbacks

import android.widget.TextView
import com.telriro.ads.interstitial.InterstitialManager
import com.telriro.premium.b_2
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.performance.PurchasesPerformanceTracker
import com.telriro.premiumhelper.support.ContactSupportActivity
import com.telriro.premiumhelper.ui.happymoment.HappyMoment
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.util.ErrorHandlingUtilsKt
import kotlin.jvm.internal.A_2

class LazyViewProvider(target: Any?, kind: Int) : () -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun invoke(): Any? {
        // This when has no error branch. Any kind outside 0–5, negatives included, reaches the
        // SkuLoadingData branch and fails only if target cannot be cast to that type.
        when (this.kind) {
            0 -> {
                val tvSubTitle = R.id.tvSubTitle
                return (this.target as b_2<*>).findViewById<TextView>(tvSubTitle)
            }
            1 -> return InterstitialManager.cappingCoordinatorOf(this.target as InterstitialManager)
            2 -> return ContactSupportActivity.k(this.target as ContactSupportActivity)
            3 -> return HappyMoment.j(this.target as HappyMoment)
            4 -> return PHSettingsActivity.k(this.target as PHSettingsActivity)
            5 -> return ErrorHandlingUtilsKt.b(this.target as A_2)
            else -> return PurchasesPerformanceTracker.a(this.target as PurchasesPerformanceTracker.SkuLoadingData)
        }
    }
}
