/*
 * A one-argument function dispatched by kind. Kind 0 renders a PremiumUiState onto a b_2 host and
 * returns Unit. Kind 1 passes the permission callback and the incoming PermissionRequester to a
 * static helper. Any other kind passes the adapter and a PurchaseResult to PhAdsAdapter.h.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.telriro.permissions.PermissionRequester
import com.telriro.permissions.PermissionUtils
import com.telriro.premium.PremiumViewModel
import com.telriro.premium.b_2
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter
import kotlin.NoWhenBranchMatchedException

class UiCallback(owner: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val owner: Any? = owner

    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Only two state subtypes are handled. a_2 just changes the visibility of h's
                // view. b_2 fills four text views, sets that visibility to a different value and
                // logs an analytics event. Any other subtype throws NoWhenBranchMatchedException.
                val state = obj as PremiumViewModel.PremiumUiState
                val isLoadingState = state is PremiumViewModel.PremiumUiState.a_2
                val premiumActivity = this.owner as b_2<*>

                // h, d, e, f and g are read through .value, and each result is cast to a nullable
                // view. A null result is skipped rather than treated as an error.
                val progressLazy = premiumActivity.h
                if (isLoadingState) {
                    val progressView = progressLazy.value as View?
                    if (progressView != null) {
                        progressView.visibility = 0
                    }
                } else {
                    if (state !is PremiumViewModel.PremiumUiState.b_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The mapping is crosswise: d's view gets c, e's gets d, f's gets b and g's
                    // gets a. Keep these pairs together when editing.
                    val value = premiumActivity.d.value as TextView?
                    if (value != null) {
                        value.text = state.c
                    }
                    val value2 = premiumActivity.e.value as TextView?
                    if (value2 != null) {
                        value2.text = state.d
                    }
                    val value3 = premiumActivity.f.value as TextView?
                    if (value3 != null) {
                        value3.text = state.b
                    }
                    val value4 = premiumActivity.g.value as TextView?
                    if (value4 != null) {
                        value4.text = state.a
                    }
                    val valueView = progressLazy.value as View?
                    if (valueView != null) {
                        valueView.visibility = 8
                    }
                    // trackFtueEvent is called on every b_2 state this callback receives, not just
                    // the first one.
                    val companion = PremiumHelper.getInstance()
                    val analytics = companion.analytics
                    analytics.trackFtueEvent("First_start_like_a_pro_price_shown")
                }
                return Unit
            }
            // Kind 1 returns the helper's result directly, so the caller gets whatever
            // PermissionRequester.d produces.
            1 -> return PermissionRequester.d(this.owner as PermissionUtils.Callback, obj as PermissionRequester)
            else -> return PhAdsAdapter.h(this.owner as PhAdsAdapter, obj as PurchaseResult)
        }
    }
}
