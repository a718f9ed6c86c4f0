/*
 * Stores string values by key in a single SQLite table named cache, which SQLiteOpenHelper opens
 * on first access at schema version 1.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local tables: one row per cached item, its value held as JSON text under its key.
 */
class ExternalStorage(context: Context) : SQLiteOpenHelper(context, "app_database.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The primary key makes each key unique, and put's replace policy relies on that.
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
    }

    /**
     * Nothing runs when the version changes.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun put(key: String, value: String) {
        writableDatabase.insertWithOnConflict(
            "cache", null,
            ContentValues().apply { put("key", key); put("value", value) },
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * The cursor is closed by use, and a key with no row gives null.
     */
    fun get(key: String): String? =
        readableDatabase.query("cache", arrayOf("value"), "key = ?", arrayOf(key), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }

    fun clear() {
        // A null where clause deletes all rows.
        writableDatabase.delete("cache", null, null)
    }
}
