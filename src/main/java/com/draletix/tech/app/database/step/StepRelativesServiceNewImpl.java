/*
 * Stores and reads step records (StepDataNewTable) for one value of the num column through a
 * single shared LiteOrm instance taken from DbCfgUtil when the class loads. Simple lookups, saves
 * and deletes go through LiteOrm's QueryBuilder and WhereBuilder, while totals, averages and
 * per-month sums are raw SQL against the table named in tabName. Date filters wrap both dateStr
 * and the argument in SQLite date(), so range and day matches work on calendar days whatever time
 * part dateStr carries, with both range ends inclusive. Callers reach it only through getInstance.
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

public class StepRelativesServiceNewImpl {
    /**
     * Created eagerly with the class, so every caller of getInstance shares this one object and
     * its liteOrm.
     */
    private static StepRelativesServiceNewImpl sportDao = new StepRelativesServiceNewImpl();

    private static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Read once when the singleton is built, so later changes to what DbCfgUtil returns are not
     * seen here.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    /**
     * The raw SQL below names the table by this string, the fully qualified class name with each
     * dot turned into an underscore, so it has to match the table LiteOrm uses for
     * StepDataNewTable.
     */
    String tabName = StepDataNewTable.class.getName().replaceAll("\\.", "_");

    private StepRelativesServiceNewImpl() {
    }

    public static StepRelativesServiceNewImpl getInstance() {
        return sportDao;
    }

    /**
     * 获取数据库最后一条数据的日期
     */
    public String getLastDataDate(String num) {
        // Loads every row for num, newest date first, and keeps only the first; findLast reaches
        // the same row with limit 1.
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("num=?", num).appendOrderDescBy("date"));

        if (listDb2 != null && listDb2.size() > 0) {
            return listDb2.get(0).getDateStr();
        } else {
            // With no rows for num, a fixed fallback date string is returned instead of null.
            return "2018-09-09";
        }
    }

    /**
     * 获取数据库未上传的数据
     */
    public List<StepDataNewTable> getNotSyncData(String num) {
        // Returns rows whose isSync column is false; this method does not change the flag.
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("num=? and isSync=?", num, false));
        return listDb2;
    }

    public List<StepDataNewTable> findDataByRange(String num, String start, String end) {

        // Both ends are inclusive days, and rows come back oldest dateStr first.
        return liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("num=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", num, start, end)
                .appendOrderAscBy("dateStr"));

    }

    public List<StepDataNewTable> findDataByRangeByHour(String hour, String start, String end) {

        // Filters on hour and the day range only, so rows for every num value are included.
        return liteOrm.query(QueryBuilder.create(StepDataNewTable.class)
                .where("hour=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", hour, start, end)
                .appendOrderAscBy("dateStr"));

    }

    /**
     * 按月汇总指定日期范围内的数据
     */
    public List<StepDataNewTable> findDataByYear(String num, String startYear, String endYear) {
        List<StepDataNewTable> list = new ArrayList<>();

        // The select keyword is prepended at rawQuery. Rows are grouped by the local year and
        // month of the date column read as Unix seconds, and that label replaces dateStr, so rows
        // of 100 and 250 steps in one month come back as a single bean with step 350 and a
        // year-month dateStr.
        String sql = " ifnull(sum(step),0) as totalStep, ifnull(sum(calorie),0) as totalCalorie, "
                + " ifnull(sum(distance),0) as totalDistance, "
                + " ifnull(sum(sportTime),0) as totalSportTime ,"
                + " strftime('%Y-%m',date,'unixepoch','localtime') as dateStr "
                + " from " + tabName + " where date(dateStr) >=date(?) "
                + " and date(dateStr) <= date(?) "
                + " and num = ? group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // Arguments bind in placeholder order: start, end, then num.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + sql,
                new String[]{String.valueOf(startYear), String.valueOf(endYear), String.valueOf(num)});
        // Months with no rows produce no bean, so the list can be empty or have gaps.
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
    public StepTotalBean stepTotalBean(String num, String start, String end) {
        // Every early return hands back this bean with StepTotalBean's default field values.
        StepTotalBean stepTotalBean = new StepTotalBean();
        if (liteOrm == null) {
            return stepTotalBean;
        }

        if (liteOrm.getReadableDatabase() == null) {
            return stepTotalBean;
        }
        // An aggregate without group by yields exactly one row even when nothing matches, and
        // ifnull turns the empty sum into 0, so the loop below runs once.
        String sql = " select "
                + " ifnull(sum(step),0) as totalStep , "
                + " ifnull(sum(sportTime),0) as totalSportTime , "
                + " ifnull(sum(calorie),0) as totalCalorie , "
                + " ifnull(sum(distance),0) as totalDistance "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and num =?";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(num)});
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
     * Same filters as stepTotalBean but averages per row; each value is read as a float and
     * truncated to int, so an average of 1234.6 steps becomes 1234.
     */
    public StepTotalBean stepAvgBean(String num, String start, String end) {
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
                    + " and num =?";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(num)});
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
            // Returning from finally means an exception, already printed, never reaches the
            // caller, who gets the bean with whatever fields were set before the failure.
            return stepTotalBean;
        }
    }


    public void saveData(StepDataNewTable stepDataTable) {

        // A null record is only logged and skipped; nothing is thrown.
        if (stepDataTable == null) {
            LogUtil.e("数据格式不对," + new Gson().toJson(stepDataTable));
            return;
        }

        liteOrm.save(stepDataTable);

    }

    public void saveData(List<StepDataNewTable> stepDataTableList) {

        // Null or empty list is a no-op; otherwise each element goes through saveData one at a
        // time, so a null element is logged and skipped while the rest are still saved.
        if (stepDataTableList == null || stepDataTableList.size() < 1) {
            return;
        }

        LogUtil.e("保存集合 stepDataTable====>," + stepDataTableList.size());
        for (StepDataNewTable bean : stepDataTableList) {
            saveData(bean);
        }


    }

    public StepDataNewTable findLast(String num) {
        // Sorted on date, newest first, capped at one row; returns null when num has no rows.
        List<StepDataNewTable> list = liteOrm.query(QueryBuilder.create(StepDataNewTable.class).where("num=?", num)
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
    public void deleteDayData(String num, String date) {
        // Removes all rows for num on that calendar day, whatever time dateStr carries.
        liteOrm.delete(WhereBuilder.create(StepDataNewTable.class)
                .where("num=? and date(dateStr)=date(?)", num, date));
    }

    public List<StepDataNewTable> findTodayStepData(String num, String date) {
        List<StepDataNewTable> listDb2 = liteOrm.query(QueryBuilder.create(StepDataNewTable.class).
                where("num=? and date(dateStr)=date(?)", num, date));

        // Callers get null, not an empty list, when the day has no rows.
        if (listDb2 != null && listDb2.size() > 0) {
            return listDb2;
        }
        return null;
    }

}
