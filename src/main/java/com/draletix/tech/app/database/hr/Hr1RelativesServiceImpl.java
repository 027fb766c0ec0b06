/*
 * Reads and writes relatives' heart rate records keyed by num rather than uid, through the LiteOrm
 * handle captured when the singleton is built. Range filters compare date(dateTimeStr) inclusively
 * at both ends. findDataByWeekAndMonth averages per day, findDataByYearNum and findDataByYear
 * average per calendar month, and getMaxMinAvg aggregates the whole range. Every raw-SQL method
 * builds its query against tabName, which is derived from the HrRelativesDataTable class name.
 */
package com.draletix.tech.app.database.hr;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 亲友心率数据
 */
public class Hr1RelativesServiceImpl {

    /**
     * Eager singleton. liteOrm is fetched once while this object is constructed during class
     * initialization.
     */
    private static Hr1RelativesServiceImpl hrDao = new Hr1RelativesServiceImpl();
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    public static Hr1RelativesServiceImpl getInstance() {
        return hrDao;
    }

    String tabName = HrRelativesDataTable.class.getName().replaceAll("\\.", "_");

    private Hr1RelativesServiceImpl() {
    }


    /**
     * Inclusive day range for one num, ordered by dateTimeStr text.
     */
    public List<HrRelativesDataTable> findDataByRange(String num, String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startTime + "~" + endTime);
        return liteOrm.query(QueryBuilder.create(HrRelativesDataTable.class).
                where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", num, startTime, endTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 查询周期时间内的数据
     *
     * @param num
     * @param startTime
     * @param endTime
     * @return
     */
    public List<HrRelativesDataTable> findDataByWeekAndMonth(String num, String startTime, String endTime) {
        // Returns null, not an empty list, when the database or the cursor is missing, so callers
        // must handle both null and empty results.
        List<HrRelativesDataTable> dayList = new ArrayList<>();
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }
        // The placeholders appear in the order start, num, end, which differs from the other
        // queries, and the argument array follows that order. Reordering the clauses means
        // reordering the array too. dateTimeStr, num and date are not aggregated, so SQLite takes
        // them from one row of each day's group.
        String sql = new StringBuilder()
                .append(" ")
                .append(" ifnull(avg(number),0) as number " + ",dateTimeStr,num, date  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?) ")
                .append(" and num=? ")
                .append(" and date(dateTimeStr) <=date(?) ")
                .append(" group by date(dateTimeStr)").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(num), String.valueOf(endTime)});
        if (c == null) {
            return null;
        }
        while (c.moveToNext()) {
            HrRelativesDataTable bean = new HrRelativesDataTable();
            // avg yields a real, which is read as text and not truncated. For example, readings 70
            // and 80 on one day give "75.0".
            bean.setNumber(c.getString(c.getColumnIndex("number")));
            bean.setNum(c.getString(c.getColumnIndex("num")));
            bean.setDateTimeStr(c.getString(c.getColumnIndex("dateTimeStr")));
            bean.setDate(c.getLong(c.getColumnIndex("date")));
            dayList.add(bean);
        }
        c.close();
        LogUtil.e("所有的心率数据:" + new Gson().toJson(dayList));
        return dayList;
    }

    /**
     * 查询数据周期时间内的数据(不对数据进行处理分析)
     *
     * @param num
     * @param startTime
     * @param endTime
     * @return
     */
    public List<HrRelativesDataTable> findDataByWeekAndMonthNum(String num, String startTime, String endTime) {
        // Same filter as findDataByRange but with no ORDER BY, so row order is whatever SQLite
        // returns.
        return liteOrm.query(QueryBuilder.create(HrRelativesDataTable.class).
                where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", num, startTime, endTime));
    }


    /**
     * 获取数据的最大最小平均值
     *
     * @param num
     * @param startTime
     * @param endTime
     * @return
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String num, String startTime, String endTime) {
        // Stays at its defaults if the ORM or database is missing, if no row is read, or if
        // parsing throws.
        MaxAvgMinByIntBean bean = new MaxAvgMinByIntBean();
        if (liteOrm == null) return bean;
        if (liteOrm.getReadableDatabase() == null) {
            return bean;
        }
        try {
            // The int cast and ifnull make an empty range read as 0. Example: 60, 72 and 90 give
            // max 90, min 60, and avg 74.
            String sql = new StringBuilder().append(" " + " ifnull(max(cast(number as int)),0) as maxValue, " + " ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue  from ")
                    .append(tabName)
                    .append(" where num=? ")
                    .append(" and date(dateTimeStr) >=date(?)  and date(dateTimeStr) <=date(?) ").toString();
            Cursor c = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(num), String.valueOf(startTime), String.valueOf(endTime)});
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
    public void saveData(HrRelativesDataTable devHrEntity) {
        // Records with a null or empty dataId are dropped without logging. Only records that pass
        // this check get logged and saved.
        if (devHrEntity == null || TextUtils.isEmpty(devHrEntity.getDataId())) {
            return;
        }
        LogUtil.e("debug" + " 保存的心率对象是:" + new Gson().toJson(devHrEntity));
        liteOrm.save(devHrEntity);
    }

    /**
     * 查询某年第一个月或按月分组
     *
     * @param num
     * @param curDate
     * @param firstMonDay
     * @return
     */
    public List<HrRelativesDataTable> findDataByYearNum(String num, String curDate, String firstMonDay) {
        List<HrRelativesDataTable> dayList = new ArrayList<>();
        HrRelativesDataTable bean;
        // curDate is bound as the lower bound and firstMonDay as the upper bound. Each result row
        // is one year-month group of the date column, taken as unix seconds in local time.
        String sql = new StringBuilder().append(" " + " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?) ")
                .append(" and num = ? group by strftime('%Y-%m',date,'unixepoch','localtime')").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(curDate), String.valueOf(firstMonDay), String.valueOf(num)});
        while (c.moveToNext()) {
            bean = new HrRelativesDataTable();
            // dateStr holds text like "2020-05", so the returned objects carry a month label in
            // dateTimeStr, not a full timestamp.
            bean.setDateTimeStr(c.getString(c.getColumnIndex("dateStr")));
            // An average of 72.6 is parsed as a Float and truncated by intValue, then stored as
            // the string "72".
            bean.setNumber("" + Float.valueOf(c.getString(c.getColumnIndex("number"))).intValue());
            dayList.add(bean);
        }
        c.close();
        return dayList;
    }

    /**
     * 查询某年第一个月或按月分组
     *
     * @param num
     * @param curDate
     * @param firstMonDay
     * @return
     */
    public List<HrRelativesDataTable> findDataByYear(String num, String curDate, String firstMonDay) {
        // Runs the same query and mapping as findDataByYearNum.
        List<HrRelativesDataTable> dayList = new ArrayList<>();
        HrRelativesDataTable bean;
        String sql = new StringBuilder().append(" " + " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?) ")
                .append(" and num = ? group by strftime('%Y-%m',date,'unixepoch','localtime')").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(curDate), String.valueOf(firstMonDay), String.valueOf(num)});
        while (c.moveToNext()) {
            bean = new HrRelativesDataTable();
            bean.setDateTimeStr(c.getString(c.getColumnIndex("dateStr")));
            bean.setNumber("" + Float.valueOf(c.getString(c.getColumnIndex("number"))).intValue());
            dayList.add(bean);
        }
        c.close();
        return dayList;
    }


}
