package com.draletix.tech.app.activity.history.relatives.Lite;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表经纬度的数据库. MainApplication builds it once after DbCfgUtil.init; the positions are rows
 * of the given bean class's LiteOrm table, oldest first.
 */
public class DatabaseLonLatManager {
    private static DatabaseLonLatManager instance;

    public DatabaseLonLatManager() {
        instance = this;
    }

    public static synchronized DatabaseLonLatManager getInstance() {
        if (instance == null) {
            instance = new DatabaseLonLatManager();
        }
        return instance;
    }

    /**
     * All stored rows in insertion order; empty when the database is not open.
     */
    public <T> List<T> getQueryAll(Class<T> cls) {
        LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        if (liteOrm == null) {
            return new ArrayList<>();
        }
        return liteOrm.query(QueryBuilder.create(cls).appendOrderAscBy("rowid"));
    }
}
