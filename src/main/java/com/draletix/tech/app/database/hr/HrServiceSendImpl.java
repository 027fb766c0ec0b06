/*
 * Stores and reads heart-rate readings of type HrDataSendTable through one LiteOrm instance, taken
 * from DbCfgUtil when the single shared object is built. Simple lookups use LiteOrm's
 * QueryBuilder: unsynced rows, one day's rows, a date range and the newest row. Per-day averages,
 * per-month averages and the max/min/avg summary run raw SQL against the table named in tabName.
 * Date filters compare SQLite date() of the stored dateTimeStr text with date() of the caller's
 * strings, so both must be in a form date() accepts. Every query filters by uid.
 */
package com.draletix.tech.app.database.hr;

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

public class HrServiceSendImpl {
    /**
     * Fetched from DbCfgUtil once, when the instance below is built during class initialisation;
     * every method reads and writes through it.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private final String tag = "db OxServiceImpl ";
    /**
     * Created eagerly, so getInstance always returns this same object and every caller shares its
     * liteOrm.
     */
    private static HrServiceSendImpl hrDao = new HrServiceSendImpl();
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * The raw SQL below addresses the table by this name, so it must match the table
     * HrDataSendTable is stored in, e.g. "com.draletix.tech.app.database.hr.HrDataSendTable"
     * becomes "com_draletix_tech_app_database_hr_HrDataSendTable".
     */
    String tabName = HrDataSendTable.class.getName().replaceAll("\\.", "_");


    public static HrServiceSendImpl getInstance() {
        return hrDao;
    }

    private void logE(String message) {
        LogUtil.e(tag + message);
    }

    /**
     * 获取最后一条数据的日期
     */
    public String getLastDataDate(String uid) {
        // Loads all of the user's rows ordered by the date column descending and uses only the
        // first, the row with the largest date value.
        List<HrDataSendTable> HrDataSendTables = liteOrm.query(QueryBuilder.create(HrDataSendTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        // Fixed fallback day, returned when the user has no rows yet.
        String lastDate = "2019-09-09";
        if (HrDataSendTables != null && HrDataSendTables.size() > 0) {
            HrDataSendTable uniEntity = HrDataSendTables.get(0);
            lastDate = uniEntity.getDateTimeStr();
        }
        // Keeps the first ten characters, the day part of a value shaped like "yyyy-MM-dd HH:mm",
        // so dateTimeStr is expected to start with a yyyy-MM-dd day.
        lastDate = lastDate.substring(0, 10);
        return lastDate;
    }

    /**
     * 获取所有未同步的数据对象,后台没有同步到数据
     */
    public List<HrDataSendTable> getNotSyncData(String uid) {
        // isSync is bound as the boolean false, so only this uid's rows still marked as not synced
        // come back; the list is passed straight through from LiteOrm.
        List<HrDataSendTable> devUnifiedEntities = liteOrm.query(QueryBuilder.create(HrDataSendTable.class).where("uid=? and isSync=?", uid, false));
        return devUnifiedEntities;
    }

    /**
     * 根据用户的uid,和时间,取用户一天的心率的详细
     */
    public List<HrDataSendTable> getData(String uid, String data) {
        // date() reduces both sides to their day, so every reading taken at any time on the given
        // day matches; rows come back in ascending date order.
        List<HrDataSendTable> list = liteOrm.query(QueryBuilder.create(HrDataSendTable.class).where("uid=? and date(dateTimeStr)==date(?) ", uid, data).appendOrderAscBy("date"));
        return list;
    }

    /**
     * 根据日期,取范围内的具体的心率详情
     */
    public List<HrDataSendTable> findDataByRange(String uid, String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startTime + "~" + endTime);
        // Both bounds are inclusive at day level, so a range from one day to the same day returns
        // that whole day. Rows are sorted by the dateTimeStr text.
        List<HrDataSendTable> list = liteOrm.query(QueryBuilder.create(HrDataSendTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, startTime, endTime).appendOrderAscBy("dateTimeStr"));
        return list;
    }

    /**
     * 计算周月范围内每天的平均值
     */
    public List<HrDataSendTable> findDataByWeekAndMonth(String uid, String startTime, String endTime) {

        List<HrDataSendTable> list = new ArrayList<>();
        // Returning null here, and when the cursor is null, differs from the empty list returned
        // when the range simply holds no rows.
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }

        // Groups rows by day and averages number per day, with ifnull turning a null average into
        // 0. dateTimeStr, uid and date are not aggregated, so SQLite takes them from one row of
        // each day group. Readings 70 and 80 on one day give a row with number 75.
        String sql = " ifnull(avg(number),0) as number ,dateTimeStr,uid, date "+" from " + tabName + " where date(dateTimeStr) >=date(?) " + " and uid=? " + " and date(dateTimeStr) <=date(?) group by date(dateTimeStr)";
        // The arguments follow the placeholder order in the SQL: start, uid, end.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql, new String[]{String.valueOf(startTime), String.valueOf(uid), String.valueOf(endTime)});
        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            HrDataSendTable deviceData = new HrDataSendTable();
            // The average is read as text, so number can hold a fractional value such as 75.5
            // rather than a whole reading.
            deviceData.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            deviceData.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            deviceData.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            deviceData.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            list.add(deviceData);
        }
        cursor.close();
        logE("所有的心率数据:" + new Gson().toJson(list));
        return list;
    }

    /**
     * 查询用户最后一条心率数据
     */
    public HrDataSendTable findLast(String uid) {
        // Uses the same ordering as getLastDataDate but limited to one row; returns null when the
        // user has none.
        List<HrDataSendTable> dataHrEntities = liteOrm.query(QueryBuilder.create(HrDataSendTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (dataHrEntities != null && dataHrEntities.size() >= 1) {
            return dataHrEntities.get(0);
        }
        return null;
    }

    /**
     * 查询时间范围内,最大值,平均值,最小值
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String uid, String startTime, String endTime) {
        MaxAvgMinByIntBean maxAvgMinByIntBean = new MaxAvgMinByIntBean();
        if (liteOrm == null) {
            return maxAvgMinByIntBean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return maxAvgMinByIntBean;
        }
        try {
            // Builds one aggregate row over the user's readings in the inclusive day range. number
            // is cast to an integer before max, min and avg, and ifnull makes an empty range yield
            // 0 for all three.
            String sql = " ifnull(max(cast(number as int)),0) as maxValue,  ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue " + " from " + tabName + " where uid=? " + " and date(dateTimeStr) >=date(?) " + " and date(dateTimeStr) <=date(?) ";
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sql, new String[]{String.valueOf(uid), String.valueOf(startTime), String.valueOf(endTime)});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String maxValue = cursor.getString(cursor.getColumnIndex("maxValue"));
                    // The values arrive as text, are parsed as float, then truncated. Readings 72,
                    // 75 and 80 give max 80, min 72 and avg 75.67, stored as 75.
                    int max = Float.valueOf(maxValue).intValue();
                    maxAvgMinByIntBean.setMax(max);
                    String minValue = cursor.getString(cursor.getColumnIndex("minValue"));
                    int min = Float.valueOf(minValue).intValue();
                    maxAvgMinByIntBean.setMin(min);
                    String avgValue = cursor.getString(cursor.getColumnIndex("avgValue"));
                    int avg = Float.valueOf(avgValue).intValue();
                    maxAvgMinByIntBean.setAvg(avg);
                }
                cursor.close();
            }
            return maxAvgMinByIntBean;
        } catch (Exception e) {
            // Any failure while querying or parsing is printed, and the bean is returned with
            // whatever fields were already set.
            e.printStackTrace();
        }
        return maxAvgMinByIntBean;
    }


    /**
     * 保存心率对象
     */
    public void saveData(HrDataSendTable devHrEntity) {
        // The entity is logged before the null check, so a null argument is logged as the JSON
        // text null.
        logE("debug 保存的心率对象是:" + new Gson().toJson(devHrEntity));
        if (devHrEntity == null) {
            return;
        }
        // Entities without a dataId are dropped without notice and never reach the database.
        if (TextUtils.isEmpty(devHrEntity.getDataId())) {
            return;
        }
        liteOrm.save(devHrEntity);
    }

    public void save(List<HrDataSendTable> dataList) {
        if (dataList == null) {
            return;
        }
        if (dataList.size() < 1) {
            return;
        }
        // The whole list goes to LiteOrm in one call, without the per-entity dataId check that
        // saveData applies.
        liteOrm.save(dataList);
    }

    public List<HrDataSendTable> findDataByYear(String uid, String startTime, String endTime) {

        List<HrDataSendTable> list = new ArrayList<>();
        // The date column is read as Unix seconds in local time, and rows are grouped by its
        // year-month text (YYYY-MM). The range filter still uses dateTimeStr, so both columns are
        // expected to describe the same moment.
        String sql = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " + " from " + tabName + " where date(dateTimeStr) >=date(?) " + " and date(dateTimeStr) <= date(?) " + " and uid = ?" + " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // The arguments follow the placeholder order here: start, end, uid.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql, new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            HrDataSendTable deviceData = new HrDataSendTable();
            String dayStr = cursor.getString(cursor.getColumnIndex("dateStr"));
            // dateTimeStr holds only the year-month key on these rows; uid and date are left
            // unset.
            deviceData.setDateTimeStr(dayStr);
            String numberStr = cursor.getString(cursor.getColumnIndex("number"));
            // The monthly average is truncated toward zero, so 72.9 becomes 72.
            Float numberF = Float.valueOf(numberStr);
            int number = numberF.intValue();
            deviceData.setNumber(number + "");
            list.add(deviceData);
        }
        cursor.close();
        return list;
    }

}
