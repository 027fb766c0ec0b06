/*
 * An eagerly created singleton. notifyDataSyncFinish logs the finished ObjType and then hands it
 * to ObjObserver.getInstance().notifyObj.
 */
package com.draletix.tech.app.syncData;

import com.google.gson.Gson;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;

import torroTo.BaseCommon.util.log.LogUtil;

public class SyncDataUtil {
    private static String yyyyMMddFormatString = "yyyy-MM-dd";
    private Gson gson;
    /**
     * Built when the class loads, so getInstance returns this one object with no lazy check or
     * locking.
     */
    private static SyncDataUtil instance = new SyncDataUtil();

    public static SyncDataUtil getInstance() {
        return instance;
    }

    private SyncDataUtil() {
        // The private constructor blocks outside instantiation, and the Gson instance is created
        // once here.
        gson = new Gson();
    }


    public void startSyncAllData() {


    }

    /**
     * 同步完成
     */
    public void notifyDataSyncFinish(ObjType objType) {
        // The log comes before the notification, so a failure inside notifyObj still leaves the
        // ObjType in the log.
        LogUtil.e("notifyDataSyncFinish==>" + objType);
        ObjObserver.getInstance().notifyObj(objType);
    }


}
