/*
 * Serves as the single shared access point for per-user OxDataSendTable rows, using the LiteOrm
 * instance taken from DbCfgUtil when the instance is built. Simple lookups go through LiteOrm's
 * QueryBuilder: the latest row, unsynced rows, one day's rows, or a day range. Daily and monthly
 * averages and the max/min/avg summary use raw SQL against the table named by tabName. Day filters
 * compare date(dateTimeStr) with date(?), so callers may pass a yyyy-MM-dd string or a longer
 * date-time string. The monthly grouping instead reads the numeric date column as Unix seconds.
 * Writes go through saveData, which drops rows without a dataId.
 */
package com.draletix.tech.app.database.ox;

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

public class OxServiceSendImpl {
    /**
     * Eager singleton created at class load, so liteOrm is fetched from DbCfgUtil once, at that
     * moment, and is never refreshed afterwards.
     */
    private static OxServiceSendImpl instance=new OxServiceSendImpl();
    private final String tag="db OxServiceImpl ";
    protected LiteOrm liteOrm=DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private OxServiceSendImpl(){}
    public static OxServiceSendImpl getInstance(){
        return instance;
    }

    /**
     * Takes a message but writes nothing, so the strings built for it produce no output.
     */
    private void logE(String msg){
    }

    /**
     * Sorts all of the user's rows by date, newest first, and takes the first row's dateTimeStr,
     * or a fixed fallback string when there are none. Only the first ten characters are returned,
     * so a yyyy-MM-dd HH:mm:ss value comes back as its yyyy-MM-dd part; stored strings need at
     * least ten characters.
     */
    public String getLastDataDate(String uid){
        List<OxDataSendTable> bloodOxyDataList=liteOrm.query(QueryBuilder.create(OxDataSendTable.class).where("uid=?",uid).appendOrderDescBy("date"));
        String lastTime="2019-09-09";
        if (bloodOxyDataList!=null&&bloodOxyDataList.size()>0){
            lastTime=bloodOxyDataList.get(0).getDateTimeStr();
        }
        return lastTime.substring(0,10);
    }

    /**
     * isSync is bound as the argument false, and no ordering is applied to the result.
     */
    public List<OxDataSendTable> getNotSyncData(String uid){
        return liteOrm.query(QueryBuilder.create(OxDataSendTable.class)
                .where("uid=? and isSync=?",uid,false));
    }

    /**
     * Matches rows whose dateTimeStr falls on the same calendar day as data, ordered by the
     * numeric date column, oldest first.
     */
    public List<OxDataSendTable> getData(String uid,String data){
        List<OxDataSendTable> list=liteOrm
        .query(QueryBuilder.create(OxDataSendTable.class)
                .where("uid=? and date(dateTimeStr)==date(?) ",uid,data)
                .appendOrderAscBy("date"));
        return list;
    }
    /**
     * Both bounds are inclusive and compared as whole days, so every row on endTime's day is
     * included; results are sorted by dateTimeStr as text.
     */
    public List<OxDataSendTable> findDataByRange(String uid,String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>"+startTime+"~"+endTime);
        return liteOrm.query(QueryBuilder.create(OxDataSendTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid,startTime, endTime)
                .appendOrderAscBy("dateTimeStr"));
    }

    /**
     * Produces one row per calendar day in the range. number holds that day's average as text,
     * while dateTimeStr, uid and date come from one row of the day's group, as SQLite does for
     * bare columns beside an aggregate. Returns null when the database or cursor is null and an
     * empty list when nothing matches.
     */
    public List<OxDataSendTable> findDataByWeekAndMonth(String uid, String start, String end) {
        List<OxDataSendTable> dataList = new ArrayList<OxDataSendTable>();
        if(liteOrm.getReadableDatabase()==null){
            return null;
        }
        String field = " ifnull(avg(number),0) as number ,dateTimeStr,uid," +
                "date  from " + tabName + " where date(dateTimeStr) >=date(?) "
                + " and uid=?  and date(dateTimeStr) <=date(?) " +
                "group by date(dateTimeStr)";

        // Arguments must follow the placeholder order in field: start, uid, end.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + field,
                new String[]{String.valueOf(start), String.valueOf(uid), String.valueOf(end)});
        if(cursor==null){
            return null;
        }
        while (cursor.moveToNext()) {
            OxDataSendTable model = new OxDataSendTable();
            model.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            model.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            dataList.add(model);
        }
        cursor.close();
        logE("所有的心率数据:"+new Gson().toJson(dataList));

        return dataList;

    }

    /**
     * Table name for the raw queries, built from the class's full name with dots turned to
     * underscores (com_draletix_tech_app_database_ox_OxDataSendTable). It has to match the name
     * the ORM stores this table under.
     */
    String tabName=OxDataSendTable.class.getName().replaceAll("\\.","_");
    /**
     * Uses the same newest-first order as getLastDataDate but limited to one row; returns null
     * when the user has no rows.
     */
    public OxDataSendTable findLast(String uid) {

        List<OxDataSendTable> list=liteOrm.query(QueryBuilder.create(OxDataSendTable.class)
                    .where("uid=?",uid)
                    .appendOrderDescBy("date")
                    .limit("1"));
        if(list!=null&&list.size()>=1){
            return list.get(0);
        }
        return null;
    }
    private SimpleDateFormat MMddSmp=new SimpleDateFormat("MM-dd");
    private SimpleDateFormat HHmmSmp=new SimpleDateFormat("HH:mm");
    /**
     * Runs one aggregate over the user's rows in the inclusive day range. ifnull turns an empty
     * range into 0, so the parsing never sees null. number is cast to int before aggregating and
     * the average is truncated afterwards, so 97.6 is stored as 97. Any exception is printed and
     * the bean is returned as it stands.
     */
    public MaxAvgMinByIntBean getMaxMinAvg(String userId, String startDate,String endDate) {

        MaxAvgMinByIntBean mamb=new MaxAvgMinByIntBean();
        if(liteOrm==null){
            return mamb;
        }
        if(liteOrm.getReadableDatabase()==null){
            return mamb;
        }
        try {
            String field = " ifnull(max(cast(number as int)),0) as maxValue, " +
                    " ifnull(min(cast(number as int)),0) as minValue , ifnull(avg(cast(number as int)),0) as avgValue " +
                    " from " + tabName + " where uid=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + field,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});
            // Without GROUP BY the aggregate yields exactly one row, so the loop body runs once.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    mamb.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("maxValue"))).intValue());
                    mamb.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("minValue"))).intValue());
                    mamb.setAvg(Float.valueOf(cursor.getString(cursor.getColumnIndex("avgValue"))).intValue());
                }
                cursor.close();
            }


        }catch (Exception e){
            e.printStackTrace();

        }

        return mamb;

    }
    public void saveData(OxDataSendTable oxData) {
        logE("debug 保存的血氧对象是:"+new Gson().toJson(oxData));
        // Null rows and rows with an empty dataId are skipped silently; the JSON above is built
        // even for those.
        if(oxData!=null&&!TextUtils.isEmpty(oxData.getDataId())){
            liteOrm.save(oxData);
        }
    }

    /**
     * Saves element by element so that each row passes the dataId check in saveData.
     */
    public void saveData(List<OxDataSendTable> dataList) {
        if(dataList!=null&&dataList.size()>=1){
            for (OxDataSendTable oxDataSendTable : dataList) {
                saveData(oxDataSendTable);
            }
        }
    }

    /**
     * Produces one row per local calendar month, keyed on the numeric date column read as Unix
     * seconds, while the range filter uses dateTimeStr. dateTimeStr is set to the yyyy-MM key and
     * number to the truncated average, so 72.8 becomes "72"; uid and date stay unset.
     */
    public List<OxDataSendTable> findDataByYear(String uid,String start, String end) {
        List<OxDataSendTable> dataList = new ArrayList<>();
        String field = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ? " +
                "group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // Arguments follow the placeholder order start, end, uid, which differs from the order in
        // findDataByWeekAndMonth.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + field,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(uid)});

        while (cursor.moveToNext()) {
            OxDataSendTable dataSourceEntity = new OxDataSendTable();
            dataSourceEntity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            dataSourceEntity.setNumber("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("number"))).intValue());
            dataList.add(dataSourceEntity);
        }
        cursor.close();
        return dataList;

    }
}
