/*
 * Receives notification callbacks from the notification listener library and forwards selected
 * ones to the connected Bluetooth device as push packets built by
 * DevDataBaleUtils.createPushMsgContent. Each callback reads the saved MessageLightScreenHrEntity
 * switches to decide whether a source is enabled; a null read falls back to a new default entity,
 * except in onNotificationInCall, which then sends nothing. App notifications are mapped to a type
 * code per package, incoming calls send the caller name with code 0, and text messages send name
 * and content with code 1. The single instance is created lazily in getMsgPushHelper.
 */
package com.draletix.tech.app.bleMoudle;

import android.text.TextUtils;
import android.util.Log;

import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;

import java.util.HashSet;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npNotificationListener.nopointer.core.callback.MsgCallback;

/**
 * 当前类注释: 消息处理
 */
public class MsgPushHelper extends MsgCallback {
    private static MsgPushHelper msgPushHelper;
    /**
     * Process names of this app itself, so its own notifications are never forwarded.
     */
    private HashSet ignorePackList = new HashSet();

    private MsgPushHelper() {
        ignorePackList.clear();
        ignorePackList.add("com.draletix.tech.app");
        ignorePackList.add("com.draletix.tech.app:GuardService");
        ignorePackList.add("com.draletix.tech.app:KeepService");
    }

    public static MsgPushHelper getMsgPushHelper() {
        // Creates the instance on first use while holding a lock on Void.class.
        synchronized (Void.class) {
            if (msgPushHelper == null) {
                synchronized (Void.class) {
                    msgPushHelper = new MsgPushHelper();
                }
            }
        }
        return msgPushHelper;
    }

    @Override
    public void onNotificationInCall(String nickname, String event, int priority) {
        super.onNotificationInCall(nickname, event, priority);
        NpLog.logAndSave("call notification");
        MessageLightScreenHrEntity entity = SharedPrefereceMessageHrLightScreen.read();
        if (entity != null) {
            // Sends only when both nickname and event are non-empty and either the call switch or
            // the other switch is on.
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(event) && (entity.isBoolEnableCall() || entity.isBoolEnableOther())) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createPushMsgContent(nickname, 0));
            }
        }
    }

    /**
     * Time of the last accepted notification from the package with repeat suppression; it is kept
     * across calls and updated only when a packet is accepted.
     */
    private long startTime = 0;

    @Override
    public void onAppMsgReceive(String packName, String title, String content) {
        NpLog.logAndSave("" + packName);
        int type = -1;
        Log.e("", packName);
        // Any package name starting with android is dropped before settings are read.
        if (packName.startsWith("android")) {
            NpLog.logAndSave("忽略的输入法通知");
            return;
        }

        if (ignorePackList.contains(packName)) {
            NpLog.logAndSave("");
            return;
        }

        MessageLightScreenHrEntity entity = SharedPrefereceMessageHrLightScreen.read();
        if (entity == null) {
            entity = new MessageLightScreenHrEntity();
        }

        LogUtil.e("debug==>" + entity.toString());


        // Title and content must both be non-empty for any package to get a type; otherwise type
        // stays -1 and the method returns below.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
        // Each known package, or group of package aliases, maps to its own type code when its
        // switch in the entity is on; unknown packages get 14 only when the other switch is on.
        switch (packName) {
            case "com.tencent.timTIM":
            case "com.tencent.mobileqq"://QQ
                type = entity.isBoolEnableQQ() ? 3 : -1;
                break;
            case "com.tencent.mm"://微信
                type = entity.isBoolEnableWecaht() ? !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) ? 2 : -1 : -1;
                break;
            case "com.skype.raider":
            case "com.skype.rover":
                type = entity.isBoolEnableSkype() ? 9 : -1;
                break;
            case "org.telegrampp.messenger":
            case "org.telegram.messenger":
            case "org.telegram.messenger.web":
                // Here type is -1 only when the switch is off and the saved support flag is true;
                // with the flag false, 16 is used whatever the switch says.
                boolean isSuport = SharedPrefereceTelegramtPush.readSupport();
                if (!entity.isBoolEnableTelegram() && isSuport) {
                    type = -1;
                } else {
                    type = 16;
                }
                break;
            case "com.twitter.android":
                type = entity.isBoolEnableTwitter() ? 6 : -1;
                break;
            case "com.facebook.katana":
                type = entity.isBoolEnableFacebook() ? 5 : -1;
                break;
            case "com.facebook.orca":
                type = entity.isBoolEnableMessenger() ? 15 : -1;
                break;
            case "com.whatsapp":
                // 100毫秒内的重复通知只推送一次
                if (entity.isBoolEnableWhatsApp() && !TextUtils.isEmpty(title)) {
                    long time = System.currentTimeMillis();
                    if ((time - startTime) < 100) {
                        type = -1;
                    } else {
                        startTime = time;
                        type = 7;
                    }
                } else {
                    type = -1;
                }
                break;
            case "com.viber.voip":
                type = entity.isBoolEnableViber() ? 12 : -1;
                break;
            case "jp.naver.line.android":
                type = entity.isBoolEnableLine() ? 10 : -1;
                break;
            case "com.kakao.talk":
                type = entity.isBoolEnableKaKaoTalk() ? !TextUtils.isEmpty(content) ? 11 : -1 : -1;
                break;
            case "com.linkedin.android":
                type = entity.isBoolEnableLinkedin() ? 8 : -1;
                break;
            case "com.instagram.android":
                type = entity.isBoolEnableInstagram() ? 13 : -1;
                break;
            default:
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && entity.isBoolEnableOther()) {
                    type = 14;
                }
                break;
        }
        }

        if (type == -1) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The payload is the title and the content joined by a colon and a newline.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createPushMsgContent(title + ":\n" + content, type));

    }

    /**
     * With the call switch on, code 0 forwards a non-empty caller name as a type 0 push, codes 1
     * and 2 take their own write path, and other codes do nothing.
     */
    @Override
    public void onPhoneInComing(String phone, String nickName, int code) {
        LogUtil.e("debug===来电铃声响了:" + nickName + "///" + code);
        MessageLightScreenHrEntity entity = SharedPrefereceMessageHrLightScreen.read();
        if (entity == null) {
            entity = new MessageLightScreenHrEntity();
        }
        if (!entity.isBoolEnableCall()) {
            return;
        }
        if (code == 1) {
            NpBleManager.getInstance().writeDataWithOutTips(new byte[]{});
        } else if (code == 2) {
            NpBleManager.getInstance().writeDataWithOutTips(new byte[]{});
        } else if (code == 0) {
            if (nickName != null && !TextUtils.isEmpty(nickName)) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createPushMsgContent(nickName, 0));
            }
        }
    }


    /**
     * Needs the message switch; a non-empty content is sent as name and content joined by a colon,
     * with type 1.
     */
    @Override
    public void onMessageReceive(String fromAddress, String name, String content) {
        LogUtil.e("" + name + " messageContent:" + content);
        MessageLightScreenHrEntity entity = SharedPrefereceMessageHrLightScreen.read();
        if (entity == null) {
            entity = new MessageLightScreenHrEntity();
        }
        if (!entity.isBoolEnableMessage()) {
            return;
        }

        if (content != null && !TextUtils.isEmpty(content)) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.createPushMsgContent(name + ":" + content, 1));
        }
    }

}
