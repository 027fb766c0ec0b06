/*
 * Persists and reads daily step rows for one user (uid, dateStr, step, calorie, distance,
 * sportTime, isSync) through a LiteOrm handle that the eagerly built singleton takes from
 * DbCfgUtil. Row-level reads, the delete and saves use LiteOrm builders. The month, total and
 * average reports concatenate SQLite statements over tabName, bind startDate, endDate and uid in
 * that order, and copy the aggregate columns out of a Cursor. Every day comparison passes through
 * SQLite date() on both sides, so date arguments need a form such as yyyy-MM-dd and range ends are
 * included.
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

/**
 * 运动数据
 */
public class StepServiceNetImpl {

    /**
     * Created when the class is initialized, which also triggers the LiteOrm lookup in the
     * instance initializer.
     */
    private static StepServiceNetImpl sportDao = new StepServiceNetImpl();
    private static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");

    private StepServiceNetImpl() {
    }

    public static StepServiceNetImpl getInstance() {
        return sportDao;
    }

    protected LiteOrm liteOrm;

    {
        // Executes as part of the private constructor; the field keeps this first reference, and
        // nothing here reassigns it.
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }
    /**
     * Raw SQL in this class reads from this name. It is the full class name with every dot
     * replaced by an underscore, so com.draletix.tech.app.database.step.StepDataTable gives
     * com_draletix_tech_app_database_step_StepDataTable.
     */
    String tabName = StepDataTable.class.getName().replaceAll("\\.", "_");

    /**
     * 获取最后一次运动数据日期
     *
     * @param uid
     * @return
     */
    public String getLastDataDate(String uid) {
        // Loads the user's rows in descending date order and takes dateStr from the first row
        // only.
        List<StepDataTable> list = liteOrm.query(QueryBuilder.create(StepDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        if (list != null && list.size() > 0) {
            return list.get(0).getDateStr();
        }
        // This constant string is the result when no row exists for uid.
        return "2018-09-09";
    }


    /**
     * 获取需要同步上传的数据
     *
     * @param uid
     * @return
     */
    public List<StepDataTable> getNotSyncData(String uid) {
        // Selects only rows whose isSync is stored as false.
        return liteOrm.query(QueryBuilder.create(StepDataTable.class).where("uid=? and isSync=?", uid, false));
    }


    public List<StepDataTable> findDataByRange(String uid, String startData, String endDate) {
        // startData and endDate are both inclusive, and the list is sorted by dateStr text,
        // ascending.
        return liteOrm.query(QueryBuilder.create(StepDataTable.class).where("uid=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", uid, startData, endDate).appendOrderAscBy("dateStr"));
    }


    public List<StepDataTable> findDataByYear(String uid, String startDate, String endDate) {
        List<StepDataTable> sportDb = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append(" ifnull(sum(step),0) as totalStep,");
        sql.append(" ifnull(sum(calorie),0) as totalCalorie, ");
        sql.append(" ifnull(sum(distance),0) as totalDistance, ");
        sql.append(" ifnull(sum(sportTime),0) as totalSportTime ,");
        // Months are taken from the date column as Unix seconds in local time, although filtering
        // uses dateStr; the returned dateStr holds a yyyy-MM month, not a day.
        sql.append(" strftime('%Y-%m',date,'unixepoch','localtime') as dateStr ");
        sql.append(" from " + tabName + " where date(dateStr) >=date(?) ");
        sql.append(" and date(dateStr) <= date(?) ");

        sql.append(" and uid = ?");
        // One aggregate row per local month in range; if nothing matches, no rows come back and
        // the list stays empty.
        sql.append(" group by strftime('%Y-%m',date,'unixepoch','localtime')");

        // The builder's leading space keeps "select" separated from the first column expression.
        String subQuery = "select" + sql.toString();

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(subQuery,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            StepDataTable monthData = new StepDataTable();

            // Integer.parseInt reads each sum from its text, so a sum with a decimal part raises
            // NumberFormatException, which this method does not catch.
            monthData.setStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            monthData.setCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            monthData.setDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
            monthData.setSportTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            monthData.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            sportDb.add(monthData);
        }
        cursor.close();
        return sportDb;
    }

    public StepTotalBean stepTotalBean(String uid, String startTime, String endTime) {

        StepTotalBean stepTotalBean = new StepTotalBean();
        // Returns a bean holding default values when there is no ORM or readable database.
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return stepTotalBean;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("select ");
        stringBuilder.append(" ifnull(sum(step),0) as totalStep ,");
        stringBuilder.append(" ifnull(sum(sportTime),0) as totalSportTime ,");
        stringBuilder.append(" ifnull(sum(calorie),0) as totalCalorie ,");
        stringBuilder.append(" ifnull(sum(distance),0) as totalDistance ");
        stringBuilder.append(" from " + tabName + " ");
        stringBuilder.append(" where date(dateStr) >=date(?) ");
        stringBuilder.append(" and date(dateStr) <=date(?) ");
        // An aggregate without group by produces a single row even for an empty range, and ifnull
        // makes each sum 0 in that case.
        stringBuilder.append(" and uid =?");
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(stringBuilder.toString(),
                new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(uid)});

        if (cursor == null) {
            return stepTotalBean;
        }
        // Only one row can exist, so a single moveToNext reads it.
        if (cursor.moveToNext()) {
            stepTotalBean.setTotalStep(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalStep"))));
            stepTotalBean.setTotalTime(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalSportTime"))));
            stepTotalBean.setTotalCalorie(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalCalorie"))));
            stepTotalBean.setTotalDistance(Integer.parseInt(cursor.getString(cursor.getColumnIndex("totalDistance"))));
        }
        cursor.close();
        return stepTotalBean;
    }

    public StepTotalBean stepAvgBean(String uid, String startTime, String endTime) {
        // 平均数据

        StepTotalBean stepTotalBean = new StepTotalBean();
        try {

            if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
                return stepTotalBean;
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("select ");
            // avg yields a real number; the aliases reuse the total names but carry means.
            stringBuilder.append(" ifnull(avg(step),0) as totalStep ,");
            stringBuilder.append(" ifnull(avg(sportTime),0) as totalSportTime ,");
            stringBuilder.append(" ifnull(avg(calorie),0) as totalCalorie ,");
            stringBuilder.append(" ifnull(avg(distance),0) as totalDistance ");
            stringBuilder.append(" from " + tabName + " ");
            stringBuilder.append(" where date(dateStr) >=date(?) ");
            stringBuilder.append(" and date(dateStr) <=date(?) ");
            stringBuilder.append(" and uid =?");
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(stringBuilder.toString(),
                    new String[]{String.valueOf(startTime), String.valueOf(endTime), String.valueOf(uid)});

            if (cursor == null) {
                return stepTotalBean;
            }
            if (cursor.moveToNext()) {
                // Means are parsed as Float and cut toward zero, so an average distance of 87.9
                // becomes 87.
                stepTotalBean.setTotalStep(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalStep"))).intValue());
                stepTotalBean.setTotalTime(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalSportTime"))).intValue());
                stepTotalBean.setTotalCalorie(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalCalorie"))).intValue());
                stepTotalBean.setTotalDistance(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDistance"))).intValue());
            }
            cursor.close();
        } catch (Exception e) {
            // Failures are printed, and the bean is returned with any fields already filled.
            e.printStackTrace();
        }
        return stepTotalBean;

    }


    public void saveData(StepDataTable stepDataTable) {
        // Rejects null records and records whose dataId is empty, logging them as JSON and
        // returning without saving.
        if (stepDataTable == null || TextUtils.isEmpty(stepDataTable.getDataId())) {
            LogUtil.e("数据格式不对,"+new Gson().toJson(stepDataTable));
            return;
        }
        // The log line carries a Net prefix to mark saves made through this class.
        LogUtil.e("Net saveData 原始 步数===保存服务器获取到的数据stepDataTable===>  "+stepDataTable.toString());
        liteOrm.save(stepDataTable);
    }

    public void saveData(List<StepDataTable> devDayStepEntityList) {
        if (devDayStepEntityList == null || devDayStepEntityList.size() < 1) {
            return;
        }

        // Delegates each element to the single-record saveData, so bad elements are skipped
        // individually.
        for (StepDataTable stepDataTable : devDayStepEntityList) {
            saveData(stepDataTable);
        }

    }

    /**
     * 查询最后一个数据
     *
     * @param uid
     * @return
     */
    public StepDataTable findLast(String uid) {
        // Only the newest row by date is fetched; null is returned when the user has none.
        List<StepDataTable> list = liteOrm.query(QueryBuilder.create(StepDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (list != null && list.size() >= 1) {
            return list.get(0);
        }
        return null;
    }

    public void deleteDayData(String uid, String date) {
        // Deletes all of the user's rows that fall on the given day.
        liteOrm.delete(WhereBuilder.create(StepDataTable.class).where("uid=? and date(dateStr)=date(?)", uid, date));
    }

    /**
     * 获取今天的运动数据
     *
     * @param uid
     * @return
     */
    public StepDataTable findTodayStepData(String uid) {
        //当前日期
        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Today is computed in the device's default time zone; with several matching rows, the
        // first row returned is used, and no sort order is set.
        List<StepDataTable> list = liteOrm.query(QueryBuilder.create(StepDataTable.class).where("uid=? and date(dateStr)=date(?)", uid, curDate));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


}
