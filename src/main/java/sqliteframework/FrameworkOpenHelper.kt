package sqliteframework

import android.content.Context
import sqlite.OpenHelper

// An open helper over the framework's SQLite.
class FrameworkOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean
) : OpenHelper
