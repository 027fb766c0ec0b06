/*
 * Keeps one timestamp string under CFG_TIME_STAMP_OX. clear writes null, and read returns the
 * string exactly as saved.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 时间戳ox
 */
public class SharedPrefereceTimeStampOx {
    public static void save(String timeStamp){
        SaveObjectUtils.setObject("CFG_TIME_STAMP_OX",timeStamp);

    }

    public static void clear(){
        SaveObjectUtils.setObject("CFG_TIME_STAMP_OX",null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("CFG_TIME_STAMP_OX",String.class);
    }
}
