/*
 * Stores one WeatherEntity under the key weather and returns it from read. clear goes through save
 * with null.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.netModule.entity.baseBean.WeatherEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceWeather {

    public static void save(WeatherEntity weatherEntity){
        SaveObjectUtils.setObject("weather",weatherEntity);
    }
    public static void clear(){
        save( null);
    }

    public static WeatherEntity read(){
        return SaveObjectUtils.getObject("weather",WeatherEntity.class);
    }


}
