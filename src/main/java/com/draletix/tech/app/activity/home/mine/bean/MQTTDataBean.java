/*
 * Maps the credentials answer to plain objects: code and message in the envelope, and in data
 * three strings, productKey, deviceName and deviceSecret. Nothing here checks them, so a field
 * missing from the answer stays null.
 */
package com.draletix.tech.app.activity.home.mine.bean;

/**
 * Answer of /device/getDeviceSecret: the MQTT credentials written to a 4G watch.
 */
public class MQTTDataBean {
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
     * Null when the answer carries no data, and then none of the three values exist.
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
         * All three are plain text with no format checks.
         */
        public String deviceSecret;

        public String getDeviceSecret() {
            return deviceSecret;
        }

        public void setDeviceSecret(String deviceSecret) {
            this.deviceSecret = deviceSecret;
        }

        public String productKey;

        public String getProductKey() {
            return productKey;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public String deviceName;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
