// Stand-in for work-multiprocess's remote listenable worker (not in this build).
package androidx.work.multiprocess;

import androidx.work.WorkerParameters;

public class RemoteListenableWorker {
    public WorkerParameters b;
}
