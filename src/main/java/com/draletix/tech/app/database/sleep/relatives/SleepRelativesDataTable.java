/*
 * Row type for one day's sleep summary of a relative's device: shaped like SleepDataTable, plus
 * num, which identifies that device. LiteOrm stores each field as a column, and Serializable lets
 * whole records be passed along. SleepServiceRelativesImpl filters most of its queries on num. It
 * uses dateStr for day ranges and the date column for ordering and monthly grouping.
 */
package com.draletix.tech.app.database.sleep.relatives;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 睡眠数据
 */

public class SleepRelativesDataTable implements Serializable {
    /**
     * The key is assigned by the app, not generated, so it must be set before saving. The day-save
     * path builds it from dateStr, uid and num.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    /*原始ble 数据 工具转换*/
    private String bleHexStr;
    /*是否已经同步进云端*/
    private boolean isSync;
    /*深度睡眠*/
    private int totalDeep = 0;
    /*浅度睡眠*/
    private int totalLight = 0;
    /*醒来*/
    private int totalAwake = 0;
    //当天 00:00:00 对应的long值
    private long date;
    /*开始睡觉时间*/
    private long startSleepTime;
    /*结束睡觉时间*/
    private long endSleepTime;
    /*用户Uid*/
    private String uid;
    /*年月日 字符串*/
    private String dateStr;
    /**
     * 亲友的对应设备唯一id
     */
    private String num;

    /**
     * Most lookups in SleepServiceRelativesImpl match on this value rather than on uid, so rows
     * saved without it are not found by them.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public long getStartSleepTime() {
        return startSleepTime;
    }

    public void setStartSleepTime(long startSleepTime) {
        this.startSleepTime = startSleepTime;
    }

    public long getEndSleepTime() {
        return endSleepTime;
    }

    public void setEndSleepTime(long endSleepTime) {
        this.endSleepTime = endSleepTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getBleHexStr() {
        return bleHexStr;
    }

    public void setBleHexStr(String bleHexStr) {
        this.bleHexStr = bleHexStr;
    }

    public boolean isSync() {
        return isSync;
    }

    /**
     * Rows left false here are what getNotSyncData returns for their num.
     */
    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getTotalDeep() {
        return totalDeep;
    }

    public void setTotalDeep(int totalDeep) {
        this.totalDeep = totalDeep;
    }

    public int getTotalLight() {
        return totalLight;
    }

    public void setTotalLight(int totalLight) {
        this.totalLight = totalLight;
    }

    public int getTotalAwake() {
        return totalAwake;
    }

    /**
     * Counts deep and light only: deep 90 and light 210 with awake 40 gives 300.
     */
    public int getSleep() {
        return totalDeep + totalLight;
    }

    /**
     * Same as getSleep; awake time is not added.
     */
    public int getTotal() {
        return getSleep();
    }

    public void setTotalAwake(int totalAwake) {
        this.totalAwake = totalAwake;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Includes num, unlike the SleepDataTable version, and is what saveData logs before
        // storing.
        return "SleepRelativesDataTable{" +
                "dataId='" + dataId + '\'' +
                ", bleHexStr='" + bleHexStr + '\'' +
                ", isSync=" + isSync +
                ", totalDeep=" + totalDeep +
                ", totalLight=" + totalLight +
                ", totalAwake=" + totalAwake +
                ", date=" + date +
                ", startSleepTime=" + startSleepTime +
                ", endSleepTime=" + endSleepTime +
                ", uid='" + uid + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
