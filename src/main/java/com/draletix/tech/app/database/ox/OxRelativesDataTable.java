/*
 * Holds one blood oxygen reading taken from a relative's device as a LiteOrm row: the owning user
 * id, the time as epoch seconds and as text, the value as text, a sync flag and the relative's
 * device id. It holds only accessors and a toString that lists every field.
 */
package com.draletix.tech.app.database.ox;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 亲友的血氧数据
 * The key is assigned by the app (dateTimeStr + "_" + uid + "_" + num), so it must be set before saving.
 */
public class OxRelativesDataTable implements Serializable {
    /**
     * The app sets this key and num is part of it, so one moment read from two relatives' devices
     * stays as two separate rows.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;  //用户id
    private long date;  //时间戳, 秒
    private String dateTimeStr;  //yyyy-MM-dd HH:mm:ss
    private String number;  //测量值
    private boolean isSync;  //是否已经同步进云端
    /**
     * Held as text; if num is null, Java string concatenation still builds a key, with "null" as
     * its last part.
     */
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
        return "OxRelativesDataTable{" +
                "dataId=" + dataId +
                ", uid=" + uid +
                ", date=" + date +
                ", dateTimeStr=" + dateTimeStr +
                ", number=" + number +
                ", isSync=" + isSync +
                ", num=" + num +
                '}';
    }
}
