/*
 * Routes callbacks from many interfaces to static handlers, each called with the stored target
 * cast to the type that handler expects. Methods that serve more than one source switch on kind;
 * the others ignore kind and always cast target to one fixed type. A cast to the wrong type throws
 * ClassCastException when the callback fires, so each instance must be built with a target that
 * matches the callbacks it will receive. attachObserver collects a Flow into an emitter and leaves
 * a cancel handle on that emitter. showDialog builds permission rationale text from the target
 * activity's resources.
 */
package adapter

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.ColorSpace
import android.location.LocationManager
import android.view.View
import android.widget.Toast
import androidx.preference.Preference
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity
import telnono.sketchbook.ardraw.artistic.R
import ads.AdTarget
import actions.Action
import bridge.FlowEmitterBlock
import bridge.JobCancellable
import callbacks.PermissionResultCallback
import colorspace.DoubleFunction
import com.applovin.impl.g4_2
import com.applovin.impl.q2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vungle.ads.BannerView
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.h_2
import com.telriro.premiumhelper.ui.preferences.common.TermsConditionsPreference
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment
import com.telriro.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity
import kotlin.coroutines.EmptyCoroutineContext
import disposables.CancellableHolder
import disposables.DisposableSlots
import emitters.EmitterSource
import functions.Mapper
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import java.util.ArrayList
import histogram.ParsingHistogramReporter
import permissions.Hub
import permissions.PermissionRequester
import permissions.PermissionTask
import permissionscope.ReasonScope
import providers.InstanceProvider
import results.ResultCallback
import store.StoreHolder
import runner.Runner
import base.BaseActivity

/**
 * Single implementation of many callback interfaces; where one method serves several sources,
 * [kind] selects the handler for [target].
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    PermissionResultCallback, DoubleFunction,
    Mapper, g4_2.b_2, BreadcrumbSource, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, h_2.b_2, InstanceProvider,
    ResultCallback, Preference.OnPreferenceClickListener, FunctionWithThrowable<Any?, Any?>,
    Runner.CriticalSection<Any?> {

    /**
     * Passes the flag and both arguments to r1_2.l with target as r1_2. Both arguments are cast to
     * Void?, so only null passes the cast.
     */
    override fun a(flag: Boolean, first: Any?, second: Any?) =
        r1_2.l(target as r1_2, flag, first as Void?, second as Void?)

    fun showDialog(
        scope: ReasonScope,
        list: List<String>
    ) {
        // Target must be a BaseActivity, which supplies the Context used to resolve the strings
        // below.
        val context: Context = target as BaseActivity

        // Exactly one permission picks the singular text. An empty list or two or more permissions
        // pick the plural; for example, a list of size 3 gives permission_rationale_many.
        val title = if (list.size == 1) {
            context.getString(R.string.permission_rationale_one)
        } else {
            context.getString(R.string.permission_rationale_many)
        }

        // scope.requester and scope.task must be a PermissionRequester and a PermissionTask, or
        // the casts on the next line throw before any dialog is shown.
        val all = context.getString(R.string.permission_settings)
        (scope.requester as PermissionRequester).showHandlePermissionDialog(scope.task as PermissionTask, true, list, title, all, null)
    }

    /**
     * Target must be a Flow. Unconfined runs the block on the calling thread until its first
     * suspension, and ATOMIC makes the coroutine start its block even if it is cancelled before
     * starting.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun attachObserver(emitter: EmitterSource.Emitter) {
        // The job runs in GlobalScope, not a caller's scope; its only handle is the holder
        // stored on emitter below.
        val job: Job = GlobalScope.launch(
            Dispatchers.Unconfined.plus(EmptyCoroutineContext),
            CoroutineStart.ATOMIC,
            FlowEmitterBlock(target as Flow<*>, emitter, null)
        )
        // The holder is stored only after launch returns, so with Unconfined dispatch the block
        // may already have run up to its first suspension before the handle exists.
        val cancellable = JobCancellable(job)
        DisposableSlots.set(
            emitter,
            CancellableHolder(cancellable)
        )
    }

    /**
     * The Boolean returned is the handler's own and tells the Preference whether the click was
     * consumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (kind) {
            // Kind 12 passes target as a Context to TermsConditionsPreference.b; every other kind
            // treats target as a PhSettingsFragment.
            12 -> TermsConditionsPreference.b(target as Context, preference)
            else -> PhSettingsFragment.c(target as PhSettingsFragment, preference)
        }
    }

    override fun onPermissionResult(granted: Boolean, permissions: List<String>, grantResults: ArrayList<Int>) {
        // The outcome depends only on granted. On grant, the target ImageActivity's current bitmap
        // is saved; otherwise a short toast is shown.
        if (granted) {
            (target as ImageActivity).saveBitmap((target as ImageActivity).bitmap)
        } else {
            // Handle permission denied case
            Toast.makeText(
                target as ImageActivity,
                "Storage permission required to save drawing",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Runs the StoreHolder's task synchronously on the caller's thread.
     */
    override fun execute(): Any? {
        (target as StoreHolder).task.run()
        // The section yields no value, so it returns null.
        return null
    }

    override fun applyEotf(value: Double): Double {
        // Applies the target RGB color space's electro-optical transfer function, which maps an
        // encoded component value to its linear value.
        return (target as ColorSpace.Rgb).eotf.applyAsDouble(value)
    }

    override fun get(): Any? {
        // Returns target itself once it passes the cast, so every call yields the same instance.
        return target as ParsingHistogramReporter
    }

    override fun apply(it: Any?): Any? {
        // Kinds 2, 4 and 5 require it to be a v4_2 and call q2_2, the ad b_2 class and
        // AppLovinNativeAdImpl respectively. Any other kind treats target as u_2 and it as a
        // LocationManager.
        return when (kind) {
            2 -> q2_2.t(target as q2_2, it as v4_2)
            4 -> com.applovin.impl.sdk.ad.b_2.f(target as com.applovin.impl.sdk.ad.b_2, it as v4_2)
            5 -> AppLovinNativeAdImpl.v(target as AdTarget, it as v4_2)
            else -> io.appmetrica.analytics.location.impl.u_2.a(target as io.appmetrica.analytics.location.impl.u_2, it as LocationManager)
        }
    }

    override fun then(it: Any?): Task<Any?> {
        // Casting the result to Task<Any?> is unchecked because of type erasure, so the element
        // type is not verified at runtime.
        return FirebaseRemoteConfig.g(target as FirebaseRemoteConfig, it as Void?) as Task<Any?>
    }

    override fun then(it: Task<Any?>): Any? {
        // Continuation.then receives the finished task whether it succeeded or failed, and the
        // whole task goes to the coordinator.
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, it)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 14 expects an Int result; any other kind expects a Map and posts it back to the
        // Hub target.
        when (kind) {
            // Result is cast to Int, so a null or non-Int result throws here.
            14 -> PhDeleteAccountActivity.Companion.a(target as Action, result as Int)
            else -> {
                // The Map cast checks only the Map type, not its key and value types. A non-Map
                // result throws before anything is posted.
                val map = result as Map<*, *>
                (target as Hub).post(Hub.ResultHandler(target as Hub, map))
            }
        }
    }

    override fun onImpression(view: View) {
        // Kind 9 treats target as a BannerView; any other kind treats it as a VungleBannerView.
        // Both handlers receive the impression view.
        when (kind) {
            9 -> BannerView.a(target as BannerView, view)
            else -> {
                VungleBannerView.a(target as VungleBannerView, view)
            }
        }

    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) {
        // Handler registration goes to AnalyticsDeferredProxy.c, with target acting as the proxy.
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, breadcrumbHandler)
    }
}
