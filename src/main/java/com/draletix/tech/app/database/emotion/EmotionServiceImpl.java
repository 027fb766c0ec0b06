/*
 * Stores and reads one user's emotion records through a single LiteOrm handle, which DbCfgUtil
 * supplies once when the eagerly created singleton is built. Simple lookups use QueryBuilder.
 * getMaxMinAvg and findDataByYear instead run raw SQL against tabName. Every date filter applies
 * SQLite date() to dateTimeStr, so the time of day is ignored and the argument strings must be in
 * a form date() accepts. findDataByWeekAndMonth, findDataByYear and getLastDataDate do not return
 * stored rows.
 */
package com.draletix.tech.app.database.emotion;

import android.database.Cursor;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.activity.bean.EmotionEntity;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 情绪数据
 */
public class EmotionServiceImpl {
    /**
     * Built during class initialization. Instance field initializers such as liteOrm and tabName
     * run inside this constructor call, so DbCfgUtil must be usable before this class is first
     * touched.
     */
    private static EmotionServiceImpl instance = new EmotionServiceImpl();
    private final String tag="db EmotionServiceImpl ";
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm");

    public static EmotionServiceImpl getInstance() {
        return instance;
    }

    /**
     * Derived from the fully qualified class name, so
     * com.draletix.tech.app.activity.bean.EmotionEntity becomes
     * com_draletix_tech_app_activity_bean_EmotionEntity. The raw SQL below must use this name.
     */
    String tabName = EmotionEntity.class.getName().replaceAll("\\.", "_");

    private EmotionServiceImpl() {
    }


    /**
     * Matches rows of this uid whose isSync flag is false. The boolean is passed as a bind
     * argument, not written into the SQL.
     */
    public List<EmotionEntity> getNotSyncData(String uid) {
        return liteOrm.query(QueryBuilder.create(EmotionEntity.class).where("uid=? and isSync=?", uid, false));
    }

    /**
     * 获取指定日期的数据
     *
     * @param uid
     * @param data
     * @return
     */
    public List<EmotionEntity> getData(String uid, String data) {
        // date() on both sides drops the time, so a dateTimeStr of "2020-05-01 08:30" matches data
        // "2020-05-01". Rows come back in ascending order of the date column.
        return liteOrm.query(QueryBuilder.create(EmotionEntity.class).where("uid=? and date(dateTimeStr)==date(?) ", uid, data).appendOrderAscBy("date"));
    }


    /**
     * Both bounds are inclusive at day level: start "2020-05-01" and end "2020-05-07" cover seven
     * calendar days. Rows are ordered by the dateTimeStr text.
     */
    public List<EmotionEntity> findDataByRange(String uid, String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>" + startTime + "~" + endTime);
        return liteOrm.query(QueryBuilder.create(EmotionEntity.class).
                where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, startTime, endTime).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 周期时间内的数据，当前总是返回空列表
     *
     * @param uid
     * @param startTime
     * @param endTime
     * @return
     */
    public List<EmotionEntity> findDataByWeekAndMonth(String uid, String startTime, String endTime) {
        return new ArrayList<>();
    }


    /**
     * 获得最后一条数据
     *
     * @param uid
     * @return
     */
    public EmotionEntity findLast(String uid) {
        // Sorts by date descending and keeps one row, so the result is the newest record by date.
        // It is null when the user has no rows.
        List<EmotionEntity> list = liteOrm.query(QueryBuilder.create(EmotionEntity.class).where("uid=?", uid).appendOrderDescBy("date").limit("1"));
        if (list == null || list.size() < 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 获取数据的最大最小平均值
     *
     * @param uid
     * @param startTime
     * @param endTime
     * @return
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String uid, String startTime, String endTime) {
        // This default bean is returned unchanged when the ORM or its database is missing, when no
        // row is read, or when any exception is caught below.
        MaxAvgMinByIntBean bean = new MaxAvgMinByIntBean();
        if (liteOrm == null) return bean;
        if (liteOrm.getReadableDatabase() == null) {
            return bean;
        }
        try {
            // number is cast to int before aggregation, and ifnull makes an empty range yield 0
            // instead of null. Example: values "3", "5" and "8" give max 8 and min 3; avg 5.333…
            // becomes 5 after Float parsing and intValue truncation.
            String sql = new StringBuilder().append(" " + " ifnull(max(cast(number as int)),0) as maxValue, " + " ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue  from ")
                    .append(tabName)
                    .append(" where uid=? ")
                    .append(" and date(dateTimeStr) >=date(?)  and date(dateTimeStr) <=date(?) ").toString();
            Cursor c = liteOrm.getReadableDatabase().rawQuery(" select " + sql,
                    new String[]{String.valueOf(uid), String.valueOf(startTime), String.valueOf(endTime)});
            if (c != null) {
                // An aggregate without GROUP BY yields a single row, so the setters run once.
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
     * 保存一条情绪数据
     *
     * @param emotionEntity
     */
    public void saveData(EmotionEntity emotionEntity) {
        // Logging happens before the null check, so a null argument is still logged (Gson prints
        // it as "null").
        LogUtil.e("debug"+" 保存的情绪对象是:" +new Gson().toJson(emotionEntity) );
        if (emotionEntity == null) {
            return;
        }
        liteOrm.save(emotionEntity);
    }

    /**
     * Each element goes through the single-item overload, which skips null elements.
     */
    public void saveData(List<EmotionEntity> dataList) {
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        for (EmotionEntity emotionEntity : dataList) {
            saveData(emotionEntity);
        }
    }

    /**
     * 执行按月分组的查询，但结果不读取，总是返回空列表
     *
     * @param uid
     * @param curDate
     * @param firstMonDay
     * @return
     */
    public List<EmotionEntity> findDataByYear(String uid, String curDate, String firstMonDay) {
        List<EmotionEntity> dayList = new ArrayList<EmotionEntity>();
        // Groups rows by the year-month of the date column, read as unix seconds in local time.
        // The cursor is closed without being read, so the returned list is always empty.
        String sql = new StringBuilder().append(" " + " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from ")
                .append(tabName)
                .append(" where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?) ")
                .append(" and uid = ? group by strftime('%Y-%m',date,'unixepoch','localtime')").toString();
        Cursor c = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                new String[]{String.valueOf(curDate), String.valueOf(firstMonDay), String.valueOf(uid)});
        if (c != null) {
            c.close();
        }
        return dayList;
    }

    /**
     * 返回固定的默认日期
     */
    public String getLastDataDate(String uid) {
        // The result does not depend on uid or on the database.
        return "2019-09-09";
    }

}
