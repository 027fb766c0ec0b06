/*
 * Holds a step record as a LiteOrm entity and a Serializable bean, with the same columns as the
 * per-record step table plus dateHourStr. Unlike that table, the primary key here is dateHourStr
 * rather than dataId. At most one row therefore exists per distinct dateHourStr value, and dataId
 * is an ordinary column that may repeat. Access is plain getters and setters, and toString prints
 * every field.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class StepDataSendTable implements Serializable {
    /**
     * dataId is not the key in this table; uniqueness is enforced only on dateHourStr, so several
     * rows may carry the same dataId.
     */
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
    /**
     * The caller assigns this key (BY_MYSELF), so it must be filled before the row is stored;
     * records that share a dateHourStr map to the same primary key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dateHourStr;
    private int stepSimple;
    private long dateTime;

    public String getDateHourStr() {
        return dateHourStr;
    }

    public void setDateHourStr(String dateHourStr) {
        this.dateHourStr = dateHourStr;
    }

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
     * Unlike the per-record table's output, this string includes dateHourStr, the key that
     * identifies the row here.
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
                ", dateHourStr='" + dateHourStr + '\'' +
                ", stepSimple=" + stepSimple +
                ", dateTime=" + dateTime +
                '}';
    }
}
