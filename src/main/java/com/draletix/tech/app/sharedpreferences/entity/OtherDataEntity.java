/*
 * Serializable record of four long values, one of them marked as the last weather request time,
 * with plain getters and setters. ClearCacheUtil.clearTimeCache zeroes all four and saves the
 * entity again.
 */
package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

public class OtherDataEntity implements Serializable {

    /**
     * All four fields start at 0, which is also the value clearTimeCache writes back, so a fresh
     * entity and a reset one look the same.
     */
    private long lastWeatherDate = 0;//上次请求天气的时间
    private long lastPicMore = 0;//上传的图片
    private long lastPicDia = 0;
    private long lastMoreCustomDia = 0;

    /**
     * The explicit empty constructor keeps the zero defaults and lets ClearCacheUtil build a new
     * entity when none is stored.
     */
    public OtherDataEntity() {
    }


    public long getLastPicMore() {
        return lastPicMore;
    }

    public void setLastPicMore(long lastPicMore) {
        this.lastPicMore = lastPicMore;
    }

    public long getLastPicDia() {
        return lastPicDia;
    }

    public void setLastPicDia(long lastPicDia) {
        this.lastPicDia = lastPicDia;
    }

    public long getLastWeatherDate() {
        return lastWeatherDate;
    }

    public void setLastWeatherDate(long lastWeatherDate) {
        this.lastWeatherDate = lastWeatherDate;
    }

    public long getLastMoreCustomDia() {
        return lastMoreCustomDia;
    }

    public void setLastMoreCustomDia(long lastMoreCustomDia) {
        this.lastMoreCustomDia = lastMoreCustomDia;
    }

}
