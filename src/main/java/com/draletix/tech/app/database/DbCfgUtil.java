/*
 * Keeps one process-wide LiteOrm handle for the SQLite database "appDB" at schema version 4, and
 * makes sure the table for each listed entity class exists. Callers must run init with a Context
 * before anything reads getLiteOrm, which returns null until then. The order matters beyond first
 * use: UricAcidServiceImpl copies getLiteOrm() into a field when its own singleton is built at
 * class load, so init has to run before that class is first touched.
 */
package com.draletix.tech.app.database;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.activity.history.body_fat.BodyFatDataTable;
import com.draletix.tech.app.database.UricAcid.UricAcidDataTable;
import com.draletix.tech.app.database.blood.BloodDataSendTable;
import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.bloodFat.BloodFatDataTable;
import com.draletix.tech.app.database.bloodSugar.BloodSugarDataTable;
import com.draletix.tech.app.database.hr.HrDataSendTable;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrRelativesDataTable;
import com.draletix.tech.app.database.ox.OxDataSendTable;
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxRelativesDataTable;
import com.draletix.tech.app.database.pressure.PressureDataTable;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable;
import com.draletix.tech.app.database.step.StepDataNewTable;
import com.draletix.tech.app.database.step.StepDataSendTable;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepRelativesDataTable;
import com.draletix.tech.app.database.temp.TempDataTable;
import com.draletix.tech.app.database.userDevice.UserDeviceEntity;

public class DbCfgUtil {
    /**
     * Built eagerly when the class loads; with the constructor private, this is the only instance.
     */
    private static DbCfgUtil dbCfgUtil = new DbCfgUtil();

    public static DbCfgUtil getDbCfgUtil() {
        return dbCfgUtil;
    }

    /**
     * Stays null until init runs, and every user of getLiteOrm gets that null in the meantime.
     */
    private LiteOrm liteOrm = null;
    private DbCfgUtil() {
    }


    /**
     * Safe to call more than once: a fresh config is built each time, but only the first call
     * creates the ORM. Later calls reuse that instance and repeat the open and table checks.
     */
    public void init(Context context) {
        DataBaseConfig cfg = new DataBaseConfig(context);
        cfg.dbName = "appDB";
        cfg.debugged = true;
        cfg.dbVersion = 4;
        cfg.onUpdateListener = null;
        // On a repeat call this guard keeps the first instance, so the config built above is not
        // used.
        if (null == liteOrm) {
            liteOrm = LiteOrm.newSingleInstance(cfg);
        }
        // The database has to be open first, because each table check below works on
        // getReadableDatabase().
        liteOrm.openOrCreateDatabase();
        // Any new entity stored through this handle needs its own line in this list. The raw SQL
        // in the services reads tables directly, so a table must exist before its first query.
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), StepDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), StepDataSendTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), StepRelativesDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), SleepDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), HrDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), HrDataSendTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), OxDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), OxDataSendTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), BloodDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), BloodDataSendTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), BloodFatDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), BloodSugarDataTable.class);

        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), UserDeviceEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), TempDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), UricAcidDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), BodyFatDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), PressureDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), OxRelativesDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), HrRelativesDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), StepDataNewTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), SleepRelativesDataTable.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), EmotionEntity.class);


    }

    /**
     * Returns null if init has not run yet.
     */
    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
