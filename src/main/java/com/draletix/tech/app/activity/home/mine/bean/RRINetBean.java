/*
 * Response wrapper made of a numeric code, a message and a nested DataBean of values. The outer
 * accessors are named getStatus/setStatus and getMsg/setMsg but read and write the fields code and
 * message, so property names and field names differ. DataBean is a plain holder: stress, tired, hr
 * and emotion are ints; mtime is a long; the other fields, including the *Doc and *Def companions,
 * are strings. Both toString methods print every field, and the outer one includes the data's own
 * toString.
 */
package com.draletix.tech.app.activity.home.mine.bean;

/**
 * 云端资源
 */
public class RRINetBean {

    /**
     * Exposed as getStatus/setStatus, not getCode.
     */
    private int code;
    private DataBean data;
    /**
     * Exposed as getMsg/setMsg, not getMessage.
     */
    private String message;

    /**
     * Returns the code field under the name status.
     */
    public int getStatus() {
        return code;
    }

    public void setStatus(int status) {
        this.code = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the message field under the name msg.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * A null data prints as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "RRINetBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer RRINetBean instance.
     */
    public static class DataBean {

        private String tiredDoc;
        private int stress;
        private String affect;
        private int tired;
        private int hr;
        private String stressDoc;
        /**
         * Held as long, unlike the other numeric fields, which are int.
         */
        private long mtime;
        private String decode;
        private String uid;
        private String emoDef;
        private int emotion;
        private String tiredDef;
        private String emoDoc;
        private String stressDef;

        public String getTiredDoc() {
            return tiredDoc;
        }

        public void setTiredDoc(String tiredDoc) {
            this.tiredDoc = tiredDoc;
        }

        public int getStress() {
            return stress;
        }

        public void setStress(int stress) {
            this.stress = stress;
        }

        public String getAffect() {
            return affect;
        }

        public void setAffect(String affect) {
            this.affect = affect;
        }

        public int getTired() {
            return tired;
        }

        public void setTired(int tired) {
            this.tired = tired;
        }

        public int getHr() {
            return hr;
        }

        public void setHr(int hr) {
            this.hr = hr;
        }

        public String getStressDoc() {
            return stressDoc;
        }

        public void setStressDoc(String stressDoc) {
            this.stressDoc = stressDoc;
        }

        public long getMtime() {
            return mtime;
        }

        public void setMtime(long mtime) {
            this.mtime = mtime;
        }

        public String getDecode() {
            return decode;
        }

        public void setDecode(String decode) {
            this.decode = decode;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getEmoDef() {
            return emoDef;
        }

        public void setEmoDef(String emoDef) {
            this.emoDef = emoDef;
        }

        public int getEmotion() {
            return emotion;
        }

        public void setEmotion(int emotion) {
            this.emotion = emotion;
        }

        public String getTiredDef() {
            return tiredDef;
        }

        public void setTiredDef(String tiredDef) {
            this.tiredDef = tiredDef;
        }

        public String getEmoDoc() {
            return emoDoc;
        }

        public void setEmoDoc(String emoDoc) {
            this.emoDoc = emoDoc;
        }

        public String getStressDef() {
            return stressDef;
        }

        public void setStressDef(String stressDef) {
            this.stressDef = stressDef;
        }

        /**
         * Strings are wrapped in single quotes and numbers printed bare, so a null string shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "tiredDoc='" + tiredDoc + '\'' +
                    ", stress=" + stress +
                    ", affect='" + affect + '\'' +
                    ", tired=" + tired +
                    ", hr=" + hr +
                    ", stressDoc='" + stressDoc + '\'' +
                    ", mtime=" + mtime +
                    ", decode='" + decode + '\'' +
                    ", uid='" + uid + '\'' +
                    ", emoDef='" + emoDef + '\'' +
                    ", emotion=" + emotion +
                    ", tiredDef='" + tiredDef + '\'' +
                    ", emoDoc='" + emoDoc + '\'' +
                    ", stressDef='" + stressDef + '\'' +
                    '}';
        }
    }
}
