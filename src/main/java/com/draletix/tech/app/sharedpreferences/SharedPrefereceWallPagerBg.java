/*
 * Keeps one string under cfg_wall_pager_bg. clear stores null through save, and read returns the
 * latest value.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceWallPagerBg {

    public static void save(String data){
        SaveObjectUtils.setObject("cfg_wall_pager_bg",data);
    }
    public static void clear(){
        save(null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_wall_pager_bg",String.class);
    }
}
