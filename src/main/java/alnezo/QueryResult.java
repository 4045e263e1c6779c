/*
 * Immutable outcome of a query: a success flag plus a code and a count, set once in the
 * constructor.
 */
package alnezo;

public class QueryResult {
    public final int code;
    public final int count;
    public final boolean success;

    public QueryResult(boolean success, int code, int count) {
        this.success = success;
        this.code = code;
        this.count = count;
    }
}
