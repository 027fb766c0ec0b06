/*
 * Static helpers for an Android app: locale checks, app version lookup, installed-package probes,
 * APK install through a FileProvider, bitmap encoding, and text formatting of times, maps and
 * lists, plus asset reading. The methods share no state and each takes the Context, Activity or
 * View it needs as a parameter. isGoogleRom builds on checkApkExist with the four package-name
 * constants, toTimeStr pads through to2Str, and getJSONDataFromAssets delegates to
 * readInputStream.
 */
package com.draletix.tech.app.bleMoudle.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.draletix.tech.app.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import torroTo.BaseCommon.util.log.LogUtil;

import org.json.JSONException;

public class YCUtils {
    public static final String packageNameGmail = "com.google.android.gm";
    public static final String packageNamePlayMusic = "com.google.android.music";
    public static final String packageNameGooglePlay = "com.android.vending";
    public static final String packageNameYoutube = "com.google.android.youtube";
    // 1：男；其他值都取 sex_g
    public static String getSexStringById(Context argContext, int argSexId) {
        if (argSexId == 1) {
            return argContext.getResources().getString(R.string.sex_m);//男
        }
        return argContext.getResources().getString(R.string.sex_g);
    }
    /**
     * Also treats the literal text "null" as empty, so a value that was stringified from a null
     * reference counts as missing.
     */
    public static boolean isEmpty(String argString) {
        if (argString == null
                || argString.equals("null")
                || TextUtils.isEmpty(argString)) return true;
        return false;
    }

    public static String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // JPEG at quality 60 drops any alpha channel, and Base64.DEFAULT wraps the output with
        // line breaks, so callers get a multi-line string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * argOuterRadian holds x/y radius pairs for the four corners, so RoundRectShape needs at least
     * eight entries; the null inset and inner radii give a solid, filled rounded rectangle.
     */
    public static Drawable getRoundDrawable(int argColor, float[] argOuterRadian) {
        RoundRectShape rectShape = new RoundRectShape(argOuterRadian, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rectShape);
        drawable.getPaint().setColor(argColor);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    public static int getVersionCode(Context mContext) {
        // Stays 0 if the package lookup throws, so callers cannot tell a failure from a real code
        // of 0.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context mContext) {
        // Stays empty if the package lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * Pads single digits to two characters: 7 gives "07", while 12 gives "12".
     */
    public static String to2Str(int i) {
        if (i > 9) {
            return i + "";
        }
        return "0" + i;
    }

    public static void install(Context context, String argFilePath) {
        LogUtil.e("install argFilePath = "+argFilePath);
        // 核心是下面几句代码
        File file = new File(argFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer, and the read
        // grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.runChina.maiTong.fileprovider", file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Splits a count of seconds into mm:ss, for example 125 gives "02:05"; minutes are not capped,
     * so 6000 gives "100:00".
     */
    public static String toTimeStr(int argTotal) {
        int minute = argTotal / 60;
        int second = argTotal % 60;
        return to2Str(minute) + ":" + to2Str(second);
    }

    /**
     * Parses "H:M" into minutes since midnight, for example "08:30" gives 510; text without a
     * colon throws ArrayIndexOutOfBoundsException and non-numeric parts throw
     * NumberFormatException.
     */
    public static int timeToMinute(String argTime) {
        String[] itemStr = argTime.split(":");
        int hour = Integer.parseInt(itemStr[0]);
        int minute = Integer.parseInt(itemStr[1]);
        return hour * 60 + minute;
    }

    public static String getJSONDataFromAssets(Context context, String fileName) throws IOException, JSONException {
        AssetManager assetManager = context.getResources().getAssets();
        // try-with-resources closes the asset stream even if reading fails, while a failure to
        // open the asset propagates as IOException.
        try (InputStream is = assetManager.open(fileName)) {
            return readInputStream(is);
        }
    }

    /**
     * 讲inputStream转换为String
     *
     * @param is is
     * @return String
     */
    private static String readInputStream(InputStream is) {
        BufferedReader reader;
        StringBuffer sb = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            // readLine strips line terminators and nothing puts them back, so all lines are joined
            // into one string; an IOException during the read is printed and the text read so far
            // is returned.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also finds apps that were uninstalled with their data kept;
            // only NameNotFoundException counts as absent.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * True only when all four Google apps are installed; the first missing package ends the checks
     * with false.
     */
    public static boolean isGoogleRom(Context context){
        boolean isAppInstalled;
        isAppInstalled = YCUtils.checkApkExist(context, packageNamePlayMusic);
        if (isAppInstalled == false) {
            return false;
        }
        isAppInstalled = YCUtils.checkApkExist(context, packageNameYoutube);
        if (isAppInstalled == false) {
            return false;
        }

        isAppInstalled = YCUtils.checkApkExist(context, packageNameGmail);
        if (isAppInstalled == false) {
            return false;
        }
        isAppInstalled = YCUtils.checkApkExist(context, packageNameGooglePlay);
        if (isAppInstalled == false) {
            return false;
        }
        return true;
    }
    public static boolean isChinese(){
        // This is a substring match, so a locale string like zh_CN_#Hant also counts while zh_TW
        // and zh_HK do not; isChainess instead accepts any zh language.
        return Locale.getDefault().toString().contains("zh_CN");
    }
    /**
     * 关闭软键盘
     *
     * @param activity
     */
    public static void closeInoutDecorView(Activity activity) {
        // peekDecorView does not create the decor view, so this needs an Activity whose window is
        // already set up.
        View v = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = v.getWindowToken();
        imm.hideSoftInputFromWindow(binder, 0);
    }

    /**
     * Renders each entry as a bracketed pair in keySet iteration order, for example {a=1, b=2}
     * gives "[[a,1],[b,2]]"; the substring removes the trailing comma, and a null or empty map
     * gives "" rather than "[]".
     */
    public static String getStringByMap(Map<String, String> argDataMap) {
        if (argDataMap == null || argDataMap.size() < 1) return "";
        Set<String> keySet = argDataMap.keySet();
        String keyValue = "[";
        if (keySet != null) {
            for (String key : keySet) {
                keyValue += "[" + key + "," + argDataMap.get(key) + "],";
            }
        }
        keyValue = keyValue.substring(0, keyValue.length() - 1) + "]";
        return keyValue;
    }
    /**
     * Same layout as getStringByMap but with each key and value wrapped in double quotes,
     * producing text shaped like [["a","1"],["b","2"]].
     */
    public static String getStringByMap2(Map<String, String> argDataMap) {
        if (argDataMap == null || argDataMap.size() < 1) return "";
        Set<String> keySet = argDataMap.keySet();
        String keyValue = "[";
        if (keySet != null) {
            for (String key : keySet) {
                keyValue += "[\"" + key + "\",\"" + argDataMap.get(key) + "\"],";
            }
        }
        keyValue = keyValue.substring(0, keyValue.length() - 1) + "]";
        return keyValue;
    }
    /**
     * Joins items with commas inside brackets and without quoting, for example [a, b] gives
     * "[a,b]"; only the last item skips the comma, and null or empty input gives "".
     */
    public static String getStringByList(List<String> argDataList) {
        if (argDataList == null || argDataList.size() < 1) return "";
        String keyValue = "[";
        for (int i = 0; i < argDataList.size(); i++) {
            if (i != argDataList.size() - 1) {
                keyValue += argDataList.get(i) + ",";
            } else {
                keyValue += argDataList.get(i);
            }
        }
        keyValue += "]";
        return keyValue;
    }
    /**
     * Quoted variant of getStringByList: [a, b] gives ["a","b"], with the same empty-input result.
     */
    public static String getStringByList2(List<String> argDataList) {
        if (argDataList == null || argDataList.size() < 1) return "";
        String keyValue = "[";
        for (int i = 0; i < argDataList.size(); i++) {
            if (i != argDataList.size() - 1) {
                keyValue +="\""+ argDataList.get(i) + "\",";
            } else {
                keyValue += "\""+argDataList.get(i)+"\"";
            }
        }
        keyValue += "]";
        return keyValue;
    }
    // 分钟数转 时:分:00
    public static String minuteToString2(long argM) {
        // Has no zero padding, unlike toTimeStr: 125 gives "2:5:00".
        long hour = argM / 60;
        long minute = argM % 60;
        return hour + ":" + minute + ":00";
    }

    //获得Bitmap
    public static Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        // The drawing cache can come back null when the view has no size yet or is too large to
        // cache.
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            // Copy the cache so the returned bitmap stays valid after the cache is disabled and
            // released on the next line.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }
    /**
     * bitmap转B数组
     */
    public static byte[] bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Uses JPEG at quality 80, higher than the 60 that bitmaptoString uses.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for(ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses){
            // Needs a process named exactly as the package and at IMPORTANCE_FOREGROUND, so other
            // processes of the app with different names never match.
            if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChainess() {
        // Matches any Chinese language, including Traditional regions such as zh_TW and zh_HK.
        return Locale.getDefault().getLanguage().equalsIgnoreCase("zh");
    }
}
