/*
 * Each tick writes a formatted string through the view model's i_3.j. Finishing first clears the
 * view model's n and then calls c.
 */
package app.ui.callbacks

import android.os.CountDownTimer
import com.telriro.premium.PremiumViewModel

/**
 * Counts down in one-second ticks, publishing the remaining time as HH:mm:ss to the view model.
 */
class PriceCountdownTimer(
    duration: Long,
    @JvmField val viewModel: PremiumViewModel
) : CountDownTimer(duration, 1000) {

    override fun onFinish() {
        viewModel.n = null
        viewModel.c()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Hours wrap modulo 24, so 90,061,000 ms (25 h 1 m 1 s) shows 01:01:01. Seconds truncate,
        // so 1,999 ms shows 00:00:01.
        val s = java.lang.String.format(
            java.util.Locale.getDefault(), "%02d:%02d:%02d",
            java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24,
            java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
            java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
        viewModel.i_3.j(s)

    }
}
