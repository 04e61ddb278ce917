// Stand-in for WorkManager's constraint tracking worker (work-runtime is not in this build).
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.m_2;

public class ConstraintTrackingWorker {
    public final Object c = new Object();
    public volatile boolean d;
    public final SettableFuture<m_2.a_2> e = new SettableFuture<>();
}
