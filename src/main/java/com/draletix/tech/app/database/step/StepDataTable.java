/*
 * Holds one day's step totals for one user as a LiteOrm row, along with the raw watch bytes they
 * came from as hex text and a flag telling whether the row has reached the cloud. The ORM reads
 * and writes the fields through the plain getters and setters, and toString prints every field for
 * logging.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 每天的步数数据
 * The key is assigned by the app (dateStr + "_" + uid), one row per user per day.
 */
public class StepDataTable implements Serializable {
    /**
     * The ORM does not generate dataId, so the caller must fill it in before saving. Because the
     * key is built from dateStr and uid, a second save on the same day for the same user lands on
     * the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    /**
     * uid is also the second half of dataId, so the two have to agree for a row to be found again
     * by its key.
     */
    private String uid;
    private int calorie;
    private int distance;
    private int sportTime;
    private int step;
    private long date;  //当天 00:00:00 对应的秒
    private String bleHexStr;  //原始ble 数据
    /**
     * A new object starts with isSync false, so a fresh row counts as not yet uploaded until
     * setSync(true) is called.
     */
    private boolean isSync;  //是否已经同步进云端
    private String dateStr;  //年月日 字符串

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    @Override
    public String toString() {
        return "StepDataTable{" +
                "dataId=" + dataId +
                ", uid=" + uid +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", step=" + step +
                ", date=" + date +
                ", bleHexStr=" + bleHexStr +
                ", isSync=" + isSync +
                ", dateStr=" + dateStr +
                '}';
    }
}
