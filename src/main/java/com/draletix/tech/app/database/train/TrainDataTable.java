/*
 * Holds one training session for one user as a LiteOrm row: when it started, its step, calorie and
 * distance totals, its duration, free-text type and heart fields, the GPS track as JSON text, and
 * whether it has been uploaded. The class is only getters and setters; every rule about the values
 * sits with the code that fills it.
 */
package com.draletix.tech.app.database.train;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 运动(训练)记录
 * The key is assigned by the app (date + "_" + uid).
 */
public class TrainDataTable implements Serializable {
    /**
     * The key uses the text date below, so two sessions by one user starting in the same second
     * map to the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;
    /**
     * timestamp and date describe the same start moment, once in seconds and once as text. Set
     * them together, or a row's key and its time will disagree.
     */
    private long timestamp;  //秒
    private String date;  //yyyy-MM-dd HH:mm:ss
    private int step;
    private int calorie;
    private int distance;  //米
    /**
     * The duration is text holding seconds, while step, calorie and distance are ints. Parse it
     * before doing any arithmetic, and expect null on rows where it was never set.
     */
    private String sportTime;  //秒
    private String dataType;
    private String heart;
    private String trainType;
    /**
     * The track can be long. toString prints it whole, so logging a session logs every point.
     */
    private String locations;  //轨迹 json
    private boolean isSync;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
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

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    @Override
    public String toString() {
        return "TrainDataTable{" +
                "dataId=" + dataId +
                ", uid=" + uid +
                ", timestamp=" + timestamp +
                ", date=" + date +
                ", step=" + step +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                ", dataType=" + dataType +
                ", heart=" + heart +
                ", trainType=" + trainType +
                ", locations=" + locations +
                ", isSync=" + isSync +
                '}';
    }
}
