/*
 * Every emitted value is cast to PurchaseResult, so a value of another type throws
 * ClassCastException. Failed results are dropped without any call.
 */
package app.ui.callbacks

import com.telriro.premium.PremiumViewModel
import com.telriro.premiumhelper.billing.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects purchase results and propagates successful
 * ones to [PremiumViewModel].
 */
class PurchaseResultCollector<T>(
    private val viewModel: PremiumViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as PurchaseResult).isSuccess) {
            viewModel.c()
        }
    }
}
