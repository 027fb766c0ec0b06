/*
 * Singleton data-access layer for blood-sugar records stored through LiteOrm, looked up by user
 * id. Simple lookups build QueryBuilder queries on the entity class. The per-day average,
 * per-month average and max/min/avg queries run raw SQL against the table name built in the
 * constructor, then copy cursor columns into new entities or a MaxAvgMinByIntBean. Date filters
 * compare SQLite date() of the stored dateTimeStr text with the caller's string, so both must be
 * in a form date() parses, such as yyyy-MM-dd. Writes go straight to LiteOrm.save.
 */
package com.draletix.tech.app.database.bloodSugar;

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
 * @Description: 血糖
 */
public class BloodSugarServiceImpl {
    /**
     * Created eagerly when the class loads, so liteOrm is read from DbCfgUtil once at that moment
     * and never refreshed.
     */
    private static BloodSugarServiceImpl instance = new BloodSugarServiceImpl();

    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

    private final String tag = "sugar OxServiceImpl ";
    String tabName;//表名

    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");


    private BloodSugarServiceImpl() {
        // The raw SQL below uses this name (the qualified class name with dots turned into
        // underscores), so it has to match the table LiteOrm maps the entity to.
        tabName = BloodSugarDataTable.class.getName().replaceAll("\\.", "_");
    }


    public static BloodSugarServiceImpl getInstance() {
        return instance;
    }


    /**
     * 获取最后一条数据的日期
     */
    public String getLastDataDate(String uid) {
        // Fallback when the user has no rows. Whatever string is used is cut to its first 10
        // characters, the yyyy-MM-dd part, so a stored dateTimeStr shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        String lastDate = "2019-09-09";
        // Sorting by the numeric date column in descending order puts the newest row at index 0,
        // which is the only one read.
        List<BloodSugarDataTable> list = liteOrm.query(QueryBuilder.create(BloodSugarDataTable.class).where("uid=?", uid).appendOrderDescBy("date"));
        if (list != null && list.size() > 0) {
            final BloodSugarDataTable entity = list.get(0);
            lastDate = entity.getDateTimeStr();
        }
        return lastDate.substring(0, 10);
    }

    public List<BloodSugarDataTable> getNotSyncData(String uid) {
        // Rows for this user whose isSync flag is false, in no stated order.
        return liteOrm.query(QueryBuilder.create(BloodSugarDataTable.class).where("uid=? and isSync=?", uid, false));
    }


    public List<BloodSugarDataTable> getData(String uid, String data) {
        // Compares whole calendar days, so a day string matches every record whose dateTimeStr
        // falls on that day, whatever its time. Results are sorted by the date column, ascending.
        List<BloodSugarDataTable> list = liteOrm.query(QueryBuilder.create(BloodSugarDataTable.class)
                .where("uid=? and date(dateTimeStr)==date(?) ", uid, data)
                .appendOrderAscBy("date"));
        return list;
    }


    public List<BloodSugarDataTable> findDataByRange(String uid, String startDate, String endDate) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startDate + "~" + endDate);
        // Both ends are inclusive at day level. Sorting is by the dateTimeStr text, which matches
        // time order only while every value uses the same fixed-width format.
        return liteOrm.query(QueryBuilder.create(BloodSugarDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, startDate, endDate)
                .appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 按周和月查找，每天取平均值
     */
    public List<BloodSugarDataTable> findDataByWeekAndMonth(String uid, String startDate, String endDate) {

        List<BloodSugarDataTable> resultList = new ArrayList<>();
        // Returns null here instead of an empty list, so callers have to handle both.
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }

        // One row per calendar day, with number averaged and ifnull turning a null average into 0.
        // dateTimeStr, uid and date are not aggregated, so SQLite takes them from one row of that
        // day's group.
        String sel = " ifnull(avg(number),0) as number ,dateTimeStr,uid, date  from " + tabName +
                " where date(dateTimeStr) >=date(?) " +
                " and uid=? " +
                " and date(dateTimeStr) <=date(?) group by date(dateTimeStr)";

        // The bind order (start, uid, end) follows the placeholder order in sel; reordering either
        // one changes the filter.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sel,
                new String[]{String.valueOf(startDate), String.valueOf(uid), String.valueOf(endDate)});
        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            BloodSugarDataTable entity = new BloodSugarDataTable();

            // The average is read as text and stored unrounded, for example "5.6", unlike the year
            // query, which truncates.
            entity.setNumber(cursor.getString(cursor.getColumnIndex("number"))); //平均血糖值
            entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            entity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            entity.setDate(cursor.getLong(cursor.getColumnIndex("date")));

            resultList.add(entity);

        }
        cursor.close();
        logE("所有的血糖数据:" + new Gson().toJson(resultList));
        return resultList;


    }

    /**
     * 获取最后的数据
     */
    public BloodSugarDataTable findLast(String uid) {
        // limit 1 on a descending date sort returns only the newest record.
        List<BloodSugarDataTable> list = liteOrm.query(QueryBuilder.create(BloodSugarDataTable.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        logE("debug 获取的血糖数据uid:" + uid + ",,list =>" + list.size());
        if (list != null && list.size() >= 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Every failure path (no ORM, no database, any exception) returns the bean with its default
     * values rather than null.
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String userId, String startDate, String endDate) {
        MaxAvgMinByIntBean bean = new MaxAvgMinByIntBean();
        if (liteOrm == null) {
            return bean;
        }
        if (liteOrm.getReadableDatabase() == null) {
            return bean;
        }
        try {
            // number is cast to float so max, min and avg work numerically. An aggregate without
            // GROUP BY always yields exactly one row, and ifnull makes it 0/0/0 when nothing
            // matches.
            String sql = " ifnull(max(cast(number as float)),0) as maxValue" +
                    ",  ifnull(min(cast(number as float)),0) as minValue " +
                    " , ifnull(avg(cast(number as float)),0) as avgValue  from " + tabName +
                    " where uid=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";


            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});

            if (cursor != null) {

                while (cursor.moveToNext()) {
                    // intValue truncates toward zero: an average of 6.75 is stored as 6.
                    bean.setMax_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("maxValue"))).intValue());
                    bean.setMin_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("minValue"))).intValue());
                    bean.setAvg_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("avgValue"))).intValue());

                }
                cursor.close();
            }

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return bean;
        }

    }

    public void saveData(BloodSugarDataTable bloodSugarData) {
        logE("debug 保存的血糖对象是:" + new Gson().toJson(bloodSugarData));
        // Nothing is saved when the object is null or its dataId is empty.
        if (bloodSugarData != null && !TextUtils.isEmpty(bloodSugarData.getDataId())) {
            liteOrm.save(bloodSugarData);
        }

    }

    public void save(List<BloodSugarDataTable> dataList) {
        if (dataList != null && dataList.size() >= 1) {
            // The list is passed as-is; unlike saveData, entries are not checked for a dataId.
            liteOrm.save(dataList);
        }
    }

    public List<BloodSugarDataTable> findDataByYear(String uid, String startDate, String endDate) {
        List<BloodSugarDataTable> listData = new ArrayList<>();
        // Filters by the dateTimeStr day, but groups by the year-month of the date column, read as
        // Unix seconds in local time. Each result entity carries a "yyyy-MM" dateTimeStr and an
        // average truncated to integer text, so 5.8 becomes "5".
        String selectSql = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ?" +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // Bind order here is start, end, uid, matching this query's placeholders.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + selectSql,
                new String[]{String.valueOf(startDate), String.valueOf(endDate), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            BloodSugarDataTable entity = new BloodSugarDataTable();
            entity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            int value = Float.valueOf(cursor.getString(cursor.getColumnIndex("number"))).intValue();
            entity.setNumber(value + "");

            listData.add(entity);
        }
        cursor.close();
        return listData;
    }


    /**
     * Prefixes every message with tag so this class's log lines can be filtered.
     */
    private void logE(String msg) {
        LogUtil.e(tag + msg);
    }

}
