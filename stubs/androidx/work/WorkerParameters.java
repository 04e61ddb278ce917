// Stand-in for WorkManager's worker parameters (work-runtime is not in this build).
package androidx.work;

import java.util.UUID;

public class WorkerParameters {
    public UUID a;
}
