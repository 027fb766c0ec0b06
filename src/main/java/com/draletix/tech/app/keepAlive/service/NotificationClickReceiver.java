/*
 * Opens a screen when the ongoing notification from createAppNotification is tapped, since its
 * broadcast lands here. The screen is picked by the shared static MineFragment.geTuiStatus: 1
 * opens the device location screen, 2 the location type screen and 3 the message queue screen. Any
 * other value opens MainActivity.
 */
package com.draletix.tech.app.keepAlive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.history.relatives.location.DeviceLocationActivity;
import com.draletix.tech.app.activity.history.relatives.location.LocationTypeActivity;
import com.draletix.tech.app.activity.history.relatives.news.MessageQueueActivity;
import com.draletix.tech.app.activity.home.mine.MineFragment;

import torroTo.BaseCommon.util.log.LogUtil;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //处理区分逻辑
        Intent screenIntent;
        LogUtil.e(",,onReceive========>" + MineFragment.geTuiStatus);
        if (MineFragment.geTuiStatus == 1) {
            screenIntent = new Intent(context, DeviceLocationActivity.class);
        } else if (MineFragment.geTuiStatus == 2) {
            screenIntent = new Intent(context, LocationTypeActivity.class);
        } else if (MineFragment.geTuiStatus == 3) {
            screenIntent = new Intent(context, MessageQueueActivity.class);
        } else {
            screenIntent = new Intent(context, MainActivity.class);
        }
        // A receiver's context is not an Activity, so starting an activity from it needs a new
        // task; without this flag startActivity throws.
        screenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(screenIntent);
    }
}
