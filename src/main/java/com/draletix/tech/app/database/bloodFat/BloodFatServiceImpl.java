/*
 * Reads and writes blood fat records per user through a shared LiteOrm instance, behind a single
 * eagerly created instance. Plain lookups use QueryBuilder, while daily averages, monthly averages
 * and max/min/avg use raw SQL against the table named by tabName, mapping cursor rows back into
 * BloodFatDataTable or MaxAvgMinByIntBean. Date filters apply SQLite date() to dateTimeStr, so
 * start and end bounds are whole days and both are inclusive.
 */
package com.draletix.tech.app.database.bloodFat;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class BloodFatServiceImpl {
    private static BloodFatServiceImpl instance = new BloodFatServiceImpl();
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    private final String tag = "sugar OxServiceImpl ";
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * Raw SQL below uses this as the table name, so it must match the name the ORM gives the
     * table; dots become underscores, so a name like a.b.C becomes a_b_C.
     */
    String tabName = BloodFatDataTable.class.getName().replaceAll("\\.", "_");

    public static BloodFatServiceImpl getInstance() {
        return instance;
    }

    private BloodFatServiceImpl() {
    }

    /**
     * Takes the newest record by the date column and returns the first ten characters of its
     * dateTimeStr, so "2020-03-05 08:30:00" gives "2020-03-05"; dateTimeStr needs at least ten
     * characters or substring throws.
     */
    public String getLastDataDate(String uid) {
        //查询
        List<BloodFatDataTable> hd = liteOrm.query(QueryBuilder.create(BloodFatDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        // Fallback returned when the user has no records.
        String date = "2019-09-09";
        if (hd != null && hd.size() > 0) {
            date = hd.get(0).getDateTimeStr();
        }
        return date.substring(0,10);
    }

    public List<BloodFatDataTable> getNotSyncData(String uid) {
        //查询
        List<BloodFatDataTable> hd = liteOrm.query(QueryBuilder.create(BloodFatDataTable.class).where("uid=? and isSync=?", uid, false));
        return hd;
    }

    public List<BloodFatDataTable> getData(String userId, String date) {
        // Comparing date() on both sides matches every record whose time falls on the given day,
        // whatever the hour.
        List<BloodFatDataTable> datas = liteOrm.query(QueryBuilder.create(BloodFatDataTable.class).where("uid=? and date(dateTimeStr)==date(?) ", userId, date).appendOrderAscBy("date"));
        if (datas == null) {
            return null;
        }
        return datas;

    }

    /**
     *  区间范围
     * @param userId
     * @param startDate
     * @param endDate
     * @return
     */
    public List<BloodFatDataTable> findDataByRange(String userId, String startDate, String endDate) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startDate + "~" + endDate);
        return liteOrm.query(QueryBuilder.create(BloodFatDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                        userId, startDate, endDate)
                .appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 获取当前范围的血脂数据
     *
     * @param userId
     * @return
     */
    public List<BloodFatDataTable> findDataByWeekAndMonth(String userId, String startDate, String endDate) {
        List<BloodFatDataTable> list = new ArrayList<>();
        // Returns null rather than an empty list when no readable database is available.
        if (null == liteOrm.getReadableDatabase()) return null;
        // Produces one row per day with the average of number. dateTimeStr, uid and date are not
        // aggregated, so SQLite takes them from one row of that day's group. The placeholders run
        // startDate, uid, endDate, and the argument array must keep that order.
        String contions = " ifnull(avg(number),0) as number ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and uid=?  and date(dateTimeStr) <=date(?) " +
                "group by date(dateTimeStr)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + contions,
                new String[]{String.valueOf(startDate), String.valueOf(userId), String.valueOf(endDate)});
        if (null == cursor) return null;
        while (cursor.moveToNext()) {
            BloodFatDataTable devDayBloodFatEntity = new BloodFatDataTable();
            // number is kept as text, so the daily average is stored back as a string.
            devDayBloodFatEntity.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            devDayBloodFatEntity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            devDayBloodFatEntity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            devDayBloodFatEntity.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            list.add(devDayBloodFatEntity);
        }
        cursor.close();
        logE("所有的血脂数据:" + new Gson().toJson(list));
        return list;
    }

    /**
     * 获取最新的一条数据
     *
     * @param userId
     * @return
     */
    public BloodFatDataTable findLast(String userId) {
        List<BloodFatDataTable> hd = liteOrm.query(QueryBuilder.create(BloodFatDataTable.class).where("uid=?", userId).appendOrderDescBy("date").limit("1"));
        if (hd != null && hd.size() >= 1) {
            return hd.get(0);
        }
        return null;
    }

    /**
     * 获取平均数，最大值，最小值
     *
     * @param userId
     * @param startDate
     * @param endDate
     * @return
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String userId, String startDate, String endDate) {
        MaxAvgMinByIntBean maxAvgMinBean = new MaxAvgMinByIntBean();
        // With no ORM or database, the caller gets a bean with its default values.
        if (null == liteOrm) return maxAvgMinBean;
        if (null == liteOrm.getReadableDatabase()) return maxAvgMinBean;
        Cursor cursor = null;
        try {
            // number is cast to float because it is stored as text; compared as text, "9" would
            // beat "10" for max. With no GROUP BY the query always yields one row, so ifnull turns
            // an empty range into 0 for all three values.
            String contions = " ifnull(max(cast(number as float)),0) as maxValue," +
                    "  ifnull(min(cast(number as float)),0) as minValue , " +
                    "ifnull(avg(cast(number as Float)),0) as avgValue  from " + tabName + " where uid=?  " +
                    "and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";
            cursor = liteOrm.getReadableDatabase().rawQuery(" select " + contions,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    maxAvgMinBean.setMax_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("maxValue"))));
                    maxAvgMinBean.setMin_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("minValue"))));
                    maxAvgMinBean.setAvg_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("avgValue"))));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return maxAvgMinBean;
    }

    /**
     * 保存数据
     *
     * @param bloodFatDataTable
     */
    public void saveData(BloodFatDataTable bloodFatDataTable) {
        logE("debug 保存的血糖对象是:" + new Gson().toJson(bloodFatDataTable));
        // Records without a dataId are dropped without saving.
        if (bloodFatDataTable == null || TextUtils.isEmpty(bloodFatDataTable.getDataId())) {
            return;
        }

        liteOrm.save(bloodFatDataTable);
    }

    public void save(List<BloodFatDataTable> dataList) {
        // A null or empty list is ignored, so the ORM is never called with nothing to save.
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        liteOrm.save(dataList);
    }



    public List<BloodFatDataTable> findDataByYear(String userId, String startDate, String endDate) {
        List<BloodFatDataTable> list = new ArrayList<>();
        // Groups by the year-month of the date column, read as Unix seconds in local time. Rows
        // are still filtered by dateTimeStr, and the placeholders run startDate, endDate, uid.
        String sql = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(userId)});
        while (cursor.moveToNext()) {
            BloodFatDataTable devDayBloodFatEntity = new BloodFatDataTable();

            devDayBloodFatEntity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // The monthly average is cut to an int, so 5.8 is stored as "5".
            int num = Float.valueOf(cursor.getString(cursor.getColumnIndex("number"))).intValue();
            devDayBloodFatEntity.setNumber(num + "");
            list.add(devDayBloodFatEntity);
        }
        cursor.close();
        return list;
    }

    private void logE(String str) {
        LogUtil.e(tag + str);
    }
}
