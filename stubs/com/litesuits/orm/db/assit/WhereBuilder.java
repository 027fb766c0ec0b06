// Stand-in for LiteOrm (not served): a WHERE clause with its arguments for one table class, as LiteOrm.delete takes it.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    final Class<?> table;
    String where;
    Object[] args = new Object[0];

    private WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder create(Class<?> table) {
        return new WhereBuilder(table);
    }

    /** The clause uses ? placeholders; the values are bound as parameters. */
    public WhereBuilder where(String where, Object... args) {
        this.where = where;
        this.args = args == null ? new Object[0] : args;
        return this;
    }

    public Class<?> getTableClass() {
        return table;
    }

    public String getWhere() {
        return where;
    }

    public String[] getArgs() {
        return SqlMapper.toArgs(args);
    }
}
