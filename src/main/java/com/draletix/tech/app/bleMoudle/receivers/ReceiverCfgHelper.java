/*
 * Listens for two broadcasts and turns each into a BLE command. When the phone's locale changes it
 * sends the current-time packet, and when the custom camera-exit action arrives it sends the
 * camera packet with its flag false. One shared instance is the receiver: register attaches it to
 * a Context with the filter from createIntentFilter, and unRegister detaches it.
 */
package com.draletix.tech.app.bleMoudle.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import npLog.nopointer.core.NpLog;

public class ReceiverCfgHelper extends BroadcastReceiver {
    private static final ReceiverCfgHelper ourInstance = new ReceiverCfgHelper();

    public static ReceiverCfgHelper getInstance() {
        return ourInstance;
    }

    private ReceiverCfgHelper() {
    }

    public void register(Context context) {
        try {
            // Registration errors are printed rather than thrown, so a failed register leaves
            // onReceive silent without telling the caller.
            context.registerReceiver(this, createIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegister(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        //语言切换
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        //退出设备相机模式
        intentFilter.addAction("com.simpleCamera.exitCamera_for_dev");
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        NpLog.logAndSave("action==>" + action);
        // The action strings here must match the ones added in createIntentFilter; any other
        // action falls to default and sends nothing.
        switch (action) {
            case Intent.ACTION_LOCALE_CHANGED:
                NpLog.logAndSave("手机系统语言切换了");
                NpBleManager.getInstance().writeData(DevDataBaleUtils.currentTime());
                break;
            case "com.simpleCamera.exitCamera_for_dev":
                NpLog.logAndSave("退出设备相机模式");
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createCamera(false));
                break;
            default:
                break;
        }
    }

}
