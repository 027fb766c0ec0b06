/*
 * Shows and edits a connected wristband's settings, sending each change over BLE through
 * NpBleManager and mirroring it in the matching preference store. initView registers the screen
 * with five sources (object observer, device-function helper, camera helper, connection and
 * battery callbacks), fills the switches from stored values and wires their click handlers.
 * onResume asks the band for its current message/light/heart-rate and
 * sedentary/do-not-disturb/drink values, and onObserver redraws the rows from preferences when
 * those replies are reported. Every callback that can arrive off the main thread hops to it with
 * runOnUiThread, and onDestroy undoes each registration made in initView.
 */
package com.draletix.tech.app.activity.home.device;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import basecamera.module.activity.BaseCameraTakePhotoActivity;
import basecamera.module.cfg.CameraSateHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.alarmclock.DevAlarmClockListActivity;
import com.draletix.tech.app.activity.home.device.contact.ContactsListActivity;
import com.draletix.tech.app.activity.home.device.qrcode.businessCard.BusinessCardTypeActivity;
import com.draletix.tech.app.activity.home.device.qrcode.receiptCode.ReceiptCodeTypeActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.bean.LongSitNotRemindDrinkEntity;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.PermissionInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatCalibration;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDisConn;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceLongSitNotRemindDrink;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureAuto;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTempSetting;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidCalibration;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.sharedpreferences.entity.TempSettingEntity;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.device.BleDevice;

/**
 * The screen is also the callback target for battery, connection, camera, observer and
 * device-function events, so every helper it registers with in initView must be unregistered in
 * onDestroy or it keeps a reference to a dead activity.
 */
public class WristbandSettingActivity extends TitleActivity implements DevBatteryHelper.BatteryCallback, NpBleConnCallback, CameraSateHelper.CameraCallback, ObjObserver.ObjCallback, DevFunctionAndInfoHelper.DeviceFunctionCallback {

    @BindView(R.id.band_wristband_device_battery_tv)
    TextView tvBattery;

    @BindView(R.id.wristband_setting_bright_screen_switchBtn)
    SwitchView sbTurnHandLight;

    @BindView(R.id.wristband_setting_dis_hint_switchBtn)
    SwitchView sbDisConnHint;

    @BindView(R.id.wristband_setting_hr_enable_tv)
    TextView tvHr;

    @BindView(R.id.wristband_setting_drink_enable_tv)
    TextView tvDrink;

    @BindView(R.id.wristband_setting_sedentary_enable_tv)
    TextView tvLongSit;

    @BindView(R.id.wristband_setting_notremind_enable_tv)
    TextView tvNotRemind;

    @BindView(R.id.wristband_setting_temp_enable_tv)
    TextView tvTemp;

    /**
     * Optional rows from here to the business item are shown or hidden only by
     * updateDeviceFunction, which follows the device's reported feature flags.
     */
    @BindView(R.id.wristband_sync_contacts_view)
    View wristband_sync_contacts_view;

    @BindView(R.id.wristband_temp_setting_view)
    View wristband_temp_setting_view;

    @BindView(R.id.wristband_hr_setting_view)
    View wristband_hr_setting_view;
    @BindView(R.id.wristband_setting_unit_view)
    View wristband_setting_unit_view;

    @BindView(R.id.wristband_setting_time_format_24_switchBtn)
    SwitchView wristband_setting_time_format_24_switchBtn;

    @BindView(R.id.wristband_setting_sugar_view)
    View wristband_setting_sugar_view;

    /**
     * This field is the auto switch itself, while wristband_setting_sugar_view above is the row
     * that holds it and is the part hidden for unsupported devices.
     */
    @BindView(R.id.wristband_setting_sugar_switchBtn)
    SwitchView wristband_sugar_setting_view;

    @BindView(R.id.wristband_setting_uric_acid_view)
    View wristband_setting_uric_acid_view;

    @BindView(R.id.wristband_setting_uric_acid_switchBtn)
    SwitchView wristband_uric_acid_setting_view;

    @BindView(R.id.wristband_setting_blood_fat_view)
    View wristband_setting_blood_fat_view;

    @BindView(R.id.wristband_setting_blood_fat_switchBtn)
    SwitchView wristband_bloodFatSettingView;

    @BindView(R.id.wristband_setting_pressure_view)
    View wristband_pressure_view;

    @BindView(R.id.wristband_setting_pressure_switchBtn)
    SwitchView wristband_pressure_switchBtn;

    @BindView(R.id.wristband_item_receipt)
    View wristband_item_receipt;

    @BindView(R.id.wristband_item_business)
    View wristband_item_business;

    @BindView(R.id.wristband_setting_take_photo_view)
    View cameraItemView;

    /**
     * Cached copy of the stored message/light/heart-rate settings; refreshLightHrViewData replaces
     * it with a non-null object, and the hand-light switch edits it in place before saving.
     */
    private MessageLightScreenHrEntity messageLightScreenHrEntity = null;
    /**
     * Reloaded by refreshLongSitNotRemindDrink and only read there to colour the three status
     * labels.
     */
    private LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity = null;
    /**
     * Loaded once in initView and edited in place by the 24-hour switch, so the saved object keeps
     * its other fields.
     */
    private DeviceOtherInfoEntity deviceOtherInfoEntity = null;

    /**
     * Created on the main thread, so delayed tasks posted here run on the UI thread; findDevice
     * and onDestroy both clear it with removeCallbacksAndMessages(null), which drops every pending
     * task.
     */
    private Handler handler = new Handler();

    @Override
    public int loadLayout() {
        return R.layout.activity_wristband_setting_layout;
    }

    @Override
    public void initView() {
        // super.initView() runs first because titleBar and the bound views it prepares are used
        // right below.
        super.initView();
        titleBar.setTitle(R.string.other_setting_text);
        ObjObserver.getInstance().registerCallback(this);
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        CameraSateHelper.getInstance().registerCallback(this);

        // The cached battery value is shown before the callback is registered, so the label has a
        // value even if no new battery report arrives; a negative cache value shows "-%".
        updateBattery(DevBatteryHelper.getBatteryHelper().getBattery());
        NpBleManager.getInstance().registerConnCallback(this);
        DevBatteryHelper.getBatteryHelper().registerCallback(this);

        // No reply is read here; when the band answers, onObserver reacts to GET_DEVICE_SUGAR_AUTO
        // by reloading the sugar switch from preferences.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw());

        // isOpened() is treated as the value the user just picked, so when there is no connection
        // the handler sets the switch back to the opposite and nothing is saved or sent.
        sbDisConnHint.setOpened(SharedPrefereceDisConn.read());
        sbDisConnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeviceConn()) {
                    sbDisConnHint.setOpened(!sbDisConnHint.isOpened());
                    return;
                }
                // The preference is written before the packet so the stored value matches what the
                // band was told.
                SharedPrefereceDisConn.save(sbDisConnHint.isOpened());
                NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackDataForDisConnLost(sbDisConnHint.isOpened()));
            }
        });

        // Each refresh method both sets its switch from preferences and installs the click
        // handler, so these four switches are live after these calls.
        refreshSugarAuto();
        refreshUricAcidAuto();
        refreshBloodFatAuto();
        refreshPressureAuto();

        // The handler uses messageLightScreenHrEntity, which is only set by refreshLightHrViewData
        // further down; that runs before initView returns, so the field is filled before any click
        // can reach it.
        sbTurnHandLight.setOnClickListener(view -> {
            if (!isDeviceConn()) {
                sbTurnHandLight.setOpened(!sbTurnHandLight.isOpened());
                return;
            }
            messageLightScreenHrEntity.setBoolEnableLightScreen(sbTurnHandLight.isOpened());
            saveHandLightScreen();
        });

        // A missing stored object falls back to a new DeviceOtherInfoEntity, so the switch below
        // always has something to read.
        deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfoEntity == null) {
            deviceOtherInfoEntity = new DeviceOtherInfoEntity();
        }
        wristband_setting_time_format_24_switchBtn.setOpened(deviceOtherInfoEntity.isTimeFormat24());
        wristband_setting_time_format_24_switchBtn.setOnClickListener(view -> {
            if (!isDeviceConn()) {
                wristband_setting_time_format_24_switchBtn.setOpened(!wristband_setting_time_format_24_switchBtn.isOpened());
                return;
            }
            deviceOtherInfoEntity.setTimeFormat24(wristband_setting_time_format_24_switchBtn.isOpened());
            // The preference is saved before the current-time packet is built, so the new 24-hour
            // choice is stored when that packet goes out.
            SharedPrefereceDeviceOtherInfo.save(deviceOtherInfoEntity);
            NpBleManager.getInstance().writeData(DevDataBaleUtils.currentTime());
        });

        refreshLightHrViewData();
        refreshLongSitNotRemindDrink();

        // Applies whatever feature flags the helper already holds; a null value hides every
        // optional row until onGetFunction delivers real flags.
        updateDeviceFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reads are only sent when connected, so without a connection no loading dialog
        // appears and the rows keep their stored values.
        if (NpBleManager.getInstance().isConn()) {
            // This dialog is dismissed in onObserver only when a GET_LONGSIT_NOTREMIND_DRINK
            // notification arrives.
            showLoadingDialog("");
            NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevMessageLightScreenHr());

            // The second read is sent 500 ms after the first rather than straight after it, so the
            // two requests do not go out back to back; findDevice and onDestroy both cancel this
            // task if it is still pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevLongSitNotRemindDrink());
                }
            }, 500);
        }
        // Temperature has no device read here; the label comes from preferences on every resume,
        // so changes made in WristbandTempSettingActivity show when the user comes back.
        refreshTempSetting();
    }

    @OnClick({
            R.id.wristband_sync_contacts_view,
            R.id.wristband_setting_find_view,
            R.id.wristband_setting_remind_view,
            R.id.wristband_hr_setting_view,
            R.id.wristband_setting_drink_view,
            R.id.wristband_setting_sedentary_view,
            R.id.wristband_setting_notremind_view,
            R.id.wristband_alarm_clock_view,
            R.id.wristband_setting_unit_view,
            R.id.wristband_setting_reset_view,
            R.id.wristband_item_receipt,
            R.id.wristband_item_business,
            R.id.wristband_temp_setting_view,
            R.id.wristband_setting_take_photo_view,
            R.id.wristband_setting_firmware_version_view
    })
    void click(View view) {
        // Every branch checks isDeviceConn() first and returns without action when there is no
        // connection, so no sub-screen opens and no packet is sent while disconnected.
        switch (view.getId()) {
            case R.id.wristband_sync_contacts_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(ContactsListActivity.class);
                break;
            case R.id.wristband_setting_find_view:
                if (!isDeviceConn()) {
                    return;
                }
                findDevice();
                break;
            case R.id.wristband_setting_reset_view:
                if (!isDeviceConn()) {
                    return;
                }
                showResetDialog();
                break;
            case R.id.wristband_setting_unit_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(UnitSettingActivity.class);
                break;
            case R.id.wristband_setting_firmware_version_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandOtaActivity.class);
                break;
            case R.id.wristband_alarm_clock_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(DevAlarmClockListActivity.class);
                break;
            case R.id.wristband_setting_remind_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandMessageSettingActivity.class);
                break;
            case R.id.wristband_hr_setting_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandHrSettingActivity.class);
                break;
            case R.id.wristband_setting_drink_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandDrinkSettingActivity.class);
                break;
            case R.id.wristband_setting_sedentary_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandSedentarySettingActivity.class);
                break;
            case R.id.wristband_setting_notremind_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandNotRemindModeSettingActivity.class);
                break;
            case R.id.wristband_temp_setting_view:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(WristbandTempSettingActivity.class);
                break;
            case R.id.wristband_setting_take_photo_view:
                if (!isDeviceConn()) {
                    return;
                }
                // The camera screen opens only after the permission is granted, inside
                // requestCameraPermission.
                requestCameraPermission();
                break;
            case R.id.wristband_item_business:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(BusinessCardTypeActivity.class);
                break;
            case R.id.wristband_item_receipt:
                if (!isDeviceConn()) {
                    return;
                }
                startActivity(ReceiptCodeTypeActivity.class);
                break;
        }
    }

    private void showResetDialog() {
        // Cancel only closes the dialog; the confirm action, styled as negative, closes it and
        // then sends the reset packet, and nothing on this screen is refreshed afterwards.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.reset_dialog_content))
                .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.confirm),
                        QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                NpBleManager.getInstance().writeData(DevDataBaleUtils.resetSys());
                            }
                        })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onGetBattery(int batteryInt) {
        LogUtil.e("设备电量回调===>" + batteryInt);
        updateBattery(batteryInt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same five sources registered in initView, then clears the handler
        // so no delayed BLE write or dialog call runs after the activity is gone.
        DevBatteryHelper.getBatteryHelper().unRgisterCallback(this);
        NpBleManager.getInstance().unRegisterConnCallback(this);
        CameraSateHelper.getInstance().unRegisterCallback(this);
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
        ObjObserver.getInstance().unRegisterCallback(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Values of zero and above show as a percentage, for example 57 becomes "57%"; any negative
     * value, such as the -1 sent on disconnect, shows "-%".
     */
    public void updateBattery(final int batteryInt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (batteryInt >= 0) {
                    tvBattery.setText(batteryInt + "%");
                } else {
                    tvBattery.setText("-%");
                }
            }
        });
    }

    @Override
    public void onConnState(final NpBleConnState bleConnState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored device name is read here but not shown; only the battery label
                // changes on connection events.
                BleDevice bleDevice = SharedPrefereceDevice.read();
                String deviceName = "";
                if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getName())) {
                    deviceName = bleDevice.getName();
                }
                // A CONNECTED state leaves the label untouched, and the battery callback fills in
                // the percentage.
                if (bleConnState != NpBleConnState.CONNECTED) {
                    updateBattery(-1);
                    if (bleConnState == NpBleConnState.CONNECTING) {
                        tvBattery.setText(R.string.connect_ing);
                    }
                }
            }
        });
    }

    /**
     * Each optional row is VISIBLE only when the bean is non-null and its flag is true, otherwise
     * GONE, so a null bean hides all nine optional rows.
     */
    private void updateDeviceFunction(DevFunctionInfoBean devFunctionInfoBean) {
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportSyncContacts()) {
            wristband_sync_contacts_view.setVisibility(View.VISIBLE);
        } else {
            wristband_sync_contacts_view.setVisibility(View.GONE);
        }
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportTemp()) {
            wristband_temp_setting_view.setVisibility(View.VISIBLE);
        } else {
            wristband_temp_setting_view.setVisibility(View.GONE);
        }

        if(devFunctionInfoBean != null && devFunctionInfoBean.isSupportHr()) {
            wristband_hr_setting_view.setVisibility(View.VISIBLE);
        } else {
            wristband_hr_setting_view.setVisibility(View.GONE);
        }

        // The unit row is shown when any one of three unit-related flags is set.
        if (devFunctionInfoBean != null && (devFunctionInfoBean.isSupportUnit() || devFunctionInfoBean.isSupportTempUnitSwitch() || devFunctionInfoBean.isSupportTempUnit())) {
            wristband_setting_unit_view.setVisibility(View.VISIBLE);
        } else {
            wristband_setting_unit_view.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportBusinessCard()) {
            wristband_item_business.setVisibility(View.VISIBLE);
        } else {
            wristband_item_business.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportReceiptCode()) {
            wristband_item_receipt.setVisibility(View.VISIBLE);
        } else {
            wristband_item_receipt.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSetSupportStressTesting()) {
            wristband_pressure_view.setVisibility(View.VISIBLE);
        } else {
            wristband_pressure_view.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSetSupportBloodSugar()) {
            wristband_setting_sugar_view.setVisibility(View.VISIBLE);
        } else {
            wristband_setting_sugar_view.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportUricAcid()) {
            wristband_setting_uric_acid_view.setVisibility(View.VISIBLE);
        } else {
            wristband_setting_uric_acid_view.setVisibility(View.GONE);
        }

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportWatchBloodFat()) {
            wristband_setting_blood_fat_view.setVisibility(View.VISIBLE);
        } else {
            wristband_setting_blood_fat_view.setVisibility(View.GONE);
        }
    }

    /**
     * The packet is built from the whole cached entity, so the heart-rate and message fields
     * stored in it are resent along with the light-screen change.
     */
    private void saveHandLightScreen() {
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(messageLightScreenHrEntity));
        SharedPrefereceMessageHrLightScreen.save(messageLightScreenHrEntity);
    }

    @Override
    public void onTakePhotoSuccess(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getResources().getString(R.string.save_to) + path);
            }
        });
    }

    @Override
    public void onTakePhotoFailure(int code) {

    }

    public void requestCameraPermission() {
        // The permission request carries a title and message for the explanation dialog; only
        // CAMERA is asked for.
        PermissionInfo permissionInfo = new PermissionInfo();
        permissionInfo.setTitle(R.string.dialog_title);
        permissionInfo.setMessage(R.string.need_permission_camera);
        permissionInfo.setPermissionGroup(Manifest.permission.CAMERA);
        permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGetPermissionResult(boolean isGet) {
                if (isGet) {
                    // The take-photo command is sent to the band before the camera screen opens; a
                    // refusal takes no action at all.
                    NpBleManager.getInstance().writeData(DevDataBaleUtils.createTakePhoto(true));
                    startActivity(BaseCameraTakePhotoActivity.class);
                }
            }

            @Override
            public void onDisagree() {

            }
        });
    }

    private void findDevice() {
        // Starts the band's find signal and shows a loading dialog; after 3000 ms the dialog
        // closes and a stop command is sent.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createFindBrand(true));
        showLoadingDialog(getResources().getString(R.string.find_device_tips));

        // Clearing the handler first means a second tap restarts the 3000 ms window rather than
        // stacking two stop tasks; it also drops the delayed read from onResume if it has not run
        // yet.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createFindBrand(false));
            }
        }, 3000);
    }

    @Override
    public void onObserver(final ObjType objType, Object object) {
        // Observer events may come from the BLE layer off the main thread, so all handling is
        // posted to the UI thread; event types not listed here are ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (objType == ObjType.GET_LONGSIT_NOTREMIND_DRINK) {
                    // Only this reply closes the loading dialog opened in onResume, because it
                    // answers the later of the two reads sent there.
                    dismissLoadingDialog();
                    refreshLongSitNotRemindDrink();
                } else if (objType == ObjType.GET_DEVICE_MESSAGE_LIGHT_HR) {
                    refreshLightHrViewData();
                } else if (objType == ObjType.GET_DEVICE_SUGAR_AUTO) {
                    // Each refresh reloads from preferences rather than from the event object,
                    // which is not read here.
                    refreshSugarAuto();
                } else if (objType == ObjType.GET_DEV_URIC_ACID_HL) {
                    refreshUricAcidAuto();
                } else if (objType == ObjType.GET_DEV_BLOOD_FAT_HL) {
                    refreshBloodFatAuto();
                } else if (objType == ObjType.GET_DEV_AUTO_PRESSURE) {
                    refreshPressureAuto();
                }
            }
        });
    }

    private void refreshLightHrViewData() {
        // A missing stored object falls back to a new entity, keeping the field non-null for the
        // hand-light switch handler.
        messageLightScreenHrEntity = SharedPrefereceMessageHrLightScreen.read();
        if (messageLightScreenHrEntity == null) {
            messageLightScreenHrEntity = new MessageLightScreenHrEntity();
        }
        sbTurnHandLight.setOpened(messageLightScreenHrEntity.isBoolEnableLightScreen());

        // The heart-rate label shows opened in the primary colour or not opened in the disabled
        // colour depending on the measure-cycle flag.
        if (messageLightScreenHrEntity.isBoolHrMeasureCycle()) {
            tvHr.setText(R.string.opened);
            tvHr.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvHr.setText(R.string.not_opened);
            tvHr.setTextColor(getResources().getColor(R.color.disable_color));
        }
    }

    private void refreshSugarAuto() {
        // Calling this again from onObserver resets the switch from preferences and replaces the
        // click handler with an equal one.
        wristband_sugar_setting_view.setOpened(SharedPrefereceSugarAuto.read());
        wristband_sugar_setting_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeviceConn()) {
                    wristband_sugar_setting_view.setOpened(!wristband_sugar_setting_view.isOpened());
                    return;
                }
                SharedPrefereceSugarAuto.save(wristband_sugar_setting_view.isOpened());
                // All four auto switches send the same combined packet, built from their current
                // switch states plus stored calibration values, so toggling one resends every
                // setting; the argument order must match packDataCalibrationParameter.
                NpBleManager.getInstance().writeData(DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), wristband_sugar_setting_view.isOpened(), SharedPreferecePressureHL.read(), wristband_uric_acid_setting_view.isOpened(), SharedPrefereceUricAcidCalibration.read(), wristband_bloodFatSettingView.isOpened(), SharedPrefereceBloodFatCalibration.read(), wristband_pressure_switchBtn.isOpened()));
            }
        });
    }

    private void refreshUricAcidAuto() {
        // Same pattern as refreshSugarAuto: stored value into the switch, then save and resend the
        // combined packet on each connected click.
        wristband_uric_acid_setting_view.setOpened(SharedPrefereceUricAcidAuto.read());
        wristband_uric_acid_setting_view.setOnClickListener(view -> {
            if (!isDeviceConn()) {
                wristband_uric_acid_setting_view.setOpened(!wristband_uric_acid_setting_view.isOpened());
                return;
            }
            SharedPrefereceUricAcidAuto.save(wristband_uric_acid_setting_view.isOpened());
            NpBleManager.getInstance().writeData(DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), wristband_sugar_setting_view.isOpened(), SharedPreferecePressureHL.read(), wristband_uric_acid_setting_view.isOpened(), SharedPrefereceUricAcidCalibration.read(), wristband_bloodFatSettingView.isOpened(), SharedPrefereceBloodFatCalibration.read(), wristband_pressure_switchBtn.isOpened()));
        });
    }

    private void refreshBloodFatAuto() {
        // Same pattern as refreshSugarAuto, with blood-fat state stored in
        // SharedPrefereceBloodFatAuto.
        wristband_bloodFatSettingView.setOpened(SharedPrefereceBloodFatAuto.read());
        wristband_bloodFatSettingView.setOnClickListener(view -> {
            if (!isDeviceConn()) {
                wristband_bloodFatSettingView.setOpened(!wristband_bloodFatSettingView.isOpened());
                return;
            }
            SharedPrefereceBloodFatAuto.save(wristband_bloodFatSettingView.isOpened());
            NpBleManager.getInstance().writeData(DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), wristband_sugar_setting_view.isOpened(), SharedPreferecePressureHL.read(), wristband_uric_acid_setting_view.isOpened(), SharedPrefereceUricAcidCalibration.read(), wristband_bloodFatSettingView.isOpened(), SharedPrefereceBloodFatCalibration.read(), wristband_pressure_switchBtn.isOpened()));
        });
    }

    private void refreshPressureAuto() {
        // Same pattern as refreshSugarAuto, with the pressure switch state stored in
        // SharedPreferecePressureAuto.
        wristband_pressure_switchBtn.setOpened(SharedPreferecePressureAuto.read());
        wristband_pressure_switchBtn.setOnClickListener(view -> {
            if (!isDeviceConn()) {
                wristband_pressure_switchBtn.setOpened(!wristband_pressure_switchBtn.isOpened());
                return;
            }
            SharedPreferecePressureAuto.save(wristband_pressure_switchBtn.isOpened());
            NpBleManager.getInstance().writeData(DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), wristband_sugar_setting_view.isOpened(), SharedPreferecePressureHL.read(), wristband_uric_acid_setting_view.isOpened(), SharedPrefereceUricAcidCalibration.read(), wristband_bloodFatSettingView.isOpened(), SharedPrefereceBloodFatCalibration.read(), wristband_pressure_switchBtn.isOpened()));
        });
    }

    private void refreshTempSetting() {
        // A missing stored entity falls back to a new one, so the label reflects that object's
        // default enable flag.
        TempSettingEntity tempSettingEntity = SharedPrefereceTempSetting.read();
        if (tempSettingEntity == null) {
            tempSettingEntity = new TempSettingEntity();
        }
        if (tempSettingEntity.isEnable()) {
            tvTemp.setText(R.string.opened);
            tvTemp.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvTemp.setText(R.string.not_opened);
            tvTemp.setTextColor(getResources().getColor(R.color.disable_color));
        }
    }

    private void refreshLongSitNotRemindDrink() {
        // The stored value is logged as JSON before the null check, so a missing entity is logged
        // as null rather than as the default object.
        longSitNotRemindDrinkEntity = SharedPrefereceLongSitNotRemindDrink.read();
        LogUtil.e("longSitNotRemindDrinkEntity===>" + new Gson().toJson(longSitNotRemindDrinkEntity));

        if (longSitNotRemindDrinkEntity == null) {
            longSitNotRemindDrinkEntity = new LongSitNotRemindDrinkEntity();
        }
        // Each of the three labels turns to opened in the primary colour when its flag is set and
        // to not opened in the disabled colour otherwise.
        if (longSitNotRemindDrinkEntity.isBoolEnableLongSit()) {
            tvLongSit.setText(R.string.opened);
            tvLongSit.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvLongSit.setText(R.string.not_opened);
            tvLongSit.setTextColor(getResources().getColor(R.color.disable_color));
        }

        if (longSitNotRemindDrinkEntity.isBoolEnableNotRemind()) {
            tvNotRemind.setText(R.string.opened);
            tvNotRemind.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvNotRemind.setText(R.string.not_opened);
            tvNotRemind.setTextColor(getResources().getColor(R.color.disable_color));
        }

        if (longSitNotRemindDrinkEntity.isBoolEnableDrink()) {
            tvDrink.setText(R.string.opened);
            tvDrink.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvDrink.setText(R.string.not_opened);
            tvDrink.setTextColor(getResources().getColor(R.color.disable_color));
        }
    }

    @Override
    public void onGetFunction(DevFunctionInfoBean devFunctionInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDeviceFunction(devFunctionInfoBean);
            }
        });
    }
}
