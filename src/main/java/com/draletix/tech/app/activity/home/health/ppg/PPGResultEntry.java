/*
 * Holds a response envelope for a PPG analysis: a status code and message wrap one DataBean record
 * of heart-rate figures, PPG sample lists and per-period breakdowns. The outer class, DataBean,
 * PeriodPpgListBean and PeriodValueBean all implement Serializable. A whole reply can therefore go
 * through Java serialization, provided the list and Object values it holds at runtime are
 * serializable as well. Every class only stores fields behind getters and setters and prints them
 * in toString; nothing here checks or derives a value.
 */
package com.draletix.tech.app.activity.home.health.ppg;

import java.io.Serializable;
import java.util.List;

public class PPGResultEntry implements Serializable {

    /**
     * Unset fields keep Java defaults: code is 0, and msg and data are null.
     */
    private int code;
    private String msg;
    private DataBean data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Calls data's own toString, which prints every element of its lists, so the string grows with
     * the number of samples.
     */
    @Override
    public String toString() {
        return "PPGResultEntry{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * uid, imei, recordTime and originalPpg are typed Object, so they can hold any kind of
         * value, and callers must check or cast before using them.
         */
        private String duid;
        private Object uid;
        private Object imei;
        private Object recordTime;
        /**
         * These heart-rate figures are doubles, while the per-period hr in PeriodPpgListBean is an
         * int.
         */
        private double avgHrv;
        private double maxHr;
        private double minHr;
        private int gradeCode;
        /**
         * List fields stay null, not empty, when they are never set, so callers must check before
         * iterating.
         */
        private List<Integer> hrResult;
        private int frequency;
        private Object originalPpg;
        private List<Integer> filterPpg;
        private List<PeriodPpgListBean> periodPpgList;

        public String getDuid() {
            return duid;
        }

        public void setDuid(String duid) {
            this.duid = duid;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getImei() {
            return imei;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public Object getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(Object recordTime) {
            this.recordTime = recordTime;
        }

        public double getAvgHrv() {
            return avgHrv;
        }

        public void setAvgHrv(double avgHrv) {
            this.avgHrv = avgHrv;
        }

        public double getMaxHr() {
            return maxHr;
        }

        public void setMaxHr(double maxHr) {
            this.maxHr = maxHr;
        }

        public double getMinHr() {
            return minHr;
        }

        public void setMinHr(double minHr) {
            this.minHr = minHr;
        }

        public int getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(int gradeCode) {
            this.gradeCode = gradeCode;
        }

        /**
         * The list getters return the stored reference itself, so changing a returned list also
         * changes this bean.
         */
        public List<Integer> getHrResult() {
            return hrResult;
        }

        public void setHrResult(List<Integer> hrResult) {
            this.hrResult = hrResult;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public Object getOriginalPpg() {
            return originalPpg;
        }

        public void setOriginalPpg(Object originalPpg) {
            this.originalPpg = originalPpg;
        }

        public List<Integer> getFilterPpg() {
            return filterPpg;
        }

        public void setFilterPpg(List<Integer> filterPpg) {
            this.filterPpg = filterPpg;
        }

        public List<PeriodPpgListBean> getPeriodPpgList() {
            return periodPpgList;
        }

        public void setPeriodPpgList(List<PeriodPpgListBean> periodPpgList) {
            this.periodPpgList = periodPpgList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "duid='" + duid + '\'' +
                    ", uid=" + uid +
                    ", imei=" + imei +
                    ", recordTime=" + recordTime +
                    ", avgHrv=" + avgHrv +
                    ", maxHr=" + maxHr +
                    ", minHr=" + minHr +
                    ", gradeCode=" + gradeCode +
                    ", hrResult=" + hrResult +
                    ", frequency=" + frequency +
                    ", originalPpg=" + originalPpg +
                    ", filterPpg=" + filterPpg +
                    ", periodPpgList=" + periodPpgList +
                    '}';
        }

        /**
         * One period of the PPG signal: a result code, an sqi score, a heart rate and the list of
         * value entries belonging to it.
         */
        public static class PeriodPpgListBean implements Serializable {


            /**
             * periodResult : 0
             * periodSqi : 82
             * hr : 0
             * periodValue : [{"result":1,"sqi":24,"value":0},{"result":1,"sqi":2,"value":0},{"result":1,"sqi":23,"value":49},{"result":10,"sqi":82,"value":166}]
             */

            private int periodResult;
            private int periodSqi;
            private int hr;
            private List<PeriodValueBean> periodValue;


            public int getPeriodResult() {
                return periodResult;
            }

            public void setPeriodResult(int periodResult) {
                this.periodResult = periodResult;
            }

            public int getPeriodSqi() {
                return periodSqi;
            }

            public void setPeriodSqi(int periodSqi) {
                this.periodSqi = periodSqi;
            }

            public int getHr() {
                return hr;
            }

            public void setHr(int hr) {
                this.hr = hr;
            }

            public List<PeriodValueBean> getPeriodValue() {
                return periodValue;
            }

            public void setPeriodValue(List<PeriodValueBean> periodValue) {
                this.periodValue = periodValue;
            }

            /**
             * Prints periodValue through the list's toString; PeriodValueBean has no toString of
             * its own, so its entries print as class name and hash code.
             */
            @Override
            public String toString() {
                return "PeriodPpgListBean{" +
                        "periodResult=" + periodResult +
                        ", periodSqi=" + periodSqi +
                        ", hr=" + hr +
                        ", periodValue=" + periodValue +
                        '}';
            }

            /**
             * The smallest unit of the reply: the ints result, sqi and value, each 0 when absent.
             */
            public static class PeriodValueBean implements Serializable {
                /**
                 * result : 1
                 * sqi : 24
                 * value : 0
                 */

                private int result;
                private int sqi;
                private int value;


                public int getResult() {
                    return result;
                }

                public void setResult(int result) {
                    this.result = result;
                }

                public int getSqi() {
                    return sqi;
                }

                public void setSqi(int sqi) {
                    this.sqi = sqi;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
