package trackers

import android.content.Context
import tasks.TaskRunner

// Tracks a device state for work constraints.
class NetworkStateTracker(@JvmField val context: Context, @JvmField val runner: TaskRunner)
