/*
 * Reads and writes one user's blood pressure readings in the BloodDataTable store through one
 * shared LiteOrm. Row lookups (by day range, by single day, unsynced rows, newest row) go through
 * the ORM's QueryBuilder. The monthly averages and the max/min/average summary run raw SQL against
 * tabName, so that name must match the table the ORM writes. Every range filter compares
 * date(dateTimeStr), which makes both bounds whole days and inclusive. The single instance is
 * built when the class is first initialized and is reached through getInstance.
 */
package com.draletix.tech.app.database.blood;

import android.database.Cursor;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.BLoodMaxAvgMinBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 血压
 */
public class BloodServiceImpl {
    /**
     * Captured once from DbCfgUtil when the singleton is built, then shared by every query and
     * save.
     */
    protected LiteOrm liteOrm;
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * Created during class initialization, so the LiteOrm that DbCfgUtil returns at the class's
     * first use is the one kept for the life of the process.
     */
    private static BloodServiceImpl bloodDao = new BloodServiceImpl();

    String tabName;

    private BloodServiceImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        // Raw SQL needs the table name, which is the class name with dots turned into underscores.
        // For example, com.draletix.tech.app.database.blood.BloodDataTable becomes
        // com_draletix_tech_app_database_blood_BloodDataTable. It must stay equal to the table the
        // ORM stores this class in.
        tabName = BloodDataTable.class.getName().replaceAll("\\.","_");
    }

    public static BloodServiceImpl getInstance() {
        return bloodDao;
    }

    /**
     * 取得一段时间内的血压数据，各点数据
     *
     * @param uid        用户ID
     * @param startTime  开始时间
     * @param finishTime 截止时间
     * @return
     */
    public List<BloodDataTable> findDataByWeekAndMonth(String uid, String startTime, String finishTime) {
        // SQLite date() keeps only the day on both sides, so a reading late on finishTime's day
        // still matches. No ordering is appended, so row order is whatever the database yields.
        return liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                uid, startTime, finishTime));
    }

    /**
     * 一段时间内的数据按时间升序排列
     *
     * @param uid
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataTable> findDataByRange(String uid, String startTime, String finishTime) {
        // The filter matches findDataByWeekAndMonth, but rows are sorted on the dateTimeStr text,
        // which is chronological only when every value shares one fixed-width format.
        return liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                uid, startTime, finishTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * get Last Data Date
     *
     * @param uid
     * @return
     */
    public String getLastDataDate(String uid) {
        // Sorting uses the date column while the value read is dateTimeStr of the first row, so
        // the two columns must describe the same moment.
        List<BloodDataTable> datas = liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=?",
                uid).appendOrderDescBy("date"));
        String date = "2018-09-09";
        if (datas != null && datas.size() > 0) {
            date = datas.get(0).getDateTimeStr();
        }
        // Keeps the first ten characters, the year-month-day part. A dateTimeStr shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        return date.substring(0, 10);
    }

    /**
     * 获取未同步的数据
     *
     * @param uid
     * @return
     */
    public List<BloodDataTable> getNotSyncData(String uid) {
        // Selects rows whose isSync matches the bound false, with no ordering.
        return liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=? and isSync=?",
                uid, false));
    }


    /**
     * 按时间从小到大排列数据
     *
     * @param uid
     * @param time
     * @return
     */
    public List<BloodDataTable> getDataByAsc(String uid, String time) {
        // Restricts to one calendar day because date() drops the time on both sides, then orders
        // oldest to newest by the date column.
        return liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=? and date(dateTimeStr)==date(?) ",
                uid, time).appendOrderAscBy("date"));
    }

    /**
     * 查询一段时间内每个月平均血压
     * @param uid
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataTable> findDataByYear(String uid, String startTime, String finishTime){
        List<BloodDataTable> datas = new ArrayList<>();
        // The month key comes from the date column read as Unix seconds and shifted to local time,
        // while the range filter uses dateTimeStr.
        String group = " ifnull(avg(bpH),0) as bpH, ifnull(avg(bpL),0) as bpL, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr ";
        String sql = group + " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?)  and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(finishTime), String.valueOf(uid)});
        // Yields one row per month that has readings, so a range with no readings gives an empty
        // list.
        while (cursor.moveToNext()) {
            // The table class only carries results here: dateTimeStr holds the year-month key, and
            // bpH and bpL hold monthly averages.
            BloodDataTable data = new BloodDataTable();
            data.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // Parsing as a float and taking intValue truncates, so an average of 121.67 is stored
            // as "121".
            data.setBpH("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("bpH"))).intValue());
            data.setBpL("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("bpL"))).intValue());
            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    /**
     * 保存数据
     *
     * @param data
     */
    public void saveData(BloodDataTable data) {
        // A null row, or one with an empty dataId, is skipped without any signal to the caller.
        if (null != data && !TextUtils.isEmpty(data.getDataId())) {
            liteOrm.save(data);
        }
    }

    /**
     * 保存数据
     *
     * @param datas
     */
    public void saveData(List<BloodDataTable> datas) {
        // Null and empty lists are skipped. Elements are passed on without the single-row dataId
        // check.
        if (null != datas && datas.size() >= 1) {
            liteOrm.save(datas);
        }
    }

    /**
     * 获取最后一条
     *
     * @param uid
     * @return
     */
    public BloodDataTable findLast(String uid) {
        // Returns the newest row by the date column, limited to one, or null when the user has
        // none.
        List<BloodDataTable> bloodDatas = liteOrm.query(QueryBuilder.create(BloodDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (bloodDatas != null && bloodDatas.size() >= 1) {
            return bloodDatas.get(0);
        }
        return null;
    }


    /**
     * 查询时间范围内最大值平均值最小值
     *
     * @return
     */
    public BLoodMaxAvgMinBean getMaxMinAvg(String userId, String date, String date1) {
        // Callers get the bean's constructor defaults when the ORM or database is missing or the
        // query fails.
        BLoodMaxAvgMinBean bLoodMaxAvgMinBean = new BLoodMaxAvgMinBean();
        if (liteOrm == null) {
            return bLoodMaxAvgMinBean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return bLoodMaxAvgMinBean;
        }
        try {
            // The int casts make max and min compare numbers, so 120 ranks above 99 even for text
            // values. ifnull turns the null aggregates of an empty range into 0.
            String sql = " ifnull(max(cast(bpH as int)),0) as maxH, " +
                    " ifnull(max(cast(bpL as int)),0) as maxL, " +
                    " ifnull(min(cast(bpH as int)),0) as minH " +
                    ", ifnull(min(cast(bpL as int)),0) as minL " +
                    ", ifnull(avg(cast(bpH as int)),0) as avgH " +
                    ", ifnull(avg(cast(bpL as int)),0) as avgL " ;
            sql += " from " + tabName + " where uid=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";
            sql =" select "+sql ;
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(userId), String.valueOf(date), String.valueOf(date1)});
            if (null != cursor) {
                // An aggregate without group by always returns one row, so a range with no
                // readings sets all six fields to 0.
                if (cursor.moveToNext()) {
                    bLoodMaxAvgMinBean.setMaxH(Float.valueOf(cursor.getString(cursor.getColumnIndex("maxH"))).intValue());
                    bLoodMaxAvgMinBean.setMaxL(Float.valueOf(cursor.getString(cursor.getColumnIndex("maxL"))).intValue());

                    bLoodMaxAvgMinBean.setMinH(Float.valueOf(cursor.getString(cursor.getColumnIndex("minH"))).intValue());
                    bLoodMaxAvgMinBean.setMinL(Float.valueOf(cursor.getString(cursor.getColumnIndex("minL"))).intValue());

                    bLoodMaxAvgMinBean.setAvgH(Float.valueOf(cursor.getString(cursor.getColumnIndex("avgH"))).intValue());
                    bLoodMaxAvgMinBean.setAvgL(Float.valueOf(cursor.getString(cursor.getColumnIndex("avgL"))).intValue());

                }
                cursor.close();
            }

        } catch (Exception e) {
            // Exceptions are only printed, and any fields set before the failure stay in the
            // returned bean.
            e.printStackTrace();
        }
        return bLoodMaxAvgMinBean;
    }
}
