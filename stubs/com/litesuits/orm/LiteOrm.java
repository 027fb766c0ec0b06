// Stand-in for LiteOrm (not served): one SQLite database (android.database.sqlite) whose tables come from
// plain Java classes; save (insert or replace by primary key), query, delete and raw access.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SqlMapper;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.Collection;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static LiteOrm single;

    private final DataBaseConfig config;
    private final SQLiteOpenHelper helper;
    private final TableManager tableManager = new TableManager();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // An upgrade to a higher dbVersion changes nothing in this stub, which never reads
            // config.onUpdateListener, unlike LiteOrm, whose helper passes the old and new
            // versions to that listener.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized LiteOrm newSingleInstance(DataBaseConfig config) {
        if (single == null) single = new LiteOrm(config);
        return single;
    }

    public SQLiteDatabase openOrCreateDatabase() {
        return helper.getWritableDatabase();
    }

    /** The one connection, also used for raw SQL; it can write too. */
    public SQLiteDatabase getReadableDatabase() {
        return helper.getWritableDatabase();
    }

    public TableManager getTableManager() {
        return tableManager;
    }

    /** Inserts the row, or replaces the row with the same primary key; a collection saves each element. Returns rows saved. */
    public long save(Object entity) {
        if (entity == null) return 0;
        if (entity instanceof Collection) return save((Collection<?>) entity);
        SQLiteDatabase db = getReadableDatabase();
        tableManager.checkOrCreateTable(db, entity.getClass());
        try {
            ContentValues cv = SqlMapper.toValues(entity);
            return db.insertWithOnConflict(SqlMapper.tableName(entity.getClass()), null, cv, SQLiteDatabase.CONFLICT_REPLACE) == -1 ? 0 : 1;
        } catch (Exception e) {
            log("save failed: " + e);
            return 0;
        }
    }

    public int save(Collection<?> entities) {
        if (entities == null || entities.isEmpty()) return 0;
        SQLiteDatabase db = getReadableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (Object o : entities) n += save(o);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        ArrayList<T> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Class<T> cls = qb.getQueryClass();
        tableManager.checkOrCreateTable(db, cls);
        try (Cursor c = db.rawQuery(qb.createStatement(SqlMapper.tableName(cls)), qb.getArgs())) {
            while (c.moveToNext()) list.add(SqlMapper.fromCursor(c, cls));
        } catch (ReflectiveOperationException e) {
            log("query failed: " + e);
        }
        return list;
    }

    /** Deletes the rows the clause matches; returns how many. */
    public int delete(WhereBuilder where) {
        SQLiteDatabase db = getReadableDatabase();
        tableManager.checkOrCreateTable(db, where.getTableClass());
        return db.delete(SqlMapper.tableName(where.getTableClass()), where.getWhere(), where.getArgs());
    }

    private void log(String msg) {
        if (config.debugged) Log.e(TAG, msg);
    }
}
