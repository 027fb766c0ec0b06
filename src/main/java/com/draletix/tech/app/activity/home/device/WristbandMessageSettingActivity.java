/*
 * Lets the user choose which incoming calls, texts and app notifications are forwarded to a
 * connected wristband, and keeps that choice both on the phone and on the device. initView loads
 * the saved settings into the switches, attaches the switch listeners and the device-capability
 * callback, and prompts for notification access if it is missing. Every switch change or bulk
 * on/off goes through writeData, which copies all switches into the shared settings entity, stores
 * it and sends its packed bytes over Bluetooth. Call and SMS switches are tied to runtime
 * permissions: they are shown or set on only when the needed permissions are held, and a request
 * that is not fully granted turns them back off.
 */
package com.draletix.tech.app.activity.home.device;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.permission.utils.PermissionPageUtils;
import com.draletix.tech.app.permission.utils.PermissionUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;

import npNotificationListener.nopointer.core.NpNotificationUtilHelper;

/**
 * (Wristband Call & Message Notifications "screen" options) label.
 */
public class WristbandMessageSettingActivity extends TitleActivity implements View.OnClickListener, DevFunctionAndInfoHelper.DeviceFunctionCallback {

    private final static int TYPE_MESSAGE = 1;//消息
    private final static int TYPE_CALL = 2;//电话

    /**
     * Each switch stands for one flag of the settings entity; updateSwitchViewState and writeData
     * read and write them in the same order, and sbTelegram is also mirrored in its own
     * preference.
     */
    @BindView(R.id.phone_switchBtn)
    SwitchView sbCall;//电话
    @BindView(R.id.sms_switchBtn)
    SwitchView sbSms;//短息
    @BindView(R.id.wx_switchBtn)
    SwitchView sbWeiXin;//微信
    @BindView(R.id.qq_switchBtn)
    SwitchView sbQQ;
    @BindView(R.id.facebook_switchBtn)
    SwitchView sbFacebook;
    @BindView(R.id.twiter_switchBtn)
    SwitchView sbTwitter;
    @BindView(R.id.what_app_switchBtn)
    SwitchView sbWhatsApp;
    @BindView(R.id.lingyin_switchBtn)
    SwitchView sbLinkedin;//领英
    @BindView(R.id.enable_kakaotalk)
    SwitchView sbKakaoTalk;
    @BindView(R.id.viber_switchBtn)
    SwitchView sbViber;
    @BindView(R.id.instagram_switchBtn)
    SwitchView sbInstageram;
    @BindView(R.id.skype_switchBtn)
    SwitchView sbSkype;
    @BindView(R.id.line_switchBtn)
    SwitchView sbLine;
    @BindView(R.id.messenger_switchBtn)
    SwitchView sbMessenger;
    @BindView(R.id.other_switchBtn)
    SwitchView sbOther;
    @BindView(R.id.telegram_switchBtn)
    SwitchView sbTelegram;
    @BindView(R.id.notifyStateTv)
    TextView notifyStateTv;
    /**
     * Working copy of the settings: created by loadData, changed by onClick and writeData, and
     * saved and sent as a whole on each write.
     */
    private MessageLightScreenHrEntity messageLightScreenHrEntity = null;
    private int perRequestType = 0;//请求权限类型，1短信传感器，2电话传感器，默认0

    /**
     * Built on first need in gotoSettingPermission and reused after that, so repeated calls show
     * the same dialog instead of building new ones.
     */
    QMUIDialog notificationPermissionDialog = null;

    /**
     * Row holding sbTelegram; onGetFunction hides it when the device reports no support.
     */
    @BindView(R.id.rl_telegram_switch)
    RelativeLayout rlTelegram;
    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.wristband_setting_remind);
        titleBar.setRightImage(R.mipmap.icon_question);
        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotMessageWithHelp();//显示帮助对话框
            }
        });
        // Registered before the onGetFunction call below and removed in onDestroy, so later
        // capability updates reach this screen only while it exists.
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        // Must run before any switch handler can fire, since onClick and writeData dereference the
        // entity that loadData creates.
        loadData();
        // Without notification access, app notifications cannot be read, so the user is prompted
        // at once with the non-cancellable dialog.
        if (!NpNotificationUtilHelper.isNotifyEnable(MainApplication.getMainApplication())) {
            gotoSettingPermission();
        }
        // Applies the capability info the helper already holds, so the row is set correctly even
        // if no callback arrives later.
        onGetFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_message_setting_layout;
    }

    @OnClick({R.id.permission_layuot, R.id.app_notify_permission_item, R.id.all_close_btn, R.id.all_open_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.permission_layuot://设置权限
                toPermissionSetting();
                break;
            case R.id.app_notify_permission_item://设置消息通知
                // Opens the system notification-access page; onResume refreshes the status text
                // when the user comes back.
                NpNotificationUtilHelper.goToSettingNotificationAccess(WristbandMessageSettingActivity.this);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.all_close_btn:
                // A bulk change goes through allChange and then a single writeData, so the device
                // receives one packet covering all switches.
                allChange(false);
                writeData();
                break;
            case R.id.all_open_btn:
                allChange(true);
                writeData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume because access can be granted or revoked in system settings
        // while the screen is hidden; when granted, listening is started again.
        if (NpNotificationUtilHelper.isNotifyEnable(this)) {
            notifyStateTv.setText(R.string.opened);
            notifyStateTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            NpNotificationUtilHelper.getInstance().startListeningForNotification(MainApplication.getMainApplication());
        } else {
            notifyStateTv.setText(R.string.not_opened);
            notifyStateTv.setTextColor(getResources().getColor(R.color.disable_color));
        }
    }

    /**
     * 更新视图
     *
     * @param messageLightScreenHrEntity 公共数据对象
     */
    private void updateSwitchViewState(final MessageLightScreenHrEntity messageLightScreenHrEntity) {
        //开关状态
        sbCall.setOpened(messageLightScreenHrEntity.isBoolEnableCall() && hasCallPermission());
        // Call and SMS show on only when stored as enabled and the matching permissions are held;
        // for example, stored true with READ_SMS revoked shows off, and the next writeData then
        // stores false.
        sbSms.setOpened(messageLightScreenHrEntity.isBoolEnableMessage() && hasMessagePermission());
        sbWeiXin.setOpened(messageLightScreenHrEntity.isBoolEnableWecaht());
        sbQQ.setOpened(messageLightScreenHrEntity.isBoolEnableQQ());
        sbFacebook.setOpened(messageLightScreenHrEntity.isBoolEnableFacebook());
        sbTwitter.setOpened(messageLightScreenHrEntity.isBoolEnableTwitter());
        sbWhatsApp.setOpened(messageLightScreenHrEntity.isBoolEnableWhatsApp());
        sbLinkedin.setOpened(messageLightScreenHrEntity.isBoolEnableLinkedin());
        sbKakaoTalk.setOpened(messageLightScreenHrEntity.isBoolEnableKaKaoTalk());
        sbViber.setOpened(messageLightScreenHrEntity.isBoolEnableViber());
        sbInstageram.setOpened(messageLightScreenHrEntity.isBoolEnableInstagram());
        sbSkype.setOpened(messageLightScreenHrEntity.isBoolEnableSkype());
        sbLine.setOpened(messageLightScreenHrEntity.isBoolEnableLine());
        sbMessenger.setOpened(messageLightScreenHrEntity.isBoolEnableMessenger());
        sbOther.setOpened(messageLightScreenHrEntity.isBoolEnableOther());
        // The Telegram state comes from its own preference rather than the entity; writeData keeps
        // both in step.
        boolean isTelegramEnable = SharedPrefereceTelegramtPush.read();
        sbTelegram.setOpened(isTelegramEnable);
    }

    /**
     * 写入数据并通知蓝牙更新
     */
    private void writeData() {
        // Copies every switch, not just the one that changed, so the stored entity and the device
        // always get the full current set.
        messageLightScreenHrEntity.setBoolEnableCall(sbCall.isOpened());
        messageLightScreenHrEntity.setBoolEnableMessage(sbSms.isOpened());
        messageLightScreenHrEntity.setBoolEnableWecaht(sbWeiXin.isOpened());
        messageLightScreenHrEntity.setBoolEnableQQ(sbQQ.isOpened());
        messageLightScreenHrEntity.setBoolEnableFacebook(sbFacebook.isOpened());
        messageLightScreenHrEntity.setBoolEnableTwitter(sbTwitter.isOpened());
        messageLightScreenHrEntity.setBoolEnableWhatsApp(sbWhatsApp.isOpened());
        messageLightScreenHrEntity.setBoolEnableLinkedin(sbLinkedin.isOpened());
        messageLightScreenHrEntity.setBoolEnableKaKaoTalk(sbKakaoTalk.isOpened());
        messageLightScreenHrEntity.setBoolEnableViber(sbViber.isOpened());
        messageLightScreenHrEntity.setBoolEnableInstagram(sbInstageram.isOpened());
        messageLightScreenHrEntity.setBoolEnableSkype(sbSkype.isOpened());
        messageLightScreenHrEntity.setBoolEnableLine(sbLine.isOpened());
        messageLightScreenHrEntity.setBoolEnableMessenger(sbMessenger.isOpened());
        messageLightScreenHrEntity.setBoolEnableOther(sbOther.isOpened());
        messageLightScreenHrEntity.setBoolEnableTelegram(sbTelegram.isOpened());
        // Order: Telegram preference, then the whole entity, then the packed bytes over Bluetooth,
        // so the device receives exactly what was just stored.
        SharedPrefereceTelegramtPush.save(sbTelegram.isOpened());
        SharedPrefereceMessageHrLightScreen.save(messageLightScreenHrEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(messageLightScreenHrEntity));

    }

    /**
     * 没有通知权限
     */
    private void showNotMessageWithHelp() {
        // Help dialog: the negative action closes it, and the positive one opens the accessibility
        // settings page through the notification helper.
        new QMUIDialog.MessageDialogBuilder(WristbandMessageSettingActivity.this)
                .setTitle(getString(R.string.with_no_message_title))
                .setMessage(getString(R.string.with_no_message_content))
                .addAction(getString(R.string.not_setting), (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.go_to_setting), QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> NpNotificationUtilHelper.goToSettingAccessibility(MainApplication.getMainApplication())).create(R.style.QMUI_Dialog).show();
    }

    /**
     * 是否有Message （短息）权限
     */
    private boolean hasMessagePermission() {
        // True only when both SMS permissions are held; used both for the displayed state and to
        // decide whether to ask.
        return PermissionUtils.hasPermissions(this, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
    }

    private boolean hasCallPermission() {
        // Requires all four phone-related permissions; requestCallPermission asks for this same
        // set.
        return PermissionUtils.hasPermissions(this, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS);
    }

    /**
     * 跳转到权限设置界面
     */
    private void toPermissionSetting() {
        PermissionPageUtils.jumpPermissionPage(this);
    }


    private void loadData() {
        // A null result means nothing was saved yet; a default entity is used so the screen can
        // still be shown and written.
        messageLightScreenHrEntity = SharedPrefereceMessageHrLightScreen.read();
        if (messageLightScreenHrEntity == null) {
            messageLightScreenHrEntity = new MessageLightScreenHrEntity();
        }
        updateSwitchViewState(messageLightScreenHrEntity);
        // Listeners are attached only after the entity exists and the switches show their saved
        // state.
        sbCall.setOnClickListener(this);
        sbSms.setOnClickListener(this);
        sbWeiXin.setOnClickListener(this);
        sbQQ.setOnClickListener(this);
        sbFacebook.setOnClickListener(this);
        sbTwitter.setOnClickListener(this);
        sbWhatsApp.setOnClickListener(this);
        sbLinkedin.setOnClickListener(this);
        sbKakaoTalk.setOnClickListener(this);
        sbViber.setOnClickListener(this);
        sbInstageram.setOnClickListener(this);
        sbSkype.setOnClickListener(this);
        sbLine.setOnClickListener(this);
        sbMessenger.setOnClickListener(this);
        sbOther.setOnClickListener(this);
        sbTelegram.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only call and SMS need extra handling; every other switch goes straight to writeData.
        switch (v.getId()) {
            case R.id.phone_switchBtn://电话设置
                messageLightScreenHrEntity.setBoolEnableCall(sbCall.isOpened());
                // Turning it on without permission starts a request; writeData below already sends
                // it as on, and a request that is not fully granted turns it off and writes again.
                if (messageLightScreenHrEntity.isBoolEnableCall() && !hasCallPermission()) {
                    //需要授权
                    requestCallPermission();
                }
                break;
            case R.id.sms_switchBtn://短信设置
                messageLightScreenHrEntity.setBoolEnableMessage(sbSms.isOpened());
                if (messageLightScreenHrEntity.isBoolEnableMessage() && !hasMessagePermission()) {
                    //需要授权
                    requestSmsPermission();
                }
                break;
        }
        writeData();
    }

    private void allChange(boolean isEnable) {
        // Call and SMS follow the bulk choice only if permitted; for example, "all on" without SMS
        // permission leaves sbSms off while the others open.
        sbCall.setOpened(isEnable && hasCallPermission());
        sbSms.setOpened(isEnable && hasMessagePermission());
        sbWeiXin.setOpened(isEnable);
        sbQQ.setOpened(isEnable);
        sbFacebook.setOpened(isEnable);
        sbTwitter.setOpened(isEnable);
        sbWhatsApp.setOpened(isEnable);
        sbLinkedin.setOpened(isEnable);
        sbKakaoTalk.setOpened(isEnable);
        sbViber.setOpened(isEnable);
        sbInstageram.setOpened(isEnable);
        sbSkype.setOpened(isEnable);
        sbLine.setOpened(isEnable);
        sbMessenger.setOpened(isEnable);
        sbOther.setOpened(isEnable);
        sbTelegram.setOpened(isEnable);
    }

    /**
     * 没有通知权限
     */
    private void gotoSettingPermission() {
        // Only the first call builds the dialog; later calls just show it again.
        if (null == notificationPermissionDialog) {
            notificationPermissionDialog = new QMUIDialog.MessageDialogBuilder(WristbandMessageSettingActivity.this)
                    .setTitle(getString(R.string.with_no_message_title))
                    .setMessage(getString(R.string.main_notification_permission_text))
                    .addAction(getString(R.string.cancel), (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        // Dismisses first, then opens notification-access settings using the
                        // application context.
                        NpNotificationUtilHelper.goToSettingNotificationAccess(MainApplication.getMainApplication());
                    })
                    .create(R.style.QMUI_Dialog);
            // Neither outside taps nor Back close the dialog, so only its two buttons can.
            notificationPermissionDialog.setCanceledOnTouchOutside(false);
            notificationPermissionDialog.setCancelable(false);
        }

        notificationPermissionDialog.show();
    }

    private void requestCallPermission() {

//        通讯记录：READ_CALL_LOG
//        接电话：ANSWER_PHONE_CALLS
//        联系人：READ_CONTACTS
//        电话信息：READ_PHONE_STATE
        XXPermissions.with(this)
                .permission(Permission.READ_CONTACTS)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.READ_CALL_LOG)
                .permission(Permission.ANSWER_PHONE_CALLS)
                .request((permissions, all) -> {

                    // all is false when not every requested permission was granted; the switch is
                    // then reset and the corrected state written.
                    if (!all) {
                        sbCall.setOpened(false);
                        writeData();
                    }

                });
    }

    private void requestSmsPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_SMS)
                .permission(Permission.RECEIVE_SMS)
                .request((permissions, all) -> {
                    // Same handling as for calls: without both SMS permissions the switch is
                    // forced off and resent.
                    if (!all) {
                        sbSms.setOpened(false);
                        writeData();
                    }

                });
    }

    @Override
    public void onGetFunction(DevFunctionInfoBean deviceFunction) {
        // Shows the row only for devices that report support, and stores the same flag in
        // preferences.
        rlTelegram.setVisibility(deviceFunction.isSupportTelegramtPush() ? View.VISIBLE : View.GONE);
        SharedPrefereceTelegramtPush.saveIsSupport(deviceFunction.isSupportTelegramtPush());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the helper stops calling back into a destroyed activity.
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
    }
}
