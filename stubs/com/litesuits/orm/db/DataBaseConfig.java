// Stand-in for LiteOrm (not served): the settings LiteOrm.newSingleInstance opens the database with.
package com.litesuits.orm.db;

import android.content.Context;

public class DataBaseConfig {
    public Context context;
    public String dbName = "liteorm.db";
    public boolean debugged;
    public int dbVersion = 1;
    /** Schema upgrades are not handled; the app sets this to null. */
    public Object onUpdateListener;

    public DataBaseConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
