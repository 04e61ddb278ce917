/*
 * Opens the named SQLite database at the given version with the default cursor factory; create and
 * upgrade run no statements, so this helper adds no tables.
 */
package datamapping

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// Open helper of the transport events database.
class EventsDbHelper(context: Context?, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @JvmField
        val version = 1
    }
}
