/*
 * Single access point for UricAcidDataTable rows through the shared LiteOrm handle. Per-user row
 * lists come from LiteOrm query builders, while daily averages, monthly averages and max/min/avg
 * come from raw SQL against the entity's table name. Day filters apply SQLite's date() to the
 * dateTimeStr text, and the numeric "date" column (epoch seconds) drives ordering and month
 * grouping. The handle is copied when the singleton is built, so DbCfgUtil.init must already have
 * run by then.
 */
package com.draletix.tech.app.database.UricAcid;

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

public class UricAcidServiceImpl {
    /**
     * Built eagerly at class load, which is also when the liteOrm field below is read.
     */
    private static UricAcidServiceImpl instance=new UricAcidServiceImpl();

    public static UricAcidServiceImpl getInstance(){
        return instance;
    }

    private final String tag="UricAcid OxServiceImpl ";
    /**
     * This is a copy taken at construction. If DbCfgUtil.init had not run by then, it stays null
     * for the life of the process, and only getMaxMinAvg checks for that.
     */
    protected LiteOrm liteOrm= DbCfgUtil.getDbCfgUtil().getLiteOrm();

    private UricAcidServiceImpl(){
    }

    private SimpleDateFormat MMddSmp=new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp=new SimpleDateFormat("HH:mm");

    /**
     * The class name with every dot replaced by "_". The raw queries below read this name, so it
     * has to match the table the ORM created for the class.
     */
    String tabName = UricAcidDataTable.class.getName().replaceAll("\\.","_");

    /**
     * Takes the newest row by date and keeps its first 10 characters (the yyyy-MM-dd part). A user
     * with no rows gets a fixed default day.
     */
    public String getLastDataDate(String uid){
        QueryBuilder qb = QueryBuilder.create(UricAcidDataTable.class).where("uid=?",uid).appendOrderDescBy("date");
        List<UricAcidDataTable> list= liteOrm.query(qb);
        String dateStr=(list!=null&&list.size()>0)?list.get(0).getDateTimeStr(): "2019-09-09";
        return dateStr.substring(0,10);
    }

    /**
     * Returns the user's rows whose isSync flag is false.
     */
    public List<UricAcidDataTable> getNotSyncData(String userId) {
        return liteOrm.query(QueryBuilder.create(UricAcidDataTable.class)
                .where("uid=? and isSync=?",userId,false)
                );
    }
    /**
     * Only the calendar-day part is compared, so rows from any time of that day match, whether the
     * argument is a bare day or a full date-time.
     */
    public List<UricAcidDataTable> getData(String userId, String date) {
        return liteOrm.query(QueryBuilder.create(UricAcidDataTable.class)
                .where("uid=? and date(dateTimeStr)==date(?) "
                        ,userId,date)
                .appendOrderAscBy("date")
        );
    }

    /**
     * Both ends are inclusive. Sorting on the text gives time order when dateTimeStr uses a
     * fixed-width, year-first format.
     */
    public List<UricAcidDataTable> findDataByRange(String userID, String startDate, String endDate) {
        LogUtil.e("debug==查询的日期=dateBean==>"+startDate+"~"+endDate);
        List<UricAcidDataTable> list= liteOrm.query(QueryBuilder.create(UricAcidDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)",
                        userID,startDate,endDate)
                .appendOrderAscBy("dateTimeStr")
                );

        return list;
    }

    /**
     * Returns one row per calendar day with that day's average. dateTimeStr, uid and date are bare
     * columns in a grouped query, so SQLite takes them from one of that day's rows.
     */
    public List<UricAcidDataTable> findDataByWeekAndMonth(String uid, String beginStr, String endStr){
        List<UricAcidDataTable> list =new ArrayList<>();
        // Returns null rather than an empty list when there is no database, and again below for a
        // null cursor, so callers need to handle both.
        if(liteOrm.getReadableDatabase()==null) return null;
        String sqlStr=" ifnull(avg(number),0) as number " +
                ",dateTimeStr" +
                ",uid" +
                ", date " +
                " from "+tabName+" where date(dateTimeStr) >=date(?) "+
                " and uid=?" +
                " and date(dateTimeStr) <=date(?) " +
                " group by date(dateTimeStr)";
        // values are bound as strings, so a null value still reads as "null"
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sqlStr,
                new String[]{String.valueOf(beginStr), String.valueOf(uid), String.valueOf(endStr)});
        if(cursor == null) return null;
        while (cursor.moveToNext()) {
            UricAcidDataTable dayData = new UricAcidDataTable();
            // The average is kept as text without truncation: readings 300 and 351 give "325.5".
            dayData.setNumber(	cursor.getString(cursor.getColumnIndex("number")));
            dayData.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            dayData.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            dayData.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            list.add(dayData);
        }
        cursor.close();
        logE("所有的尿酸数据:"+new Gson ().toJson(list));
        return list;
    }


    /**
     * Sorting by date descending and limiting to 1 returns the newest row, or null when the user
     * has none.
     */
    public UricAcidDataTable findLast(String uid) {
        List<UricAcidDataTable> list=liteOrm.query(QueryBuilder.create(UricAcidDataTable.class)
                .where("uid=?",uid)
                .appendOrderDescBy("date")
                .limit("1")
                );
        logE("debug 获取的尿酸数据uid:"+uid+",,list =>"+list.size());
        if(list!=null&&list.size()>=1){
        return list.get(0);
        }
        return null;
    }


    /**
     * Returns a bean with its defaults when the handle or database is missing; any exception is
     * printed and the bean is still returned.
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String userID,String startDate,String endDate){
        MaxAvgMinByIntBean maxAvgMinBean = new MaxAvgMinByIntBean();
        if(null == liteOrm)return maxAvgMinBean;
        if(null == (liteOrm.getReadableDatabase()))return maxAvgMinBean;
        try {
            // cast(number as int) makes the text readings compare and average as numbers. The
            // aggregate always yields one row, and ifnull turns an empty match into 0 for all
            // three values.
            String sqlStr = "" +
                    " ifnull(max(cast(number as int)),0) as maxValue, " +
                    " ifnull(min(cast(number as int)),0) as minValue ," +
                    " ifnull(avg(cast(number as int)),0) as avgValue " +
                    " from "+tabName+
                    " where uid=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + sqlStr,
                    new String[]{String.valueOf(userID), String.valueOf(startDate), String.valueOf(endDate)});
            if(cursor != null){
                while (cursor.moveToNext()) {
                    // Each value is parsed as a Float and then truncated, so an average of 325.5
                    // is stored as 325.
                    maxAvgMinBean.setMax_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("maxValue"))).intValue());
                    maxAvgMinBean.setMin_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("minValue"))).intValue());
                    maxAvgMinBean.setAvg_f(Float.valueOf(cursor.getString(cursor.getColumnIndex("avgValue"))).intValue());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxAvgMinBean;
    }
    /**
     * Rows with a null or empty dataId are skipped without notice.
     */
    public void saveData(UricAcidDataTable uricAcidData){
        logE("debug 保存的尿酸对象是:"+new Gson().toJson(uricAcidData));
        if(uricAcidData!=null&&!TextUtils.isEmpty(uricAcidData.getDataId()))
        liteOrm.save(uricAcidData);
    }
    /**
     * A null or empty list is ignored.
     */
    public void save(List<UricAcidDataTable> dataList){
        if(dataList!=null&&dataList.size()>=1)
            liteOrm.save(dataList);
    }

    /**
     * Groups by calendar month of the epoch-seconds date in local time, and labels each group
     * "yyyy-MM" in dateTimeStr. The arguments are bound in placeholder order: begin, end, then
     * uid.
     */
    public List<UricAcidDataTable> findDataByYear(String uid, String beginDate, String endDate){
        List<UricAcidDataTable> list = new ArrayList<UricAcidDataTable>();
        String sqlStr=" ifnull(avg(number),0) as number" +
                ", strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from "+tabName+
                " where date(dateTimeStr) >=date(?) "+
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ? " +
                " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sqlStr,
                new String[]{String.valueOf(beginDate), String.valueOf(endDate), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            UricAcidDataTable monthData = new UricAcidDataTable();
            monthData.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            // The monthly average is truncated to an integer string: 412.8 becomes "412".
            monthData.setNumber(""+Float.valueOf(cursor.getString(cursor.getColumnIndex("number"))).intValue());
            list.add(monthData);
        }
        cursor.close();
        return list;
    }


    /**
     * Prefixes every message with the tag so these log lines can be told apart.
     */
    private void logE(String msg){
        LogUtil.e(tag +msg);
    }
}
