package com.draletix.tech.app.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists (e.g. the track points of a workout) as JSON in the "cfg_data_list" preferences
 * file, keyed by the workout's start time.
 */
public class SPUtil {

    private static final String NAME = "cfg_data_list";

    public static <T> void setDataList(Context context, long startTime, List<T> list) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(String.valueOf(startTime), new Gson().toJson(list)).apply();
    }

    /**
     * Returns an empty list when nothing is saved under the key.
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> cls) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String json = key == null ? null : sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
