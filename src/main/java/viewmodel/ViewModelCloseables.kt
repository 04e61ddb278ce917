package viewmodel

import kotlinx.coroutines.CoroutineScope
import support.SynchronizedObject
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Maintains a map of key-value pairs and a set of unkeyed closeables.
 *
 * If [ViewModelCloseables] is cleared, then all newly added Closeables are closed immediately.
 *
 * Internally, it has a lock, and calls to [ViewModelCloseables.putCloseable] and
 * [ViewModelCloseables.addCloseable] are synchronized on it.
 */
class ViewModelCloseables {
    val lock = SynchronizedObject()
    @Volatile var isCleared = false
    /**
     * Values may be null. Keys keep insertion order, and replacing a key keeps its original
     * position.
     */
    val keyedCloseables = LinkedHashMap<String, AutoCloseable?>()
    /**
     * Adding the same instance twice stores it once.
     */
    val closeables = LinkedHashSet<AutoCloseable>()

    constructor()

    /**
     * @param closeables objects added to [closeables]
     */
    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    /**
     * Constructor for ViewModel related coroutines.
     *
     * @param viewModelScope a scope whose coroutine context is stored under the job key
     */
    constructor(viewModelScope: CoroutineScope) {
        // isCleared is still false here, so the scope's context is stored rather than closed.
        putCloseable(JOB_KEY, CloseableScope(viewModelScope.coroutineContext))
    }

    /**
     * Constructor for ViewModel with additional objects that must be closed and belong to
     * ViewModel.
     *
     * @param viewModelScope a scope whose coroutine context is stored under the job key
     * @param closeables objects added to [closeables]
     */
    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable(
      JOB_KEY,
            CloseableScope(viewModelScope.coroutineContext)
    )

        this.closeables.addAll(closeables)
    }

    companion object {
        private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

        @JvmStatic
        fun closeWithRuntimeException(`object`: AutoCloseable?) {
            if (`object` != null) {
                try {
                    `object`.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * Add a new Closeable that will be closed when [ViewModelCloseables] is cleared.
     *
     * If [ViewModelCloseables] is already cleared, then [closeable] will be closed immediately.
     *
     * @param closeable a [AutoCloseable].
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (isCleared) {
            closeWithRuntimeException(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    /**
     * Add a new Closeable that will be closed when [ViewModelCloseables] is cleared. If there was a
     * previous Closeable stored with same key, then previous Closeable will be closed and replaced.
     *
     * If [ViewModelCloseables] is already cleared, then [closeable] will be closed immediately.
     *
     * @param key key with which specified Closeable is to be associated
     * @param closeable a [AutoCloseable]
     */
    fun putCloseable(key: String, closeable: AutoCloseable?) {
        if (isCleared) {
            closeWithRuntimeException(closeable)
            return
        }

        var oldCloseable: AutoCloseable? = null
        // put returns the value previously under key, or null when the key was absent or mapped to
        // null.
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // The old value is closed after the lock is released, so a slow close does not block other
        // threads.
        closeWithRuntimeException(oldCloseable)
    }
}
