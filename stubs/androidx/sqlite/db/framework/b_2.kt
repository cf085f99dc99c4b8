// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: wraps a platform SQLiteDatabase.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteDatabase

class b_2(@JvmField val db: SQLiteDatabase) {
    fun w() = db.inTransaction()

    fun h() = db.beginTransactionNonExclusive()

    fun C() = db.setTransactionSuccessful()

    fun s() = db.endTransaction()
}
