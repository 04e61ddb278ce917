/*
 * Runs one UI or callback step chosen by action, casting target to the type that branch needs.
 * Several branches work on views or the soft keyboard and so must run on the thread that owns
 * those views; action 0 is the exception and moves work to a background thread. Action 0 is
 * reached from ResultDispatchTask action 0 and forwards the Context to ViewUpdateTask action 0.
 * The secondary constructor wraps a Function0 with action 15, which no branch matches, so it falls
 * through to the default branch and is invoked.
 */
package support.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import java.util.concurrent.atomic.AtomicReference
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ContentLoadingProgressBar

import com.applovin.impl.b8_2
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.v1_2
import com.google.android.material.search.SearchView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.m_2

import endicon.DropdownDelegate
import endicon.IconDelegate
import visibility.VisibilityTracker

class ViewCallbackTask(val target: Any, val action: Int) : Runnable {
    /**
     * Action 15 has no branch of its own, so run reaches the default branch, which casts target
     * back to Function0 and calls invoke; the same happens for any other unmatched action.
     */
    constructor(target: Function0<*>): this(target as m_2, 15)

    override fun run() {
        when (action) {
            // A fresh executor is built on every run. With a core size of 0, a single worker
            // thread is still started because the pool is empty, and with a keep-alive of 0 ms
            // that thread ends once the queue drains.
            0 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                .execute(ViewUpdateTask(target as Context, 0))
            1 -> {
                val tracker = target as VisibilityTracker
                val callbacks = tracker.callbacks
                for (listener in callbacks.listeners) {
                    listener.onVisibilityChanged()
                }
                // notifyPending is cleared only after every listener has returned, so an exception
                // from a listener leaves it set to true.
                tracker.notifyPending = false
            }
            2 -> {
                val pending = target as AtomicReference<Runnable?>
                val runnable = pending.get()
                // The stored runnable runs at most once. It is cleared only after run returns, so
                // an exception leaves it in place.
                if (runnable != null) {
                    runnable.run()
                    pending.set(null)
                }
            }
            3 -> b8_2.e(target as WebView)
            4 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            5 -> v1_2.D(target as v1_2)
            6 -> (target as BaseDotsIndicator).refreshDots()
            7 -> com.vungle.ads.internal.j_2.b(target as com.vungle.ads.internal.j_2)
            8 -> com.vungle.ads.internal.presenter.e_2.a(target as com.vungle.ads.internal.presenter.e_2)
            9 -> {
                val searchView = target as SearchView
                val editText = searchView.editText
                // The accessibility event is sent only when focus was actually taken, but the
                // keyboard is requested either way.
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(8)
                }
                // When the search view uses an insets controller and one exists, the keyboard (the
                // IME insets) is shown through it and the InputMethodManager path is skipped.
                if (searchView.isUseWindowInsetsController) {
                    val controller = ViewCompat.getWindowInsetsController(editText)
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime())
                        return
                    }
                }
                // On the fallback path the keyboard is shown through InputMethodManager with
                // SHOW_IMPLICIT.
                ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)!!.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            10 -> ReporterExtensionClientModuleEntryPoint.b(target as ClientContext)
            11 -> (target as io.appmetrica.analytics.impl.e_2).a()
            12 -> {
                val progressBar = target as ContentLoadingProgressBar
                // The bar is hidden by setting GONE directly; ViewUpdateTask's default branch is
                // the matching path that sets it back to VISIBLE.
                progressBar.visibility = View.GONE
            }
            13 -> (target as IconDelegate).setActive(true)
            14 -> {
                val dropdownDelegate = target as DropdownDelegate
                // The popup state is read once, so setChecked and wasPopupShowing always receive
                // the same value even if the popup changes right afterwards.
                val isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing
                dropdownDelegate.setChecked(isPopupShowing)
                dropdownDelegate.wasPopupShowing = isPopupShowing
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
