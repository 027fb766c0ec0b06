package com.draletix.tech.app.activity.history.relatives.Lite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.List;

/**
 * PPG 数据库: keeps the filtered PPG samples the analysis server returns, one row per sample
 * with the time of the batch (ms) and the sample's index in it.
 */
public class DatabasePPGManager {
    private static final String TABLE = "ppg_data";
    private static DatabasePPGManager instance;

    public DatabasePPGManager() {
        instance = this;
    }

    public static synchronized DatabasePPGManager getInstance() {
        if (instance == null) {
            instance = new DatabasePPGManager();
        }
        return instance;
    }

    /**
     * Stores the batch in one transaction; a null or empty list, or no open database, stores nothing.
     */
    public void insertAll(List<Integer> values) {
        LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        if (liteOrm == null || values == null || values.isEmpty()) {
            return;
        }
        SQLiteDatabase db = liteOrm.getReadableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (time INTEGER, idx INTEGER, value INTEGER)");
        long time = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (int i = 0; i < values.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("time", time);
                cv.put("idx", i);
                cv.put("value", values.get(i));
                db.insert(TABLE, null, cv);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
