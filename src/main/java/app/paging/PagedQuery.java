/*
 * Holds one page request: offset, limit, total, sort order and query text. All are set in the
 * constructor and only read afterwards.
 */
package app.paging;

public class PagedQuery {
    private int offset, limit, total;
    private String query, sortOrder;

    /**
     * Note the argument order: sortOrder comes before query.
     */
    public PagedQuery(int offset, int limit, int total, String sortOrder, String query) {
        this.offset = offset;
        this.limit = limit;
        this.total = total;
        this.sortOrder = sortOrder;
        this.query = query;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public int getTotal() {
        return total;
    }

    public String getQuery() {
        return query;
    }
}
