/*
 * Gathers many callback interfaces into one object that keeps a single `target` and a `kind`. Each
 * callback casts `target` to the type that callback expects and passes it, often with the
 * callback's own argument, to a static helper or a member. Only `apply` and `onPreferenceClick`
 * branch on `kind`. The rest ignore it. Calling a callback whose expected type `target` does not
 * have fails with a cast exception when the call is made, not at construction.
 */
package app.adapters

import android.app.usage.UsageStatsManager
import android.content.Context
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.Preference

import com.applovin.impl.v4_2
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.TabView
import com.telriro.premiumhelper.ui.preferences.common.PrivacyPolicyPreference
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment

import permissions.Hub

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.G2_2
import io.appmetrica.analytics.impl.b6_2
import io.appmetrica.analytics.impl.i2_2

// Shared callback object; `kind` selects the behaviour of the multi-purpose methods.
class ActionAdapter(val target: Any?, val kind: Int) : TabView.a_2, com.yandex.div.internal.widget.tabs.b_2.f_2, NavigationBarView.OnItemSelectedListener, callbacks.Callback, Deferred.DeferredHandler<Any?>, Preference.OnPreferenceClickListener, listeners.Listener, ActivityResultCallback<Boolean?>, FunctionWithThrowable<Any?, Any?>, ActivationBarrierCallback {

    /**
     * Returns whether NavigationUI moved to the item's destination. The cast is non-nullable, so a
     * null target throws here.
     */
    override fun onNavigationItemSelected(item: MenuItem) = NavigationUI.onNavDestinationSelected(item, target as NavController)

    /**
     * Only kind 3 takes the ad branch. Every other kind value, not only a chosen one, falls
     * through to the usage-stats branch.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        3 -> com.applovin.impl.sdk.ad.b_2.h(target as com.applovin.impl.sdk.ad.b_2?, input as v4_2?)
        else -> G2_2.b(target as i2_2?, input as UsageStatsManager?)
    }

    /**
     * Hands back the target list itself, not a copy, so later changes to it show through. A target
     * that is a List but not an ArrayList fails the cast.
     */
    override fun b(): List<*> = target as ArrayList<*>

    /**
     * Passes the target tab layout to its static helper.
     */
    override fun c() = BaseIndicatorTabLayout.e(target as BaseIndicatorTabLayout?)

    /**
     * Kind 5 needs a Context target. Every other kind needs a PhSettingsFragment target, or a cast
     * exception follows.
     */
    override fun onPreferenceClick(preference: Preference) = when (kind) {
        5 -> PrivacyPolicyPreference.b(target as Context?, preference)
        else -> PhSettingsFragment.d(target as PhSettingsFragment?, preference)
    }

    /**
     * Returns the TextView's current Layout, which Android leaves null until the view has been
     * laid out.
     */
    override fun get(): Any? = (target as TextView).layout

    /**
     * Passes the listener and the provider to the remote-config proxy helper.
     */
    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener?, provider)
    }

    /**
     * The possibly null Boolean is posted unchanged inside a Hub.Update that also carries the hub
     * itself.
     */
    override fun onActivityResult(result: Boolean?) {
        val hub = target as Hub
        hub.post(Hub.Update(hub, result))
    }

    /**
     * Runs the target's static helper when the activation barrier wait ends.
     */
    override fun onWaitFinished() {
        b6_2.a(target as b6_2?)
    }
}
