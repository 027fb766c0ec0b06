/*
 * Stores and reads one user's heart rate records keyed by uid, through the LiteOrm handle captured
 * when the singleton is built. ORM queries cover unsynced rows, a single day, a date range and the
 * newest record. Raw SQL against tabName covers per-day, per-month and whole-range aggregation.
 * saveData and findDataByWeekAndMonth log through logE, which prefixes the tag field.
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

/**
 * 心率数据
 */
public class HrServiceImpl {

    /**
     * Eager singleton. liteOrm and tabName are set while this object is constructed during class
     * initialization.
     */
    private static HrServiceImpl hrDao = new HrServiceImpl();
    private final String tag="db OxServiceImpl ";
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");

    public static HrServiceImpl getInstance() {
        return hrDao;
    }

    String tabName = HrDataTable.class.getName().replaceAll("\\.", "_");

    private HrServiceImpl() {
    }

    /**
     * Loads every row of the uid, newest by date first, and takes the first row's dateTimeStr.
     * When there are no rows, the fixed fallback string is used.
     */
    public String getLastDataDate(String uid) {
        List<HrDataTable> tables = liteOrm.query(QueryBuilder.create(HrDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        String lastDataDate = "2019-09-09";

        if (tables != null && tables.size()>0){
            lastDataDate = tables.get(0).getDateTimeStr();
        }
        // Keeps the first ten characters. For example, "2020-05-01 08:30:00" becomes "2020-05-01".
        // A dateTimeStr shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        String date= lastDataDate.substring(0,10);
        return date;
    }


    /**
     * Unsynced rows for this uid, with false passed as a bind argument.
     */
    public List<HrDataTable> getNotSyncData(String uid) {
        return liteOrm.query(QueryBuilder.create(HrDataTable.class).where("uid=? and isSync=?", uid, false));
    }

    /**
     * 获取指定日期的数据
     *
     * @param uid
     * @param data
     * @return
     */
    public List<HrDataTable> getData(String uid, String data) {
        // Matches one calendar day regardless of time, ordered ascending by date.
        return liteOrm.query(QueryBuilder.create(HrDataTable.class).where("uid=? and date(dateTimeStr)==date(?) ", uid, data).appendOrderAscBy("date"));
    }


    public List<HrDataTable> findDataByRange(String uid, String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startTime + "~" + endTime);
        return liteOrm.query(QueryBuilder.create(HrDataTable.class).
                where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, startTime, endTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 查询心率周期时间内的数据
     *
     * @param uid
     * @param startTime
     * @param endTime
     * @return
     */
    public List<HrDataTable> findDataByWeekAndMonth(String uid, String startTime, String endTime) {
        // Null is returned for a missing database or cursor, while an empty list means no rows
        // matched.
        List<HrDataTable> dayList = new ArrayList<>();
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }
        // The placeholder order is start, uid, end, and the argument array must stay in that
        // order. The non-aggregated columns come from one row of each day's group.
        String sql = new StringBuilder()
                .append(" ")
                .append(" ifnull(avg(number),0) as number " + ",dateTimeStr,uid, date  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?) ")
                .append(" and uid=? ")
                .append(" and date(dateTimeStr) <=date(?) ")
                .append(" group by date(dateTimeStr)").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(uid), String.valueOf(endTime)});
        if (c == null) {
            return null;
        }
        while (c.moveToNext()) {
            HrDataTable bean = new HrDataTable();
            // The daily average is a real read as text, for example readings 70 and 80 give
            // "75.0".
            bean.setNumber(c.getString(c.getColumnIndex("number")));
            bean.setUid(c.getString(c.getColumnIndex("uid")));
            bean.setDateTimeStr(c.getString(c.getColumnIndex("dateTimeStr")));
            bean.setDate(c.getLong(c.getColumnIndex("date")));
            dayList.add(bean);
        }
        c.close();
        logE("所有的心率数据:" + new Gson().toJson(dayList));
        return dayList;
    }

    /**
     * 获得最后一条数据
     *
     * @param uid
     * @return
     */
    public HrDataTable findLast(String uid) {
        // Newest record by date, or null when the user has none.
        List<HrDataTable> list = liteOrm.query(QueryBuilder.create(HrDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (list == null || list.size() < 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 获取数据的最大最小平均值
     *
     * @param uid
     * @param startTime
     * @param endTime
     * @return
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String uid, String startTime, String endTime) {
        MaxAvgMinByIntBean bean = new MaxAvgMinByIntBean();
        if (liteOrm == null) return bean;
        if (liteOrm.getReadableDatabase() == null) {
            return bean;
        }
        try {
            // Casting to int before aggregating means "71.9" counts as 71. ifnull turns an empty
            // range into 0. The average is then truncated, so values 60, 61 and 61 give an average
            // of 60.
            String sql = new StringBuilder().append(" " + " ifnull(max(cast(number as int)),0) as maxValue, " + " ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue  from ")
                    .append(tabName)
                    .append(" where uid=? ")
                    .append(" and date(dateTimeStr) >=date(?)  and date(dateTimeStr) <=date(?) ").toString();
            Cursor c = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(uid), String.valueOf(startTime), String.valueOf(endTime)});
            if (c != null) {
                while (c.moveToNext()) {
                    bean.setMax(Float.valueOf(c.getString(c.getColumnIndex("maxValue"))).intValue());
                    bean.setMin(Float.valueOf(c.getString(c.getColumnIndex("minValue"))).intValue());
                    bean.setAvg(Float.valueOf(c.getString(c.getColumnIndex("avgValue"))).intValue());
                }
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 保存一条手环心率数据
     *
     * @param devHrEntity
     */
    public void saveData(HrDataTable devHrEntity) {
        // Logs before the null check, and then drops null records and records without a dataId.
        logE("debug" +" 保存的心率对象是:" +new Gson().toJson(devHrEntity) );
        if (devHrEntity == null || TextUtils.isEmpty(devHrEntity.getDataId())) {
            return;
        }
        liteOrm.save(devHrEntity);
    }
    /**
     * Passes the whole list to the ORM in one call, so the per-item dataId check in saveData is
     * not applied here.
     */
    public void save(List<HrDataTable> dataList) {
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        liteOrm.save(dataList);
    }

    /**
     * 查询某年第一个月或按月分组
     *
     * @param uid
     * @param curDate
     * @param firstMonDay
     * @return
     */
    public List<HrDataTable> findDataByYear(String uid, String curDate, String firstMonDay) {
        List<HrDataTable> dayList = new ArrayList<>();
        HrDataTable bean;
        // curDate is the lower bound and firstMonDay the upper bound. Rows are grouped by
        // year-month of date, read as unix seconds in local time.
        String sql = new StringBuilder().append(" " + " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?) ")
                .append(" and uid = ? group by strftime('%Y-%m',date,'unixepoch','localtime')").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(curDate), String.valueOf(firstMonDay), String.valueOf(uid)});
        while (c.moveToNext()) {
            bean = new HrDataTable();
            bean.setDateTimeStr(c.getString(c.getColumnIndex("dateStr")));
            // The monthly average is truncated to an int and stored as text, for example 72.6
            // becomes "72". The "YYYY-MM" label goes into dateTimeStr.
            bean.setNumber("" + Float.valueOf(c.getString(c.getColumnIndex("number"))).intValue());
            dayList.add(bean);
        }
        c.close();
        return dayList;
    }

    /**
     * Prepends the tag field to every message passed to LogUtil.e.
     */
    private void logE(String msg) {
        LogUtil.e(tag + msg);
    }

}
