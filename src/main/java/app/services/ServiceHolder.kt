/*
 * Holds four untyped slots filled in one of two ways. The no-argument constructor stores empty
 * keyed collections, while the context constructor stores charging, battery-low, network-state and
 * storage trackers, all sharing one TaskRunner. Every field is typed Any, so readers must cast to
 * whatever the chosen constructor stored.
 */
package app.services

import android.content.Context
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import tasks.TaskRunner
import trackers.BatteryLowTracker
import trackers.ChargingTracker
import trackers.NetworkStateTracker
import trackers.StorageTracker
import trackers.TrackerLogging

class ServiceHolder {

    @JvmField
    val entries: Any

    @JvmField
    val listeners: Any

    @JvmField
    val sparseArray: Any

    @JvmField
    val queue: Any

    constructor() {
        // entries and listeners both get an ArrayMap; sparseArray is keyed by int and queue by
        // long.
        this.entries = ArrayMap<Any?, Any?>()
        this.sparseArray = SparseArray<Any?>()
        this.queue = LongSparseArray<Any?>()
        this.listeners = ArrayMap<Any?, Any?>()
    }

    constructor(context: Context, runner: TaskRunner) {
        val applicationContext = context.applicationContext
        // Each tracker gets the application context rather than the passed context.
        this.entries = ChargingTracker(applicationContext, runner)
        this.listeners = BatteryLowTracker(context.applicationContext, runner)
        // Read only for its side effect of loading the holder class
        val tag = TrackerLogging.TAG
        this.sparseArray = NetworkStateTracker(context.applicationContext, runner)
        this.queue = StorageTracker(context.applicationContext, runner)
    }
}
