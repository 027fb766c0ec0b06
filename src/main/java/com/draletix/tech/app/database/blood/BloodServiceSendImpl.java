/*
 * Reads and writes blood pressure rows of BloodDataSendTable for a given uid through one LiteOrm,
 * taken from DbCfgUtil when the eager singleton is built. Day-range, single-day, unsynced and
 * newest-row lookups go through the ORM's QueryBuilder. Monthly averages and the max/min/average
 * summary use raw SQL on tabName, which therefore has to match the ORM's table for the class.
 * Range bounds are compared with date(), so they cover whole days inclusively.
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
public class BloodServiceSendImpl {
    /**
     * Set once in the constructor and shared by all queries and saves.
     */
    protected LiteOrm liteOrm;
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");
    /**
     * Constructed during class initialization, so the LiteOrm present when the class is first
     * touched is the one this instance keeps.
     */
    private static BloodServiceSendImpl bloodDao = new BloodServiceSendImpl();

    String tabName;

    private BloodServiceSendImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        // Gives com_draletix_tech_app_database_blood_BloodDataSendTable. The raw queries rely on
        // this equalling the ORM's table for the class.
        tabName = BloodDataSendTable.class.getName().replaceAll("\\.","_");
    }

    public static BloodServiceSendImpl getInstance() {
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
    public List<BloodDataSendTable> findDataByWeekAndMonth(String uid, String startTime, String finishTime) {
        // Compares only the day part of dateTimeStr and of both bounds, inclusive at each end. The
        // result has no defined order.
        return liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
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
    public List<BloodDataSendTable> findDataByRange(String uid, String startTime, String finishTime) {
        // Adds an ascending sort on the dateTimeStr text, which is chronological only when all
        // values share one fixed-width format.
        return liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                uid, startTime, finishTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * get Last Data Date
     *
     * @param uid
     * @return
     */
    public String getLastDataDate(String uid) {
        // Orders by the date column but returns dateTimeStr of the top row, so these columns must
        // point to the same reading.
        List<BloodDataSendTable> datas = liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=?",
                uid).appendOrderDescBy("date"));
        String date = "2018-09-09";
        if (datas != null && datas.size() > 0) {
            date = datas.get(0).getDateTimeStr();
        }
        // Returns the leading ten characters, the year-month-day part. Input shorter than that
        // throws StringIndexOutOfBoundsException.
        return date.substring(0, 10);
    }

    /**
     * 获取未同步的数据
     *
     * @param uid
     * @return
     */
    public List<BloodDataSendTable> getNotSyncData(String uid) {
        // Returns rows for the uid whose isSync equals the bound false, unordered.
        return liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=? and isSync=?",
                uid, false));
    }


    /**
     * 按时间从小到大排列数据
     *
     * @param uid
     * @param time
     * @return
     */
    public List<BloodDataSendTable> getDataByAsc(String uid, String time) {
        // Restricts to a single day via date() on both sides, ascending by the date column.
        return liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=? and date(dateTimeStr)==date(?) ",
                uid, time).appendOrderAscBy("date"));
    }

    /**
     * 查询一段时间内每个月平均血压
     * @param uid
     * @param startTime
     * @param finishTime
     * @return
     */
    public List<BloodDataSendTable> findDataByYear(String uid, String startTime, String finishTime){
        List<BloodDataSendTable> datas = new ArrayList<>();
        // The month key is the date column read as Unix seconds and converted to local time, while
        // filtering uses dateTimeStr.
        String group = " ifnull(avg(bpH),0) as bpH, ifnull(avg(bpL),0) as bpL, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr ";
        String sql = group + " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?)  and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(startTime), String.valueOf(finishTime), String.valueOf(uid)});
        // Gives one row per month that has readings, so no readings yields an empty list.
        while (cursor.moveToNext()) {
            BloodDataSendTable data = new BloodDataSendTable();
            data.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // The average is parsed as a float and truncated, so 119.99 becomes "119".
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
    public void saveData(BloodDataSendTable data) {
        // Skips a null row or a row whose dataId is empty, silently.
        if (null != data && !TextUtils.isEmpty(data.getDataId())) {
            liteOrm.save(data);
        }
    }

    /**
     * 保存数据
     *
     * @param datas
     */
    public void saveData(List<BloodDataSendTable> datas) {
        // Only null or empty lists are rejected; list items are not checked for dataId.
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
    public BloodDataSendTable findLast(String uid) {
        // Returns the newest row by the date column, or null when the uid has none.
        List<BloodDataSendTable> bloodDatas = liteOrm.query(QueryBuilder.create(BloodDataSendTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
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
        BLoodMaxAvgMinBean bLoodMaxAvgMinBean = new BLoodMaxAvgMinBean();
        if (liteOrm == null) {
            return bLoodMaxAvgMinBean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return bLoodMaxAvgMinBean;
        }
        try {
            // The int casts give numeric max and min, so 120 ranks above 99. ifnull replaces the
            // nulls of an empty range with 0.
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
                // An ungrouped aggregate always returns one row, so with no matching readings all
                // six fields become 0.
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
            // The exception is only printed, and fields set before it remain in the returned bean.
            e.printStackTrace();
        }
        return bLoodMaxAvgMinBean;
    }
}
