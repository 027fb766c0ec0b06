/*
 * Holds one heart rate reading taken from a relative's device as a LiteOrm row: the owning user
 * id, the time as epoch seconds and as text, the value as text, a sync flag and the relative's
 * device id. It holds no logic beyond its accessors and a toString that lists every field.
 */
package com.draletix.tech.app.database.hr;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 亲友的心率数据
 * The key is assigned by the app (dateTimeStr + "_" + uid + "_" + num), so it must be set before saving.
 */
public class HrRelativesDataTable implements Serializable {
    /**
     * The app sets this key and num is part of it, so the same moment read from two relatives'
     * devices stays as two separate rows.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String uid;  //用户id
    private long date;  //时间戳, 秒
    private String dateTimeStr;  //yyyy-MM-dd HH:mm:ss
    private String number;  //测量值
    /**
     * Unlike the sibling tables, this flag is named sync and read through getSync rather than
     * isSync, and toString prints it as "sync=".
     */
    private boolean sync;  //是否已经同步进云端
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

    public boolean getSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "HrRelativesDataTable{" +
                "dataId=" + dataId +
                ", uid=" + uid +
                ", date=" + date +
                ", dateTimeStr=" + dateTimeStr +
                ", number=" + number +
                ", sync=" + sync +
                ", num=" + num +
                '}';
    }
}
