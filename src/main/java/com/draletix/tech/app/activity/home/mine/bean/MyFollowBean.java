/*
 * Maps every paged list answer to one shape: code and message, data with total and rows, and one
 * row class whose fields cover all the kinds listed. A reader uses only the fields of the kind it
 * asked for; the rest stay at 0 for numbers and null for strings and objects, so a real 0 looks
 * the same as a missing value. Fence data comes two ways, as the nested electronicFence object and
 * as flat fence fields, and electronicFenceId sits at both levels.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.util.List;

/**
 * Answer of the backend's list requests ({code, message, data{total, rows}}): one row type for the data kinds (steps, blood pressure, heart rate, blood oxygen, sleep, locations), follows, fences and fence trigger records; each kind fills its own fields.
 */
public class MyFollowBean {
    /**
     * Shared by every kind; which value means success is not decided here.
     */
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

    /**
     * Null until set, in which case there is neither a total nor rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Not worked out from rows; it holds whatever the answer reports.
         */
        public int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Null until set; nothing here puts an empty list in its place.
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
             * The row's own id; distinct from uid and from either electronicFenceId.
             */
            public int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int uid;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * One long timestamp serves every kind; epoch-millisecond values fit.
             */
            public long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            /**
             * step, distance, calorie and duration are ints; units are not set here, and each
             * reads 0 for rows of other kinds.
             */
            public int step;

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public int distance;

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int calorie;

            public int getCalorie() {
                return calorie;
            }

            public void setCalorie(int calorie) {
                this.calorie = calorie;
            }

            public int duration;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            /**
             * sbp and dbp hold a blood-pressure pair; a row of another kind leaves both at 0.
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

            /**
             * A single int reading, used by kinds that have one number; 0 when unset.
             */
            public int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * Date as text next to the long time; no parsing or agreement check between the two
             * happens here.
             */
            public String dateString;

            public String getDateString() {
                return dateString;
            }

            public void setDateString(String dateString) {
                this.dateString = dateString;
            }

            /**
             * Kept as text exactly as set; decoding it is left to the reader.
             */
            public String hexString;

            public String getHexString() {
                return hexString;
            }

            public void setHexString(String hexString) {
                this.hexString = hexString;
            }

            /**
             * deepSleep, lightSleep and wake are three separate ints; nothing here sums them or
             * checks their total.
             */
            public int deepSleep;

            public int getDeepSleep() {
                return deepSleep;
            }

            public void setDeepSleep(int deepSleep) {
                this.deepSleep = deepSleep;
            }

            public int lightSleep;

            public int getLightSleep() {
                return lightSleep;
            }

            public void setLightSleep(int lightSleep) {
                this.lightSleep = lightSleep;
            }

            public int wake;

            public int getWake() {
                return wake;
            }

            public void setWake(int wake) {
                this.wake = wake;
            }

            /**
             * lon and lat stay strings, so number parsing and bad text are handled by the reader;
             * compare fenceLon and fenceLat below.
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

            /**
             * name and radius sit beside fenceName and fenceRadius; which pair is filled depends
             * on the kind of list.
             */
            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * An int, so a fractional radius cannot be held.
             */
            public int radius;

            public int getRadius() {
                return radius;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            /**
             * An int flag rather than a boolean; its values are not defined here.
             */
            public int isEffect;

            public int getIsEffect() {
                return isEffect;
            }

            public void setIsEffect(int isEffect) {
                this.isEffect = isEffect;
            }

            public int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * One string despite the plural name; any list format inside it is not parsed here.
             */
            public String dataTypes;

            public String getDataTypes() {
                return dataTypes;
            }

            public void setDataTypes(String dataTypes) {
                this.dataTypes = dataTypes;
            }

            /**
             * phone, nickName and avatarsUrl are plain strings; null when the row has none.
             */
            public String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String nickName;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Address text only; nothing here checks or loads it.
             */
            public String avatarsUrl;

            public String getAvatarsUrl() {
                return avatarsUrl;
            }

            public void setAvatarsUrl(String avatarsUrl) {
                this.avatarsUrl = avatarsUrl;
            }

            /**
             * Another int flag; like isEffect, its values are not defined here.
             */
            public int isOn;

            public int getIsOn() {
                return isOn;
            }

            public void setIsOn(int isOn) {
                this.isOn = isOn;
            }

            /**
             * Nested object form of the fence; null when the row has no fence object, even if the
             * flat fence fields are filled.
             */
            public ElectronicFenceBean electronicFence;

            public ElectronicFenceBean getElectronicFence() {
                return electronicFence;
            }

            public void setElectronicFence(ElectronicFenceBean electronicFence) {
                this.electronicFence = electronicFence;
            }

            /**
             * Flat fence id; the nested object keeps its own electronicFenceId, and nothing here
             * keeps the two equal.
             */
            public int electronicFenceId;

            public int getElectronicFenceId() {
                return electronicFenceId;
            }

            public void setElectronicFenceId(int electronicFenceId) {
                this.electronicFenceId = electronicFenceId;
            }

            /**
             * fenceName, fenceRadius, fenceLon and fenceLat are the flat fence fields; fenceLon
             * and fenceLat are strings like lon and lat.
             */
            public String fenceName;

            public String getFenceName() {
                return fenceName;
            }

            public void setFenceName(String fenceName) {
                this.fenceName = fenceName;
            }

            public int fenceRadius;

            public int getFenceRadius() {
                return fenceRadius;
            }

            public void setFenceRadius(int fenceRadius) {
                this.fenceRadius = fenceRadius;
            }

            public String fenceLon;

            public String getFenceLon() {
                return fenceLon;
            }

            public void setFenceLon(String fenceLon) {
                this.fenceLon = fenceLon;
            }

            public String fenceLat;

            public String getFenceLat() {
                return fenceLat;
            }

            public void setFenceLat(String fenceLat) {
                this.fenceLat = fenceLat;
            }

            /**
             * Holds only the fence's id and name, not its radius or centre.
             */
            public static class ElectronicFenceBean {
                public int electronicFenceId;

                public int getElectronicFenceId() {
                    return electronicFenceId;
                }

                public void setElectronicFenceId(int electronicFenceId) {
                    this.electronicFenceId = electronicFenceId;
                }

                public String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
