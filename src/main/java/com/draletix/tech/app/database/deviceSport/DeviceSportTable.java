/*
 * LiteOrm entity for one exercise session recorded on a device, owned by uid and dated by
 * startTime in Unix seconds, which the service's range, day and calorie queries depend on. dataId
 * is the primary key and is supplied by the caller in the form startTime_uid. It also carries
 * duration, heart rate, intensity, steps, calories and a sport type code, all plain ints
 * defaulting to 0. Serializable so instances can be passed whole.
 */
package com.draletix.tech.app.database.deviceSport;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 设备上的运动总数据
 */

public class DeviceSportTable implements Serializable {

    /**
     * BY_MYSELF means LiteOrm does not generate this key, so it must be set before saving; the
     * service's saveData drops records whose dataId is empty.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;  //时间戳_用户ID


    private int sportDuration;

    @NotNull
    private long startTime;   //时间戳

    @NotNull
    private String uid;   //用户ID

    private int hrValue;//心率
    private int motionValue;//运动强度

    //步数
    private int step;

    //卡路里
    private int calorie;


    /**
     * Defaults to 0 unless a caller sets another type code.
     */
    @NotNull
    private int sportType = 0;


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

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSportDuration() {
        return sportDuration;
    }

    public void setSportDuration(int sportDuration) {
        this.sportDuration = sportDuration;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }

    public int getMotionValue() {
        return motionValue;
    }

    public void setMotionValue(int motionValue) {
        this.motionValue = motionValue;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
