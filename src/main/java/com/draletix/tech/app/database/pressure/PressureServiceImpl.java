/*
 * Serves as the single shared access point for per-user PressureDataTable rows, using a LiteOrm
 * instance fetched from DbCfgUtil at construction. Row lookups by user use QueryBuilder: the
 * latest row, unsynced rows, one day's rows, or an inclusive day range. Daily averages, monthly
 * averages and a float max/min/avg summary are computed with raw SQL on the table named by
 * tabName. Day filtering always goes through date(dateTimeStr), whereas the monthly grouping
 * converts the numeric date column from Unix seconds. saveData filters on dataId, while save(List)
 * hands the whole list to the ORM.
 */
package com.draletix.tech.app.database.pressure;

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

public class PressureServiceImpl {
    /**
     * Built when the class loads, so liteOrm is captured from DbCfgUtil exactly once.
     */
    private static PressureServiceImpl instance=new PressureServiceImpl();
    private final String tag="pressure OxServiceImpl ";
    protected LiteOrm liteOrm=DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private PressureServiceImpl(){}
    public static PressureServiceImpl getInstance(){
        return instance;
    }

    /**
     * Writes the message through LogUtil.e, prefixed by tag.
     */
    private void logE(String msg){
        LogUtil.e(tag+msg);
    }

    /**
     * Takes dateTimeStr from the newest row by date, or a fixed fallback when the user has none.
     * It then keeps the leading ten characters, turning yyyy-MM-dd HH:mm:ss into yyyy-MM-dd, so
     * stored values must be at least that long.
     */
    public String getLastDataDate(String uid){
        List<PressureDataTable> bloodOxyDataList=liteOrm.query(QueryBuilder.create(PressureDataTable.class).where("uid=?",uid).appendOrderDescBy("date"));
        String lastTime="2019-09-09";
        if (bloodOxyDataList!=null&&bloodOxyDataList.size()>0){
            lastTime=bloodOxyDataList.get(0).getDateTimeStr();
        }
        return lastTime.substring(0,10);
    }

    /**
     * Rows with isSync false, matched by binding false as an argument and returned unordered.
     */
    public List<PressureDataTable> getNotSyncData(String uid){
        return liteOrm.query(QueryBuilder.create(PressureDataTable.class)
                .where("uid=? and isSync=?",uid,false));
    }

    /**
     * Rows on the same calendar day as data, whether data is a date or a full date-time string,
     * sorted by date ascending.
     */
    public List<PressureDataTable> getData(String uid, String data){
        List<PressureDataTable> list=liteOrm
        .query(QueryBuilder.create(PressureDataTable.class)
                .where("uid=? and date(dateTimeStr)==date(?) ",uid,data)
                .appendOrderAscBy("date"));
        return list;
    }
    /**
     * The range is inclusive on both ends at day granularity, and rows are ordered by dateTimeStr
     * as text.
     */
    public List<PressureDataTable> findDataByRange(String uid,String startTime, String endTime) {
        LogUtil.e("debug==查询的日期=dateBean==>"+startTime+"~"+endTime);
        return liteOrm.query(QueryBuilder.create(PressureDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid,startTime, endTime)
                .appendOrderAscBy("dateTimeStr"));
    }

    /**
     * Builds one entry per day: number is the day's average as text, while dateTimeStr, uid and
     * date are taken from one row of that day's group. Returns null if the database or cursor is
     * null and an empty list when no rows match.
     */
    public List<PressureDataTable> findDataByWeekAndMonth(String uid, String start, String end) {
        List<PressureDataTable> dataList = new ArrayList<PressureDataTable>();
        if(liteOrm.getReadableDatabase()==null){
            return null;
        }
        String field = " ifnull(avg(number),0) as number ,dateTimeStr,uid," +
                " date  from " + tabName + " where date(dateTimeStr) >=date(?) "
                + " and uid=?  and date(dateTimeStr) <=date(?) " +
                "group by date(dateTimeStr)";

        // Arguments must follow the placeholder order start, uid, end.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + field,
                new String[]{String.valueOf(start), String.valueOf(uid), String.valueOf(end)});
        if(cursor==null){
            return null;
        }
        while (cursor.moveToNext()) {
            PressureDataTable model = new PressureDataTable();
            model.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            model.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            model.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            dataList.add(model);
        }
        cursor.close();
        logE("所有的血脂数据:"+new Gson().toJson(dataList));

        return dataList;

    }

    /**
     * Table name for the raw SQL: the full class name with dots replaced by underscores
     * (com_draletix_tech_app_database_pressure_PressureDataTable). It must equal the ORM's own
     * name for this table.
     */
    String tabName= PressureDataTable.class.getName().replaceAll("\\.","_");
    /**
     * Newest row by date, limited to one; returns null if the user has no rows.
     */
    public PressureDataTable findLast(String uid) {

        List<PressureDataTable> list=liteOrm.query(QueryBuilder.create(PressureDataTable.class)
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
     * Returns one summary row for the user's rows in the inclusive day range, with ifnull giving 0
     * for an empty range. Values are cast to float and kept unrounded in the _f fields, so an
     * average of 3.75 stays 3.75. Exceptions are printed and the bean is returned in whatever
     * state it reached.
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
            String field = " ifnull(max(cast(number as float)),0) as maxValue, " +
                    " ifnull(min(cast(number as float)),0) as minValue , ifnull(avg(cast(number as Float)),0) as avgValue " +
                    " from " + tabName + " where uid=? " +
                    " and date(dateTimeStr) >=date(?) " +
                    " and date(dateTimeStr) <=date(?) ";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + field,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});
            // The aggregate has no GROUP BY, so exactly one row comes back and each setter runs
            // once.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    mamb.setMax_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("maxValue"))));
                    mamb.setMin_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("minValue"))));
                    mamb.setAvg_f(Float.parseFloat(cursor.getString(cursor.getColumnIndex("avgValue"))));
                }
                cursor.close();
            }


        }catch (Exception e){
            e.printStackTrace();

        }

        return mamb;

    }
    public void saveData(PressureDataTable pressureDataTable) {
        logE("debug 保存的压力对象是:"+new Gson().toJson(pressureDataTable));
        // Only a non-null row with a non-empty dataId is saved; other rows are dropped without
        // notice.
        if(pressureDataTable!=null&&!TextUtils.isEmpty(pressureDataTable.getDataId())){
            liteOrm.save(pressureDataTable);
        }
    }

    /**
     * Passes the whole list to LiteOrm in one call, so no per-row dataId check is applied here.
     */
    public void save(List<PressureDataTable> dataList) {
        if(dataList!=null&&dataList.size()>=1){
            liteOrm.save(dataList);
        }
    }

    /**
     * Groups rows by local year-month of the date column, read as Unix seconds, after filtering on
     * dateTimeStr days. Each result carries the yyyy-MM key in dateTimeStr and the average
     * truncated to an int string in number (4.9 becomes "4").
     */
    public List<PressureDataTable> findDataByYear(String uid,String start, String end) {
        List<PressureDataTable> dataList = new ArrayList<>();
        String field = " ifnull(avg(number),0) as number, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr " +
                " from " + tabName + " where date(dateTimeStr) >=date(?) " +
                " and date(dateTimeStr) <= date(?) " +
                " and uid = ? " +
                "group by strftime('%Y-%m',date,'unixepoch','localtime')";

        // Argument order is start, end, uid to match the placeholders in field.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + field,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(uid)});

        while (cursor.moveToNext()) {
            PressureDataTable dataSourceEntity = new PressureDataTable();
            dataSourceEntity.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));
            dataSourceEntity.setNumber("" + Float.valueOf(cursor.getString(cursor.getColumnIndex("number"))).intValue());
            dataList.add(dataSourceEntity);
        }
        cursor.close();
        return dataList;

    }
}
