/*
 * Runs one deferred call chosen by action, casting target and args to the types that branch
 * expects and handing them to a single method. The casts happen only when run executes, so a
 * mismatched pair fails there with ClassCastException, not when the task is built. Action 0 begins
 * a chain: it posts ViewCallbackTask action 0 to the main looper after a delay, and that task then
 * runs ViewUpdateTask action 0 on a one-thread executor. Branch 12 and the default branch hold a
 * lock owned by the target while they touch its shared state.
 */
package support.tasks

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.core.os.HandlerCompat
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.m_2

import com.applovin.impl.b8_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.impl.c40
import com.yandex.mobile.ads.impl.c6
import com.yandex.mobile.ads.impl.g61
import com.yandex.mobile.ads.impl.i3_2
import com.yandex.mobile.ads.impl.jm1
import com.yandex.mobile.ads.impl.lc
import com.yandex.mobile.ads.impl.nc
import com.yandex.mobile.ads.impl.tn0
import com.yandex.mobile.ads.impl.xl0
import com.telriro.premiumhelper.ui.splash.SplashScreenConfiguratorImpl33

import java.util.ArrayList
import java.util.HashSet
import java.util.Random

import adapter.CallbackAdapter
import events.ListenerEvent
import futures.ListenableFuture
import listeners.Listener
import listeners.ListenerRegistry
import support.tasks.splash.SplashViewHolder
import worklog.TrackingLog

/**
 * The meaning of target and args depends on action, and some branches read only one of them;
 * action 0 ignores target and uses args as the Context.
 */
class ResultDispatchTask(val action: Int, val target: Any, val args: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // From API 28 up the main-looper handler comes from
                // HandlerCompat.createAsync. Older releases use a plain Handler on the
                // same looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) HandlerCompat.createAsync(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls
                // between 5000 and 5999 ms; a draw of 250 gives 5250 ms.
                val nextInt = (Random().nextInt(Math.max(1000, 1)) + 5000).toLong()
                handler.postDelayed(ViewCallbackTask(args as Context, 0), nextInt)
            }
            1 -> {
                val splashViewHolder = target as SplashViewHolder
                splashViewHolder.viewProvider.getView().bringToFront()
                SplashScreenConfiguratorImpl33.f((args as CallbackAdapter).target as SplashScreenConfiguratorImpl33, splashViewHolder)
            }
            2 -> b8_2.f(target as WebView, args as String)
            3 -> r1_2.k(target as r1_2, args as String)
            4 -> AppLovinAdServiceImpl.e(target as AppLovinAdLoadListener, args as com.applovin.impl.sdk.ad.b_2)
            5 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2, args as String)
            6 -> FirebaseMessaging.o(target as FirebaseMessaging, args as TaskCompletionSource<*>)
            7 -> c40.a_2.f(target as c40.a_2, args as c40)
            8 -> g61.b(target as g61, args as i3_2)
            9 -> jm1.e(target as c6, args as jm1)
            10 -> nc.b(target as nc, args as lc)
            11 -> xl0.a(target as HashSet<*>, args as tn0)
            12 -> {
                val listenerRegistry = target as ListenerRegistry
                val event = args as ListenerEvent
                // Every listener is notified while the registry's lock is held, so other code that
                // synchronizes on that lock waits until the whole loop has finished.
                synchronized(listenerRegistry.lock) {
                    var it = listenerRegistry.listeners as ArrayList<Listener>
                    for (listener in it) {
                        // The second argument is always false on this path.
                        listener.onEvent(event, false)
                    }
                }
            }
            else -> {
                // Any action other than 0 to 12, negative values included, lands here and must
                // carry a ConstraintTrackingWorker with a ListenableFuture.
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val innerFuture = args as ListenableFuture<m_2.a_2>
                // The check of d and the completion of e happen under the worker's c lock, so the
                // choice between the two outcomes is not interleaved with other code holding that
                // lock. When d is true, e is set to the value from m_2.a_2.b_2() and innerFuture
                // is not used; otherwise innerFuture is passed to e.setFuture.
                synchronized(constraintTrackingWorker.c) {
                    if (constraintTrackingWorker.d) {
                        val future = constraintTrackingWorker.e
                        val tag = TrackingLog.TAG
                        future.set(m_2.a_2.b_2())
                    } else {
                        constraintTrackingWorker.e.setFuture(innerFuture)
                    }
                }
            }
        }
    }
}
