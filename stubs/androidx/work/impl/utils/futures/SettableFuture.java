// Stand-in for WorkManager's settable future (work-runtime is not in this build); b is its value slot.
package androidx.work.impl.utils.futures;

public class SettableFuture<V> {
    public volatile Object b;

    public boolean set(V value) {
        return false;
    }

    public boolean setFuture(Object future) {
        return false;
    }
}
