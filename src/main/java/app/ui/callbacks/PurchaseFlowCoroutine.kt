package app.ui.callbacks

import com.telriro.premium.PremiumViewModel
import com.telriro.premium.b_2
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.billing.Offer

/**
 * Launches the billing flow for [offer] and forwards a
 * successful purchase result to [PremiumViewModel.c].
 */
suspend fun purchaseFlowCoroutine(
    host: b_2<*>,
    offer: Offer,
    viewModel: PremiumViewModel
) {
    val phInstance = PremiumHelper.getInstance()
    val flow = phInstance.launchBillingFlow(host, offer)
    // Suspends until the billing flow completes. Every successful result, not only the first,
    // triggers viewModel.c().
    flow.collect(PurchaseResultCollector(viewModel))
}
