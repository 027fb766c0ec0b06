/*
 * Reads and writes blood pressure readings kept in BloodDataRelativesTable through one shared
 * LiteOrm. The day-range lookups and the monthly averages each come in two forms, one keyed by uid
 * and one keyed by the num column. Row lookups use the ORM's QueryBuilder, while the monthly
 * averages and the max/min/average summary run raw SQL on tabName, which must equal the ORM's
 * table name. Range filters compare date(dateTimeStr), so bounds are whole days and inclusive.
 * getMaxMinAvg filters by num rather than uid, and the single instance is created at class
 * initialization.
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
public class BloodServiceRelativesImpl {
    /**
     * Fetched from DbCfgUtil once in the constructor, then used by every query and save in this
     * class.
     */
    protected LiteOrm liteOrm;
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * Built eagerly while the class initializes, so its constructor runs on first use of the class
     * and keeps the LiteOrm available at that moment.
     */
    private static BloodServiceRelativesImpl bloodDao = new BloodServiceRelativesImpl();

    String tabName;

    private BloodServiceRelativesImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        // Yields com_draletix_tech_app_database_blood_BloodDataRelativesTable. The raw SQL below
        // depends on this matching the table the ORM writes.
        tabName = BloodDataRelativesTable.class.getName().replaceAll("\\.","_");
    }

    /**
     * Hands out the instance that already exists; there is no lazy creation or locking.
     */
    public static BloodServiceRelativesImpl getInstance() {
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
    public List<BloodDataRelativesTable> findDataByWeekAndMonth(String uid, String startTime, String finishTime) {
        // Filters on uid with day-level inclusive bounds, since date() strips the time from both
        // the column and the arguments. No ordering is appended.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                uid, startTime, finishTime));
    }

    /**
     * 按编号取得一段时间内的血压数据
     */
    public List<BloodDataRelativesTable> findDataByWeekAndMonthNum(String num, String startTime, String finishTime) {
        // Same day-range test as the uid form, but matched on the num column, also without
        // ordering.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                num, startTime, finishTime));
    }


    /**
     * 一段时间内的数据按时间升序排列
     *
     * @param uid
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataRelativesTable> findDataByRange(String uid, String startTime, String finishTime) {
        // Filters on uid and sorts by the dateTimeStr text, which follows time order only when
        // every value has the same fixed-width layout.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                uid, startTime, finishTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 一段时间内的数据按时间升序排列
     *
     * @param num
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataRelativesTable> findDataByNum(String num, String startTime, String finishTime) {
        // Filters on num and sorts ascending by dateTimeStr, so it is the num counterpart of
        // findDataByRange.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("num=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                num, startTime, finishTime).appendOrderAscBy("dateTimeStr"));
    }


    /**
     * get Last Data Date
     *
     * @param uid
     * @return
     */
    public String getLastDataDate(String uid) {
        // Rows are ordered by the date column, yet the first row's dateTimeStr is what gets
        // returned, so both columns must agree on which reading is newest.
        List<BloodDataRelativesTable> datas = liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=?",
                uid).appendOrderDescBy("date"));
        // Fallback used when this uid has no rows.
        String date = "2018-09-09";
        if (datas != null && datas.size() > 0) {
            date = datas.get(0).getDateTimeStr();
        }
        // Cuts the result to its first ten characters, the year-month-day part. Shorter input
        // throws StringIndexOutOfBoundsException.
        return date.substring(0, 10);
    }

    /**
     * 获取未同步的数据
     *
     * @param uid
     * @return
     */
    public List<BloodDataRelativesTable> getNotSyncData(String uid) {
        // Picks this uid's rows whose isSync equals the bound false, in no set order.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=? and isSync=?",
                uid, false));
    }


    /**
     * 按时间从小到大排列数据
     *
     * @param uid
     * @param time
     * @return
     */
    public List<BloodDataRelativesTable> getDataByAsc(String uid, String time) {
        // Matches exactly one calendar day because both sides pass through date(), then sorts
        // ascending by the date column.
        return liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=? and date(dateTimeStr)==date(?) ",
                uid, time).appendOrderAscBy("date"));
    }


    /**
     * 查询一段时间内每个月平均血压
     * @param uid
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataRelativesTable> findDataByYear(String uid, String startTime, String finishTime){
        List<BloodDataRelativesTable> datas = new ArrayList<>();
        // Groups on the date column taken as Unix seconds in local time, giving a key such as
        // year-month. The range filter reads dateTimeStr instead.
        String group = " ifnull(avg(bpH),0) as bpH, ifnull(avg(bpL),0) as bpL, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr ";
        String sql = group + " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?)  and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        // Placeholders bind start, finish, then uid, which is the reverse of getMaxMinAvg's
        // num-first order.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(finishTime), String.valueOf(uid)});
        // Produces one row per month with data, so an empty range returns an empty list.
        while (cursor.moveToNext()) {
            // Each result object holds a month key in dateTimeStr and that month's averages in bpH
            // and bpL, not a single reading.
            BloodDataRelativesTable data = new BloodDataRelativesTable();
            data.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // The average arrives as text, is parsed as a float and truncated, so 131.9 becomes
            // "131".
            data.setBpH("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("bpH"))).intValue());
            data.setBpL("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("bpL"))).intValue());
            datas.add(data);
        }
        cursor.close();
        return datas;
    }


    /**
     * 按编号查询一段时间内每个月平均血压
     * @param num
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataRelativesTable> findDataByYearNum(String num, String startTime, String finishTime){
        // Same monthly averaging as findDataByYear, with num in place of uid as the third filter.
        List<BloodDataRelativesTable> datas = new ArrayList<>();
        String group = " ifnull(avg(bpH),0) as bpH, ifnull(avg(bpL),0) as bpL, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr ";
        String sql = group + " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?)  and num = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        // Binds start, finish, then num, in the order the placeholders appear.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(finishTime), String.valueOf(num)});
        // Months without readings produce no row at all, so the list can have gaps or be empty.
        while (cursor.moveToNext()) {
            BloodDataRelativesTable data = new BloodDataRelativesTable();
            data.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // Truncation, not rounding: an average of 84.5 is stored as "84".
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
    public void saveData(BloodDataRelativesTable data) {
        // Saves only a non-null row with a non-empty dataId; anything else is ignored without
        // notice.
        if (null != data && !TextUtils.isEmpty(data.getDataId())) {
            liteOrm.save(data);
        }
    }

    /**
     * 保存数据
     *
     * @param datas
     */
    public void saveData(List<BloodDataRelativesTable> datas) {
        // Nothing happens for a null or empty list, and no dataId check is made on the elements.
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
    public BloodDataRelativesTable findLast(String uid) {
        // Newest row for the uid by the date column, limit one; null when there is none.
        List<BloodDataRelativesTable> bloodDatas = liteOrm.query(QueryBuilder.create(BloodDataRelativesTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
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
    public BLoodMaxAvgMinBean getMaxMinAvg(String num, String date, String date1) {
        // Default-constructed bean returned unchanged when the ORM or database is missing.
        BLoodMaxAvgMinBean bLoodMaxAvgMinBean = new BLoodMaxAvgMinBean();
        if (liteOrm == null) {
            return bLoodMaxAvgMinBean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return bLoodMaxAvgMinBean;
        }
        try {
            // Casting to int makes max, min and avg work on numbers, so "120" outranks "99".
            // ifnull maps the null results of an empty range to 0.
            String sql = " ifnull(max(cast(bpH as int)),0) as maxH, " +
                    " ifnull(max(cast(bpL as int)),0) as maxL, " +
                    " ifnull(min(cast(bpH as int)),0) as minH " +
                    ", ifnull(min(cast(bpL as int)),0) as minL " +
                    ", ifnull(avg(cast(bpH as int)),0) as avgH " +
                    ", ifnull(avg(cast(bpL as int)),0) as avgL " ;
            sql += " from " + tabName + " where num=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";
            sql =" select "+sql ;
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(num), String.valueOf(date), String.valueOf(date1)});
            if (null != cursor) {
                // Without group by the aggregate returns one row even when nothing matches, so an
                // empty range sets every field to 0.
                if (cursor.moveToNext()) {
                    // Each aggregate is read as a string, parsed as a float and cut to an int, so
                    // an average of 77.6 becomes 77.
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
            // Failures are printed and swallowed, and any fields already filled stay in the
            // returned bean.
            e.printStackTrace();
        }
        return bLoodMaxAvgMinBean;
    }
}
