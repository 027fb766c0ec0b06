/*
 * Reads strings and colors through the application context and decides whether a server-reported
 * version is newer than the installed one. It also checks the default locale for phone-based
 * sign-in and tests a string against a colon-separated MAC pattern. None of it keeps state; each
 * method reads what it needs when called.
 */
package com.draletix.tech.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.netModule.entity.app.VersionInfoBean;

import java.util.Locale;

import torroTo.BaseCommon.util.NpAppBaseUtils;

import npLog.nopointer.core.NpLog;

public class ResouceUtils {

    public static String getString(int resId) {
        return MainApplication.getMainApplication().getString(resId);
    }

    public static int getColor(int colorId) {
        return MainApplication.getMainApplication().getResources().getColor(colorId);
    }

    /**
     * 是否需要更新APP
     *
     * @return true:需要更新, false:不需要更新
     */
    public static boolean isANewVersionApp(VersionInfoBean argVersionInfoBean) {
        // Incomplete info counts as no update: a null bean, an empty URL or a file size below 1
        // returns false before any version is compared.
        if (argVersionInfoBean == null || TextUtils.isEmpty(argVersionInfoBean.getUrl()) || argVersionInfoBean.getFileSize() < 1) {
            return false;
        }

        Context context = MainApplication.getMainApplication();

        // 本地版本号
        int localVersionCode = NpAppBaseUtils.getVersionCode(context);

        // 最新版本号
        int netVersionCode = argVersionInfoBean.getVersionCode();

        NpLog.log("localVersionCode = " + localVersionCode);
        NpLog.log("netVersionCode = " + netVersionCode);

        // 提示更新
        if (netVersionCode > localVersionCode) {
            return true;
        }

        return false;

    }


    /**
     * 是否使用电话登录或注册方式（中文简体或韩语环境）
     */
    public static boolean isNeedPhoneLoginOrRegister(){
        // Locale.toString gives forms such as "zh_CN" or "ko_KR"; contains also accepts a longer
        // string that includes "zh_CN", and Korean matches with any region.
        String local = Locale.getDefault().toString();
        return local.contains("zh_CN") || local.startsWith("ko_");
    }


    /**
     * 判断字符串是不是mac地址的方法
     */
    public static boolean stringIsMac(String strMac) {
        // Six two-digit hex groups joined by colons, in either case, such as "0a:1B:2c:3D:4e:5F";
        // dashes or single digits fail, and a null strMac throws.
        String strPattern = "^[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}$";
        return strMac.matches(strPattern);
    }



}
