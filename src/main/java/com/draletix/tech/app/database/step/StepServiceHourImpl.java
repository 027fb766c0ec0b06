/*
 * Keeps step records (StepDataNewTable) keyed by the uid column, passed in as accountId, in the
 * database behind the LiteOrm instance DbCfgUtil supplies when the class loads, and exposes one
 * shared instance via getInstance. Plain lookups, inserts and per-day deletes use LiteOrm
 * builders; sums, averages and month-by-month sums run as raw SQL on tabName. Every date filter
 * wraps both dateStr and the argument in SQLite date(), so ranges are whole calendar days with
 * inclusive ends. No method here sets isSync, so rows stay in getNotSyncData until other code
 * updates them.
 */
package com.draletix.tech.app.database.step;

import android.database.Cursor;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class StepServiceHourImpl {
    /**
     * Eager static instance; the private constructor keeps it the only one.
     */
    private static StepServiceHourImpl sportDao = new StepServiceHourImpl();

    private static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Taken from DbCfgUtil once, when the single instance is created, and shared by every method.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    /**
     * Table name for raw SQL: the class's full name with dots replaced by underscores, which must
     * be the name LiteOrm gave the StepDataNewTable table.
     */
    String tabName = StepDataNewTable.class.getName().replaceAll("\\.", "_");

    private StepServiceHourImpl() {
    }

    public static StepServiceHourImpl getInstance() {
        return sportDao;
    }

    /**
     * 获取数据库最后一条数据的日期
     */
    public String getLastDataDate(String accountId) {
        // Fetches all rows for the uid sorted newest date first and returns the first row's
        // dateStr.
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("uid=?", accountId).appendOrderDescBy("date"));

        if (listDb2 != null && listDb2.size() > 0) {
            return listDb2.get(0).getDateStr();
        } else {
            // Fallback when the uid has no rows yet, so callers always get a date string.
            return "2018-09-09";
        }
    }

    /**
     * 获取数据库未上传的数据
     */
    public List<StepDataNewTable> getNotSyncData(String accountId) {
        // Unsynced rows are those with isSync false, returned with no ordering applied.
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("uid=? and isSync=?", accountId, false));
        return listDb2;
    }

    public List<StepDataNewTable> findDataByRange(String accountId, String start, String end) {

        // Inclusive day range for one uid, ordered by dateStr ascending.
        return liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("uid=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", accountId, start, end)
                .appendOrderAscBy("dateStr"));

    }

    public List<StepDataNewTable> findDataByRangeByHour(String hour, String start, String end) {

        // No uid condition: hour plus day range select rows across all accounts.
        return liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("hour=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", hour, start, end)
                .appendOrderAscBy("dateStr"));

    }

    /**
     * 按月汇总指定日期范围内的数据
     */
    public List<StepDataNewTable> findDataByYear(String accountId, String startYear, String endYear) {
        List<StepDataNewTable> list = new ArrayList<>();

        // "select" is added when the query runs. Sums are grouped by the local year-month of date
        // taken as epoch seconds, and that label becomes dateStr; rows with 3000 and 4500 steps in
        // one month give a single bean with step 7500.
        String sql = " ifnull(sum(step),0) as totalStep, ifnull(sum(calorie),0) as totalCalorie, "
                + " ifnull(sum(distance),0) as totalDistance, "
                + " ifnull(sum(sportTime),0) as totalSportTime ,"
                + " strftime('%Y-%m',date,'unixepoch','localtime') as dateStr "
                + " from " + tabName + " where date(dateStr) >=date(?) "
                + " and date(dateStr) <= date(?) "
                + " and uid = ? group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // Arguments are bound in placeholder order: start, end, accountId.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + sql,
                new String[]{String.valueOf(startYear), String.valueOf(endYear), String.valueOf(accountId)});
        // One bean per month that has rows; months without data are absent from the list.
        while (cursor.moveToNext()) {
            StepDataNewTable bean = new StepDataNewTable();
            bean.setStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            bean.setCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            bean.setDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
            bean.setSportTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            bean.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * @return 返回某一部分 所有数据的总和
     */
    public StepTotalBean stepTotalBean(String accountId, String start, String end) {
        // Returned unchanged by each early exit, holding StepTotalBean's default values.
        StepTotalBean stepTotalBean = new StepTotalBean();
        if (liteOrm == null) {
            return stepTotalBean;
        }

        if (liteOrm.getReadableDatabase() == null) {
            return stepTotalBean;
        }
        // No group by, so exactly one row comes back; ifnull yields 0 for each total when this uid
        // has nothing in the range.
        String sql = " select "
                + " ifnull(sum(step),0) as totalStep , "
                + " ifnull(sum(sportTime),0) as totalSportTime , "
                + " ifnull(sum(calorie),0) as totalCalorie , "
                + " ifnull(sum(distance),0) as totalDistance "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and uid =?";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(accountId)});
        if (cursor == null) {
            return stepTotalBean;
        }
        while (cursor.moveToNext()) {
            stepTotalBean.setTotalStep(
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepTotalBean.setTotalTime(
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepTotalBean.setTotalCalorie(
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepTotalBean.setTotalDistance(
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
        }
        cursor.close();
        return stepTotalBean;
    }

    /**
     * Per-row averages for the range, read as float text then cut to int, so an average of 812.9
     * calories is stored as 812.
     */
    public StepTotalBean stepAvgBean(String accountId, String start, String end) {
        StepTotalBean stepTotalBean = new StepTotalBean();
        try {
            if (liteOrm == null) {
                return stepTotalBean;
            }

            if (liteOrm.getReadableDatabase() == null) {
                return stepTotalBean;
            }
            String sql = " select "
                    + " ifnull(avg(step),0) as totalStep , "
                    + " ifnull(avg(sportTime),0) as totalSportTime , "
                    + " ifnull(avg(calorie),0) as totalCalorie , "
                    + " ifnull(avg(distance),0) as totalDistance "
                    + " from " + tabName
                    + "  where date(dateStr) >=date(?) "
                    + " and date(dateStr) <=date(?) "
                    + " and uid =?";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(accountId)});
            if (cursor == null) {
                return stepTotalBean;
            }
            while (cursor.moveToNext()) {
                stepTotalBean.setTotalStep(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalStep"))).intValue());
                stepTotalBean.setTotalTime(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalSportTime"))).intValue());
                stepTotalBean.setTotalCalorie(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalCalorie"))).intValue());
                stepTotalBean.setTotalDistance(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDistance"))).intValue());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The return in finally swallows any exception after printing it, handing back the
            // bean as filled up to that point.
            return stepTotalBean;
        }
    }


    public void saveData(StepDataNewTable stepDataTable) {

        // Null input is logged and ignored.
        if (stepDataTable == null) {
            LogUtil.e("数据格式不对," + new Gson().toJson(stepDataTable));
            return;
        }
        // Each record is logged as JSON before LiteOrm stores it.
        LogUtil.e("保存bean stepDataTable====>," + new Gson().toJson(stepDataTable));
        liteOrm.save(stepDataTable);

    }

    public void saveData(List<StepDataNewTable> stepDataTableList) {

        // Nothing to do for null or empty input; each element is saved separately through the
        // single-record overload, so a null element is skipped without stopping the rest.
        if (stepDataTableList == null || stepDataTableList.size() < 1) {
            return;
        }

        LogUtil.e("保存集合 stepDataTable====>," + stepDataTableList.size());
        for (StepDataNewTable bean : stepDataTableList) {
            saveData(bean);
        }


    }

    public StepDataNewTable findLast(String accountId) {
        // Newest row by date, limited to one; null when the uid has no rows.
        List<StepDataNewTable> list = liteOrm.query(QueryBuilder.create(StepDataNewTable.class).where("uid=?", accountId)
                .appendOrderDescBy("date").limit("1")
        );
        if (list == null || list.size() < 1) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 删除当天的数据
     */
    public void deleteDayData(String accountId, String date) {
        // Deletes every row of this uid whose dateStr falls on the given day.
        liteOrm.delete(WhereBuilder.create(StepDataNewTable.class)
                .where("uid=? and date(dateStr)=date(?)", accountId, date));
    }

    public List<StepDataNewTable> findTodayStepData(String accountId, String date) {
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class).
                where("uid=? and date(dateStr)=date(?)", accountId, date));

        // No matches give null, never an empty list.
        if (listDb2 != null && listDb2.size() > 0) {
            return listDb2;
        }
        return null;
    }

}
