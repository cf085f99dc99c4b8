/*
 * An SQLiteOpenHelper at version 1 whose create and upgrade hooks do nothing. t() wraps the
 * writable database in a b_2 on its first call and returns that same object afterwards; isOpen and
 * query go through it, with query running the SQL without bind arguments, cancellable by signal.
 * close takes the write lock, so it waits for read-lock holders.
 */
package database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.CancellationSignal
import androidx.sqlite.db.framework.b_2
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import query.RawQuery

/** The app's database and its own open helper, with one cached writer connection; a null name keeps it in memory. */
class Database(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    @JvmField
    val readWriteLock = ReentrantReadWriteLock()
    private var writer: b_2? = null

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getOpenHelper() = this

    fun t(): b_2 = writer ?: b_2(writableDatabase).also { writer = it }

    fun isOpen() = t().db.isOpen

    fun query(query: RawQuery, signal: CancellationSignal?): Cursor = t().db.rawQuery(query.sql, null, signal)

    override fun close() = readWriteLock.write { super.close() }
}
