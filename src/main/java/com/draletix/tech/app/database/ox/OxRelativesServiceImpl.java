/*
 * Stores and reads blood-oxygen readings of type OxRelativesDataTable through one LiteOrm
 * instance, taken from DbCfgUtil when the eagerly built singleton is created. Four lookups filter
 * by uid: the newest date, unsynced rows, one day and the newest row. The range, per-day average,
 * raw week/month rows, max/min/avg summary and per-month average filter by num instead, so callers
 * must pass the matching key. Simple reads go through LiteOrm's QueryBuilder, while aggregates run
 * raw SQL against the table named in tabName, comparing date() of dateTimeStr with date() of the
 * caller's strings.
 */
package com.draletix.tech.app.database.ox;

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

/**
 * 血氧
 */
public class OxRelativesServiceImpl {
    /**
     * Obtained once from DbCfgUtil while the static instance is constructed; all reads and writes
     * in this class go through it.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private final String tag = "db relatives OxServiceImpl ";
    /**
     * Built during class initialisation, so getInstance hands every caller the same object and the
     * same liteOrm.
     */
    private static OxRelativesServiceImpl instance = new OxRelativesServiceImpl();
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * The raw SQL below addresses the table by this name, e.g.
     * "com_draletix_tech_app_database_ox_OxRelativesDataTable", so it must match the table
     * OxRelativesDataTable is stored in.
     */
    String tabName = OxRelativesDataTable.class.getName().replaceAll("\\.", "_");


    public static OxRelativesServiceImpl getInstance() {
        return instance;
    }

    /**
     * 获取最后一条数据的日期
     */
    public String getLastDataDate(String uid) {
        // Fetches all rows for the uid sorted by date descending and keeps only the first, the one
        // with the largest date value.
        List<OxRelativesDataTable> devOxEntities = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        // Fixed fallback day, used when no row exists for this uid.
        String lastDate = "2019-09-09";
        if (devOxEntities != null && devOxEntities.size() > 0) {
            OxRelativesDataTable uniEntity = devOxEntities.get(0);
            lastDate = uniEntity.getDateTimeStr();
        }
        // Cuts the stored text to its first ten characters, the yyyy-MM-dd day, so dateTimeStr
        // must begin with that day.
        lastDate = lastDate.substring(0, 10);
        return lastDate;
    }

    /**
     * 获取所有未同步的数据对象,后台没有同步到数据
     */
    public List<OxRelativesDataTable> getNotSyncData(String uid) {
        // Matches rows whose isSync column equals the bound false for this uid, i.e. readings
        // still to be synced.
        List<OxRelativesDataTable> devUnifiedEntities = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("uid=? and isSync=?", uid, false));
        return devUnifiedEntities;
    }

    /**
     * 根据用户的uid,和时间,取用户一天的血氧的详细
     */
    public List<OxRelativesDataTable> getData(String uid, String data) {
        // Both sides pass through date(), so any time on the requested day matches; results are
        // ordered by date ascending.
        List<OxRelativesDataTable> list = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("uid=? and date(dateTimeStr)==date(?) ", uid, data).appendOrderAscBy("date"));
        return list;
    }

    /**
     * 根据日期,取范围内的具体的血氧详情
     */
    public List<OxRelativesDataTable> findDataByRange(String num, String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startTime + "~" + endTime);
        // Filters by num rather than uid. The day-level bounds are inclusive, and results are
        // ordered by the dateTimeStr text.
        List<OxRelativesDataTable> list = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", num, startTime, endTime).appendOrderAscBy("dateTimeStr"));
        return list;
    }

    /**
     * 计算周月范围内每天的平均值
     */
    public List<OxRelativesDataTable> findDataByWeekAndMonth(String num, String startTime, String endTime) {

        List<OxRelativesDataTable> list = new ArrayList<>();
        // A null result here or for a null cursor signals that nothing could be queried, while an
        // empty list means the range had no rows.
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }

        // Averages number per day of dateTimeStr, with ifnull giving 0 for a null average.
        // dateTimeStr, num and date are taken by SQLite from one row within each day's group.
        // Readings 96 and 98 on one day produce number 97.
        String sql = " ifnull(avg(number),0) as number ,dateTimeStr,num,date "+" from " + tabName + " where date(dateTimeStr) >=date(?) " + " and num=? " + " and date(dateTimeStr) <=date(?) group by date(dateTimeStr)";
        // The bound values match the placeholders in order: start, num, end.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql, new String[]{String.valueOf(startTime), String.valueOf(num), String.valueOf(endTime)});
        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            OxRelativesDataTable deviceData = new OxRelativesDataTable();
            // The daily average is read as a string, so it may carry a fraction such as 96.5.
            deviceData.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            deviceData.setNum(cursor.getString(cursor.getColumnIndex("num")));
            deviceData.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            deviceData.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            list.add(deviceData);
        }
        cursor.close();
        LogUtil.e("所有的心率数据:" + new Gson().toJson(list));
        return list;
    }
    public List<OxRelativesDataTable> findDataByWeekAndMonthNum(String num, String startTime, String endTime) {
        // Returns the stored rows for num in the inclusive day range with no grouping and no
        // ordering clause, unlike findDataByWeekAndMonth, which averages per day.
        List<OxRelativesDataTable> list = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", num, startTime, endTime));
        return list;
    }

    /**
     * 查询用户最后一条血氧数据
     */
    public OxRelativesDataTable findLast(String uid) {
        // Sorts this uid's rows by date descending and limits to one; null when the uid has no
        // rows.
        List<OxRelativesDataTable> dataHrEntities = liteOrm.query(QueryBuilder.create(OxRelativesDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (dataHrEntities != null && dataHrEntities.size() >= 1) {
            return dataHrEntities.get(0);
        }
        return null;
    }

    /**
     * 查询时间范围内,最大值,平均值,最小值
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String num, String startTime, String endTime) {
        MaxAvgMinByIntBean maxAvgMinByIntBean = new MaxAvgMinByIntBean();
        if (liteOrm == null) {
            return maxAvgMinByIntBean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return maxAvgMinByIntBean;
        }
        try {
            // Returns a single aggregate row for num over the inclusive day range. Values are cast
            // to integer before aggregation, and ifnull turns an empty range into 0 for max, min
            // and avg.
            String sql = " ifnull(max(cast(number as int)),0) as maxValue,  ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue " + " from " + tabName + " where num=? " + " and date(dateTimeStr) >=date(?) " + " and date(dateTimeStr) <=date(?) ";
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sql, new String[]{String.valueOf(num), String.valueOf(startTime), String.valueOf(endTime)});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String maxValue = cursor.getString(cursor.getColumnIndex("maxValue"));
                    // Each aggregate is parsed from text as float and truncated to int. Readings
                    // 95, 97 and 98 yield max 98, min 95 and avg 96.67, stored as 96.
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
            // Exceptions are printed, and the bean comes back holding any fields set before the
            // failure.
            e.printStackTrace();
        }
        return maxAvgMinByIntBean;
    }


    /**
     * 保存血氧对象
     */
    public void saveData(OxRelativesDataTable oxData) {
        // Logging happens before the null check, so a null argument still produces a log line.
        LogUtil.e("debug 保存的血氧对象是:" + new Gson().toJson(oxData));
        if (oxData == null) {
            return;
        }
        // Readings with an empty or null dataId are skipped and not stored.
        if (TextUtils.isEmpty(oxData.getDataId())) {
            return;
        }
        liteOrm.save(oxData);
    }

    /**
     * Each element goes through the single-entity saveData, so null entries and entries without a
     * dataId are skipped one by one while the rest are saved.
     */
    public void saveData(List<OxRelativesDataTable> dataList) {
        if (dataList == null) {
            return;
        }
        if (dataList.size() < 1) {
            return;
        }
        for (OxRelativesDataTable bean :
                dataList) {
            saveData(bean);
        }
    }

    public List<OxRelativesDataTable> findDataByYear(String num, String startTime, String endTime) {

        List<OxRelativesDataTable> list = new ArrayList<>();
        // Converts the date column from Unix seconds to local time and groups rows by its
        // year-month (YYYY-MM), averaging number per month. The range bounds are still applied to
        // dateTimeStr.
        String sql = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " + " from " + tabName + " where date(dateTimeStr) >=date(?) " + " and date(dateTimeStr) <= date(?) " + " and num = ?" + " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        LogUtil.e("打印====>血氧SQL===>"+sql);
        // The argument order is start, end, num, matching the three placeholders.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql, new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(num)});
        while (cursor.moveToNext()) {
            OxRelativesDataTable deviceData = new OxRelativesDataTable();
            String dayStr = cursor.getString(cursor.getColumnIndex("dateStr"));
            // Only the year-month key and the average are filled; num, uid and date stay unset.
            deviceData.setDateTimeStr(dayStr);
            String numberStr = cursor.getString(cursor.getColumnIndex("number"));
            // Parses the monthly average and truncates it, so 96.8 is stored as "96".
            Float numberF = Float.valueOf(numberStr);
            int number = numberF.intValue();
            deviceData.setNumber(number + "");
            list.add(deviceData);
        }
        cursor.close();
        return list;
    }

}
