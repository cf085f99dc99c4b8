/*
 * Holds SQL text that is run exactly as given.
 */
package query;

/**
 * SQL text run as is; bindArgCount 0 means it takes no arguments.
 */
public class RawQuery {
    public final String sql;

    public RawQuery(String sql, int bindArgCount) {
        this.sql = sql;
    }
}
