// Stand-in for work-multiprocess's remote coroutine worker (not in this build).
package androidx.work.multiprocess;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.CancellationException;

public class RemoteCoroutineWorker {
    public static int h;
    public final Job f = new Job();
    public final SettableFuture<Object> g = new SettableFuture<>();

    public static class Job {
        public void b(CancellationException cause) {
        }
    }
}
