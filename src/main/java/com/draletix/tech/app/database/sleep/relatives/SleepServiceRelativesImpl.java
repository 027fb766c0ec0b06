/*
 * Reads and writes daily sleep rows for relatives' devices through the shared LiteOrm instance, as
 * one eagerly built singleton keyed mainly by num. saveDaySleepEntity derives the primary key
 * before saving, while saveData stores the key already set; both drop entities without a dateStr.
 * Builder queries serve unsynced rows, the latest row, one day and a day range. Raw SQL on the
 * mapped table name gives sums, averages and monthly averages, with date() on dateStr making both
 * range ends inclusive. Only getLastData filters by uid instead of num.
 */
package com.draletix.tech.app.database.sleep.relatives;

import android.database.Cursor;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.sleep.SleepTotalBean;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 睡眠数据 服务
 */

public class SleepServiceRelativesImpl {
    private static SleepServiceRelativesImpl instance = new SleepServiceRelativesImpl();
    /**
     * Captured once when the singleton is built and reused by every method.
     */
    protected LiteOrm liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    /**
     * Raw SQL needs the table name for SleepRelativesDataTable: the fully qualified class name
     * with every dot replaced by an underscore. It has to match the table the ORM creates.
     */
    private String tabName = SleepRelativesDataTable.class.getName().replaceAll("\\.", "_");


    private SleepServiceRelativesImpl() {
    }

    public static SleepServiceRelativesImpl getInstance() {
        return instance;
    }

    /**
     * 查询用户对应的，其他没同步的数据
     */
    public List<SleepRelativesDataTable> getNotSyncData(String num) {
        // Returns rows for this num whose sync flag is false.
        return liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class).where("num=? and isSync=?", num, false));
    }

    /**
     * 获取存在db中改用户 的最新一条数据的 日期
     */
    public String getLastDataDate(String num) {

        // Sorted newest first by the date column; the first row's dateStr is returned, or a fixed
        // default string when num has no rows.
        List<SleepRelativesDataTable> data = liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class)
                .where("num=?", num)
                .appendOrderDescBy("date"));
        if (null != data && data.size() > 0) {
            return data.get(0).getDateStr();
        }
        return "2018-09-09";

    }

    /**
     * 存储日睡眠数据
     */
    public void saveDaySleepEntity(SleepRelativesDataTable devDaySleepEntity) {
        // A null entity returns without saving and without error.
        if (null != devDaySleepEntity) {
            if (!TextUtils.isEmpty(devDaySleepEntity.getDateStr())) {
                // The key is dateStr + "_" + uid + "_" + num, so saving again with the same day, uid
                // and relative's device targets the same primary key. Entities without a dateStr are
                // not saved.
                devDaySleepEntity.setDataId(devDaySleepEntity.getDateStr() + "_" + devDaySleepEntity.getUid() + "_" + devDaySleepEntity.getNum());
                liteOrm.save(devDaySleepEntity);
            }

        }
    }

    public SleepRelativesDataTable getLastData(String userId) {
        // Filters by uid rather than num, so it can return a row of any relative saved under that
        // uid. All matching rows are loaded and the first after the descending date sort is kept.
        List<SleepRelativesDataTable> datas = liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class)
                .where("uid=?  ", userId)
                .appendOrderDescBy("date"));
        if (null != datas && datas.size() >= 1) {
            return datas.get(0);

        }
        return null;
    }

    public List<SleepRelativesDataTable> findDataByRange(String num, String start, String end) {
        LogUtil.e("debug==查询的日期=dateBean==>" + start + "~" + end);
        // date() normalizes both sides, so both bounds are inclusive and a dateStr that date()
        // cannot parse never matches. Results come back in ascending dateStr text order.
        List<SleepRelativesDataTable> datas = liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class)
                .where("num=? and date(dateStr)>=date(?) and date(dateStr)<=date(?)", num, start, end)
                .appendOrderAscBy("dateStr"));
        return datas;
    }

    /**
     * 查询一天的睡眠数据
     *
     * @param time 日期字符串 格式2018-08-08
     */
    public SleepRelativesDataTable findDataByDay(String num, String time) {
        // Returns only the first match if several rows share the day for this num, or null.
        List<SleepRelativesDataTable> datas = liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class)
                .where("num=? and date(dateStr) = date(?)", num, time));
        if (null != datas && datas.size() > 0) {
            return datas.get(0);
        }
        return null;
    }

    public void saveData(SleepRelativesDataTable devDaySleepEntity) {
        LogUtil.e("debug 保存的睡眠对象是:" + String.valueOf(devDaySleepEntity));
        // Keeps whatever dataId the entity already has, so unlike saveDaySleepEntity the caller
        // must have set the key.
        if (null != devDaySleepEntity) {
            if (!TextUtils.isEmpty(devDaySleepEntity.getDateStr())) {
                liteOrm.save(devDaySleepEntity);
            }

        }
    }

    public void saveData(List<SleepRelativesDataTable> devDaySleepEntityList) {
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
    public SleepTotalBean sleepTotalBean(String num, String start, String end) {
        SleepTotalBean bean = new SleepTotalBean();
        // With no ORM or readable database, the fresh bean comes back untouched.
        if (null == liteOrm || null == liteOrm.getReadableDatabase()) {
            return bean;
        }
        // An aggregate with no group by returns one row even when nothing matches. ifnull turns
        // each NULL sum into 0, so the parsing below gets "0". For example, nights of 100 and 140
        // deep give 240.
        String sql = "select "
                + " ifnull(sum(totalDeep),0) as totalDeep "
                + " , ifnull(sum(totalLight),0) as totalLight "
                + " , ifnull(sum(totalAwake),0) as totalAwake "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and num =?";
        final Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(num)});
        if (null == cursor) {
            return bean;
        }
        // Values are read as text; integer sums parse directly with Integer.valueOf.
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
    public SleepTotalBean sleepAvgBean(String num, String start, String end) {

        SleepTotalBean bean = new SleepTotalBean();
        if (null == liteOrm || null == liteOrm.getReadableDatabase()) {
            return bean;
        }
        // avg() yields a real, so the values below are parsed as Float and truncated: light 200,
        // 205 and 211 average to 205.33 and are stored as 205.
        String sql = "select "
                + " ifnull(avg(totalDeep),0) as totalDeep "
                + " , ifnull(avg(totalLight),0) as totalLight "
                + " , ifnull(avg(totalAwake),0) as totalAwake "
                + " from " + tabName
                + "  where date(dateStr) >=date(?) "
                + " and date(dateStr) <=date(?) "
                + " and num =?";
        final Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(num)});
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
    public List<SleepRelativesDataTable> findDataByYear(String num, String start, String end) {
        LogUtil.e("debug==查询的日期=dateBean==>" + start + "~" + end + "//" + num);
        List<SleepRelativesDataTable> datas = new ArrayList<>();
        // Computes monthly averages for one num, leaving out rows whose deep or light sleep is
        // zero: light 0, 180 and 220 in one month average over the last two to 200.
        String sql0 =
                " ifnull(avg(totalDeep),0) as totalDeep"
                        + ", ifnull(avg(totalLight),0) as totalLight"
                        + ",  ifnull(avg(totalAwake),0) as totalAwake"
                        + ",  strftime('%Y-%m',date,'unixepoch','localtime') as dateStr2 "
                        + " from " + tabName
                        + " where date(dateStr) >=date(?) "
                        + " and date(dateStr) <= date(?) "
                        + " and num = ? and totalDeep!=0 and totalLight!=0 ";

        // Months come from the date column, read as Unix-epoch seconds in local time and formatted
        // as year-month. The range filter itself is on dateStr.
        String sql = " group by strftime('%Y-%m',date,'unixepoch','localtime')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select" + sql0 + sql,
                new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(num)});

        // Builds one entity per month holding the truncated averages and the year-month text in
        // dateStr; dataId, uid, num and date are left unset.
        while (cursor.moveToNext()) {
            SleepRelativesDataTable util = new SleepRelativesDataTable();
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
    public SleepRelativesDataTable findLast(String num) {
        // The database returns at most one row, the newest by date for this num; null when there
        // are none.
        List<SleepRelativesDataTable> datas = liteOrm.query(QueryBuilder.create(SleepRelativesDataTable.class)
                .where("num=?", num)
                .appendOrderDescBy("date")
                .limit("1"));
        if (null != datas && datas.size() >= 1) {
            return datas.get(0);
        }
        return null;

    }
}
