/*
 * Caches map snapshots in a private preferences file, one Base64 JPEG string per start time, and
 * records the latest start time saved in a second file. save writes both files. read and clearItem
 * look an image up by the start time as a decimal string. readTime returns the latest start time,
 * and clear empties both files.
 */
package com.draletix.tech.app.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.activity.MainActivity;

import java.io.ByteArrayOutputStream;

public class SharedPrefereceMapImage {



    public static void clear(){
        // Uses the application instance, not a caller's context, so it needs no Context argument.
        MainApplication.getMainApplication().getSharedPreferences("cfg_map_image", MainActivity.MODE_PRIVATE).edit().clear().apply();
        MainApplication.getMainApplication().getSharedPreferences("cfg_map_image_time", MainActivity.MODE_PRIVATE).edit().clear().apply();
    }

    public static Bitmap read(Context context, String sportTime) {
        SharedPreferences sp = context.getSharedPreferences("cfg_map_image", MainActivity.MODE_PRIVATE);
        String line = sp.getString(sportTime, "");
        // A missing key returns the empty default, so an absent image gives null. Bytes that do
        // not decode also give null from BitmapFactory.
        if(!line.equals("")) {
            byte[] bytes = Base64.decode(line.getBytes(), Base64.NO_PADDING);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public static void clearItem(Context context, String sportTime) {
        SharedPreferences sp = context.getSharedPreferences("cfg_map_image", MainActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Removes only the image. newTime still holds this start time.
        edit.remove(sportTime);
        edit.apply();
    }

    public static Long readTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cfg_map_image_time", MainActivity.MODE_PRIVATE);
        // Returns 0 when nothing has been saved since the last clear.
        return sp.getLong("newTime", 0L);
    }

    public static void save(MainActivity context, Bitmap bit, long startTime) {
        SharedPreferences sp = context.getSharedPreferences("cfg_map_image", MainActivity.MODE_PRIVATE);
        SharedPreferences timeSp = context.getSharedPreferences("cfg_map_image_time", MainActivity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        SharedPreferences.Editor timeEdit = timeSp.edit();
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // Quality 50 keeps the stored string smaller, at the cost of detail.
        bit.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        String line = Base64.encodeToString(byteArray,Base64.DEFAULT);
        // The key is the decimal text of startTime, for example 42 becomes "42", which is the
        // string read and clearItem expect.
        edit.putString(String.valueOf(startTime), line);
        timeEdit.putLong("newTime", startTime);
        edit.apply();
        timeEdit.apply();

    }

}
