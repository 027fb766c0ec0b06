/*
 * Reads and writes body-composition records (BodyFatDataTable) through one shared LiteOrm
 * instance, always filtered by user id. Plain lookups and saves go through QueryBuilder and
 * LiteOrm. The chart queries build raw SQLite text instead: a builder picks the measure column to
 * average from the view's display label and stores that column name in keySearch. The cursor loop
 * that follows then uses keySearch to choose both the result column and the setter. Because
 * keySearch is an instance field of the singleton, each builder call and the loop that reads its
 * cursor form a pair that must run back to back.
 */
package com.draletix.tech.app.activity.history.body_fat;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.R;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class BodyFatServiceImpl {
    /**
     * Runs when the singleton below is created at class load, so the LiteOrm is fetched from
     * DbCfgUtil at that point and kept for the life of the instance.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    private final String tag = "body fat OxServiceImpl ";

    private BodyFatServiceImpl() {
    }

    /**
     * Created eagerly. The private constructor above makes this the only instance.
     */
    private static BodyFatServiceImpl instance = new BodyFatServiceImpl();

    public static BodyFatServiceImpl getInstance() {
        return instance;
    }

    /**
     * @return 返回数据表中存储的最后一条的日期 没有则返回默认日期
     */

    public String getLastDataDate(String uid) {

        // Sorted newest first on the numeric date column, so element 0 is the latest record. The
        // whole list is loaded even though only that element is read.
        List<BodyFatDataTable> bodyFatDataList = liteOrm.query(QueryBuilder.create(BodyFatDataTable.class)
                .where("uid=?", uid).appendOrderDescBy("date"));

        // Fallback returned when the user has no stored records.
        String lastTime = "2019-09-09";
        if (bodyFatDataList != null && bodyFatDataList.size() > 0) {

            lastTime = bodyFatDataList.get(0).getDateTimeStr();
        }
        // Keeps the first ten characters, which is the yyyy-MM-dd part when dateTimeStr starts
        // with a date. A stored string shorter than ten characters throws
        // StringIndexOutOfBoundsException here.
        lastTime = lastTime.substring(0, 10);
        return lastTime;
    }

    public List<BodyFatDataTable> getNotSyncData(String uid) {
        // The false flag is passed as a bound argument, and the result is returned as LiteOrm
        // gives it, with no empty-list substitution.
        List<BodyFatDataTable> bodyFatDataTableList = liteOrm.query(
                QueryBuilder.create(BodyFatDataTable.class)
                        .where("uid=? and isSync=?", uid, false));

        return bodyFatDataTableList;
    }

    public List<BodyFatDataTable> getData(String uid, String data) {

        // date() on both sides compares calendar days only, so every record of that day matches
        // whatever its time. If the argument is not a date SQLite can parse, date(?) is null and
        // no rows come back.
        List<BodyFatDataTable> bodyFatDataTables = liteOrm.query(
                QueryBuilder.create(BodyFatDataTable.class)
                        .where("uid=? and date(dateTimeStr)==date(?) ", uid, data)
                        .appendOrderAscBy("date"));

        return bodyFatDataTables;
    }
    /**查询范围内数据
     * @param uid
     * @param sd
     * @param ed
     * @return
     */
    public List<BodyFatDataTable> findDataByRange(String uid, String sd,String ed) {

        LogUtil.e("debug=="+"查询的日期=dateBean==>"+sd+"~"+ed);
        // Both ends of the day range are inclusive. For example, the same day passed as sd and ed
        // returns that single day's records, oldest first by the dateTimeStr text.
        List<BodyFatDataTable> bodyFatDataTableList = liteOrm.query(QueryBuilder.create(BodyFatDataTable.class)
                .where("uid=? and date(dateTimeStr)>=date(?) and date(dateTimeStr)<=date(?)", uid, sd,ed)
                .appendOrderAscBy("dateTimeStr")
        );

        return bodyFatDataTableList;

    }
    /**
     * Dots become underscores, e.g.
     * "com_draletix_tech_app_activity_history_body_fat_BodyFatDataTable". The raw SQL queries use
     * this as their FROM table, so it must equal the table the ORM keeps for BodyFatDataTable.
     */
    String tabName = BodyFatDataTable.class.getName().replaceAll("\\.", "_");
    /**
     * Name of the measure column chosen by the last SQL builder call. Each builder alias ("as
     * BMI", "as fc", ...) uses this exact name, and the case labels in both reading loops must
     * match it.
     */
    private String keySearch ="bfp";
    public List<BodyFatDataTable> findDataByWeekAndMonth(String userId, String strTime, String endTime,
                                                         String curType, BodyFatDayWeekMonthYearView bloodDayWeekMonthYearView) {

        List<BodyFatDataTable> bloodCountByDays = new ArrayList<>();

        // Returns null rather than an empty list when no readable database is available, so
        // callers must handle both.
        if (liteOrm.getReadableDatabase() == null) {
            return null;
        }
        // Besides returning the SQL, this call sets keySearch, which the loop below relies on.
        // Building the SQL after the loop, or calling another builder in between, would read the
        // wrong column.
        String sqlForm = getSqlFormTitle(curType,bloodDayWeekMonthYearView);

        // 参数顺序: 开始日期, 用户id, 结束日期
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sqlForm,
                new String[]{String.valueOf(strTime), String.valueOf(userId), String.valueOf(endTime)});
        // Each row is one calendar day that has at least one record; days with no records produce
        // no row, so the list can be shorter than the range.
        if (cursor == null) return null;
        while (cursor.moveToNext()) {
            BodyFatDataTable bloodCountByDay = new BodyFatDataTable();

            // Only the column named by keySearch is copied; every other measure field of the
            // returned objects stays at its default.
            switch (keySearch){

                case "bfp":
                    bloodCountByDay.setBfp(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "BMI":
                    bloodCountByDay.setBMI(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "muscle":
                    bloodCountByDay.setMuscle(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "water":
                    bloodCountByDay.setWater(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "protein":
                    bloodCountByDay.setProtein(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "fc":
                    bloodCountByDay.setFc(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "basalMetabolism":
                    bloodCountByDay.setBasalMetabolism(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;
                case "skeletalMuscleMass":
                    bloodCountByDay.setSkeletalMuscleMass(cursor.getString(cursor.getColumnIndex(keySearch )));
                    break;

            }


            // These columns are not aggregated, so in SQLite their values come from one of the
            // rows in that day's group, not from a specific row.
            bloodCountByDay.setUid(cursor.getString(cursor.getColumnIndex("uid")));
            bloodCountByDay.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateTimeStr")));
            bloodCountByDay.setDate(cursor.getLong(cursor.getColumnIndex("date")));
            bloodCountByDays.add(bloodCountByDay);
        }

        cursor.close();
        logE("所有的体脂数据 keySearch==>"+ keySearch);
        // Serialises the whole result list for the log on every call.
        logE("所有的体脂数据:"+ new Gson().toJson(bloodCountByDays));
        return bloodCountByDays;

    }

    /**
     * Maps the view's label to a daily-average query. For example, curType equal to the text of
     * R.string.protein gives "avg(protein) as protein" and sets keySearch to "protein". A null
     * curType throws NullPointerException on equals.
     */
    private String getSqlFormTitle(String curType, BodyFatDayWeekMonthYearView bloodDayWeekMonthYearView){

        String sql ;

        if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.bmi_trends))) {

            // Placeholders bind in order as start date, uid, end date, which is why the caller's
            // argument array uses that order. ifnull turns a day whose values are all null into 0.
            sql = " ifnull(avg(BMI),0) as BMI ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";
            keySearch = "BMI";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.muscle))) {

            keySearch = "muscle";
            sql = " ifnull(avg(muscle),0) as muscle ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.Body_moisture))) {

            keySearch = "water";
            sql = " ifnull(avg(water),0) as water ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.protein))) {

            keySearch = "protein";
            sql = " ifnull(avg(protein),0) as protein ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.visceral_fat))) {

            keySearch = "fc";
            sql = " ifnull(avg(fc),0) as fc ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.basal_metabolic_rate))) {
            keySearch = "basalMetabolism";
            sql = " ifnull(avg(basalMetabolism),0) as basalMetabolism ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.Skeletal_muscle_mass))) {
            keySearch = "skeletalMuscleMass";
            sql = " ifnull(avg(skeletalMuscleMass),0) as skeletalMuscleMass ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        }else {

            // Any label that matches none of the resources above, including an unknown one, falls
            // back to body fat percentage.
            keySearch = "bfp";
            sql =  " ifnull(avg(bfp),0) as bfp ,dateTimeStr,uid, date  from " + tabName + " where date(dateTimeStr) >=date(?)"
                    + "  and uid=?"
                    + "  and date(dateTimeStr) <=date(?)"
                    + " group by date(dateTimeStr)";

        }
        return sql;

    }

    public BodyFatDataTable findLast(String uid) {
        // limit 1 on a newest-first order returns only the latest record. Null, not an exception,
        // signals that the user has none.
        List<BodyFatDataTable> bodyFatDataTable = liteOrm.query(QueryBuilder.create(BodyFatDataTable.class)
                .where("uid=?", uid).appendOrderDescBy("date").limit("1"));

        if (bodyFatDataTable != null && bodyFatDataTable.size() >= 1) {

            return bodyFatDataTable.get(0);
        }

        return null;
    }

    public MaxAvgMinByIntBean getMaxMinAvg(String userId, String sd, String ed) {
        MaxAvgMinByIntBean maxAvgMinBean = new MaxAvgMinByIntBean();
        if (liteOrm == null) {
            return maxAvgMinBean;
        }
        if (liteOrm.getReadableDatabase() == null)
            return maxAvgMinBean;

        try {
            // An aggregate with no GROUP BY yields exactly one row even when nothing matches, and
            // ifnull then makes all three values 0. The text in the number column is cast to float
            // before comparing, so "9" and "10" are compared as numbers.
            String max = " ifnull(max(cast(number as float)),0) as maxValue, "
                    + " ifnull(min(cast(number as float)),0) as minValue , "
                    + "ifnull(avg(cast(number as float)),0) as avgValue "
                    + " from " + tabName
                    + " where uid=? "
                    + " and date(dateTimeStr) >=date(?) "
                    + " and date(dateTimeStr) <=date(?) ";
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(" select " + max,
                    new String[]{String.valueOf(userId), String.valueOf(sd), String.valueOf(ed)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // intValue truncates toward zero. For example, an average of 21.75 is stored
                    // as 21.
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

    public void saveData(BodyFatDataTable bodyFatDataTable) {

        logE("debug 保存的体脂对象是:" + new Gson().toJson(bodyFatDataTable));
        // Records that are null or have an empty dataId are skipped without notice, so only
        // records carrying an id are persisted.
        if (bodyFatDataTable != null && (!TextUtils.isEmpty(bodyFatDataTable.getDataId()))) {
            liteOrm.save(bodyFatDataTable);
        }
    }

    public void save(List<BodyFatDataTable> bodyFatDataTables) {

        // A null or empty list is ignored instead of being passed to LiteOrm.
        if (bodyFatDataTables != null && bodyFatDataTables.size() >= 1 ) {
            liteOrm.save(bodyFatDataTables);
        }
    }



    public List<BodyFatDataTable> findDataByYear(String uid, String sd, String ed,
                                                 String curType, BodyFatDayWeekMonthYearView bloodDayWeekMonthYearView){
        List<BodyFatDataTable> bloodCountByDays = new ArrayList<>();

        if (liteOrm.getReadableDatabase() == null){
            return  null;
        }

        // Sets keySearch for the loop below, as in the daily variant. Placeholders here bind as
        // start date, end date, uid, matching the order in getSqlFormTitleByYear.
        String sqlForm = getSqlFormTitleByYear(curType, bloodDayWeekMonthYearView);

        // 参数顺序: 开始日期, 结束日期, 用户id
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + sqlForm,
                new String[]{String.valueOf(sd), String.valueOf(ed), String.valueOf(uid)});
        while (cursor.moveToNext()) {
            BodyFatDataTable bloodCountByDay = new BodyFatDataTable();
            // dateStr holds the year-month group key, not a full timestamp. No uid or date is
            // filled in on these objects.
            bloodCountByDay.setDateTimeStr(cursor.getString(cursor.getColumnIndex("dateStr")));


            switch (keySearch){

                case "bfp":
                    // Parsing through Float and back to text normalises the value; for example,
                    // "20" is stored as "20.0" and "21.5" stays "21.5". Text that cannot be parsed
                    // throws NumberFormatException out of this method.
                    bloodCountByDay.setBfp(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "BMI":
                    bloodCountByDay.setBMI(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "muscle":
                    bloodCountByDay.setMuscle(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "water":
                    bloodCountByDay.setWater(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "protein":
                    bloodCountByDay.setProtein(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "fc":
                    bloodCountByDay.setFc(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "basalMetabolism":
                    bloodCountByDay.setBasalMetabolism(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;
                case "skeletalMuscleMass":
                    bloodCountByDay.setSkeletalMuscleMass(""+Float.valueOf(cursor.getString(cursor.getColumnIndex(keySearch ))));
                    break;

            }

            bloodCountByDays.add(bloodCountByDay);
        }

        cursor.close();
        return bloodCountByDays;
    }

    /**
     * Monthly counterpart of getSqlFormTitle: the same label-to-column mapping and keySearch
     * values, but with one row per month.
     */
    private String getSqlFormTitleByYear(String curType, BodyFatDayWeekMonthYearView bloodDayWeekMonthYearView) {
        String sql ;

        if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.bmi_trends))) {

            // strftime reads the numeric date column as Unix seconds, converts it to device local
            // time and groups by a YYYY-MM key. The WHERE clause still filters on the day part of
            // dateTimeStr, so both columns must describe the same moment for the range and
            // grouping to agree.
            sql = " ifnull(avg(BMI),0) as BMI, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";
            keySearch = "BMI";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.muscle))) {

            keySearch = "muscle";
            sql = " ifnull(avg(muscle),0) as muscle, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.Body_moisture))) {

            keySearch = "water";
            sql = " ifnull(avg(water),0) as water, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.protein))) {

            keySearch = "protein";
            sql = " ifnull(avg(protein),0) as protein, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.visceral_fat))) {

            keySearch = "fc";
            sql = " ifnull(avg(fc),0) as fc, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.basal_metabolic_rate))) {
            keySearch = "basalMetabolism";
            sql = " ifnull(avg(basalMetabolism),0) as basalMetabolism, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        } else if (curType.equals(bloodDayWeekMonthYearView.getResources()
                .getString(R.string.Skeletal_muscle_mass))) {
            keySearch = "skeletalMuscleMass";
            sql = " ifnull(avg(skeletalMuscleMass),0) as skeletalMuscleMass, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        }else {
            // Unmatched labels default to body fat percentage, the same as in the daily builder.
            keySearch = "bfp";
            sql = " ifnull(avg(bfp),0) as bfp, strftime('%Y-%m',date,'unixepoch','localtime') as dateStr  from " +
                    tabName + " where date(dateTimeStr) >=date(?)  and date(dateTimeStr) <= date(?)" +
                    "  and uid = ?" +
                    " group by strftime('%Y-%m',date,'unixepoch','localtime')";

        }

        return sql;
    }
    /**
     * Prefixes each message with the class's fixed tag before handing it to LogUtil.e.
     */
    private void logE(String msg) {
        LogUtil.e(tag + msg);
    }
}
