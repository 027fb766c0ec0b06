/*
 * Reads and writes a user's StepDataSendTable rows through one LiteOrm instance that DbCfgUtil
 * supplies when the singleton is built. Plain lookups use the ORM query builder. Range totals,
 * averages and monthly sums use raw SQL on the readable database, against a table name derived
 * from the entity class. Day filters compare only the date part of dateStr through SQLite's
 * date(), so both end days are included.
 */
package com.draletix.tech.app.database.step;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class StepServiceSendImpl {

    protected LiteOrm liteOrm;

    private StepServiceSendImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }


    /**
     * Created eagerly when the class loads, so DbCfgUtil must already be able to supply the ORM
     * then; every caller shares this instance.
     */
    private static StepServiceSendImpl sportDao = new StepServiceSendImpl();

    public static StepServiceSendImpl getInstance() {
        return sportDao;
    }

    private final static SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The raw queries read from this name, which is the entity's fully qualified class name with
     * each dot turned into an underscore (a.b.StepDataSendTable gives a_b_StepDataSendTable), so
     * it must match the ORM's table.
     */
    String tabName = StepDataSendTable.class.getName().replaceAll("\\.", "_");

    /**
     * 获取数据上次最近同步日期
     */
    public String getLastDataDate(String uid) {
        // Sorts all of the user's rows by the numeric date column, newest first, and reports the
        // dateStr of the top row; with no rows the fixed fallback string is returned.
        List<StepDataSendTable> datas = liteOrm.query(QueryBuilder.create(StepDataSendTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        if (datas != null && datas.size() > 0) {
            return datas.get(0).getDateStr();
        }
        return "2018-09-09";
    }

    public List<StepDataSendTable> getNotSyncData(String uid) {
        List<StepDataSendTable> datas = liteOrm.query(QueryBuilder.create(StepDataSendTable.class).where("uid=? and isSync=?", uid, false));
        return datas;
    }

    public List<StepDataSendTable> findDataByRange(String uid, String startTime, String endTime) {
        // Both bounds are inclusive and compared as calendar days, so any time part is ignored;
        // results come back in ascending dateStr order.
        List<StepDataSendTable> dateDatas = liteOrm.query(QueryBuilder.create(StepDataSendTable.class)
                .where("uid=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", uid, startTime, endTime).appendOrderAscBy("dateStr"));
        return dateDatas;
    }


    public List<StepDataSendTable> findDataByYear(String uid, String startTime, String endTime) {
        List<StepDataSendTable> list = new ArrayList<>();
        // Builds one row per month: the group key reads the date column as Unix seconds and
        // formats it as a local-time 'YYYY-MM' label, so all rows whose seconds fall in one local
        // month add into one sum, while the filter uses the dateStr day.
        String statisticsSql = " ifnull(sum(step),0) as totalStep, ifnull(sum(calorie),0) as totalCalorie, " +
                " ifnull(sum(distance),0) as totalDistance, " +
                " ifnull(sum(sportTime),0) as totalSportTime , " +
                " strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from " + tabName + " where date(dateStr) >=date(?) " +
                " and date(dateStr) <= date(?) " +
                " and uid = ? group by strftime('%Y-%m',date,'unixepoch','localtime')";
        SQLiteDatabase database = liteOrm.getReadableDatabase();
        // Arguments bind in placeholder order: start day, end day, then uid.
        Cursor cursor = database.rawQuery("select" + statisticsSql,
                new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            StepDataSendTable stepDataTable = new StepDataSendTable();

            // Sums are read back as text and parsed as int, which relies on them coming back in
            // whole-number form.
            stepDataTable.setStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepDataTable.setCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepDataTable.setDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
            stepDataTable.setSportTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepDataTable.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            list.add(stepDataTable);
        }
        cursor.close();
        return list;
    }


    public StepTotalBean stepTotalBean(String userId, String startDate, String endDate) {
        StepTotalBean stepTotalBean = new StepTotalBean();
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return stepTotalBean;
        }
        //总计步数
        String statisticsSql = "select " +
                " ifnull(sum(step),0) as totalStep , " +
                " ifnull(sum(sportTime),0) as totalSportTime , " +
                " ifnull(sum(calorie),0) as totalCalorie , " +
                " ifnull(sum(distance),0) as totalDistance " +
                " from " + tabName + "  where date(dateStr) >=date(?) " +
                " and date(dateStr) <=date(?)" +
                " and uid =?";
        // An aggregate with no GROUP BY yields exactly one row, so when nothing matches, the four
        // totals come back as 0 rather than as an empty result.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(statisticsSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(userId)});
        if (cursor == null) {
            return stepTotalBean;
        }
        // A single moveToNext is enough for that one row; the sportTime sum is stored as
        // totalTime.
        if (cursor.moveToNext()) {
            stepTotalBean.setTotalStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepTotalBean.setTotalTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepTotalBean.setTotalCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepTotalBean.setTotalDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
        }
        cursor.close();
        return stepTotalBean;
    }


    /**
     * Uses the same range filter as stepTotalBean but averages per row; any exception is caught
     * and printed, and the finally block returns the bean with whatever fields were set.
     */
    public StepTotalBean stepAvgBean(String userId, String startDate, String endDate) {
        StepTotalBean stepTotalBean = new StepTotalBean();
        try {

            if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
                return stepTotalBean;
            }
            //平均步数
            String statisticsSql = "select " +
                    " ifnull(avg(step),0) as totalStep , " +
                    " ifnull(avg(sportTime),0) as totalSportTime , " +
                    " ifnull(avg(calorie),0) as totalCalorie , " +
                    " ifnull(avg(distance),0) as totalDistance " +
                    " from " + tabName + "  where date(dateStr) >=date(?) " +
                    " and date(dateStr) <=date(?)" +
                    " and uid =?";
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(statisticsSql,
                    new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(userId)});
            if (cursor == null) {
                return stepTotalBean;
            }
            if (cursor.moveToNext()) {
                // avg yields real text, so each value goes through Float and intValue truncates
                // it: an average of 1234.6 steps is stored as 1234.
                stepTotalBean.setTotalStep(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalStep"))).intValue());
                stepTotalBean.setTotalTime(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalSportTime"))).intValue());
                stepTotalBean.setTotalCalorie(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalCalorie"))).intValue());
                stepTotalBean.setTotalDistance(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDistance"))).intValue());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return stepTotalBean;
        }
    }

    /**
     * 保存数据,只有一条的
     */
    public void saveData(StepDataSendTable stepDataTable) {
        // Rows with no dataId are logged as JSON and skipped; Gson renders a null row as the text
        // null.
        if (stepDataTable == null || TextUtils.isEmpty(stepDataTable.getDataId())) {
            LogUtil.e("数据格式不对," + new Gson().toJson(stepDataTable));
            return;
        }
        LogUtil.e("StepServiceSendImp " + "saveData 原始 步数===保存服务器获取到的数据" + "stepDataTable===>  " + stepDataTable.toString());
        liteOrm.save(stepDataTable);
    }

    /**
     * 保存数据，数据集合
     */

    public void saveData(List<StepDataSendTable> devDayStepEntityList) {
        if (devDayStepEntityList == null || devDayStepEntityList.size() < 1) {
            return;
        }
        // Each row goes through the single-row save and its dataId check; a rejected row is logged
        // and the loop moves on.
        for (StepDataSendTable devDayStepEntity : devDayStepEntityList) {
            saveData(devDayStepEntity);
        }
    }

    public StepDataSendTable findLast(String uid) {
        // Returns the newest row by the numeric date column, limited to one, or null when the user
        // has none.
        List<StepDataSendTable> datas = liteOrm.query(QueryBuilder.create(StepDataSendTable.class).where("uid=?", uid)
                .appendOrderDescBy("date").limit("1"));
        if (datas == null || datas.size() < 1) {
            return null;
        }
        return datas.get(0);
    }

    /**
     * 删除天的数据
     */
    public void deleteDayData(String uid, String date) {
        // Removes every row of the user whose dateStr falls on the given day, whatever its time
        // part.
        liteOrm.delete(WhereBuilder.create(StepDataSendTable.class).where("uid=? and date(dateStr)=date(?)", uid, date));
    }


    /**
     * 当前日期的数据
     */

    public StepDataSendTable findTodayStepData(String uid) {
        // Today is formatted in the default time zone and the query sets no order, so when several
        // rows share today the first one yielded is returned; null when there are none.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = simpleDateFormat.format(new Date());
        List<StepDataSendTable> datas = liteOrm.query(QueryBuilder.create(StepDataSendTable.class).where("uid=? and date(dateStr)=date(?)", uid, dateStr));
        return datas != null && datas.size() > 0 ? datas.get(0) : null;
    }


}
