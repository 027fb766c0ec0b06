/*
 * Maps one step record to a LiteOrm table and carries it as a Serializable bean, with a getter and
 * setter for each column and a toString that lists every field. The primary key dataId is assigned
 * by the caller rather than generated by the ORM, so code that stores these rows must fill it
 * first. The class holds no logic beyond field access.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class StepDataNetTable implements Serializable {

    /**
     * AssignType.BY_MYSELF means the ORM does not generate this key, so two records with the same
     * dataId share one primary key, and a record without one has no key value to store.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;
    private int calorie;
    private int distance;
    private int sportTime;
    private int step;
    private long date;
    private String bleHexStr;
    private boolean isSync;
    private String dateStr;
    private int stepSimple;
    /**
     * dateTime is a separate long from date, and nothing here relates the two, so each must be set
     * on its own.
     */
    private long dateTime;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getStepSimple() {
        return stepSimple;
    }

    public void setStepSimple(int stepSimple) {
        this.stepSimple = stepSimple;
    }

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

    /**
     * Every column, including stepSimple and dateTime, is printed, which makes the output usable
     * for logging a full row.
     */
    @Override
    public String toString() {
        return "StepDataTable{" +
                "dataId='" + dataId + '\'' +
                ", uid='" + uid + '\'' +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", step=" + step +
                ", date=" + date +
                ", bleHexStr='" + bleHexStr + '\'' +
                ", isSync=" + isSync +
                ", dateStr='" + dateStr + '\'' +
                ", stepSimple=" + stepSimple +
                ", dateTime=" + dateTime +
                '}';
    }
}
