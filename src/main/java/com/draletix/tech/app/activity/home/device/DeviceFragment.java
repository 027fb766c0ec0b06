/*
 * Shows the bound wearable's status (name, MAC, a number derived from the MAC, battery, connection
 * state, image) and turns the device's reported features into visible settings rows that open
 * other screens. Four singleton sources push updates in: the battery helper, the BLE connection
 * manager, the object observer and the function helper. They are registered in initView and
 * removed in onDestroy, and each callback moves to the UI thread before touching views. Camera
 * features pass through a permission step and then a Bluetooth-enable step. QR results arrive in
 * onActivityResult, which can follow a user, verify a share code or bind a new device. Audio
 * events parse a classic Bluetooth address, bond it and hold an A2DP proxy until destroy, and
 * unbinding wipes many preference stores.
 */
package com.draletix.tech.app.activity.home.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import basecamera.module.activity.BaseCameraTakePhotoActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.BaseMyCameraTakePhotoActivity;
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.BaiduAiActivity;
import com.draletix.tech.app.activity.home.device.alarmclock.DevAlarmClockListActivity;
import com.draletix.tech.app.activity.home.device.dial.DeviceDialSelectActivity;
import com.draletix.tech.app.activity.home.device.dial.ToActivityListener;
import com.draletix.tech.app.activity.home.device.navi.AMapNaviActivity;
import com.draletix.tech.app.activity.home.device.qrcode.FullScreenQRCodeScanActivity;
import com.draletix.tech.app.activity.home.device.qrcode.QRCodeUtils;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.activity.home.mine.activity.BackRunSettingActivity;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeActivity;
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenBean;
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity;
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog;
import com.draletix.tech.app.activity.login.OneKeyLoginActivity;
import com.draletix.tech.app.activity.user.base.UserInfoDoctorActivity;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.base.utils.ResourcesUtils;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.skin.DeviceSkinDbImpl;
import com.draletix.tech.app.database.skin.DeviceSkinEntity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAudioAddress;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAudioName;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceEditPhone;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsConnect;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsImageNavi;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsQRCode;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsToFamily;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsToLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceReNamed;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceRequestStepTime;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareManger;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareTipID;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesHasCameraPermission;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsAuthPass;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOta;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportFaimlyDoctor;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.sharedpreferences.SharedPreferenceshasLocation;
import com.draletix.tech.app.sharedpreferences.SharedPreferencsLocalMusic;
import com.draletix.tech.app.utils.AppUtils;
import com.draletix.tech.app.utils.ClearCacheUtil;
import com.draletix.tech.app.utils.ResouceUtils;
import com.draletix.tech.app.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.ble.scan.BleScanner;
import npble.nopointer.device.BleDevice;
import npble.nopointer.util.BleUtil;

import npwidget.extra.kongzue.dialog.v3.MessageDialog;
import npwidget.nopointer.progress.battery.NpBatteryView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * Description  设备页面
 */
public class DeviceFragment extends BaseFragment implements DevBatteryHelper.BatteryCallback, NpBleConnCallback, ObjObserver.ObjCallback, DevFunctionAndInfoHelper.DeviceFunctionCallback {

    private final String TAG = "DeviceFragment";
    @BindView(R.id.device_name_tv)
    TextView device_name_tv;
    @BindView(R.id.device_mac_tv)
    TextView device_mac_tv;
    @BindView(R.id.device_battery_tv)
    TextView device_battery_tv;
    @BindView(R.id.device_conn_state_tv)
    TextView device_conn_state_tv;
    @BindView(R.id.device_image_iv)
    ImageView device_image_iv;
    /**
     * Host callback, set by setToActivityListener; told true or false in updateDeviceInfoLayout
     * and false on unbind. It stays null until a host sets it, so every use is null-checked.
     */
    private ToActivityListener toActivityListener;
    @BindView(R.id.my_device_layout_item)
    View my_device_layout_item;
    @BindView(R.id.ll_unbandle_device)
    View ll_unbandle_device;
    @BindView(R.id.rl_message_push)
    View rl_message_push;
    @BindView(R.id.rl_message_push_line)
    View rl_message_push_line;
    @BindView(R.id.rl_daily_alarm_clock_line)
    View rl_daily_alarm_clock_line;
    @BindView(R.id.rl_daily_alarm_clock)
    View rl_daily_alarm_clock;
    @BindView(R.id.rl_dial_selection)
    View rl_dial_selection;
    @BindView(R.id.rl_dial_selection_line)
    View rl_dial_selection_line;
    @BindView(R.id.rl_AI_voice)
    RelativeLayout rlAiVoice;
    @BindView(R.id.rl_music_setting)
    RelativeLayout rlMusicSetting;
    @BindView(R.id.rl_recording_setting)
    RelativeLayout rlRecordingSetting;
    @BindView(R.id.rl_icon_setting)
    RelativeLayout rlIconSetting;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @BindView(R.id.rl_e_book_setting)
    RelativeLayout rlEBookSetting;
    @BindView(R.id.device_chance_mac_tv)
    TextView device_chance_mac_tv;

    @BindView(R.id.npBatteryView)
    NpBatteryView npBatteryView;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    /**
     * Request code passed to startActivityForResult for the QR scanner; onActivityResult handles
     * only results carrying this code.
     */
    private static final int REQUEST_CODE_SCAN = 0x0002;
    /**
     * Classic audio address in colon form, filled only by the ADD_AUDIO_DEVICE event. While it is
     * empty on a non-JieLi device, the music row asks the watch to open audio instead of opening
     * the music screen.
     */
    private String macAddress;
    /**
     * Name the user last sent through the rename dialog. updateConnState copies it into the name
     * view and the saved device on each CONNECTED state, and unbind resets it to empty so no later
     * connection reapplies an old name.
     */
    private String mDevName = "";
    /**
     * Set by ADD_AUDIO_DEVICE. When the delayed event finds it true, the delayed audio prompt is
     * skipped.
     */
    private boolean audioDeviceAdded = false;
    /**
     * Fallback list that receives a verified follow token when no saved follow list exists yet.
     * Because it is a field, tokens added through it stay in memory across scans for the
     * fragment's lifetime.
     */
    private List<FollowTokenEntity> msgListFollowToken = new ArrayList<>();
    /**
     * Holds the camera flow flag across the Bluetooth-enable request, because the launcher
     * callback receives only the activity result and not the flag.
     */
    private int index = 1;
    /**
     * After the user agrees to enable Bluetooth, this resumes the camera flow with the field
     * index, the flag saved before the request (1 photo control, 2 QR scan). Only RESULT_OK (-1)
     * continues.
     */
    ActivityResultLauncher<Intent> mEnableBluetoothLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    takeCameraData(index);
                }
            });
    /**
     * Shared by addDevice and firmwareUpdate. On RESULT_OK it re-initialises the JieLi watch
     * manager, but only while the JieLi flag is stored, so other devices ignore the result.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && SharedPreferencesJieLi.read()) {
                    LogUtil.e("DeviceFragmentOtaManager  RESULT_OK==>-1");
                    if (SharedPreferencesJieLi.read()) {
                        WatchManager.getInstance().initJL(initSuccess -> LogUtil.e("DeviceFragmentmStartForResult initJL 初始化=》" + initSuccess));
                    }
                }
            });

    @Override

    protected void initView() {
        // Registration order mirrors onDestroy, which unregisters all four sources. Without that,
        // the singletons would keep calling into a destroyed fragment.
        DevBatteryHelper.getBatteryHelper().registerCallback(this);
        NpBleManager.getInstance().registerConnCallback(this);
        //判断手环是否显示头像
        getDeviceImage();
        ObjObserver.getInstance().registerCallback(this);
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        // Applies the function set already known to the helper right away, so rows are correct
        // before any new callback arrives. A null value hides the feature rows.
        onGetFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
        loadBattery();
        // The only assignment of bluetoothAdapter; the pairing methods and onDestroy all rely on
        // it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //本地音乐
        if (SharedPreferencsLocalMusic.read()) {
            rlMusicSetting.setVisibility(View.VISIBLE);
        } else {
            rlMusicSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.fragment_device_layout;
    }

    @OnClick({R.id.unbind_device_button, R.id.rl_dial_selection, R.id.cv_add_device, R.id.rl_photo_control, R.id.rl_daily_alarm_clock, R.id.rl_message_push, R.id.device_chance_mac_tv, R.id.rl_other_setting, R.id.rl_firmware_update, R.id.rl_back_run, R.id.rl_AI_voice, R.id.rl_icon_setting, R.id.rl_recording_setting, R.id.rl_e_book_setting, R.id.rl_music_setting, R.id.rl_navigation, R.id.iv_scan_code, R.id.device_name_tv})
    void click(View view) {
        // Every row that opens a device screen goes through toNewClass or an explicit isDeviceConn
        // check. The exceptions are the back-run row, the scan icon, the add-device card, the name
        // label and the MAC-change text, which act without that gate.
        switch (view.getId()) {
            case R.id.unbind_device_button://解绑设备
                unBindDevice();
                break;
            case R.id.rl_dial_selection://选择表盘
                toNewClass(DeviceDialSelectActivity.class);
                break;
            case R.id.cv_add_device:
                addDevice();//添加设备
                break;
            case R.id.rl_photo_control://拍照监控
                if (isDeviceConn()) {
                    // A false flag means permissions were never fully granted, so an explanation
                    // dialog runs first. When the flag is true, the request is made directly.
                    if (!SharedPreferencesHasCameraPermission.read()) {
                        photoOrScanControl(1);
                    } else {
                        requestCameraPermission(1);
                    }
                }
                break;

            case R.id.rl_daily_alarm_clock://日常闹钟
                toNewClass(DevAlarmClockListActivity.class);
                break;
            case R.id.rl_message_push://消息推送
                toNewClass(WristbandMessageSettingActivity.class);
                break;
            case R.id.device_chance_mac_tv:
                // Sends the MAC-change command packet straight to the band; there is no connection
                // check or reply handling here.
                NpBleManager.getInstance().writeData(DevDataBaleUtils.sendMacChange());
                break;
            case R.id.rl_other_setting://其他设置
                toNewClass(WristbandSettingActivity.class);
                break;
            case R.id.rl_firmware_update://固件升级
                firmwareUpdate();
                break;
            case R.id.rl_back_run://后台运行
                startActivity(BackRunSettingActivity.class);
                break;
            case R.id.rl_AI_voice://AI语音
                if (isDeviceConn()) {
                    toNewClass(BaiduAiActivity.class);
                }
                break;
            case R.id.rl_icon_setting://图标设置
                toNewClass(ImageLocalActivity.class);
                break;
            case R.id.rl_recording_setting://录音同步
                toNewClass(SynRecordingActivity.class);
                break;
            case R.id.rl_e_book_setting://电子书
                toNewClass(EbookActivity.class);
                break;
            case R.id.rl_music_setting://音乐同步
                // JieLi devices skip the audio check and open the music screen even with a null
                // address. Other devices need the address that arrives later through
                // ADD_AUDIO_DEVICE.
                if (!SharedPreferencesJieLi.read()) {
                    if (TextUtils.isEmpty(macAddress)) {
                        // Asks the watch to open its classic audio link. The answer returns
                        // asynchronously as ADD_AUDIO_DEVICE, which fills macAddress for the next
                        // tap.
                        NpBleManager.getInstance().privateWriteData(DevDataBaleUtils.openBleAudio());
                        showToast(getResources().getString(R.string.Connecting_audio_wait));
                        return;
                    }
                }

                Intent intent = new Intent(getActivity(), LocalMusicActivity.class);
                // Passes the parsed classic address under the key "MAC_ADDRESS"; for a JieLi
                // device this may be null.
                intent.putExtra("MAC_ADDRESS", macAddress);
                startActivity(intent);
                break;
            case R.id.rl_navigation://实时导航设置
                toNewClass(AMapNaviActivity.class);
                break;
            case R.id.iv_scan_code: {
                // Same permission path as photo control but with flag 2, so takeCameraData later
                // starts the QR scanner instead of the camera. There is no connection check here.
                if (!SharedPreferencesHasCameraPermission.read()) {
                    photoOrScanControl(2);
                } else {
                    requestCameraPermission(2);
                }
            }
            break;
            case R.id.device_name_tv:
                // The flag is written by onGetFunction from the device's rename capability. Before
                // any function report arrives, the stored value decides.
                if (SharedPrefereceReNamed.read()) {
                    chanceDevName();
                } else {
                    showToast(getString(R.string.not_support_change_name));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到系统蓝牙设置页面，  打开蓝牙
     */

    private void jump2OpenBleSetting() {
        // The result is handled by mEnableBluetoothLauncher, which continues with the flag stored
        // in index only if the user accepts.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mEnableBluetoothLauncher.launch(intent);
    }


    private void chanceDevName() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.Modify_device_name))
                .setPlaceholder(getString(R.string.enter_name_here))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.cancel), (dialog1, index) -> dialog1.dismiss())
                .addAction(getString(R.string.sure), (dialog1, index) -> {
                    String s = builder.getEditText().getText().toString();
                    // The isEmpty test already covers length zero, so any non-empty text moves on
                    // to the byte-length limit.
                    if (TextUtils.isEmpty(s) || s.length() <= 0) {
                        Toast.makeText(getActivity(), getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The limit counts UTF-8 bytes, not characters. For example, "Band01"
                            // is 6 bytes and passes, four CJK characters are 12 bytes and pass,
                            // and five CJK characters are 15 bytes and are rejected.
                            int length = s.getBytes("UTF-8").length;
                            if (length > 12) {
                                showToast(getString(R.string.reduce_name_length));
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        //发送指令
                        NpBleManager.getInstance().writeData(DevDataBaleUtils.chanceDevName(s));
                        dialog1.dismiss();
                        mDevName = s;

                    }
                })
                .show();

    }

    private void unBindDevice() {

        // Unbinding happens only after confirmation in unbindDialog; this method just opens that
        // dialog.
        unbindDialog();

    }

    private void addDevice() {
        Intent intent = new Intent(getActivity(), AddBandWristbandActivity.class);
        // The add-device screen is launched through mStartForResult, so a successful add can
        // re-initialise the JieLi manager.
        mStartForResult.launch(intent);
    }

    /**
     * The flag only chooses the explanation text here (1 for photo, anything else for scan) and is
     * passed unchanged to the permission request.
     */
    private void photoOrScanControl(int flag) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(flag == 1 ? getString(R.string.need_permission_camera) : getString(R.string.need_permission_camera_scan))
                .addAction(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                    dialog.dismiss();
                    requestCameraPermission(flag);
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void requestCameraPermission(int flag) {
        // Requests camera, media, three Bluetooth and two location permissions together. The
        // callback acts only when all are granted, so any denial ends the flow silently without
        // saving the flag.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)//相机
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)//蓝牙连接
                .permission(Manifest.permission.BLUETOOTH_SCAN)//蓝牙扫描
                .permission(Manifest.permission.BLUETOOTH_ADVERTISE)//蓝牙广播
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((permissions, all) -> {
                    if (all) {
                        // The saved flag makes later taps skip the explanation dialog and call
                        // this method directly.
                        SharedPreferencesHasCameraPermission.save(true);
                        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
                        // With no default adapter the flow stops here without a message.
                        if (ba != null) {
                            if (!ba.isEnabled()) {
                                LogUtil.e("debug==没有打开蓝牙 ，请求");
                                index = flag;
                                // Bluetooth must be on before photo control or scanning starts.
                                // The flow continues from mEnableBluetoothLauncher once the user enables
                                // it.
                                jump2OpenBleSetting();
                            } else {
                                // Bluetooth is already on, so the flow continues at once with the
                                // original flag.
                                takeCameraData(flag);
                            }
                        }
                    }
                });
    }

    private void toNewClass(Class cls) {
        // A screen opens only when isDeviceConn() returns true; otherwise the click does nothing
        // here.
        if (isDeviceConn()) {
            startActivity(cls);
        }
    }


    /**
     * 固件更新
     */
    private void firmwareUpdate() {
        if (isDeviceConn()) {
            //杰理并未通过认证
            if (SharedPreferencesJieLi.read()) {
                // A JieLi watch must have passed authentication before the upgrade screen opens;
                // other devices skip this check.
                if (!SharedPreferencesIsAuthPass.read()) {
                    showToast(getResources().getString(R.string.Watch_certification_wait));
                    return;
                }
            }
            Intent intent = new Intent(getActivity(), WristbandOtaActivity.class);
            mStartForResult.launch(intent);
        }
    }

    private void takeCameraData(int flag) {
        // Flag 1 first tells the band to enter photo mode and then opens the camera screen. Any
        // other value opens the QR scanner, whose result comes back to onActivityResult under
        // REQUEST_CODE_SCAN.
        if (flag == 1) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.createTakePhoto(true));
            startActivity(BaseMyCameraTakePhotoActivity.class);
        } else {
            startActivityForResult(new Intent(getActivity(), FullScreenQRCodeScanActivity.class), REQUEST_CODE_SCAN);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the bound-device block on each resume, so changes made on other screens, such
        // as a new binding, appear on return.
        updateDeviceInfoLayout();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DevBatteryHelper.getBatteryHelper().unRgisterCallback(this);
        ObjObserver.getInstance().unRegisterCallback(this);
        NpBleManager.getInstance().unRegisterConnCallback(this);
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
        // Releases the A2DP proxy obtained by pair or connectUsingBluetoothA2dp. The proxy is
        // nulled so a late listener callback cannot leave a stale reference.
        if (bluetoothA2dp != null && bluetoothAdapter != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
            bluetoothA2dp = null;
        }
    }

    private void updateBattery(final int battery) {
        // The device is read on the calling thread, before the UI hop, and used only to choose
        // whether the percentage label is shown.
        BleDevice myDevice = MyDeviceUtil.myDevice();
        if (getActivity() == null) {
            return;
        }
        // The view is null before ButterKnife binds it, which can happen when a battery callback
        // arrives early; such updates are dropped.
        if (device_battery_tv == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The percentage text is shown only for one exact model name; every other device
            // relies on the battery graphic alone.
            if (myDevice != null && "U7PRO MAX".equals(myDevice.getName())) {
                device_battery_tv.setVisibility(View.VISIBLE);
            } else {
                device_battery_tv.setVisibility(View.GONE);
            }
            // The value -1 is treated as unknown, showing "-%" and hiding the graphic; any other
            // value is drawn as given. For example, 57 shows "57%" and fills the graphic.
            if (battery == -1) {
                device_battery_tv.setText("-%");
                npBatteryView.setVisibility(View.INVISIBLE);
            } else {
                device_battery_tv.setText(battery + "%");
                npBatteryView.setVisibility(View.VISIBLE);
                npBatteryView.setBatteryValue(battery);
                npBatteryView.invalidate();
            }
        });
    }

    private void updateDeviceInfoLayout() {//设备信息
        // The branch depends on whether a device is saved, not on whether it is connected;
        // connection state is shown separately through updateConnState.
        if (MyDeviceUtil.isExistDevice()) {//已经存在设备
            my_device_layout_item.setVisibility(View.VISIBLE);
            ll_unbandle_device.setVisibility(View.GONE);
            BleDevice myDevice = MyDeviceUtil.myDevice();
            // Skips both a null name and the literal text "null", keeping the label's previous
            // text in either case.
            if (myDevice.getName() != null && !"null".equals(myDevice.getName())) {
                device_name_tv.setText(myDevice.getName());
            }
            device_mac_tv.setText(myDevice.getMac());
            // The MAC with colons removed is read as one hexadecimal number. For example,
            // "00:00:00:00:01:0A" becomes "00000000010A", which is 266. Six bytes fit in a long,
            // but a malformed MAC would throw NumberFormatException here.
            long devImei = Long.parseLong(myDevice.getMac().replace(":", ""), 16);
            device_imei_tv.setText(devImei + "");
            // Uses the helper's last cached battery value, so a resume repaints without waiting
            // for a new battery report.
            int battery = DevBatteryHelper.getBatteryHelper().getBattery();
            updateBattery(battery);
            //debug
            LogUtil.e("DeviceFragment,,updateConnState== updateDeviceInfoLayout=>" + NpBleManager.getInstance().getBleConnState());
            // The same method handles live connection callbacks; calling it here resyncs the label
            // with the manager's current state.
            updateConnState(NpBleManager.getInstance().getBleConnState());
            if (toActivityListener != null) {
                // Reports that a device is bound, not that it is connected.
                toActivityListener.onConnected(true);
            }
        } else {
            my_device_layout_item.setVisibility(View.GONE);
            ll_unbandle_device.setVisibility(View.VISIBLE);
            if (toActivityListener != null) {
                toActivityListener.onConnected(false);
            }
        }

    }

    @BindView(R.id.device_imei_tv)
    TextView device_imei_tv;

    public void setToActivityListener(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }


    @Override
    public void onGetBattery(int uintBattery) {
        // Battery helper callback, which may arrive off the UI thread; updateBattery performs the
        // thread hop.
        updateBattery(uintBattery);
    }


    private void unbindDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.sure_unbind_device))
                .addAction(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    dialog.dismiss();
                    mDevName = "";
                    showLoadingDialog("");
                    dismissLoadingDialog();
                    showSuccessDialog(getResources().getString(R.string.unbind_success_tips));
                    // Clears the saved device first and then disconnects. Once the saved device is
                    // gone, MyDeviceUtil.isExistDevice() should no longer report a bound device on
                    // the next resume.
                    SharedPrefereceDevice.clear();
                    NpBleManager.getInstance().disConnectDevice();
                    SharedPrefereceAudioName.clear();
                    BleScanner.getInstance().stopScan();
                    SharedPrefereceAudioAddress.clear();
                    SharedPrefereceIsQRCode.clear();
                    SharedPrefereceIsImageNavi.clear();
                    SharedPrefereceShareManger.clear();
                    // Clearing the cached function set means a later initView or onGetFunction
                    // with null hides the feature rows until a new device reports its features.
                    DevFunctionAndInfoHelper.getInstance().setDeviceFunction(null);
                    rlMusicSetting.setVisibility(View.GONE);
                    rlRecordingSetting.setVisibility(View.GONE);

                    my_device_layout_item.setVisibility(View.GONE);
                    my_device_layout_item.setVisibility(View.GONE);
                    ll_unbandle_device.setVisibility(View.VISIBLE);
                    if (toActivityListener != null) {
                        toActivityListener.onConnected(false);
                    }
                    // Reset so the delayed audio prompt can appear again for the next device bound
                    // in this fragment.
                    audioDeviceAdded = false;
                    // The JieLi flag must be read before it is cleared two lines below; reversing
                    // the order would skip the watch manager reset.
                    if (SharedPreferencesJieLi.read()) {
                        WatchManager.getInstance().resetFlag();
                    }
                    SharedPreferencesJieLi.clear();
                    SharedPreferencsLocalMusic.clear();
                    SharedPreferencesIsAuthPass.clear();
                    SharedPreferencesIsOta.clear();
                    SharedPreferencesIsWatch.clear();
                    SharedPrefereceShareTipID.clear();
                    SharedPrefereceRequestStepTime.clear();
                    SharedPrefereceBindSuccessClientID.clear();
                    SharedPrefereceDeviceEditPhone.clear();
                    SharedPrefereceOneKeyIMEI.clear();
                    SharedPreferencesIsBindMac.clear();
                    SharedPrefereceIsToLogin.clear();
                    SharedPreferenceshasLocation.clear();
                    SharedPreferencesIsSupport4G.clear();
                    SharedPrefereceIsToFamily.clear();
                    SharedPreferencesIsSupportFaimlyDoctor.clear();
                    // Server-side unbinding and push cleanup run only when the real blood pressure
                    // flag is set and a login record exists. Their results are only logged.
                    if (SharedPrefereceIsHasRealBloodPressure.read()) {
                        if (SharedPrefereceAuthLogin.read() != null) {
                            StringUtils.unBindDeviceMac(bean -> LogUtil.e("DeviceFragment,,,解绑情况=" + bean.getMessage()));
                            StringUtils.clearPushNotification(bean -> LogUtil.e("DeviceFragment,,,清空推送通知CID=" + bean.getMessage()));
                        }
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onConnState(NpBleConnState state) {
        // Connection callbacks can arrive on a BLE thread, so this only forwards to
        // updateConnState, which hops to the UI thread.
        updateConnState(state);
    }

    private void updateConnState(NpBleConnState connState) {
        // A detached fragment has no activity to post to, so the update is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // A null state shows not connected but leaves the battery views untouched, unlike the
            // other disconnected states.
            if (connState == null) {
                device_conn_state_tv.setText(R.string.not_connected);
            } else if (connState == NpBleConnState.CONNECTED) {
                // Records that a connection happened, a flag this file sets but never clears.
                SharedPrefereceIsConnect.save(true);
                device_conn_state_tv.setText(R.string.connected);
                // A pending rename is applied after each successful connection and saved with the
                // device. The inner null check adds nothing once isEmpty has returned false.
                if (!TextUtils.isEmpty(mDevName)) {
                    if (mDevName != null) {
                        device_name_tv.setText(mDevName);
                        SharedPrefereceDevice.saveName(mDevName);
                    }
                }
            } else if (connState == NpBleConnState.CONNECTING || connState == NpBleConnState.SEARCH_ING) {
                device_conn_state_tv.setText(R.string.connect_ing);
                device_battery_tv.setText("-%");
                npBatteryView.setVisibility(View.INVISIBLE);
            } else {
                device_conn_state_tv.setText(R.string.not_connected);
                npBatteryView.setVisibility(View.INVISIBLE);
                device_battery_tv.setText("-%");
                // Only the connection-exception state clears the time cache; an ordinary
                // disconnect does not.
                if (connState == NpBleConnState.CONNEXCEPTION) {
                    ClearCacheUtil.clearTimeCache();
                }

            }
        });


    }

    private void upDataConnect() {
        if (SharedPrefereceIsConnect.read()) {
            StringUtils.upLoadWatchAllData(2, System.currentTimeMillis(),
                    0, 0, 0, 0,
                    0, 0, new JSONArray(),
                    new JSONArray(), new JSONArray(),
                    new JSONArray(), new JSONArray(),
                    bean -> {
                        LogUtil.e("DeviceFragment,,,ppgNetBean断开连接==>" + bean.getData());
                        SharedPrefereceIsConnect.save(false);
                    });
        }
    }

    private void getDeviceImage() {
        // Without a firmware name there is nothing to look up, so the image keeps its current
        // visibility.
        if (MyDeviceUtil.getDeviceOtherInfo() == null
                || TextUtils.isEmpty(MyDeviceUtil.getDeviceOtherInfo().getFirmwareName())) {
            return;
        }
        // Looks up images for the current firmware name with a fixed type argument of 3. The
        // callback may run off the UI thread, hence the runOnUiThread calls below.
        NetManager.getNetManager().skinList(MyDeviceUtil.getDeviceOtherInfo().getFirmwareName(),
                3, new YCResponseListener<YCRespListData<DeviceSkinEntity>>() {

                    @Override
                    public void onSuccess(final YCRespListData<DeviceSkinEntity> data) {
                        // The returned list is saved to the skin database before the activity
                        // check, so the cache is updated even when the fragment has detached.
                        DeviceSkinDbImpl.getInstance().save(data.getData());
                        if (getActivity() == null) {
                            return;
                        }
                        // An empty or null list hides the device image. Otherwise only the first
                        // entry's image URL is loaded.
                        if (data.getData() == null || data.getData().size() < 1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    device_image_iv.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    device_image_iv.setVisibility(View.VISIBLE);
                                    // Glide is not started for a finishing activity, since loading
                                    // into it then could fail; the empty branch just skips the
                                    // load.
                                    if (getActivity().isFinishing()) {

                                    } else {
                                        Glide.with(context).load(data.getData().get(0).getImageUrl()).into(device_image_iv);
                                    }

                                }
                            });
                        }

                    }

                });
    }

    @Override
    public void onObserver(ObjType objType, Object object) {
        if (getActivity() == null) {
            return;
        }
        // This view stands in for "views are bound"; observer events before binding or after
        // teardown are ignored.
        if (device_image_iv == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Every event is handled on the UI thread. The Handler objects created below therefore
            // use the main looper, so their delayed pairing and row updates run on the UI thread
            // as well.
            if (objType == ObjType.REFRESH_DEVICE_IMG) {
                getDeviceImage();
            } else if (objType == ObjType.REFRESH_CAMERA_TAKE_PHOTO) {
                // Observer-driven camera open, separate from the photo control flow: it opens the
                // shared base camera screen without a permission check or a command to the band.
                startActivity(BaseCameraTakePhotoActivity.class);
            } else if (objType == ObjType.NOTIFY_CLASSIC_BLUETOOTH_CONNECTION) {
                String macAddress = SharedPrefereceAudioAddress.read();
                // Pairing is delayed 4000 ms after this notification and uses the address saved by
                // an earlier ADD_AUDIO_DEVICE event.
                if (macAddress != null && !TextUtils.isEmpty(macAddress)) {
                    new Handler().postDelayed(() -> pair(BleUtil.getBluetoothDevice(macAddress)), 4000);
                }
            } else if (objType == ObjType.ADD_AUDIO_DEVICE_DELAY) {
                LogUtil.e("|==接收DELAY===|" + audioDeviceAdded);
                // ADD_AUDIO_DEVICE_DELAY shows the audio prompt only if ADD_AUDIO_DEVICE has not
                // arrived yet. audioDeviceAdded records that arrival and is reset on unbind.
                if (!audioDeviceAdded) {
                    showAudioSet();
                }
            } else if (objType == ObjType.ADD_AUDIO_DEVICE) {
                LogUtil.e("|==接收ADD_AUDIO_DEVICE===|" + audioDeviceAdded);
                audioDeviceAdded = true;
                // A null payload means no audio address came with the event, so only the one-time
                // audio prompt may appear.
                if (object == null) {
                    showAudioSet();
                } else {
                    boolean audioName = SharedPrefereceAudioName.read();
                    // Marks the prompt as handled, so a later null-payload or delayed event will
                    // not show the settings dialog.
                    if (!audioName) {
                        SharedPrefereceAudioName.save(true);
                    }
                    //保存到sp
                    String audioAddress = (String) object;
                    LogUtil.e("|==接收打开音频地址===|" + audioAddress);

                    // The first two characters are a flag and the rest is a hexadecimal address
                    // without separators. Anything shorter than two characters is dropped, and
                    // macAddress keeps its previous value.
                    if (audioAddress.length() < 2) {
                        return;
                    } else {
                        StringBuilder audioDeviceMac = new StringBuilder();
                        // Copies characters from index 2 onward and adds a colon after each odd
                        // index except the last. For example, "01AABBCCDDEEFF" gives
                        // "AA:BB:CC:DD:EE:FF", and the "01" prefix is kept for the music check
                        // below.
                        for (int i = 2; i < audioAddress.length(); i++) {
                            char c = audioAddress.charAt(i);
                            audioDeviceMac.append(c);
                            if (i % 2 == 1) {
                                if (i < audioAddress.length() - 1) {
                                    audioDeviceMac.append(":");
                                }
                            }
                        }
                        macAddress = audioDeviceMac.toString();
                    }
                    LogUtil.e("|==接收打开音频地址22===| " + macAddress);


                    // Saved so NOTIFY_CLASSIC_BLUETOOTH_CONNECTION can later pair with the same
                    // address.
                    SharedPrefereceAudioAddress.save(macAddress);
                    BluetoothDevice remoteDevice = BleUtil.getBluetoothDevice(macAddress);
                    // JieLi watches use pair, with an extra 3000 ms delay when
                    // AppUtils.isHarmonyOs() is true. Other devices use the plain reflective bond
                    // in connectUsingBluetoothA2dp.
                    if (SharedPreferencesJieLi.read()) {
                        LogUtil.e("DeviceFragment|==是否鸿蒙手表===| " + AppUtils.isHarmonyOs());
                        if (!AppUtils.isHarmonyOs()) {
                            pair(remoteDevice);
                        } else {
                            new Handler().postDelayed(() -> pair(remoteDevice), 3000);
                        }
                    } else {
                        connectUsingBluetoothA2dp(remoteDevice);
                    }

                    //是否有本地音乐
                    String localMusicFlag = audioAddress.substring(0, 2);
                    if (macAddress != null && "01".equals(localMusicFlag) && !macAddress.equals("00:00:00:00:00:00")) {
                        LogUtil.e("有本地音乐===|" + localMusicFlag);
                        SharedPreferencsLocalMusic.save(true);
                        new Handler().postDelayed(() -> {
                            rlMusicSetting.setVisibility(View.VISIBLE);
                        }, 6000);
                    } else {
                        LogUtil.e("没有本地音乐===|" + localMusicFlag);
                        // Any other prefix hides the row at once and clears the stored flag, so
                        // initView will also keep it hidden next time.
                        rlMusicSetting.setVisibility(View.GONE);
                        SharedPreferencsLocalMusic.clear();
                    }
                }
            }
        });

    }

    private BluetoothA2dp bluetoothA2dp;
    private BluetoothAdapter bluetoothAdapter;

    private void showAudioSet() {
        // Shows the system Bluetooth settings prompt only once, because the flag is saved before
        // the dialog. The music row is hidden every time this runs.
        boolean audioName = SharedPrefereceAudioName.read();
        rlMusicSetting.setVisibility(View.GONE);
        LogUtil.e("|==接收打开音频地址===| null");
        if (!audioName) {
            SharedPrefereceAudioName.save(true);
            showDialog("");
        }
    }


    private void connectUsingBluetoothA2dp(BluetoothDevice device) {
        try {
            LogUtil.e("DeviceFragmentconnectUsing=>" + device.getAddress());
            // Calls the no-argument createBond through reflection. Any failure, including a null
            // device, is caught and printed, so the A2DP proxy request below is skipped then.
            Method createBondMethod = device.getClass().getDeclaredMethod("createBond");
            createBondMethod.setAccessible(true);
            boolean success = (Boolean) createBondMethod.invoke(device);
            LogUtil.e("DeviceFragmentconnectUsing22=>" + success);
            // The proxy arrives asynchronously in mListener.onServiceConnected, which keeps it in
            // bluetoothA2dp.
            bluetoothAdapter.getProfileProxy(context, mListener, BluetoothA2dp.A2DP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pair(BluetoothDevice device) {
        // BleUtil may return null for an address it cannot resolve; pairing is then skipped and
        // only logged.
        if (device == null) {
            LogUtil.e("DeviceFragmentremoteDevice==null");
            return;
        }
        boolean bond = false;
        // Dual-mode devices first try bonding over BR/EDR. If that returns false, or the device is
        // not dual-mode, the library's createBond is used instead.
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
            // 双模设备先尝试以经典蓝牙方式配对
            bond = createBond(device, BluetoothDevice.TRANSPORT_BREDR);
            LogUtil.e("DeviceFragmentbond===>" + bond);
        }
        if (!bond) {
            bond = BluetoothUtil.createBond(device);
        }
        LogUtil.e("DeviceFragmentpair===>" + bond + ",,Type==》" + device.getType() + ",,address==》" + device.getAddress());
        // The proxy is requested whatever the bond result, so the listener can hold A2DP for the
        // device once it connects.
        bluetoothAdapter.getProfileProxy(context, mListener, BluetoothA2dp.A2DP);
    }

    /**
     * Calls the hidden createBond(int) overload with a transport constant. It returns the Boolean
     * result, false when the result is not a Boolean, and wraps reflection failures in a
     * RuntimeException that pair does not catch.
     */
    private static boolean createBond(BluetoothDevice device, int transport) {
        try {
            Method createBondMethod = device.getClass().getDeclaredMethod("createBond", int.class);
            createBondMethod.setAccessible(true);
            Object returnValue = createBondMethod.invoke(device, transport);
            if (returnValue instanceof Boolean) return (Boolean) returnValue;
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    /**
     * Keeps at most one A2DP proxy in bluetoothA2dp. A different new proxy replaces the old one
     * after the old one is closed, and a disconnect only drops the reference.
     */
    private final BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {
        public void onServiceDisconnected(int profile) {
            // Other profiles are ignored, so only an A2DP disconnect clears the stored proxy.
            if (profile != BluetoothProfile.A2DP) {
                return;
            }
            bluetoothA2dp = null;

        }

        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                LogUtil.e("DeviceFragment配对结果 onServiceConnected=>  profile=>" + profile + ",,proxy=>" + proxy.getConnectedDevices());
                // Closing the previous proxy before replacing it stops repeated pair calls from
                // leaving proxies open.
                if (bluetoothA2dp != null && bluetoothA2dp != proxy) {
                    bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
                }
                bluetoothA2dp = (BluetoothA2dp) proxy;
            }
        }
    };


    @Override
    public void onGetFunction(DevFunctionInfoBean deviceFunction) {
        if (getActivity() == null) {
            return;
        }
        // Used as a check that views are bound; an early function callback is dropped and initView
        // reapplies the current set later.
        if (rl_message_push == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null set hides the dial, message push, alarm, e-book and AI rows with their
                // dividers. The recording, navigation and icon rows keep their current visibility.
                if (deviceFunction == null) {
                    rl_dial_selection.setVisibility(View.GONE);
                    rl_dial_selection_line.setVisibility(View.GONE);
                    rl_message_push.setVisibility(View.GONE);
                    rl_message_push_line.setVisibility(View.GONE);
                    rl_daily_alarm_clock.setVisibility(View.GONE);
                    rl_daily_alarm_clock_line.setVisibility(View.GONE);
                    rlEBookSetting.setVisibility(View.GONE);
                    rlAiVoice.setVisibility(View.GONE);
                } else {

                    // For each feature, a supported flag shows its row and an unsupported one
                    // hides it. Divider lines are only hidden here, so a divider stays hidden once
                    // any report turned it off.
                    if (deviceFunction.isSupportRemind()) {
                        rl_message_push.setVisibility(View.VISIBLE);
                    } else {
                        rl_message_push.setVisibility(View.GONE);
                        rl_message_push_line.setVisibility(View.GONE);
                    }

                    // The alarm row is shown only when the device reports at least one clock slot;
                    // zero hides it.
                    if (deviceFunction.getClockCount() > 0) {
                        rl_daily_alarm_clock.setVisibility(View.VISIBLE);
                    } else {
                        rl_daily_alarm_clock.setVisibility(View.GONE);
                        rl_daily_alarm_clock_line.setVisibility(View.GONE);
                    }
                    if (deviceFunction.isSupportWatchRecording()) {
                        rlRecordingSetting.setVisibility(View.VISIBLE);
                    } else {
                        rlRecordingSetting.setVisibility(View.GONE);
                    }
                    if (deviceFunction.isSupportNavigation()) {
                        rlNavigation.setVisibility(View.VISIBLE);
                    } else {
                        rlNavigation.setVisibility(View.GONE);
                    }
                    if (deviceFunction.isSupportWatchAlbum()) {
                        rlIconSetting.setVisibility(View.VISIBLE);
                    } else {
                        rlIconSetting.setVisibility(View.GONE);
                    }
                    if (deviceFunction.isSupportWatchEBook()) {
                        rlEBookSetting.setVisibility(View.VISIBLE);
                    } else {
                        rlEBookSetting.setVisibility(View.GONE);
                    }
                    if (deviceFunction.isSupportAIChat()) {
                        rlAiVoice.setVisibility(View.VISIBLE);
                    } else {
                        rlAiVoice.setVisibility(View.GONE);
                    }

                    //用户信息未设置弹框提性
                    if (deviceFunction.isSupportFamilyDoctor()) {
                        if (!SharedPrefereceIsToFamily.read()) {
                            showInputUserId();
                        }
                    } else {
                        if (!deviceFunction.isSupportFamilyDoctor() && deviceFunction.isSupportRealBloodPressure()) {
                            if (SharedPrefereceAuthLogin.read() == null && !SharedPrefereceIsToLogin.read()) {
                                showTipLoginFunction();
                            }
                        }
                    }
                    // Stores the rename capability that the name label click reads later.
                    SharedPrefereceReNamed.save(deviceFunction.isSupportBluetoothRenamed());
                    devFunctionBean(deviceFunction);
                }
            }
        });
    }

    private void devFunctionBean(DevFunctionInfoBean deviceFunction) {
        // Without firmware info from the helper, no model or version check is made and no dialog
        // is shown.
        DevFirmwareBean devFirmwareBean = DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean();
        if (devFirmwareBean != null) {
            LogUtil.e("DeviceFragment  设备名字==》" + deviceFunction.getDeviceName() + ",," + devFirmwareBean.getVersionName());
            // Cancels any earlier special-dial dialog, so repeated function callbacks never stack
            // copies.
            if (qmuiDialog != null) {
                qmuiDialog.cancel();
            }
            // The prompt appears only for two exact model names combined with one exact firmware
            // version string.
            if (("D10B".equals(deviceFunction.getDeviceName()) || "SW035A".equals(deviceFunction.getDeviceName())) && "1.18".equals(devFirmwareBean.getVersionName())) {
                qmuiDialog = new QMUIDialog.MessageDialogBuilder(context)
                        .setMessage(getString(R.string.sure_use_special_dial))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction(getString(R.string.cancel), (dialog, index) -> {
                            dialog.dismiss();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        })
                        .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Opens the OTA screen with the config extra set to "1" and the
                                // model name, instead of the plain upgrade path used by
                                // firmwareUpdate.
                                Intent intent = new Intent(getActivity(), WristbandOtaActivity.class);
                                intent.putExtra("OTA_CONFIG", "1");
                                intent.putExtra("DeviceName", deviceFunction.getDeviceName());
                                startActivity(intent);
                            }
                        })
                        .create(R.style.QMUI_Dialog);
                qmuiDialog.show();
            }
        }
    }

    private QMUIDialog qmuiDialog;

    /**
     * 是否打开音频的提示框
     */
    private void showDialog(String macAddress) {
        // Any previous dialog is dismissed first, so only one audio prompt is on screen at a time.
        if (messageDialog != null) {
            messageDialog.doDismiss();
            messageDialog = null;
        }

        if (getActivity() == null) {
            return;
        }
        // The macAddress argument is not used; the dialog always shows the same title and message.
        messageDialog = MessageDialog.show(getActivity(), ResourcesUtils.getText(R.string.dialog_title),
                ResourcesUtils.getText(R.string.ble_audio_tips),
                ResourcesUtils.getText(R.string.sure),
                ResourcesUtils.getText(R.string.cancel))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    dismissLoadingDialog();
                    // Sends the user to the system Bluetooth settings page to connect the audio
                    // device by hand.
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                    return false;
                });
    }

    private MessageDialog messageDialog = null;

    private void loadBattery() {
        // Styles the battery widget once at init; later updates only change its value and
        // visibility.
        npBatteryView.setBatteryColor(0xff45d324);
        npBatteryView.setBorderColor(Color.BLACK);
        npBatteryView.setBatteryBorderRadius(5);
        npBatteryView.setBorderWidth(4);
        npBatteryView.setTopRectHeight(8);
        npBatteryView.setTopRectWidth(16);
        npBatteryView.setLowBatteryColor(Color.RED);
        // Together with the show type, this affects how the widget draws very low values; only the
        // setter names in this file describe them.
        npBatteryView.setShowAtLastOne(true);
        npBatteryView.setShowType(0);
        npBatteryView.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {//扫码
            if (resultCode == Activity.RESULT_OK) {//扫码成功
                if (data != null) {
                    String content = data.getStringExtra(QRCodeUtils.SCAN_RESULT);
                    //获取到的是后台的扫码地址
                    Log.e(TAG, "  扫描结果 content===>" + content);
                    // Content types are checked in a fixed order: a "?uid=" follow link first,
                    // then the share invitation phrase, then any other text containing "?", which
                    // is treated as a device binding. Text matching an earlier test never reaches
                    // a later branch.
                    if (content != null && content.contains("?uid=")) {
                        // Everything after the first "uid=" becomes the uid. For example,
                        // "...?uid=42" gives "42", and content ending at "uid=" has only one part,
                        // so nothing is sent.
                        String[] result = content.split("uid=");
                        if (result.length > 1) {
                            String uid = result[1];
                            StringUtils.followOthers(uid, bean -> {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(() -> {
                                    LogUtil.e("DeviceFragment 扫码申请关注状态 ==>" + String.valueOf(bean));
                                    // A response code of 0 means the follow request was accepted;
                                    // any other code shows the server's message.
                                    if (bean.getCode() == 0) {
                                        showToastLong(getResources().getString(R.string.remind_accept_the_invitation));
                                    } else {
                                        showToast(bean.getMessage());
                                    }

                                });
                            });
                        }
                    } else if (content != null && content.contains("邀请你关注")) {
                        // The share code is the text after "code="; without it the scan is
                        // ignored.
                        String[] result = content.split("code=");
                        if (result.length > 1) {
                            String shareCode = result[1];
                            List<FollowTokenEntity> allFollowTokenList = SharedPrefereceFollowTokenList.read();
                            if (allFollowTokenList != null) {
                                for (FollowTokenEntity item : allFollowTokenList) {
                                    LogUtil.e("DeviceFragment shareCode==>" + shareCode + ",,," + item.getShareCode());
                                    // A share code already in the saved follow list stops the flow
                                    // before the password dialog appears.
                                    if (shareCode.equals(item.getShareCode())) {
                                        showToast(getResources().getString(R.string.followingAlreadyExists));//已存在关注
                                        return;
                                    }
                                }
                                //对比关注手机与现有的关注列表，如果有相同则提示，否则继续检验
                                showEditViewDialog(getResources().getString(R.string.enter_4_digit_password), shareCode, allFollowTokenList);//输入验证码
                            } else {
                                //不存在关注列表同样需要  续上下去
                                showEditViewDialog(getResources().getString(R.string.enter_4_digit_password), shareCode, msgListFollowToken);//输入验证码
                            }
                        }

                    } else if (content != null && content.contains("?")) {
                        // The text after the first "?" holds an address and a name. With "*&" or
                        // "NAME=" present, the address parts are reversed; otherwise the first "&"
                        // segment is used as is.
                        String[] cut = content.split("\\?");
                        if (cut.length > 1) {
                            String message = cut[1];
                            String macAddress;
                            String deviceName;
                            String[] arr;
                            if (message.contains("*&")) {
                                arr = message.split("\\*&");
                                // Reverses the colon-separated parts. For example,
                                // "11:22:33:44:55:66*&Band" becomes address "66:55:44:33:22:11"
                                // with name "Band".
                                String[] s = arr[0].split(":");
                                StringBuilder addr = new StringBuilder();
                                for (int i = s.length - 1; i >= 0; i--) {
                                    addr.append(s[i]);
                                    if (i != 0) {
                                        addr.append(":");
                                    }
                                }
                                macAddress = addr.toString();
                            } else if (message.contains("NAME=")) {
                                arr = message.split("&");
                                // Same reversal for the "&NAME=" form. For example,
                                // "11:22:33:44:55:66&NAME=Band" gives "66:55:44:33:22:11" and,
                                // after the prefix is stripped below, "Band".
                                String[] s = arr[0].split(":");
                                StringBuilder addr = new StringBuilder();
                                for (int i = s.length - 1; i >= 0; i--) {
                                    addr.append(s[i]);
                                    if (i != 0) {
                                        addr.append(":");
                                    }
                                }
                                macAddress = addr.toString();
                            } else {
                                arr = message.split("&");
                                // The plain form keeps the address order. For example,
                                // "AA:BB:CC:DD:EE:FF&Band" binds "AA:BB:CC:DD:EE:FF".
                                macAddress = arr[0];
                            }
                            // Without a name segment nothing is saved or connected, even when the
                            // address is valid.
                            if (arr.length > 1) {
                                deviceName = arr[1];
                                if (deviceName.contains("NAME=")) {
                                    deviceName = deviceName.replace("NAME=", "");
                                }
                                if (deviceName.contains("name=")) {
                                    deviceName = deviceName.replace("name=", "");
                                }
                                // The address is checked only after parsing, so a reversed or
                                // malformed result is rejected here with a toast.
                                if (!ResouceUtils.stringIsMac(macAddress)) {
                                    showToast(getResources().getString(R.string.Incorrect_mac));
                                    return;
                                }
                                // Binding means saving the device, starting a connection and
                                // asking observers to refresh the device image. This fragment then
                                // reloads its image through onObserver.
                                SharedPrefereceDevice.save(new BleDevice(deviceName, macAddress));
                                NpBleManager.getInstance().connDevice(macAddress);
                                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_IMG);
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Kept as a field so the submit callback can read the entered code and dismiss the same dialog
     * after the server accepts it.
     */
    private CommonDialog commonDialog = null;

    private void showInputUserId() {
        // The flag is saved before the dialog appears, so the prompt shows once until unbind
        // clears SharedPrefereceIsToFamily.
        SharedPrefereceIsToFamily.save(true);
        QMUIDialog deleteDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.with_no_message_title))
                .setMessage("请设置用户信息")
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(getActivity(), UserInfoDoctorActivity.class));
                })
                .create(R.style.QMUI_Dialog);
        deleteDialog.show();
    }

    private void showTipLoginFunction() {
        // Saved before showing, so the login prompt appears once until unbind clears
        // SharedPrefereceIsToLogin.
        SharedPrefereceIsToLogin.save(true);
        QMUIDialog deleteDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.with_no_message_title))
                .setMessage(getString(R.string.Login_required_use_4G))
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), OneKeyLoginActivity.class);
                    intent.putExtra("MINE", "MINE");
                    startActivity(intent);
                })
                .create(R.style.QMUI_Dialog);
        deleteDialog.show();
    }

    //展示关注的时候检查验证码
    private void showEditViewDialog(final String pwdHint, String shareCode, List<FollowTokenEntity> dataTypeFollowTokenList) {
        commonDialog = new CommonDialog(getActivity(), R.style.dialog, pwdHint, new CommonDialog.OnCloseListener() {
            @Override
            public void onClickCancel(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }

            @Override
            public void onClickSubmit(Dialog dialog, boolean confirm) {
                // Reads the code from the dialog's own text field, trimmed. An empty code repeats
                // the hint as a toast and leaves the dialog open.
                String checkCode = commonDialog.contentTxt.getText().toString().trim();
                if (TextUtils.isEmpty(checkCode)) {
                    showToast(pwdHint);
                } else {
                    // The result is handled in onResultWithJson, which parses the raw JSON;
                    // onSuccess is left empty.
                    NetManager.getNetManager().deviceDataViewingVerification(checkCode, shareCode, new YCResponseListener<YCRespListData<FollowTokenBean>>() {
                        @Override
                        public void onSuccess(YCRespListData<FollowTokenBean> data) {

                        }

                        @Override
                        public void onResultWithJson(String jsonStr) {
                            super.onResultWithJson(jsonStr);
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(() -> {
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonStr);
                                        // When errorCode is 0, the "data" text is parsed as a JSON
                                        // object holding the follower token and data type. Any
                                        // other code shows the server's message and keeps the
                                        // dialog open.
                                        int errorCode = jsonObject.optInt("errorCode");
                                        String message = jsonObject.optString("message");
                                        final String data = jsonObject.optString("data");

                                        if (errorCode == 0) {
                                            JSONObject dataObject = new JSONObject(data);
                                            String followerToken = dataObject.optString("followerToken");
                                            String dataType = dataObject.optString("dataType");
                                            FollowTokenEntity singleFollowToken = new FollowTokenEntity();
                                            singleFollowToken.setFollowerToken(followerToken);
                                            singleFollowToken.setDataType(dataType);
                                            singleFollowToken.setCheckCode(checkCode);
                                            singleFollowToken.setShareCode(shareCode);
                                            commonDialog.dismiss();
                                            // Adds the new token to the list passed in and saves
                                            // the whole list, so the duplicate check in
                                            // onActivityResult finds this share code next time.
                                            dataTypeFollowTokenList.add(singleFollowToken);
                                            SharedPrefereceFollowTokenList.save(dataTypeFollowTokenList);
                                            oPenCaringMode();
                                        } else {//密码验证错
                                            showToast(message);
                                        }
                                    } catch (JSONException e) {
                                        // Malformed JSON in the response is rethrown unchecked on
                                        // the UI thread instead of being reported to the user.
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                        }
                    });


                }
            }
        });
        commonDialog.setTitle(pwdHint).show();
    }

    private void oPenCaringMode() {
        // Opens caring mode only after a verified follow token has been saved.
        Intent intent = new Intent(getActivity(), CaringModeActivity.class);
        startActivity(intent);
    }

}
