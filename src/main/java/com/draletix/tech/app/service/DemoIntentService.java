/*
 * Receives push-service callbacks and turns them into app-side effects. A payload message is
 * parsed from JSON, may set a static status on MineFragment, is posted as a sticky EventBus event
 * and is shown as a local notification. A new client ID is stored and then bound to the server
 * unless that ID has already been bound. Notification arrivals and clicks are also forwarded as
 * sticky events, and the remaining callbacks only log.
 */
package com.draletix.tech.app.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.draletix.tech.app.activity.bean.EventPushMessage;
import com.draletix.tech.app.activity.home.mine.MineFragment;
import com.draletix.tech.app.keepAlive.service.NotifyUtils;
import com.draletix.tech.app.service.bean.ReceiveMessageBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFenceFunction;
import com.draletix.tech.app.utils.StringUtils;

import java.util.Objects;

import torroTo.BaseCommon.util.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    // reveive MessageData
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        byte[] payload = msg.getPayload();

        // Decodes the bytes with the platform default charset.
        String json = new String(payload);
        Log.d("intentSer", "receiver payload11 data= " + json);


        Gson gson = new Gson();
        // The contains checks below call methods on getMsg(), so the payload must carry a msg
        // value.
        ReceiveMessageBean receiveMessageBean = gson.fromJson(json, ReceiveMessageBean.class);
        String content = receiveMessageBean.getMsg();

        if (content.contains("申请关注")) {//收到申请关注消息

            // Sets a shared static field that other code reads; nothing here resets it.
            MineFragment.geTuiStatus = 3;

        }
        EventPushMessage eventPushMessage = new EventPushMessage();
        // The event is posted empty and sticky, so a subscriber that registers later still
        // receives the latest one.
        EventBus.getDefault().postSticky(eventPushMessage);
        LogUtil.e("intentSersendNotify2=MessageData===》" + content + ",,title==>" + receiveMessageBean.getTitle());
        // Texts containing the in-range phrase are shown only while the stored fence switch is on,
        // and with false as the last argument. Every other text is shown unconditionally, with
        // true.
        if (content.contains("范围内")) {
            if (SharedPrefereceFenceFunction.read()) {//本地会生成一个推送出来的，藩篱开关关闭的话，就不推送了上来的。
                NotifyUtils.sendNotify1(this, content, receiveMessageBean.getTitle(), false);
                Log.e("intentSer", "onNotificationMessageArrived  IsEffect-> " + SharedPrefereceFenceFunction.read());
            }

        } else {
            NotifyUtils.sendNotify1(this, content, receiveMessageBean.getTitle(), true);
        }
    }

    public boolean pushGtShow(Context context, String taskId, String messageId) {
        // The two feedback helpers differ only in the action code they hand to the SDK, and both
        // return the SDK's boolean result.
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60001);
    }

    public boolean pushGtClick(Context context, String taskId, String messageId) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
    }

    // 接收 cid
    @Override
    public void onReceiveClientId(Context context, final String clientid) {

        Log.e("intentSer", "onReceiveClientId -> " + "clientId = " + clientid);
        // The latest ID is stored before the bind check, so it is kept even when binding later
        // fails.
        SharedPrefereceClientID.save(clientid);
        //该cid尚未绑定成功时才去绑定
        if (!Objects.equals(SharedPrefereceBindSuccessClientID.read(), clientid)) {
            StringUtils.bindPushNotification(clientid, bindPushNotificationBeanResultBean -> {
                Log.e("intentSer", "onReceiveClientId ->   绑定推送通知CID= " + bindPushNotificationBeanResultBean);
                if (bindPushNotificationBeanResultBean.getCode() == 0) {
                    SharedPrefereceBindSuccessClientID.save(clientid);
                }
            });
        }
    }

    /**
     * cid 上线离线状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("intentSer", "onReceiveClientId -> " + "clientId22 = " + online);

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("intentSer", "onReceiveClientId -> " + "clientId33 = " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        EventPushMessage eventPushMessage = new EventPushMessage();
        if (msg.getContent().contains("申请关注")) {//收到申请关注消息
            MineFragment.geTuiStatus = 3;
        }
        Log.e("intentSer", "onNotificationMessageArrived -> " + msg.getContent());
        // Unlike the payload path, this event carries the notification text in its message field.
        eventPushMessage.setMessage(msg.getContent());
        EventBus.getDefault().postSticky(eventPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("intentSer", "MessageClicked  = " + ",,,Content==>" + msg.getContent());
        EventPushMessage eventPushMessage = new EventPushMessage();
        // Click events fill content, while arrival events fill message.
        eventPushMessage.setContent(msg.getContent());
        EventBus.getDefault().postSticky(eventPushMessage);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("intentSer", "onReceiveServicePid000 -> " + pid);


    }
}
