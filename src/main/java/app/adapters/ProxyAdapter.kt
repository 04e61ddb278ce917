/*
 * Gathers several callback interfaces into one object that holds a `target` and a `kind`. Each
 * callback casts `target` to the type that callback needs, then either works on it directly or
 * forwards it to a static helper. Only `apply` and `onPreferenceClick` branch on `kind`. Some
 * callbacks carry their own logic: removing an observer from the shared list under its lock,
 * resubmitting active tasks to a scheduler, clamping a colour transfer value, and finishing a
 * permission task.
 */
package app.adapters

import android.content.Context
import android.location.LocationManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference

import colorspace.DoubleFunction
import colorspace.RgbSpace

import com.applovin.impl.g4_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.v4_2
import com.yandex.div.internal.widget.tabs.TabView
import com.telriro.premiumhelper.ui.preferences.common.RateUsPreference
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment

import functions.Observer
import permissions.Hub
import runner.Runner
import scheduling.Scheduler
import snapshots.Observers

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.r_2

// Shared callback object; `kind` selects the behaviour of the multi-purpose methods.
class ProxyAdapter(val target: Any?, val kind: Int) : TabView.b_2, DoubleFunction, g4_2.b_2, h3_2.a_2, callbacks.Callback, Preference.OnPreferenceClickListener, ActivityResultCallback<ActivityResult?>, FunctionWithThrowable<Any?, Any?>, Runner.CriticalSection<Any?> {
    /**
     * Fixes kind to 1. `dispose` does not read kind, so the value only matters if this adapter is
     * used through the kind-branching methods.
     */
    constructor(observer: Observer) : this(observer, 1)

    /**
     * Both target and value must be Long or null, or the cast throws.
     */
    override fun a(value: Any?): Any? = j3_2.c(target as Long?, value as Long?)

    /**
     * Only kind 5 takes the ad branch. Any other kind casts target to r_2 and input to
     * LocationManager.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        5 -> com.applovin.impl.sdk.ad.b_2.e(target as com.applovin.impl.sdk.ad.b_2?, input as v4_2?)
        else -> r_2.b(target as r_2?, input as LocationManager?)
    }

    // Removes the first occurrence of the wrapped observer from the shared list.
    fun dispose() {
        val observer = target as Observer
        // The shared collection is swapped for a new one and never mutated in place. Holding the
        // lock keeps two concurrent disposals from losing each other's removal. If the observer is
        // absent, the result holds the same elements.
        synchronized(Observers.lock) {
            Observers.observers = Observers.observers - observer
        }
    }

    /**
     * Kind 6 needs a Context target. All other kinds need a PhSettingsFragment target.
     */
    override fun onPreferenceClick(preference: Preference) = when (kind) {
        6 -> RateUsPreference.b(target as Context?, preference)
        else -> PhSettingsFragment.e(target as PhSettingsFragment?, preference)
    }

    /**
     * Resubmits every task the store reports as active, in the order the store returns them. The
     * constant 1 is passed as the second schedule argument. The section's result is always null.
     */
    override fun execute(): Any? {
        val scheduler = target as Scheduler
        for (task in scheduler.store.activeTasks()) {
            scheduler.jobScheduler.schedule(task, 1)
        }
        return null
    }

    /**
     * The transfer runs first, then the result is clamped. For example, with min 0.0 and max 1.0,
     * a transfer output of 1.2 becomes 1.0 and -0.1 becomes 0.0.
     */
    override fun transform(x: Double): Double {
        val space = target as RgbSpace
        return space.transfer.transform(x).coerceIn(space.min, space.max)
    }

    /**
     * The result argument is ignored. Nothing happens once the hub is no longer alive.
     */
    override fun onActivityResult(result: ActivityResult?) {
        val hub = target as Hub
        if (hub.isAlive()) {
            val task = hub.task
            val pb = hub.pb
            // The task gets a fresh ArrayList copy, so later edits to pb.permissions do not change
            // what was passed.
            task.finish(ArrayList(pb.permissions))
        }
    }

    /**
     * Forwards the flag and both values, with the target cast to Runnable, to g4_2's static
     * helper.
     */
    override fun a(flag: Boolean, first: Any?, second: Any?) {
        g4_2.b(target as Runnable?, flag, first, second)
    }
}
