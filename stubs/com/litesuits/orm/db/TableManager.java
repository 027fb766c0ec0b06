// Stand-in for LiteOrm (not served): creates a table class's table when it does not exist yet.
package com.litesuits.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.SqlMapper;

public class TableManager {
    public void checkOrCreateTable(SQLiteDatabase db, Class<?> table) {
        db.execSQL(SqlMapper.createTableSql(table));
    }
}
