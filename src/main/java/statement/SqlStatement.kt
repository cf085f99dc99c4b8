/*
 * Wraps a compiled statement; executeUpdateDelete returns the count of rows changed.
 */
package statement

import android.database.sqlite.SQLiteStatement

/** A compiled SQL statement. */
class SqlStatement(private val statement: SQLiteStatement) {
    fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
