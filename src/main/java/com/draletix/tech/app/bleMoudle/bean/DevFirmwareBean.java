/*
 * Holds the details of one firmware release as a plain serializable value: a hex data string,
 * release date text, a version name and number, and the version as bytes. Each field is set and
 * read through its own accessor pair. Nothing checks the values or keeps the text, number and byte
 * forms of the version in step with one another.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;
import java.util.Arrays;

public class DevFirmwareBean implements Serializable {

    private String bleHexData;  //设备用
    private String releaseDateStr; //发布时间
    private String versionName; //固件版本号
    private int versionCode; //安装包版本号
    private byte[] versionByte;  // 设备版本转为字节

    public String getBleHexData() {
        return bleHexData;
    }

    public void setBleHexData(String bleHexData) {
        this.bleHexData = bleHexData;
    }

    public String getReleaseDateStr() {
        return releaseDateStr;
    }

    public void setReleaseDateStr(String releaseDateStr) {
        this.releaseDateStr = releaseDateStr;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that writes into it changes
     * this bean.
     */
    public byte[] getVersionByte() {
        return versionByte;
    }

    public void setVersionByte(byte[] versionByte) {
        this.versionByte = versionByte;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each byte as a signed decimal, so {0x01, 0xFF} shows as [1, -1],
        // and a null array shows as null.
        return "DeviceInfoEntity{" +
                "bleHexData='" + bleHexData + '\'' +
                ", releaseDateStr='" + releaseDateStr + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", versionByte=" + Arrays.toString(versionByte) +
                '}';
    }
}
