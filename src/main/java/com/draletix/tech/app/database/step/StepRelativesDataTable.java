/*
 * Stores one step record for a related person as a LiteOrm entity and Serializable bean. It has
 * the step-table columns plus num, but not stepSimple or dateTime. StepRelativesServiceImpl
 * queries these rows by uid or by num and aggregates them in raw SQL over dateStr and date.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class StepRelativesDataTable implements Serializable {

    /**
     * The caller assigns dataId; StepRelativesServiceImpl.saveData refuses a record whose dataId
     * is null or empty.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;
    private int calorie;
    private int distance;
    private int sportTime;
    private int step;
    /**
     * StepRelativesServiceImpl groups rows with strftime over this column using 'unixepoch', so it
     * is read as seconds since the Unix epoch and converted to local time.
     */
    private long date;
    private String bleHexStr;
    private boolean isSync;
    /**
     * Range and day filters compare date(dateStr), so the text must be in a form SQLite's date()
     * parses, such as yyyy-MM-dd; otherwise date() yields NULL and the row matches no range.
     */
    private String dateStr;

    /**
     * A second lookup key besides uid; the num-based queries in StepRelativesServiceImpl filter on
     * it.
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    @Override
    public String toString() {
        return "StepRelativesDataTable{" +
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
                ", num=" + num +
                '}';
    }
}
