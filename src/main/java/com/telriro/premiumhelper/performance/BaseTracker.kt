/*
 * Gates caller-supplied performance event sending behind a PremiumHelper configuration flag.
 */
package com.telriro.premiumhelper.performance

import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper

open class BaseTracker {

    /**
     * Re-read on every send, so configuration changes apply immediately.
     */
    private val isEnabled: Boolean
        get() = PremiumHelper.getInstance().configuration.get(BuildConfig.PH_SEND_PERFORMANCE_EVENTS)

    fun sendEvent(doSendEvent: () -> Unit) {
        if (isEnabled) doSendEvent()
    }
}
