/*
 * Plain mutable holder of a download address, a size and an integer version; each value is both a
 * public field and behind a getter and setter, so either route reads the same value.
 */
package com.draletix.tech.app.netModule.entity.app;

/**
 * A newer app version offered for download.
 */
public class VersionInfoBean {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long fileSize;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
