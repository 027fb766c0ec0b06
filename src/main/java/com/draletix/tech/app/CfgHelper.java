/*
 * Runs one-time app setup through an eagerly created singleton. initLoadCfg initializes audio
 * control, GPS, sound playback and file utilities with the given Context, sets the mail sender and
 * the camera photo directory, and in between calls cfgDevMode. cfgDevMode sizes the NpLog file and
 * installs printers that forward BLE-library and notification-library log lines into
 * NpLog.logAndSave. It then switches off error logging in several libraries, turns BLE logging on,
 * resets both same-version upgrade flags to false and calls NpLog.initLog.
 */
package com.draletix.tech.app;

import android.content.Context;

import basecamera.module.cfg.BaseCameraCfg;
import basecamera.module.lib.util.FileUtil;

import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.musicControl.AudioControlUtil;
import com.draletix.tech.app.bleMoudle.utils.SoundPlayUtil;
import com.draletix.tech.app.debug.Debug;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;
import npLog.nopointer.mail.SendMailUtil;

import npNotificationListener.nopointer.core.log.NpNotificationLog;

import npble.nopointer.ble.scan.BleScanner;
import npble.nopointer.log.NpBleLog;

import npwidget.nopointer.log.ViewLog;

import ycnet.runchinaup.log.ycNetLog;

public class CfgHelper {

    public static final boolean isDev = false;

    /**
     * Built when the class loads, so getInstance never returns null and every caller shares this
     * one object.
     */
    private static final CfgHelper ourInstance = new CfgHelper();

    public static CfgHelper getInstance() {
        return ourInstance;
    }

    private CfgHelper() {

    }

    /**
     * Nothing guards against repeat calls; calling it again reruns every initializer with the new
     * Context.
     */
    public void initLoadCfg(Context appContext) {
        AudioControlUtil.getInstance().init(appContext);
        GpsLocationHelper.getInstance().initGps(appContext);
        SoundPlayUtil.init(appContext);
        cfgDevMode(appContext);
        BleScanner.isShowScanLog = false;
        SendMailUtil.setFromAdd("sender@mail.example");
        SendMailUtil.setFromPsw("YOUR_MAIL_PASSWORD");
        BaseCameraCfg.photoDir = "DCIM/V Band";
        FileUtil.init(appContext);
    }

    private void initUM() {
    }

    private void cfgDevMode(Context ctx) {
        NpLog.setLogFileMaxSizeByM(4f);
        NpLog.setIsForceOutOfMaxSize(false);
        // The two-argument callback keeps only its second argument, so the first never reaches the
        // log; the notification printer below does the same.
        NpBleLog.setNpBleLogPrinter(new NpBleLog.NpBleLogPrinter() {
            @Override
            public void onLogPrint(String s) {
                NpLog.logAndSave(s);
            }

            @Override
            public void onLogPrint(String s, String s1) {
                NpLog.logAndSave(s1);
            }

            @Override
            public String initTag() {
                return "V Band";
            }
        });
        NpNotificationLog.setNpBleLogPrinter(new NpNotificationLog.NpNotificationmLogPrinter() {
            @Override
            public void onLogPrint(String s) {
                NpLog.logAndSave(s);
            }

            @Override
            public void onLogPrint(String s, String s1) {
                NpLog.logAndSave(s1);
            }

            @Override
            public String initTag() {
                return "V Band Notify";
            }
        });


        ViewLog.allowE = false;
        ycNetLog.allowE = false;
        LogUtil.allowE = false;
        ViewLog.allowE = false;
        BleScanner.isShowScanLog = false;
        // Both flags are reset on every setup call, overriding any earlier assignment to them.
        isAllowSameVersionOTA = false;
        isAllowSameVersionUPG = false;
        NpBleLog.enableLibLog = true;
        NpBleLog.enableLog = true;
        // Runs after the file-size and printer settings above are in place, and passes null for
        // its first two arguments.
        NpLog.initLog(null,null,ctx);
        Debug.logInterleavedPairs();
    }

    /**
     * Public mutable static state; the false default is assigned false again by cfgDevMode.
     */
    public static boolean isAllowSameVersionOTA = false;
    public static boolean isAllowSameVersionUPG = false;
}
