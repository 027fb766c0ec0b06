package com.draletix.tech.app.netModule.entity.device;

/**
 * Answer of /common/firmware: the newest firmware the server holds for a firmware name. needPwd 1 asks the user
 * for today's MMdd before updating.
 */
public class FirmwareInfoEntity {
    private String url;
    private String versionCode;
    private int needPwd;

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int isNeedPwd() {
        return needPwd;
    }

    @Override
    public String toString() {
        return "FirmwareInfoEntity{url='" + url + "', versionCode='" + versionCode + "', needPwd=" + needPwd + '}';
    }
}
