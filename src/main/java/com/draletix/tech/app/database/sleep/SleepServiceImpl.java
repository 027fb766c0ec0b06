/*
 * Reads and writes a user's daily sleep rows through the shared LiteOrm instance, as one eagerly
 * built singleton. saveDaySleepEntity derives the primary key from day and uid before saving,
 * while saveData needs the key set already; both skip entities without a dateStr. Reads use the
 * ORM query builder for unsynced rows, the latest row, one day or a day range. Raw SQL on the
 * mapped table name gives sums, averages and monthly averages, with SQLite date() on dateStr
 * making both range ends inclusive. Every query filters by uid.
 */
package com.draletix.tech.app.database.sleep;

import android.database.Cursor;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 睡眠数据 服务
 */

public class SleepServiceImpl {
    private static SleepServiceImpl instance = new SleepServiceImpl();
    /**
     * Captured once when the singleton is built and reused by every method.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    /**
     * Raw SQL needs the table name: the fully qualified class name with each dot turned into an
     * underscore, so "a.b.C" becomes "a_b_C". It has to match the table the ORM creates for
     * SleepDataTable.
     */
    private String tabName = SleepDataTable.class.getName().replaceAll("\\.", "_");


    private SleepServiceImpl() {
    }

    public static SleepServiceImpl getInstance() {
        return instance;
    }

    /**
     * 查询用户对应的，其他没同步的数据
     */
    public List<SleepDataTable> getNotSyncData(String uid) {
        // Returns only rows of this uid whose sync flag is false, in whatever order the database
        // gives them.
        return liteOrm.query(QueryBuilder.create(SleepDataTable.class).where("uid=? and isSync=?", uid, false));
    }

    /**
     * 获取存在db中改用户 的最新一条数据的 日期
     */
    public String getLastDataDate(String uid) {

        // Sorted newest first by the date column, and the first row's dateStr is returned.
        List<SleepDataTable> data = liteOrm.query(QueryBuilder.create(SleepDataTable.class)
                .where("uid=?", uid)
                .appendOrderDescBy("date"));
        if (null != data && data.size() > 0) {
            return data.get(0).getDateStr();
        }
        // With no rows for the uid, the caller gets this fixed default string rather than null.
        return "2018-09-09";

    }

    /**
     * 存储日睡眠数据
     */
    public void saveDaySleepEntity(SleepDataTable devDaySleepEntity) {
        // Null entities and those with an empty dateStr are dropped without notice. The key is
        // dateStr + "_" + uid: a uid of "7" gives dateStr followed by "_7". Saving the same day
        // and uid again therefore targets the same primary key.
        if (null != devDaySleepEntity) {
            if (!TextUtils.isEmpty(devDaySleepEntity.getDateStr())) {
                devDaySleepEntity.setDataId(devDaySleepEntity.getDateStr() + "_" + devDaySleepEntity.getUid());
                liteOrm.save(devDaySleepEntity);
            }

        }
    }

    public SleepDataTable getLastData(String userId) {
        // Loads every row of the user sorted by date descending and keeps the first. findLast
        // gives the same row but asks the database for one row only.
        List<SleepDataTable> datas = liteOrm.query(QueryBuilder.create(SleepDataTable.class)
                .where("uid=?  ", userId)
                .appendOrderDescBy("date"));
        if (null != datas && datas.size() >= 1) {
            return datas.get(0);

        }
        return null;
    }

    public List<SleepDataTable> findDataByRange(String uid, String start, String end) {
        LogUtil.e("debug==查询的日期=dateBean==>" + start + "~" + end);
        // SQLite date() normalizes both sides, so both ends are inclusive and a dateStr that
        // date() cannot parse never matches. Results are ordered by the dateStr text ascending.
        List<SleepDataTable> datas = liteOrm.query(QueryBuilder.create(SleepDataTable.class)
                .where("uid=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", uid, start, end)
                .appendOrderAscBy("dateStr"));
        return datas;
    }

    /**
     * 查询一天的睡眠数据
     *
     * @param time 日期字符串 格式2018-08-08
     */
    public SleepDataTable findDataByDay(String uid, String time) {
        // If several rows share the day only the first is returned; null when none match.
        List<SleepDataTable> datas = liteOrm.query(QueryBuilder.create(SleepDataTable.class)
                .where("uid=? and date(dateStr) = date(?)", uid, time));
        if (null != datas && datas.size() > 0) {
            return datas.get(0);
        }
        return null;
    }

    public void saveData(SleepDataTable devDaySleepEntity) {
        LogUtil.e("debug 保存的睡眠对象是:" + String.valueOf(devDaySleepEntity));
        // Unlike saveDaySleepEntity, this keeps the dataId already on the entity, so the caller
        // must have set it.
        if (null != devDaySleepEntity) {
            if (!TextUtils.isEmpty(devDaySleepEntity.getDateStr())) {
                liteOrm.save(devDaySleepEntity);
            }

        }
    }

    public void saveData(List<SleepDataTable> devDaySleepEntityList) {
        // Null or empty lists make no ORM call.
        if (null != devDaySleepEntityList && devDaySleepEntityList.size() >= 1) {
            liteOrm.save(devDaySleepEntityList);
        }
    }

    /**
     * 本方法 获取一个时间范围里面的睡眠数据和
     * 如果查询月份 则是查询那个月份的总和
     * 查询周 则用外面处理处理
     */
    public SleepTotalBean sleepTotalBean(String uid, String start, String end) {
        SleepTotalBean bean = new SleepTotalBean();
        // With no ORM or readable database, the freshly created bean comes back untouched.
        if (null == liteOrm || null == liteOrm.getReadableDatabase()) {
            return bean;
        }
        // An aggregate with no group by always yields exactly one row. ifnull turns the NULL sum
        // over no matching rows into 0, so the Integer parsing below gets "0" rather than null.
        String sql = "select "
                + " ifnull(sum(totalDeep),0) as totalDeep "
                + " , ifnull(sum(totalLight),0) as totalLight "
                + " , ifnull(sum(totalAwake),0) as totalAwake "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and uid =?";
        final Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(uid)});
        if (null == cursor) {
            return bean;
        }
        // Columns are read as text and parsed; sums of whole numbers come back as integer text
        // such as "360".
        if (cursor.moveToNext()) {
            bean.setDeep(Integer.valueOf(cursor.getString(cursor.getColumnIndex("totalDeep"))));
            bean.setLight(Integer.valueOf(cursor.getString(cursor.getColumnIndex("totalLight"))));
            bean.setAwake(Integer.valueOf(cursor.getString(cursor.getColumnIndex("totalAwake"))));
        }
        cursor.close();
        return bean;
    }

    /**
     * 本方法 获取一个时间范围里面的睡眠数据的平均值
     */
    public SleepTotalBean sleepAvgBean(String uid, String start, String end) {

        SleepTotalBean bean = new SleepTotalBean();
        if (null == liteOrm || null == liteOrm.getReadableDatabase()) {
            return bean;
        }
        // avg() returns a real even for whole-number columns, so the values below are parsed as
        // Float and truncated: deep 100 and 125 average to 112.5, stored as 112.
        String sql = "select "
                + " ifnull(avg(totalDeep),0) as totalDeep "
                + " , ifnull(avg(totalLight),0) as totalLight "
                + " , ifnull(avg(totalAwake),0) as totalAwake "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and uid =?";
        final Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(uid)});
        if (null == cursor) {
            return bean;
        }
        if (cursor.moveToNext()) {
            bean.setDeep(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDeep"))).intValue());
            bean.setLight(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalLight"))).intValue());
            bean.setAwake(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalAwake"))).intValue());
        }
        cursor.close();
        return bean;
    }

    /**
     * 查找日期内的 对应 每月 平均值
     */
    public List<SleepDataTable> findDataByYear(String uid, String start, String end) {
        LogUtil.e("debug==查询的日期=dateBean==>" + start + "~" + end + "//" + uid);
        List<SleepDataTable> datas = new ArrayList<>();
        // Averages per calendar month, skipping rows where deep or light sleep is zero so those
        // nights do not pull the average down: deep 100, 120 and 0 in one month average to 110.
        String sql0 =
                " ifnull(avg(totalDeep),0) as totalDeep"
                        + ", ifnull(avg(totalLight),0) as totalLight"
                        + ",  ifnull(avg(totalAwake),0) as totalAwake"
                        + ",  strftime('%Y-%m',date,'unixepoch','localtime') as dateStr2 "
                        + " from " + tabName
                        + " where date(dateStr) >=date(?) "
                        + " and date(dateStr) <= date(?) "
                        + " and uid = ? and totalDeep!=0 and totalLight!=0 ";

        // The month key comes from the date column, read as seconds since the Unix epoch in local
        // time and formatted as year-month. The range filter itself still uses dateStr.
        String sql = " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + sql0 + sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(uid)});

        // Builds one entity per month, carrying only the truncated averages and the year-month
        // text in dateStr; dataId, uid and date stay unset.
        while (cursor.moveToNext()) {
            SleepDataTable util = new SleepDataTable();
            util.setTotalDeep(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalDeep"))).intValue());
            util.setTotalLight(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalLight"))).intValue());
            util.setTotalAwake(Float.valueOf(cursor.getString(cursor.getColumnIndex("totalAwake"))).intValue());
            util.setDateStr(cursor.getString(cursor.getColumnIndex("dateStr2")));
            datas.add(util);
        }
        cursor.close();
        return datas;
    }

    /**
     * 查询最后一个数据
     */
    public SleepDataTable findLast(String uid) {
        // Picks the newest row by the date column, with the database limiting the result to one
        // row; null when the uid has none.
        List<SleepDataTable> datas = liteOrm.query(QueryBuilder.create(SleepDataTable.class)
                .where("uid=?", uid)
                .appendOrderDescBy("date")
                .limit("1"));
        if (null != datas && datas.size() >= 1) {
            return datas.get(0);
        }
        return null;

    }
}
