/*
 * Saves a list of DevPressureHLBean under cfg_clock_pressure_hl and returns it from read with a
 * cast to the list type. clear stores null through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean;

import java.util.List;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferecePressureHL {
    public static void save(List<DevPressureHLBean> data){
        SaveObjectUtils.setObject("cfg_clock_pressure_hl",data);
    }
    public static void clear(){
        save( null);
    }

    public static List<DevPressureHLBean> read(){
        return (List<DevPressureHLBean>)SaveObjectUtils.getObject("cfg_clock_pressure_hl",DevPressureHLBean.class);
    }
}
