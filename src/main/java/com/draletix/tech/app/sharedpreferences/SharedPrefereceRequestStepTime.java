/*
 * Holds one Long under cfg_step_time, and read returns it as stored.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceRequestStepTime {

    public static void save(Long stepTime){
        SaveObjectUtils.setObject("cfg_step_time",stepTime);
    }
    public static void clear(){
        // Stores 0 rather than null, so read after clear gives 0.
        save(0l);
    }

    public static Long read(){
        return SaveObjectUtils.getObject("cfg_step_time",Long.class);
    }
}
