package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 时间戳ox
 */
public class SharedPrefereceTimeStampOx {
    /**
     * The timestamp is kept as a String, not a number, under "CFG_TIME_STAMP_OX".
     */
    public static void save(String invite_ID){
        SaveObjectUtils.setObject("CFG_TIME_STAMP_OX",invite_ID);

    }

    public static void clear(){
        SaveObjectUtils.setObject("CFG_TIME_STAMP_OX",null);
    }

    /**
     * May return null if never saved.
     */
    public static String read(){
        return SaveObjectUtils.getObject("CFG_TIME_STAMP_OX",String.class);
    }
}
