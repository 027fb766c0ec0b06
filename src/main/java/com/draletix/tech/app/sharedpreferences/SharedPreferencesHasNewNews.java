/*
 * Persists a boolean under device_has_new_news. save takes a primitive, so clear writes null
 * directly.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesHasNewNews {



    public static void save(boolean hasNewNews){
        SaveObjectUtils.setObject("device_has_new_news",hasNewNews);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_has_new_news",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_has_new_news", Boolean.class);
        // A null entry, whether never saved or cleared, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}
