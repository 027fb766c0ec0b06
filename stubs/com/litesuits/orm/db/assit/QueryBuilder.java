// Stand-in for LiteOrm (not served): a SELECT of whole rows of one table class (where, order, limit), as LiteOrm.query takes it.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    final Class<T> table;
    private final WhereBuilder where;
    private final StringBuilder order = new StringBuilder();
    private String limit;

    private QueryBuilder(Class<T> table) {
        this.table = table;
        this.where = WhereBuilder.create(table);
    }

    public static <T> QueryBuilder<T> create(Class<T> table) {
        return new QueryBuilder<>(table);
    }

    public QueryBuilder<T> where(String where, Object... args) {
        this.where.where(where, args);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        if (order.length() > 0) order.append(", ");
        order.append(term);
        return this;
    }

    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public Class<T> getQueryClass() {
        return table;
    }

    /** The SELECT statement for the given table name; getArgs() gives its bound values. */
    public String createStatement(String tableName) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName);
        if (where.where != null && !where.where.trim().isEmpty()) sql.append(" WHERE ").append(where.where);
        if (order.length() > 0) sql.append(" ORDER BY ").append(order);
        if (limit != null) sql.append(" LIMIT ?");
        return sql.toString();
    }

    /** The where values, then the limit. */
    public String[] getArgs() {
        String[] args = where.getArgs();
        if (limit == null) return args;
        String[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = limit.trim();
        return all;
    }
}
