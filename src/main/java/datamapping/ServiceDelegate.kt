/*
 * Wraps one untyped delegate and serves several unrelated interfaces through it, with each method
 * casting delegate to the type it needs. Animation-spec calls forward to a BaseVectorSpec,
 * function lookups to a FunctionLookup, and construct uses a reflective no-argument Constructor.
 * get(String) reads an ArrayMap and the tag-state methods use a LinkedHashMap. Which methods work
 * depends on what the instance was built with; a mismatch throws ClassCastException.
 */
package datamapping

import animation.AnimVector
import animation.BaseVectorSpec
import animation.VectorSpec
import com.google.gson.internal.ObjectConstructor
import entries.Entry
import events.EventSource
import functions.FunctionEntry
import functions.FunctionLookup
import model.DataModel
import providers.InstanceHolder
import providers.InstanceProvider
import records.EntryRecord
import registry.KeyedRegistry
import tags.Tag
import ui.TagState
import android.content.Context
import androidx.collection.ArrayMap
import android.view.View
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ServiceDelegate: InstanceProvider, KeyedRegistry, EventSource.Listener, ObjectConstructor<Any>, ReadOnlyProperty<View, Any?>, VectorSpec, FunctionLookup  {

    /**
     * None of the shown methods reassign it. The no-argument constructor leaves it null, and then
     * every method that casts delegate throws, while getValue returns null.
     */
    var delegate: Any? = null

    constructor(value: Any?) {
        this.delegate = value
    }

    /**
     * Type 5 gives an insertion-ordered LinkedHashMap, as the tag-state methods need; any other
     * type gives an ArrayMap for get(String). The flag t is not read.
     */
    constructor(type: Int, t: Boolean) {
        when(type) {
            5 -> this.delegate = LinkedHashMap<Any, Any>()
            else -> this.delegate = ArrayMap<Any, Any>()
        }
    }

    constructor()

    /**
     * Only the cast runs, so this throws when delegate is not a BaseVectorSpec and otherwise does
     * nothing.
     */
    override fun verify() {
        this.delegate as BaseVectorSpec
    }

    override fun onValue(value: Any?) {
        // Only the cast runs: null passes, and a non-null value that is not a Long throws.
        value as Long?
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.delegate as BaseVectorSpec).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun construct(): Any? {

        val constructor = this.delegate as Constructor<*>

        // InstantiationException is wrapped in a RuntimeException. InvocationTargetException is
        // wrapped with the constructor's own thrown exception as the cause instead of the wrapper.
        // IllegalAccessException becomes an AssertionError.
        return try
        {
            constructor.newInstance()
        }
        catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        }
        catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        }
        catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun valueAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.delegate as BaseVectorSpec).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (this.delegate as BaseVectorSpec).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun get(s: String): Entry? {
        // A missing key gives null, and a stored value that is not an EntryRecord throws
        // ClassCastException.
        return (this.delegate as ArrayMap<String, Any?>).get(s) as EntryRecord?
    }

    /**
     * Returns the delegate itself, whatever the view or property.
     */
    override fun getValue(thisRef: View, property: KProperty<*>): Any? {
        return this.delegate
    }

    override fun findFunction(path: String, args: ArrayList<*>): FunctionEntry {
        return (this.delegate as FunctionLookup).findFunction(path, args)
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.delegate as BaseVectorSpec).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun findMethod(string: String, arguments: ArrayList<*>): FunctionEntry {
        return (this.delegate as FunctionLookup).findMethod(string, arguments)
    }

    override fun onEvent(
        event: EventSource.Event
    ) {
        // Nothing to do for this listener.
    }

    // Returns the state stored for the tag, creating it when missing.
    fun getOrCreateState(model: DataModel?, tag: Tag): TagState {
        // Needs the map from constructor type 5. Locking on the map makes lookup, creation and
        // refresh one step for all callers that share this instance.
        val map = this.delegate as LinkedHashMap<String, TagState>
        synchronized(map) {
            val state = map.getOrPut(tag.id) { TagState() }
            // A null model sets the entries to an empty list instead of keeping the old ones.
            // refresh runs on every call, for new and existing states alike.
            state.entries = model?.entries ?: emptyList()
            state.refresh()
            return state
        }
    }

    // Updates the state stored for the tag, if there is one.
    fun findState(model: DataModel?, tag: Tag): TagState? {
        // Unlike getOrCreateState, a tag id with no stored state returns null and adds nothing to
        // the map.
        val map = this.delegate as LinkedHashMap<String, TagState>
        synchronized(map) {
            val state = map[tag.id]
            if (state != null) {
                state.entries = model?.entries ?: emptyList()
                state.refresh()
            }
            return state
        }
    }

    /**
     * The Context comes from the holder's instance and may be null. Each call builds a new
     * EventsDbHelper with the fixed name and EventsDbHelper.version.
     */
    override fun get(): Any {
        val context = (this.delegate as InstanceHolder).instance as Context?
        val intValue = EventsDbHelper.version
        return EventsDbHelper(context, "com.google.android.datatransport.events", intValue)
    }
}
