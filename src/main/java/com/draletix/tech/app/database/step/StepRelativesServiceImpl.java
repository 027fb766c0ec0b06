/*
 * Reads, writes and aggregates StepRelativesDataTable rows through one shared LiteOrm instance,
 * exposed as an eagerly created singleton. Simple lookups and saves go through the ORM's
 * QueryBuilder and WhereBuilder. Sums, averages and monthly totals run raw SQL against a table
 * name derived from the entity class. Most filters compare date(dateStr) against yyyy-MM-dd
 * arguments, while the monthly grouping reads the numeric date column as Unix seconds, so both
 * columns must be filled consistently for a row to appear in every query.
 */
package com.draletix.tech.app.database.step;

import android.database.Cursor;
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

public class StepRelativesServiceImpl {
    /**
     * Created when the class loads, so the liteOrm field is fetched from DbCfgUtil once at that
     * moment and reused by every call.
     */
    private static StepRelativesServiceImpl sportDao = new StepRelativesServiceImpl();

    private static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    //数据库
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    //表名
    String tabName = StepRelativesDataTable.class.getName().replaceAll("\\.", "_");

    /**
     * Private so that the only instance is the static one returned by getInstance.
     */
    private StepRelativesServiceImpl() {
    }

    public static StepRelativesServiceImpl getInstance() {
        return sportDao;
    }

    /**
     * 获取最后一条数据的日期
     */
    public String getLastDataDate(String uid) {
        // Ordered by date descending, so element 0 is the newest row for the uid; no limit is
        // applied, so every matching row is loaded just to read the first.
        List<StepRelativesDataTable> relativesDataTables = liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        if (relativesDataTables != null && relativesDataTables.size() > 0) {
            return relativesDataTables.get(0).getDateStr();
        }
        // With no rows for this uid, the caller gets this fixed yyyy-MM-dd string instead of null.
        return "2018-09-09";
    }

    public List<StepRelativesDataTable> getNotSyncData(String uid) {
        return liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("uid=? and isSync=?", uid, false));
    }

    public List<StepRelativesDataTable> findDataByRange(String uid, String startData, String endDate) {
        // Both bounds are inclusive and compared as dates through SQLite date(), so a range from
        // one day to the same day returns that day's rows; results are sorted by the dateStr text
        // in ascending order.
        List<StepRelativesDataTable> relativesDataTables = liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("uid=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", uid, startData, endDate).appendOrderAscBy("dateStr"));

        return relativesDataTables;
    }

    public List<StepRelativesDataTable> findDataByNum(String num, String startData, String endDate) {
        // Same query as findDataByRange, but keyed on num instead of uid.
        List<StepRelativesDataTable> relativesDataTables = liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("num=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", num, startData, endDate).appendOrderAscBy("dateStr"));

        return relativesDataTables;
    }

    public List<StepRelativesDataTable> findDataByYear(String num, String startDate, String endDate) {
        List<StepRelativesDataTable> stepRelativesDataTables = new ArrayList<>();
        // Sums per calendar month: strftime('%Y-%m', date, 'unixepoch', 'localtime') turns the
        // seconds value into a local yyyy-MM key, used both as the group and as the returned
        // dateStr. For example, two rows in one month with 3000 and 5000 steps come back as one
        // row with totalStep 8000. The range is filtered on dateStr while the grouping uses date,
        // so the two columns must agree.
        String rawSql = " ifnull(sum(step),0) as totalStep, ifnull(sum(calorie),0) as totalCalorie,  " +
                "ifnull(sum(distance),0) as totalDistance,  ifnull(sum(sportTime),0) as totalSportTime , " +
                "strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " + tabName +
                " where date(dateStr) >=date(?)  " +
                "and date(dateStr) <= date(?)  " +
                "and num = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        // rawSql begins with a space, so "select" + rawSql forms a valid statement; the arguments
        // are bound in the order startDate, endDate, num to match the placeholders.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + rawSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(num)});

        // A month with no matching rows produces no group, so the list holds only months that have
        // data and is empty when nothing matches.
        while (cursor.moveToNext()) {
            StepRelativesDataTable stepRelativesDataTable = new StepRelativesDataTable();
            // sum over integer columns comes back as integer text, so parseInt succeeds; each bean
            // gets only step, calorie, distance, sportTime and the month dateStr, and dataId, uid
            // and num stay unset.
            stepRelativesDataTable.setStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepRelativesDataTable.setCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepRelativesDataTable.setDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
            stepRelativesDataTable.setSportTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepRelativesDataTable.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            stepRelativesDataTables.add(stepRelativesDataTable);
        }
        cursor.close();
        return stepRelativesDataTables;
    }

    public List<StepRelativesDataTable> findDataByYearNum(String uid, String startDate, String endDate) {
        List<StepRelativesDataTable> stepRelativesDataTables = new ArrayList<>();
        // Same monthly totals as findDataByYear, but the filter column is uid.
        String rawSql = " ifnull(sum(step),0) as totalStep, ifnull(sum(calorie),0) as totalCalorie,  " +
                "ifnull(sum(distance),0) as totalDistance,  ifnull(sum(sportTime),0) as totalSportTime , " +
                "strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " + tabName +
                " where date(dateStr) >=date(?)  " +
                "and date(dateStr) <= date(?)  " +
                "and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + rawSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(uid)});

        while (cursor.moveToNext()) {
            StepRelativesDataTable stepRelativesDataTable = new StepRelativesDataTable();
            stepRelativesDataTable.setStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepRelativesDataTable.setCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepRelativesDataTable.setDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
            stepRelativesDataTable.setSportTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepRelativesDataTable.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            stepRelativesDataTables.add(stepRelativesDataTable);
        }
        cursor.close();
        return stepRelativesDataTables;
    }

    /**
     * 数据求和
     *
     * @param startDate yyyy-MM-dd
     * @param endDate   yyyy-MM-dd
     * @return StepTotalBean
     */
    public StepTotalBean stepTotalBean(String num, String startDate, String endDate) {
        StepTotalBean totalBean = new StepTotalBean();
        // Without a readable database, an all-default StepTotalBean is returned instead of running
        // the query.
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return totalBean;
        }

        // An aggregate without GROUP BY yields exactly one row even when nothing matches, and
        // ifnull turns the NULL sums into 0, so an empty range gives totals of 0 rather than no
        // row.
        String rawSql = "select  ifnull(sum(step),0) as totalStep , ifnull(sum(sportTime),0) as totalSportTime , " +
                "ifnull(sum(calorie),0) as totalCalorie , ifnull(sum(distance),0) as totalDistance " +
                " from " + tabName + "  where date(dateStr) >=date(?) " +
                " and date(dateStr) <=date(?) " +
                " and num =?";

        //1 执行查询
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(rawSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(num)});
        if (cursor == null) {
            return totalBean;
        }

        //2 循环结果集获取信息
        while (cursor.moveToNext()) {
            //获取查询到的值 将字符串转成整数
            int totalStep = Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep")));
            int totalSportTime = Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime")));
            int totalCalorie = Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie")));
            int totalDistance = Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance")));

            // The bean's total time receives the summed sportTime column.
            totalBean.setTotalStep(totalStep);
            totalBean.setTotalTime(totalSportTime);
            totalBean.setTotalCalorie(totalCalorie);
            totalBean.setTotalDistance(totalDistance);
        }

        //3 关闭游标，避免内存泄露
        cursor.close();

        return totalBean;
    }

    /**
     * 数据平均值
     *
     * @param startDate yyyy-MM-dd
     * @param endDate   yyyy-MM-dd
     * @return StepTotalBean
     */
    public StepTotalBean stepAvgBean(String num, String startDate, String endDate) {
        StepTotalBean totalBean = new StepTotalBean();
        // Any exception while querying or parsing is printed and swallowed; the return in finally
        // hands back the bean as filled up to that point.
        try {
            if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
                return totalBean;
            }

            // avg returns a real number even over integer columns; for example, steps of 3000 and
            // 5001 average to 4000.5, which is why these values are parsed as Float below.
            String rawSql = "select  ifnull(avg(step),0) as totalStep , ifnull(avg(sportTime),0) as totalSportTime , " +
                    "ifnull(avg(calorie),0) as totalCalorie , ifnull(avg(distance),0) as totalDistance " +
                    " from " + tabName + "  where date(dateStr) >=date(?) " +
                    " and date(dateStr) <=date(?) " +
                    " and num =?";

            //1 执行查询
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(rawSql,
                    new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(num)});
            if (cursor == null) {
                return totalBean;
            }

            //2 循环结果集获取信息
            while (cursor.moveToNext()) {
                //获取查询到的值 将字符串转成整数
                int totalStep = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalStep"))).intValue();
                // Float.intValue truncates toward zero, so an average of 4000.5 is stored as 4000.
                int totalSportTime = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalSportTime"))).intValue();
                int totalCalorie = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalCalorie"))).intValue();
                int totalDistance = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDistance"))).intValue();
                totalBean.setTotalStep(totalStep);
                totalBean.setTotalTime(totalSportTime);
                totalBean.setTotalCalorie(totalCalorie);
                totalBean.setTotalDistance(totalDistance);
            }

            //3 关闭游标，避免内存泄露
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return totalBean;
        }
    }

    /**
     * 数据平均值
     *
     * @param startDate yyyy-MM-dd
     * @param endDate   yyyy-MM-dd
     * @return StepTotalBean
     */
    public StepTotalBean stepAvgBean1(String uid, String startDate, String endDate) {
        StepTotalBean totalBean = new StepTotalBean();
        try {
            if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
                return totalBean;
            }

            // Same averages as stepAvgBean, but filtered on uid instead of num.
            String rawSql = "select  ifnull(avg(step),0) as totalStep , ifnull(avg(sportTime),0) as totalSportTime , " +
                    "ifnull(avg(calorie),0) as totalCalorie , ifnull(avg(distance),0) as totalDistance " +
                    " from " + tabName + "  where date(dateStr) >=date(?) " +
                    " and date(dateStr) <=date(?) " +
                    " and uid =?";

            //1 执行查询
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(rawSql,
                    new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(uid)});
            if (cursor == null) {
                return totalBean;
            }

            //2 循环结果集获取信息
            while (cursor.moveToNext()) {
                //获取查询到的值 将字符串转成整数
                int totalStep = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalStep"))).intValue();
                int totalSportTime = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalSportTime"))).intValue();
                int totalCalorie = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalCalorie"))).intValue();
                int totalDistance = Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDistance"))).intValue();
                totalBean.setTotalStep(totalStep);
                totalBean.setTotalTime(totalSportTime);
                totalBean.setTotalCalorie(totalCalorie);
                totalBean.setTotalDistance(totalDistance);
            }

            //3 关闭游标，避免内存泄露
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return totalBean;
        }
    }

    /**
     * 保存单个步数计步数据
     */
    public void saveData(StepRelativesDataTable stepRelativesDataTable) {
        // A record is stored only when it is non-null and has a non-empty dataId, its
        // caller-assigned primary key; otherwise it is logged as JSON and dropped.
        if (stepRelativesDataTable != null && !TextUtils.isEmpty(stepRelativesDataTable.getDataId())) {
            LogUtil.e("saveData 步数===保存服务器获取到的数据stepRelativesDataTable===>  " + stepRelativesDataTable.toString());
            liteOrm.save(stepRelativesDataTable);
        } else {
            LogUtil.e("数据格式不对," + new Gson().toJson(stepRelativesDataTable));
        }
    }

    /**
     * 保存多个步数计步数据
     */
    public void saveData(List<StepRelativesDataTable> devDayStepEntityList) {
        // A null or empty list is ignored; each element goes through the single-record saveData,
        // so an element without a dataId is skipped on its own rather than stopping the batch.
        if (devDayStepEntityList != null && devDayStepEntityList.size() >= 1) {
            for (StepRelativesDataTable table : devDayStepEntityList) {
                LogUtil.e("saveData 步数===保存服务器获取到的数据devDayStepEntityList===>  " + table.getStep());
                saveData(table);
            }
        }
    }


    /**
     * 查询最后保存的一条数据 按照date字段倒叙排列
     */
    public StepRelativesDataTable findLast(String uid) {
        // limit 1 after a descending sort on date returns only the newest row; the result is null
        // when the uid has no rows.
        List<StepRelativesDataTable> relativesDataTables = liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (relativesDataTables != null && relativesDataTables.size() >= 1) {
            return relativesDataTables.get(0);
        }
        return null;
    }

    /**
     * 删除某一天的计步数据
     *
     * @param date yyyy-MM-dd
     */
    public void deleteDayData(String uid, String date) {
        // Deletes every row of the uid whose dateStr falls on the given day after date()
        // normalization, so several rows for one day are all removed.
        liteOrm.delete(WhereBuilder.create(StepRelativesDataTable.class).where("uid=? and date(dateStr)=date(?)", uid, date));
    }

    /**
     * 从本地计步表中获取当天步数数据
     */
    public StepRelativesDataTable findTodayStepData(String uid) {
        // Today's date follows the device's default time zone; a new SimpleDateFormat is built on
        // each call.
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<StepRelativesDataTable> relativesDataTables = liteOrm.query(QueryBuilder.create(StepRelativesDataTable.class).where("uid=? and date(dateStr)=date(?)", uid, todayDate));
        // If several rows share today's date, the first one the query returns is used, and no
        // ordering is applied.
        if (relativesDataTables != null && relativesDataTables.size() > 0) {
            return relativesDataTables.get(0);
        } else {
            return null;
        }
    }
}
