/*
 * Stores one WomanMenstruationBean under cfg_woman_menstruation and reads it back by the same key.
 * clear saves null through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceWoman {
    public static void save(WomanMenstruationBean bean){
        SaveObjectUtils.setObject("cfg_woman_menstruation",bean);
    }
    public static void clear(){
        save(null);
    }

    public static WomanMenstruationBean read(){
        return SaveObjectUtils.getObject("cfg_woman_menstruation",WomanMenstruationBean.class);
    }
}
