package com.draletix.tech.app.activity.home.mine.bean;

import com.google.gson.JsonObject;

/**
 * Answer of /rri/upload: {code, message, data{data[{emotion, emoDoc, emoDef, stress, stressDoc, stressDef, tired,
 * tiredDoc, tiredDef, affect, mtime}]}}. data stays a JSON object, so its toString is JSON text the caller reads.
 */
public class PPGNetBean {
    public int code;
    public String message;
    public JsonObject data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PPGNetBean{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
