/*
 * Holds one blood pressure reading recorded for a relative as a LiteOrm row: the owning user id,
 * the time as epoch seconds and as text, the two pressures as text, a cloud-sync flag and the
 * relative's device id. It is a plain bean whose fields are read and written only through their
 * getters and setters, and toString, its only other method, builds a string of every field.
 */
package com.draletix.tech.app.database.blood;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 亲友的血压数据
 * The key is assigned by the app (dateTimeStr + "_" + uid + "_" + num), so it must be set before saving.
 */
public class BloodDataRelativesTable implements Serializable {
    /**
     * LiteOrm does not generate this key, so two readings whose key parts match get the same id
     * and are treated as the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;  //用户id
    private long date;  //时间戳, 秒
    private String dateTimeStr;  //yyyy-MM-dd HH:mm:ss
    /**
     * Kept as text, such as "120" over "80", so callers must parse both values before comparing or
     * averaging them.
     */
    private String bpH;  //收缩压
    private String bpL;  //舒张压
    private boolean isSync;  //是否已经同步进云端
    private String num;  //亲友的对应设备唯一id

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getBpH() {
        return bpH;
    }

    public void setBpH(String bpH) {
        this.bpH = bpH;
    }

    public String getBpL() {
        return bpL;
    }

    public void setBpL(String bpL) {
        this.bpL = bpL;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "BloodDataRelativesTable{" +
                "dataId=" + dataId +
                ", uid=" + uid +
                ", date=" + date +
                ", dateTimeStr=" + dateTimeStr +
                ", bpH=" + bpH +
                ", bpL=" + bpL +
                ", isSync=" + isSync +
                ", num=" + num +
                '}';
    }
}
