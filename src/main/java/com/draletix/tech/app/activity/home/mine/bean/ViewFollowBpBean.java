/*
 * Maps a blood-pressure view answer: errorCode and message, a total, and data as a flat list of
 * readings, each an addTime string with an sbp and dbp pair. Unlike the {code, data{total, rows}}
 * answers, the envelope uses errorCode and keeps total beside the list.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.util.List;

/**
 * Answer of /device/viewData for blood pressure (dataType 4).
 */
public class ViewFollowBpBean {
    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Time as text; parsing it is left to the reader.
         */
        public String addTime;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * sbp and dbp are ints, so a reading without them shows 0.
         */
        public int sbp;

        public int getSbp() {
            return sbp;
        }

        public void setSbp(int sbp) {
            this.sbp = sbp;
        }

        public int dbp;

        public int getDbp() {
            return dbp;
        }

        public void setDbp(int dbp) {
            this.dbp = dbp;
        }
    }
}
