/*
 * Maps a paged list of located points to nested plain objects: the envelope holds code and
 * message, data holds total and rows, and each row is one point. No field is checked or converted
 * here; readers get the values as the answer gave them.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.util.List;

/**
 * Answer of /deviceDataLocation/getList and /follow/getLocationData: located points {lon, lat, time}.
 */
public class DeviceLoginBean {
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept apart from rows, so it is not worked out from the list's size.
         */
        public int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stays null until set; nothing here puts an empty list in its place.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * lon and lat stay strings, so turning them into numbers, and handling bad text, is up
             * to the reader.
             */
            public String lon;

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String lat;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
