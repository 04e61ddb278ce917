/*
 * Runs one deferred UI or maintenance step chosen by action, casting target to the type that
 * branch needs. Action 0 is the last link of a chain that starts with ResultDispatchTask action 0
 * and passes through ViewCallbackTask action 0, which runs this task on a background thread. Most
 * branches forward target to a single method, while the search and progress branches change views
 * and the keyboard directly. Any action above 16 or below 0 shows a ContentLoadingProgressBar,
 * mirroring ViewCallbackTask action 12, which hides one.
 */
package support.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.N_2
import androidx.profileinstaller.c_2

import com.airbnb.lottie.utils.Utils
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.a8_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.v1_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.FirebaseMessaging
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.vungle.ads.internal.b_2
import com.yandex.div.core.view2.errors.VariableMonitorView

import java.util.ArrayList
import java.util.zip.ZipInputStream

import executors.DirectExecutor

class ViewUpdateTask(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val diagnostics = c_2.a
                // DirectExecutor(0) is passed as the executor and false as the last argument,
                // together with the diagnostics value read from c_2.a.
                c_2.b(target as Context, DirectExecutor(0), diagnostics, false)
            }
            1 -> (target as CarouselLayoutManager).requestLayout()
            2 -> {
                val variableMonitorView = target as VariableMonitorView
                VariableMonitorView.e
                // The view d is shown only while the adapter in c has items; for example, 3 items
                // make it VISIBLE and 0 items make it GONE.
                variableMonitorView.d.visibility = if (variableMonitorView.c.itemCount != 0) View.VISIBLE else View.GONE
            }
            3 -> N_2.c(4, target as ArrayList<*>)
            // Closing goes through Utils.closeQuietly, so close is not called directly on the
            // stream.
            4 -> Utils.closeQuietly(target as ZipInputStream)
            5 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            6 -> a8_2.e(target as com.applovin.impl.sdk.k_2)
            7 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            8 -> com.applovin.impl.sdk.l_2.b(target as com.applovin.impl.sdk.l_2)
            9 -> v1_2.M(target as v1_2)
            10 -> FirebaseMessaging.c(target as FirebaseMessaging)
            11 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            12 -> (target as BaseDotsIndicator).refreshDots()
            13 -> com.vungle.ads.h_2.b(target as com.vungle.ads.h_2)
            14 -> b_2.a.f(target as b_2)
            15 -> com.vungle.ads.internal.j_2.d(target as com.vungle.ads.internal.j_2)
            16 -> {
                val searchView = target as SearchView
                val editText = searchView.editText
                // Focus leaves the text field first, then moves to the toolbar when it is not null.
                editText.clearFocus()
                // toolbar may be null, in which case focus is cleared without being moved anywhere
                // else.
                val focusTarget = searchView.toolbar
                if (focusTarget != null) {
                    focusTarget.requestFocus()
                }
                // With an insets controller in use, the keyboard is hidden through it with
                // the IME insets type, and the fallback is skipped.
                if (searchView.isUseWindowInsetsController) {
                    val controller = ViewCompat.getWindowInsetsController(editText)
                    if (controller != null) {
                        controller.hide(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // If the InputMethodManager service is null, the hide request is skipped and the
                // branch ends without error; hideSoftInputFromWindow uses the field's window token
                // with flags 0.
                val inputMethodManager = ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                }
            }
            else -> {
                val progressBar = target as ContentLoadingProgressBar
                // The bar is made visible by setting the field directly, with no delay applied in
                // this branch.
                progressBar.visibility = View.VISIBLE
            }
        }
    }
}
