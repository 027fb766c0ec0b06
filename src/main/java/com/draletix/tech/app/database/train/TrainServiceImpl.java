/*
 * Stores and queries training records through one LiteOrm handle, which the singleton takes once
 * from DbCfgUtil when it is built. Writes go through the two saveData overloads, which skip null
 * or empty input. Most reads filter by uid, and some sort newest first by timestamp or by date.
 * getTrainHistoryGroupBeanList runs raw SQL on the readable database instead, listing each local
 * day that has rows once.
 */
package com.draletix.tech.app.database.train;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.draletix.tech.app.activity.history.sport.TrainHistoryGroupBean;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class TrainServiceImpl {
    /**
     * Created eagerly when the class loads, so the constructor's call into DbCfgUtil runs the
     * first time this class is used.
     */
    private static TrainServiceImpl instance = new TrainServiceImpl();
    private LiteOrm liteOrm = null;

    private TrainServiceImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }

    public static TrainServiceImpl getInstance() {
        return instance;
    }

    public void saveData(TrainDataTable traindatatable) {
        LogUtil.e("准备保存数据:" + new Gson().toJson(traindatatable));
        // A null record, or one with an empty dataId, is only logged and never saved.
        if (traindatatable == null || TextUtils.isEmpty(traindatatable.getDataId())) {
        } else {
            liteOrm.save(traindatatable);
        }
    }

    public void saveData(List<TrainDataTable> traindatatable) {
        LogUtil.e("准备保存数据:" + new Gson().toJson(traindatatable));
        // A null or empty list is only logged; nothing is written.
        if (traindatatable == null || traindatatable.size() <= 0) {
        } else {
            liteOrm.save(traindatatable);
        }
    }

    public List<TrainDataTable> getNotSyncData(String uid) {
        // Returns only the rows for this uid whose isSync flag is false.
        return liteOrm.query(QueryBuilder.create(TrainDataTable.class).where("uid=? and isSync=?", uid, false));
    }

    public List<TrainDataTable> getAllData(String uid) {
        return liteOrm.query(QueryBuilder.create(TrainDataTable.class).where("uid=?", uid));
    }

    public List<TrainDataTable> getAllDataByDesc(String uid) {
        return liteOrm.query(QueryBuilder.create(TrainDataTable.class).where("uid=?", uid).appendOrderDescBy("timestamp"));
    }

    public String getLastDataDate(String uid) {
        // Sorting by date in descending order makes element 0 the latest record for the uid.
        List<TrainDataTable> list = liteOrm.query(QueryBuilder.create(TrainDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        String date = "2018-09-09";
        if (list != null && list.size() > 0) {
            date = list.get(0).getDate();
        }

        // Keeps only the first ten characters, so a stored date shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        return date.substring(0, 10);
    }

    /**
     * Returns null when the uid has no rows, so callers must check the result.
     */
    public TrainDataTable findLast(String uid) {
        List<TrainDataTable> list = liteOrm.query(QueryBuilder.create(TrainDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    public void deleteData(String dataId) {
        // Deletes every row with a matching dataId, not just the first.
        liteOrm.delete(WhereBuilder.create(TrainDataTable.class).where("dataId=?", dataId));
    }

    public List<TrainHistoryGroupBean> getTrainHistoryGroupBeanList() {
        List<TrainHistoryGroupBean> trainHistoryGroupBeans = new ArrayList<>();
        // Any exception, whether from opening the database or from reading rows, is caught here,
        // so the caller gets the days read so far, which may be an empty list.
        try {
            LiteOrm liteOrm = this.liteOrm;
            if (null == liteOrm) return trainHistoryGroupBeans;
            SQLiteDatabase sqLiteDatabase = liteOrm.getReadableDatabase();
            if (null == sqLiteDatabase) return trainHistoryGroupBeans;
            // The date column is divided by 1000 to turn milliseconds into Unix seconds, then
            // formatted as year-month-day in local time. Grouping on that string makes each day
            // appear once; for example, 90061000 becomes 90061 seconds before it is formatted.
            Cursor cursor = sqLiteDatabase.rawQuery("select strftime('%Y-%m-%d',date/1000,'unixepoch','localtime') as date from com_yc_fit_activity_train_TrainBean group by strftime('%Y-%m-%d',date/1000,'unixepoch','localtime')", null);
            if (null == cursor) return trainHistoryGroupBeans;
            // The finally block closes the cursor even when reading a row throws.
            try {
                while (cursor.moveToNext()) {
                    TrainHistoryGroupBean trainHistoryGroupBean = new TrainHistoryGroupBean();
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    trainHistoryGroupBean.setDate(date);
                    trainHistoryGroupBeans.add(trainHistoryGroupBean);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {

        }
        return trainHistoryGroupBeans;
    }


    public List<TrainDataTable> getTrainBeanListByDate(String argDate) {
        List<TrainDataTable> trainBeans = new ArrayList<>();
        return trainBeans;
    }
}
