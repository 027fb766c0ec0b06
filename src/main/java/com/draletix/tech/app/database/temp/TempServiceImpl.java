/*
 * Reads and writes a user's TempDataTable readings through one LiteOrm instance that DbCfgUtil
 * supplies when the singleton is built. Lookups use the ORM query builder. The daily averages,
 * monthly averages and max/min/avg summary use raw SQL on the readable database against a table
 * name derived from the entity class. Readings are held as text in number and are cast or parsed
 * to float where arithmetic is needed. Day ranges compare only the date part of dateTimeStr and
 * include both ends.
 */
package com.draletix.tech.app.database.temp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByFloatBean;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class TempServiceImpl {

    protected LiteOrm liteOrm;
    /**
     * Prefix added to every message logged through logE.
     */
    private final String tag = "db TempServiceImpl ";

    private TempServiceImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }

    /**
     * Built eagerly at class load, so DbCfgUtil must be ready by then; all callers share this
     * instance.
     */
    private static TempServiceImpl instance = new TempServiceImpl();

    public static TempServiceImpl getInstance() {
        return instance;
    }

    /**
     * The entity's class name with dots turned into underscores; the raw queries read this name,
     * so it must match the ORM's table.
     */
    String tabName = TempDataTable.class.getName().replaceAll("\\.", "_");

    /**
     * 获取最后一次保存数据的日期
     */
    public String getLastDataDate(String uid) {
        List<TempDataTable> datas = liteOrm.query(QueryBuilder.create(TempDataTable.class)
                .where("uid=?", uid).appendOrderDescBy("date"));
        String dataTime = "2019-09-09";
        if (datas != null && datas.size() > 0) {
            dataTime = datas.get(0).getDateTimeStr();
        }
        // Keeps the first ten characters of the newest dateTimeStr or of the fallback, so
        // '2019-09-09 08:30:00' gives '2019-09-09'; the stored text must hold at least ten
        // characters.
        return dataTime.substring(0, 10);
    }

    public List<TempDataTable> getNotSyncData(String uid) {
        return liteOrm.query(QueryBuilder.create(TempDataTable.class).where("uid=? and isSync=?", uid, false));
    }

    public List<TempDataTable> getData(String uid, String date) {
        // Returns all of one day's rows for the user, oldest first by the numeric date column; in
        // SQLite, == tests the same as =.
        return liteOrm.query(QueryBuilder.create(TempDataTable.class).where("uid=? and date(dateTimeStr)==date(?) ", uid, date).appendOrderAscBy("date"));
    }


    public List<TempDataTable> findDataByRange(String uid, String startData, String endData) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startData + "~" + endData);
        List<TempDataTable> data = liteOrm.query(QueryBuilder.create(TempDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, startData, endData)
                .appendOrderAscBy("dateTimeStr"));
        return data;
    }

    public List<TempDataTable> findDataByWeekAndMonth(String uid, String startData, String endData) {

        List<TempDataTable> list = new ArrayList<>();
        // Returns null rather than an empty list when there is no readable database or no cursor.
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }
        // Gives one row per calendar day with the average of number. dateTimeStr, uid and date are
        // bare columns, so SQLite takes them from one row of each day's group. Binding runs start
        // day, uid, end day, matching the placeholders.
        String statisticsSql = " ifnull(avg(number),0) as number ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)  and uid=?  and date(dateTimeStr) <=date(?) group by date(dateTimeStr)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + statisticsSql,
                new String[]{String.valueOf(startData), String.valueOf(uid), String.valueOf(endData)});
        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            TempDataTable tempData = new TempDataTable();

            String number = cursor.getString(cursor.getColumnIndex("number"));
            String userId = cursor.getString(cursor.getColumnIndex("uid"));
            String startTime = cursor.getString(cursor.getColumnIndex("dateTimeStr"));
            long day = cursor.getLong(cursor.getColumnIndex("date"));

            tempData.setNumber(number);
            tempData.setUid(userId);
            tempData.setDateTimeStr(startTime);
            tempData.setDate(day);

            list.add(tempData);
        }
        cursor.close();
        logE("所有的体温数据:" + new Gson().toJson(list));
        return list;
    }


    public TempDataTable findLast(String uid) {
        List<TempDataTable> datas = liteOrm.query(QueryBuilder.create(TempDataTable.class).where("uid=?", uid)
                .appendOrderDescBy("date").limit("1"));
        if (datas == null || datas.size() < 1) {
            return null;
        }
        return datas.get(0);
    }

    public MaxAvgMinByFloatBean getMaxMinAvg(String userId, String
            startData, String endData) {
        MaxAvgMinByFloatBean maxMinAvgV2S = new MaxAvgMinByFloatBean();
        if (liteOrm == null) {
            return maxMinAvgV2S;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return maxMinAvgV2S;
        }
        try {
            // Without GROUP BY this returns exactly one row, and ifnull makes max, min and avg all
            // 0 when no reading matches.
            String sql = " ifnull(max(cast(number as float)),0) as maxValue, "
                    + " ifnull(min(cast(number as float)),0) as minValue , "
                    + " ifnull(avg(cast(number as float)),0) as avgValue "
                    + " from " + tabName + " where uid=? "
                    + " and date(dateTimeStr) >=date(?) "
                    + " and date(dateTimeStr) <=date(?) ";
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(userId), String.valueOf(startData), String.valueOf(endData)});
            if (cursor == null) {
                return maxMinAvgV2S;
            }

            while (cursor.moveToNext()) {
                String maxValue = cursor.getString(cursor.getColumnIndex("maxValue"));
                String minValue = cursor.getString(cursor.getColumnIndex("minValue"));
                String avgValue = cursor.getString(cursor.getColumnIndex("avgValue"));
                // Values are parsed from the cursor text; any exception here is caught and
                // printed, and the bean keeps whatever was set.
                maxMinAvgV2S.setMax(Float.valueOf(maxValue));
                maxMinAvgV2S.setMin(Float.valueOf(minValue));
                maxMinAvgV2S.setAvg(Float.valueOf(avgValue));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxMinAvgV2S;
    }

    public void saveData(TempDataTable tempData) {
        // Logs before the check, so null or invalid objects still reach the log; only rows with a
        // non-empty dataId are saved.
        logE("debug 体温值 保存的体温对象是:" + new Gson().toJson(tempData));
        if (tempData == null || TextUtils.isEmpty(tempData.getDataId())) {
            return;
        }
        liteOrm.save(tempData);
    }

    public void save(List<TempDataTable> dataList) {
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        // The whole list goes to the ORM in one call, without the per-row dataId check that
        // saveData applies.
        liteOrm.save(dataList);
    }

    /**
     * 按年，按月分组查询体温数据结果
     */
    public List<TempDataTable> findDataByYear(String uid, String
            startData, String endData) {
        List<TempDataTable> list = new ArrayList<>();

        // Monthly averages: the group key reads date as Unix seconds and formats it as a local
        // 'YYYY-MM' label, while the filter uses the dateTimeStr day.
        String statisticsSql = " ifnull(avg(number),0) as number, " + " strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " + " from " + tabName + " where date(dateTimeStr) >=date(?) " + " and date(dateTimeStr) <= date(?) " + " and uid = ? group by strftime('%Y-%m',date,'unixepoch','localtime')";
        SQLiteDatabase database = liteOrm.getReadableDatabase();
        Cursor cursor = database.rawQuery("select " + statisticsSql,
                new String[]{String.valueOf(startData), String.valueOf(endData), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            TempDataTable tempData = new TempDataTable();

            String startTime = cursor.getString(cursor.getColumnIndex("dateStr"));
            String number = cursor.getString(cursor.getColumnIndex("number"));

            tempData.setDateTimeStr(startTime);
            // Passes the average through Float so it is stored in Float's text form, for example
            // 37 as 37.0; the month label goes into dateTimeStr.
            tempData.setNumber("" + Float.valueOf(number));
            list.add(tempData);
        }
        cursor.close();
        return list;
    }

    private void logE(String message) {
        LogUtil.e(tag + message);
    }
}
