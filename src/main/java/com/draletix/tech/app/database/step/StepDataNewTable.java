/*
 * Holds one step record as a LiteOrm row: counts for calories, distance, active time and steps, an
 * hourly slice with its hour, step count and timestamp, the raw BLE data as hex text, a sync flag
 * and a relative's device id. It is a plain bean of accessors and a toString; no field is derived
 * from another, so the caller must fill them consistently.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 每小时的步数数据 (hour: 小时, stepSimple: 该时段步数, dateTime: 时间戳, num: 亲友设备id)
 */
public class StepDataNewTable implements Serializable {
    /**
     * No key format is defined here and LiteOrm does not generate one, so the caller must give
     * each hourly row its own dataId, or those rows will share one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;
    private int calorie;
    private int distance;
    private int sportTime;
    private int step;
    /**
     * Every hourly row of one day carries the same value here, so filtering on date returns the
     * whole day and the hour field tells the rows apart; the 09:00 slot begins 9 × 3600 = 32400
     * seconds after this value.
     */
    private long date;  //当天 00:00:00 对应的秒
    /**
     * Kept as the hex text it arrived in; no method here decodes it, and toString prints it in
     * full.
     */
    private String bleHexStr;  //原始ble 数据
    private boolean isSync;  //是否已经同步进云端
    private String dateStr;  //年月日 字符串
    /**
     * The hour is stored as text, so ordering by it is textual: "9" sorts after "10" unless the
     * values are zero-padded.
     */
    private String hour;
    private int stepSimple;
    private long dateTime;
    private String num;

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

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public int getStepSimple() {
        return stepSimple;
    }

    public void setStepSimple(int stepSimple) {
        this.stepSimple = stepSimple;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "StepDataNewTable{" +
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
                ", hour=" + hour +
                ", stepSimple=" + stepSimple +
                ", dateTime=" + dateTime +
                ", num=" + num +
                '}';
    }
}
