/*
 * Singleton data-access layer for exercise sessions recorded on a device, stored through LiteOrm
 * as DeviceSportTable rows. startTime holds Unix seconds. The range and calorie queries compare it
 * directly with seconds passed by the caller, while the single-day query converts it to a local
 * calendar date inside SQLite. The calorie total uses raw SQL on the table name built in the
 * constructor. Single saves go through saveData, which skips records without a dataId; lists go
 * through save unchecked.
 */
package com.draletix.tech.app.database.deviceSport;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * @Description: 设备上的运动数据
 */
public class DeviceSportServiceImpl {
    /**
     * Created when the class loads, so liteOrm is taken from DbCfgUtil once and kept.
     */
    private static DeviceSportServiceImpl instance = new DeviceSportServiceImpl();

    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    private final String tag = "db OxServiceImpl ";

    String tabName;//表名

    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");

    private DeviceSportServiceImpl() {
        // The raw SQL queries use this name, so it must match the table LiteOrm maps
        // DeviceSportTable to.
        tabName = DeviceSportTable.class.getName().replaceAll("\\.", "_");
    }


    public static DeviceSportServiceImpl getInstance() {
        return instance;
    }


    /**
     * Writes one fixed sample session for the current user through the same saveData path as real
     * data.
     */
    public static void debugSave() {
        DeviceSportTable table = new DeviceSportTable();
        table.setUid(UserUtil.getUid());
        // Milliseconds are divided down to seconds, the unit every startTime query here expects.
        table.setStartTime(System.currentTimeMillis() / 1000);
        table.setCalorie(500);
        table.setHrValue(90);
        table.setSportDuration(300);
        table.setStep(20);
        table.setSportType(5);

        // Builds the key as startTime_uid, so two calls within the same second produce the same
        // dataId.
        table.setDataId(table.getStartTime() + "_" + table.getUid());
        DeviceSportServiceImpl.getInstance().saveData(table);
    }


    /**
     * 获取某一天的数据
     */
    public List<DeviceSportTable> getData(String uid, String data) {
        // date(startTime,'unixepoch','localtime') turns the seconds value into a local yyyy-MM-dd
        // day, which is compared with the caller's day string.
        List<DeviceSportTable> list = liteOrm.query(QueryBuilder.create(DeviceSportTable.class)
                .where("uid=? and date(startTime,'unixepoch','localtime')==date(?) ", uid, data)
                .appendOrderAscBy("startTime"));
        return list;
    }


    public List<DeviceSportTable> findDataByRange(String uid, long startDate, long endDate) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startDate + "~" + endDate);
        // Bounds are inclusive and in seconds. Results come newest first, the opposite of the
        // single-day query.
        return liteOrm.query(QueryBuilder.create(DeviceSportTable.class)
                .where("uid=? and  startTime>= ? and startTime <= ?", uid, startDate, endDate)
                .appendOrderDescBy("startTime"));
    }

    /**
     * 获取最后的数据
     */
    public DeviceSportTable findLast(String uid) {
        // A descending startTime sort with limit 1 yields only the newest session.
        List<DeviceSportTable> list = liteOrm.query(QueryBuilder.create(DeviceSportTable.class).where("uid=?", uid).appendOrderDescBy("startTime").limit("1"));
        if (list != null && list.size() >= 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 when the ORM or its database is missing.
     */
    public int getTotalCalorie(String userId, long startDate, long endDate) {
        if (liteOrm == null) {
            return 0;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return 0;
        }

        int calorie = 0;
        try {
            // calorie is cast to int and summed. The aggregate always yields one row, and ifnull
            // makes it 0 when nothing matches; sessions of 500 and 320 give 820.
            String sql = " ifnull(sum(cast(calorie as int)),0) as calorie " +
                    " from " + tabName +
                    " where uid=? " +
                    " and startTime >=? " +
                    " and startTime <=? ";


            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});

            if (cursor != null) {

                while (cursor.moveToNext()) {
                    // The sum is read as text and parsed through Float before truncating to int.
                    calorie = Float.valueOf(cursor.getString(cursor.getColumnIndex("calorie"))).intValue();
                }
                cursor.close();
            }

            return calorie;
        } catch (Exception e) {
            e.printStackTrace();
            return calorie;
        } finally {
            return calorie;
        }


    }


    /**
     * Skips null objects and objects with an empty dataId.
     */
    public void saveData(DeviceSportTable sportData) {
        logE("debug 保存的运动数据是:" + new Gson().toJson(sportData));
        if (sportData != null) {
            if (!TextUtils.isEmpty(sportData.getDataId())) {
                liteOrm.save(sportData);
            }
        }
    }

    public void save(List<DeviceSportTable> dataList) {
        if (dataList != null && dataList.size() >= 1) {
            liteOrm.save(dataList);
        }
    }


    public List<DeviceSportTable> findDataByYear(String uid, String startDate, String endDate) {
        List<DeviceSportTable> listData = new ArrayList<>();
        String selectSql = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + selectSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            DeviceSportTable entity = new DeviceSportTable();

            listData.add(entity);
        }
        cursor.close();
        return listData;
    }

    private void logE(String msg) {
        LogUtil.e(tag + msg);
    }

}
