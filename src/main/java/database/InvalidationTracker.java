/*
 * Holds the database, the count of tracked tables, a pending-refresh flag and observers keyed by
 * an untyped object; ensureInitialized builds the log table and the statement that clears set
 * flags.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import safemap.SafeIterableMap;
import statement.SqlStatement;

/**
 * Keeps one invalidated flag per tracked table (ids 0 to tableCount - 1) in a temp table of
 * the writer connection; a refresh reads and resets the flags and tells the observers.
 */
public class InvalidationTracker {
    public final Database database;
    public SqlStatement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final SafeIterableMap<Object, InvalidationObserver> observerMap = new SafeIterableMap<>();
    private final int tableCount;

    public InvalidationTracker(Database database, int tableCount) {
        this.database = database;
        this.tableCount = tableCount;
    }

    // Sets up the log table on first use. Afterwards it goes on, and a closed database shows
    // up as a failing query.
    public boolean ensureInitialized() {
        if (cleanupStatement == null) {
            if (!database.isOpen()) {
                return false;
            }
            SQLiteDatabase db = database.t().db;
            // A TEMP table exists only on the connection that created it, here the cached writer
            // from t().
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            for (int i = 0; i < tableCount; i++) {
                // INSERT OR IGNORE keeps existing rows, so a rerun adds no duplicates; tableCount
                // 3 gives ids 0, 1 and 2, all cleared.
                db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", new Object[]{i});
            }
            // Compiled last, so a non-null cleanupStatement means the table and rows exist; an
            // exception earlier leaves it null and the next call retries.
            cleanupStatement = new SqlStatement(db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
        }
        return true;
    }
}
