package com.draletix.tech.app.activity.home.device;

import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.jieli.jl_fatfs.utils.ZipUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.OtaManager;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.userDevice.DeviceNameEntity;
import com.draletix.tech.app.database.userDevice.FirmwareNameEntity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.device.FirmwareInfoEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceName;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOta;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOta;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.utils.ClearCacheUtil;
import com.draletix.tech.app.utils.HealthUtil;
import com.draletix.tech.app.utils.UserUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.scan.BleScanner;
import npble.nopointer.device.BleDevice;
import npble.nopointer.ota.NpFirmType;
import npble.nopointer.ota.NpOtaHelper;
import npble.nopointer.ota.NpOtaState;
import npble.nopointer.ota.callback.NpOtaCallback;

import npwidget.nopointer.progress.NpCircleProgressView;

import ycnet.runchinaup.core.ycimpl.data.YCRespData;
import ycnet.runchinaup.core.ycimpl.parser.YCDownloader;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * ota 更新,选择，更新版本
 */
public class WristbandOtaActivity extends TitleActivity implements DevBatteryHelper.BatteryCallback {
    @BindView(R.id.ota_mac_txtView)
    TextView tvDeviceMac;
    @BindView(R.id.ota_version_txtView)
    TextView tvVersionCode;
    @BindView(R.id.tv_device_name_ota)
    TextView tvDeviceName;
    @BindView(R.id.ota_Firmware_model)
    TextView otaFirmwareModel;

    @BindView(R.id.npCircleProgressView)
    NpCircleProgressView circleProgressView;
    @BindView(R.id.tv_device_progress_number)
    TextView tvDeviceProgressNumber;
    /**
     * Filled only in initView, when the device function info has an empty name. beginOtaUpdate
     * then uses it as the fallback firmware name.
     */
    private FirmwareNameEntity firmwareName;

    /**
     * Assigned in down() before the download starts. The handler and the retry dialog both read
     * this field, so a retry flashes the same path again.
     */
    File otaHexFile = null;// ota 文件

    /**
     * Updated only by onGetBattery. It stays 0 until the first battery reply arrives, so on the
     * JieLi path with a named device the 30% gate in beginOtaUpdate refuses updates until then.
     */
    private int mBatteryInt;
    /**
     * Set when the device function name is empty. When true, onStopOTA neither saves nor
     * reconnects the device after a successful flash.
     */
    private boolean secondRroundStart = false;
    /**
     * True only when the saved firmware model replaced an empty device name. StartOta then offers
     * the server firmware directly and skips the version comparison.
     */
    private boolean isSecondTime = false;
    private static final String TAG = "WristbandOtaActivity";
    /**
     * Prints at most two decimals, for example 42.567 becomes "42.57" and 50.0 becomes "50".
     */
    private final DecimalFormat format = new DecimalFormat("#.##");

    /**
     * Registered at field initialisation because registerForActivityResult must run before the
     * activity reaches STARTED. A RESULT_OK reply resumes the download with the entity that
     * goFileManagementPermissions stored.
     */
    ActivityResultLauncher<Intent> mStartForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    toDownData(this.mFirmwareInfoEntity);
                }
            });


    @Override
    public void initView() {
        // Sets up the progress ring, requests the battery level, and fills the info rows. It may
        // start an update at once from intent extras, and on the JieLi path it prepares OtaManager
        // behind a loading dialog that the first connection callback closes.
        super.initView();
        titleBar.setTitle(R.string.firmware_update_text);

        circleProgressView.setCircleProgressBgColor(0xFF999999);
        circleProgressView.setCircleWidth(QMUIDisplayHelper.dp2px(this, 6));
        circleProgressView.setCircleProgressColor(getResources().getColor(R.color.colorPrimary));

        // The callback is registered before the battery request is written so the reply can reach
        // onGetBattery.
        DevBatteryHelper.getBatteryHelper().registerCallback(this);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createGetBattery());

        //使用默认名称
        BleDevice bleDevice = SharedPrefereceDevice.read();
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getName()))
            bleDevice.setName(getResources().getString(R.string.app_name_main));

        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()))
            tvDeviceMac.setText(bleDevice.getMac());

        //设备名称
        if (MyDeviceUtil.isExistDevice()) {
            BleDevice bean = MyDeviceUtil.myDevice();
            tvDeviceName.setText(bean.getName());
        }


        DevFirmwareBean devFirmwareBean = DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean();
        devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        // Shows "--" when the helper has no firmware info yet.
        if (null == devFirmwareBean) {
            tvVersionCode.setText("--");
        } else {
            tvVersionCode.setText(devFirmwareBean.getVersionName());
        }

        if (devFunctionInfoBean == null) {
            otaFirmwareModel.setText("--");
        } else {
            // An empty model name falls back to the persisted firmware model. This lookup is also
            // the only place that fills firmwareName for beginOtaUpdate.
            if (TextUtils.isEmpty(devFunctionInfoBean.getDeviceName())) {
                //从SharedPreferences文件里取出保存的固件型号
                firmwareName = SharedPrefereceFirmwareModel.read();
                if (firmwareName != null && firmwareName.getFirmwareName() != null) {
                    otaFirmwareModel.setText(firmwareName.getFirmwareName());
                }
            } else {
                otaFirmwareModel.setText(devFunctionInfoBean.getDeviceName());
            }
        }

        Bundle aBundle = getIntent().getExtras();
        if (aBundle != null) {
            String otaConfig = aBundle.getString("OTA_CONFIG");
            String deviceName = aBundle.getString("DeviceName");
            // OTA_CONFIG "1" calls StartOta with the DeviceName extra directly. That path bypasses
            // the battery gate and the ST6 name mapping in beginOtaUpdate.
            if ("1".equals(otaConfig)) {
                StartOta(deviceName);
            }
        }

        // The loading dialog stays up until the first OtaManager connection callback, which sees
        // isDismissConfig set just below and dismisses it.
        if (SharedPreferencesJieLi.read()) {
            showLoadingDialog("");
            initOta();
            initOtaRegister();
        }
        isDismissConfig = true;

    }


    /**
     * One-shot flag: only the first connection callback closes the start-up dialog, and only that
     * first callback can end the screen on status 2.
     */
    private boolean isDismissConfig;

    private void initOta() {
        // The manager and its options are built once. Each later call reuses them, but still
        // clears OtaManager.isOta and reapplies configure.
        if (otaManager == null) {

            otaManager = new OtaManager();
            LogUtil.e("WristbandOtaActivity" + "initOta()===>");
            //配置OTA配置项
            bluetoothOption = BluetoothOTAConfigure.createDefault();
            bluetoothOption.setPriority(0)//回连优先级
                    .setUseAuthDevice(false)//关闭设备认证
                    .setBleIntervalMs(500)//连接间隔时间(ms)
                    .setTimeoutMs(3000)//超时时间
                    .setMtu(241)
                    .setNeedChangeMtu(false)//不调整MTU
                    .setUseReconnect(false);
        }
        OtaManager.isOta = false;
        otaManager.configure(bluetoothOption);
    }

    private void initOtaRegister() {
        // On the first callback, status 2 shows an initialisation failure and finishes the screen.
        // Any status-1 callback queries the mandatory-update info unless an OTA is running, and
        // that query's result is only written to the log.
        otaManager.registerBluetoothCallback(new BtEventCallback() {
            @Override
            public void onConnection(BluetoothDevice bluetoothDevice, int status) {
                LogUtil.e("WristbandOtaActivity" + "StartOta status==>" + status + ",isOta==>" + otaManager.isOTA());
                if (isDismissConfig) {
                    isDismissConfig = false;
                    dismissLoadingDialog();
                    if (status == 2) {
                        showToast(getResources().getString(R.string.initialization_failed));
                        finish();
                    }
                    LogUtil.e("WristbandOtaActivity" + "OtaManager 关闭LoadingDialog==============================================" + status);
                }
                if (status == 1) {
                    if (otaManager.isOTA()) return;
                    otaManager.queryMandatoryUpdate(new IActionCallback<TargetInfoResponse>() {
                        @Override
                        public void onSuccess(TargetInfoResponse deviceInfo) {
                            LogUtil.e("WristbandOtaActivity" + "StartOta deviceInfo==>" + deviceInfo.getVersionCode() + ",getVersionName=》" + deviceInfo.getVersionName());
                            deviceInfo.getVersionCode();
                            deviceInfo.getVersionName();
                            deviceInfo.getProjectCode();
                            deviceInfo.getUid();
                            deviceInfo.getPid();
                        }

                        @Override
                        public void onError(BaseError baseError) {
                            LogUtil.e("WristbandOtaActivity" + "StartOta baseError==>" + baseError.toString());
                            // Code 0 with subcode 0 reads the device info that otaManager already
                            // holds.
                            if (baseError.getCode() == 0 && baseError.getSubCode() == 0) {
                                final TargetInfoResponse deviceInfo = otaManager.getDeviceInfo();
                                deviceInfo.getVersionCode();
                                deviceInfo.getVersionName();
                                deviceInfo.getProjectCode();
                                deviceInfo.getUid();
                                deviceInfo.getPid();
                            }
                        }
                    });
                }
            }
        });
    }

    private void beginOtaUpdate() {
        // Resolves the name sent to the server, then calls StartOta. A missing function-info bean
        // only logs. The battery gate applies only on the JieLi path with a non-empty device name,
        // for example battery 25 with name "ST6" shows the low-battery toast and stops.
        if (devFunctionInfoBean == null) {
            LogUtil.e("WristbandOtaActivity" + "devFunctionInfoBean == null");
            return;
        }
        if (SharedPreferencesJieLi.read() && mBatteryInt < 30 && !TextUtils.isEmpty(devFunctionInfoBean.getDeviceName())) {
            LogUtil.e("WristbandOtaActivity" + "mBatteryInt 电量低于30%");
            showToast(getResources().getString(R.string.battery_level_below));
            return;
        }

        String deviceName = devFunctionInfoBean.getDeviceName();
        // An empty name marks a second round and swaps in the saved firmware model. If none was
        // saved, the empty name goes to the server unchanged.
        if (TextUtils.isEmpty(deviceName)) {
            secondRroundStart = true;
            if (firmwareName != null && firmwareName.getFirmwareName() != null) {
                deviceName = this.firmwareName.getFirmwareName();
                isSecondTime = true;
            }
        }

        //特殊处理，大量设备使用相同的设备名称：因此需要用版本号区分
        if ("ST6".equals(devFunctionInfoBean.getDeviceName()) || "ST6_1".equals(devFunctionInfoBean.getDeviceName())) {
            DevFunctionAndInfoHelper devFunctionAndInfoHelper = DevFunctionAndInfoHelper.getInstance();
            String versionName = devFunctionAndInfoHelper.getDevFirmwareBean() == null ? null : devFunctionAndInfoHelper.getDevFirmwareBean().getVersionName();

            // Same-name devices are told apart by firmware version, for example "ST6" at "1.16"
            // becomes "ST6C". An unlisted version such as "1.09" keeps the original name.
            if ("1.07".equals(versionName) || "1.08".equals(versionName)) {
                deviceName = "ST6A";
            } else if ("1.12".equals(versionName) || "1.14".equals(versionName)) {
                deviceName = "ST6B";
            } else if ("1.16".equals(versionName)) {
                deviceName = "ST6C";
            } else if ("1.20".equals(versionName)) {
                deviceName = "ST6D";
            } else {
                deviceName = devFunctionInfoBean.getDeviceName();
            }
        }

        StartOta(deviceName);
    }

    @OnClick(R.id.btn_device_update)
    void click(View view) {
        beginOtaUpdate();
    }

    private void StartOta(String deviceName) {
        // mDeviceName keeps the argument as passed, so it stays null when the saved name below is
        // used. StartOtaJieLi later checks this value before saving the device snapshot.
        mDeviceName = deviceName;
        // On the JieLi path a non-null name is persisted for later runs, and a null name is
        // replaced by the last persisted one.
        if (SharedPreferencesJieLi.read()) {
            if (deviceName != null) {
                DeviceNameEntity deviceNameEntity = new DeviceNameEntity();
                deviceNameEntity.setDeviceName(deviceName);
                SharedPrefereceDeviceName.save(deviceNameEntity);
                LogUtil.e("WristbandOtaActivity" + "OTA 保存的设备名称===》" + deviceName);
            } else {
                //从SharedPreferences文件里取出保存的设备名称
                DeviceNameEntity deviceNameEntity = SharedPrefereceDeviceName.read();
                if (deviceNameEntity != null) {
                    deviceName = deviceNameEntity.getDeviceName();
                    LogUtil.e("WristbandOtaActivity" + "OTA 获取的设备名称===》" + deviceName);
                }
            }
        }

        // The query sends the resolved firmware name plus the connected device's own name.
        NetManager.getNetManager().queryNetFirmwareInfo(deviceName, MyDeviceUtil.myDevice().getName(), new YCResponseListener<YCRespData<FirmwareInfoEntity>>() {
            @Override
            public void onSuccess(final YCRespData<FirmwareInfoEntity> data) {
                dismissLoadingDialog();
                // A reply without data or download URL is treated as "already latest".
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getUrl())) {
                    showToast(R.string.is_last_firmware);
                    return;
                }

                // The password gate is checked before isSecondTime. After a correct password
                // continueUpdateFirmware runs, so the version comparison applies there even on the
                // fallback path.
                if (data.getData().isNeedPwd() == 1) {
                    runOnUiThread(() -> showPwdOTA(data));
                    return;
                }
                if (isSecondTime) {
                    runOnUiThread(() -> showNewFirmware(data.getData()));
                    return;
                }
                continueUpdateFirmware(data);
            }
        });
    }

    private void continueUpdateFirmware(YCRespData<FirmwareInfoEntity> data) {
        // Runs on the UI thread because server callbacks may arrive elsewhere. The dialog opens
        // only when the current version is known and DevDataBaleUtils.isCanOTA accepts the current
        // version name against the server version code.
        runOnUiThread(() -> {
            final DevFirmwareBean devFirmwareBean = DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean();
            if (devFirmwareBean != null && DevDataBaleUtils.isCanOTA(devFirmwareBean.getVersionName(), data.getData().getVersionCode())) {
                showNewFirmware(data.getData());
            } else {
                showToast(R.string.is_last_firmware);
            }
        });
    }

    private void showPwdOTA(YCRespData<FirmwareInfoEntity> data) {
        // The accepted code is today's month and day from the phone clock in MMdd form, for
        // example 5 March gives "0305". Empty or wrong input shows a toast and keeps the dialog
        // open.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle(getString(R.string.login_pwd_hint))
                .setPlaceholder(getString(R.string.login_pwd_hint))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.cancel), (dialog, index1) -> dialog.dismiss())
                .addAction(getString(R.string.sure), (dialog, index) -> {
                    String verifyCode = builder.getEditText().getText().toString();
                    String today = new SimpleDateFormat("MMdd").format(System.currentTimeMillis());
                    if (TextUtils.isEmpty(verifyCode) || verifyCode.length() <= 0) {
                        Toast.makeText(this, getString(R.string.login_pwd_hint), Toast.LENGTH_SHORT).show();
                    } else if (today.equals(verifyCode)) {
                        continueUpdateFirmware(data);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(this, getString(R.string.pass_error), Toast.LENGTH_SHORT).show();
                    }
                })
                .show();

    }

    //显示新版本固件
    private void showNewFirmware(final FirmwareInfoEntity firmwareInfoEntity) {
        // On the JieLi path a warning dialog comes first, and confirming it chains into the normal
        // new-firmware dialog, so two confirmations are needed before the download.
        if (SharedPreferencesJieLi.read())
            showTipDialog(firmwareInfoEntity, getString(R.string.not_exit_page), getString(R.string.with_no_message_title));
        else
            showTipDialog(firmwareInfoEntity, getString(R.string.find_new_firmware_message), getString(R.string.find_new_firmware_title) + firmwareInfoEntity.getVersionCode());
    }

    private void showTipDialog(FirmwareInfoEntity firmwareInfoEntity, String firmware_message, String firmware_title) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(firmware_title)
                .setMessage(firmware_message)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (firmware_message.equals(getString(R.string.not_exit_page))) {
                        showTipDialog(firmwareInfoEntity, getString(R.string.find_new_firmware_message), getString(R.string.find_new_firmware_title) + firmwareInfoEntity.getVersionCode());
                    } else {
                        toDownData(firmwareInfoEntity);
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();

    }

    private void toDownData(FirmwareInfoEntity firmwareInfoEntity) {
        // Off the JieLi path the BLE link is dropped before downloading. The JieLi path keeps it,
        // because the handler later reads the connected Bluetooth device for watch info.
        showLoadingDialog("");
        if (!SharedPreferencesJieLi.read()) {
            NpBleManager.getInstance().disConnectDevice();
        }
        down(firmwareInfoEntity);
    }

    private FirmwareInfoEntity mFirmwareInfoEntity;

    private void goFileManagementPermissions(FirmwareInfoEntity firmwareInfoEntity) {
        // Stores the entity for mStartForResult. It opens the app-specific all-files-access
        // settings screen and falls back to the general list when no activity handles the first
        // intent.
        mFirmwareInfoEntity = firmwareInfoEntity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.parse(String.format("package:%s", getApplicationContext().getPackageName()));
        try {
            intent.setData(uri);
            mStartForResult.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent1 = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            mStartForResult.launch(intent1);
        }
    }

    //下载固件
    private void down(FirmwareInfoEntity firmwareInfoEntity) {
        // The file is named by the current date plus "upgrade.zip" inside an app-specific
        // "upgrade" folder, so repeated downloads on one day target the same path.
        String format = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        File externalFilesDir = new File(getExternalFilesDir(null), "/upgrade/");
        if (!externalFilesDir.exists()) externalFilesDir.mkdirs();
        otaHexFile = new File(externalFilesDir, format + "upgrade" + ".zip");
        LogUtil.e("debug====>" + firmwareInfoEntity.toString());
        YCDownloader.getYcDownloader().download(firmwareInfoEntity.getUrl(), otaHexFile, new YCDownloader.OnDownloadListener() {
            @Override
            public void onProgress(int intProgress) {
                LogUtil.e("debug===数据下载:" + intProgress);
            }

            @Override
            public void onFailure(IOException e) {
                LogUtil.e("debug===数据下载:" + e.getLocalizedMessage());
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    showFailDialog(getResources().getString(R.string.ota_failure));
                    if (!SharedPreferencesJieLi.read()) reConn();
                });
            }

            @Override
            public void onSuccess(File file) {
                LogUtil.e("debug==file 长度==>" + file.length());
                // The handler reads the otaHexFile field rather than the file carried in the
                // message.
                handler.sendMessage(handler.obtainMessage(MSG_DOWN_SUCCESS, file));
            }
        });
    }

    /**
     * Message codes for the handler: download finished, and the flashing watchdog deadline.
     */
    static final int MSG_DOWN_SUCCESS = 1;
    static final int MSG_AUTH_IN_OTA = 2;

    /**
     * Cleared when NpOtaHelper flashing starts and set by its first progress or success callback.
     * The watchdog checks it to decide whether flashing ever began.
     */
    private boolean isInOtaStep = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so both
     * messages run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DOWN_SUCCESS) {
                dismissLoadingDialog();
                File otaFile = otaHexFile;
                LogUtil.e("debug==>文件长度" + ((float) otaFile.length() / 1000) + ",,path==>" + otaFile.getPath());

                // On the JieLi path a mandatory-upgrade device gets the zip unpacked and its .ufw
                // flashed. Any other device sends the whole zip to otaResource, which flashes
                // firmware after the resources.
                if (SharedPreferencesJieLi.read()) {

                    if (otaFile.getPath() == null) {
                        showToast(getResources().getString(R.string.file_path_not_exist));
                        return;
                    }

                    String strPath = otaFile.getPath();
                    //解压代码
                    final DeviceInfo deviceInfo = getDeviceInfo();
                    if (deviceInfo != null && deviceInfo.isMandatoryUpgrade()) {
                        // A path not ending in .zip takes no action here.
                        if (strPath.endsWith(".zip")) {
                            // Unpacks next to the zip, for example ".../upgrade/name.zip" unpacks
                            // into ".../upgrade".
                            String unZipFolder = strPath.substring(0, strPath.lastIndexOf("/"));
                            try {
                                //解压文件
                                ZipUtil.unZipFolder(strPath, unZipFolder);
                                String fileString = HealthUtil.obtainUpdateFilePath(unZipFolder, ".ufw");
                                JL_Log.i(TAG, "unZipFolder : " + fileString);

                                //删除res文件
                                File mResFile = new File(unZipFolder + "/" + "res.ori");
                                if (mResFile.exists()) FileUtil.deleteFile(mResFile);

                                // When no .ufw file is found, nothing is flashed and no message is
                                // shown.
                                if (fileString != null) StartOtaJieLi(fileString);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showFailDialog(getResources().getString(R.string.ota_failure));
                            }
                        }
                    } else {
                        otaResource(otaHexFile.getPath());
                    }
                } else {
                    showLoadingDialog(getResources().getString(R.string.init_firmware));
                    // Flashes the file as NpFirmType.XR to the saved device's MAC through
                    // otaCallback.
                    otaHelper.startOTA(WristbandOtaActivity.this, otaHexFile.getPath(), MyDeviceUtil.myDevice().getMac(), NpFirmType.XR, otaCallback);

                    LogUtil.e("debug==即将开始OTA了");
                    isInOtaStep = false;
                    // Arms a 30 * 1000 = 30000 ms watchdog. If no progress or success arrives by
                    // then, the update is reported failed and the device is reconnected.
                    sendEmptyMessageDelayed(MSG_AUTH_IN_OTA, 30 * 1000);
                }
            } else if (msg.what == MSG_AUTH_IN_OTA) {
                if (!isInOtaStep) {
                    dismissLoadingDialog();
                    showFailDialog(getResources().getString(R.string.ota_failure));
                    reConn();
                }
            }
        }

    };

    /**
     * 获取手表设备信息
     */
    public DeviceInfo getDeviceInfo() {
        // Looks up WatchManager's info for the currently connected Bluetooth device. A null result
        // makes the handler take the resource-update branch.
        final WatchManager watchManager = WatchManager.getInstance();
        return watchManager.getDeviceInfo(NpBleManager.getInstance().getBluetoothDevice());
    }

    /**
     * 升级手表资源文件
     */
    public void otaResource(final String filePath) {
        // Sets WatchManager's watch flags and persists the watch marker, then starts the resource
        // update. Errors are only logged and leave the UI unchanged. onStop with a path hands that
        // path to StartOtaJieLi.
        LogUtil.e("WristbandOtaActivity" + ",,otaResource===>" + filePath);

        final WatchManager watchManager = WatchManager.getInstance();
        watchManager.isWatch = true;
        SharedPreferencesIsWatch.save(true);
        watchManager.isFirst = true;

        watchManager.updateWatchResource(filePath, new OnUpdateResourceCallback() {
            @Override
            public void onStart(String filePath, int total) {
                NpLog.logAndSave("开始升级资源文件 filePath=>" + filePath);
                LogUtil.e("WristbandOtaActivity" + "  updateWatchResource==>total==>" + total + ",,filePath==>" + filePath);
            }

            @Override
            public void onProgress(int total, String filePath, float progress) {
                LogUtil.e("WristbandOtaActivity" + "  updateWatchResource==>onProgress==>" + progress + ",,index==>" + total);
                // Progress arrives as a percentage, for example 37.5 becomes 0.375 on the ring.
                circleProgressView.updateProgress(progress / 100);
                tvDeviceProgressNumber.setText(format.format(progress) + "%");
            }

            @Override
            public void onStop(String otaFilePath) {
                LogUtil.e("WristbandOtaActivity" + "  updateWatchResource==>onStop==>" + otaFilePath);
                //开始升级固件
                if (otaFilePath != null) {
                    NpLog.logAndSave("结束资源文件 otaFilePath=>" + otaFilePath);
                    StartOtaJieLi(otaFilePath);
                }
            }

            @Override
            public void onError(int total, String message) {
                LogUtil.e("WristbandOtaActivity" + "  updateWatchResource==>onError==>" + total + ",,message==>" + message);
            }
        });
    }

    private void reConn() {
        // Reconnects to the saved MAC, and does nothing when no device is saved.
        BleDevice bleDevice = SharedPrefereceDevice.read();
        if (bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()))
            NpBleManager.getInstance().connDevice(bleDevice.getMac());
    }

    @Override
    protected void onDestroy() {
        // Clears pending handler work so neither the watchdog nor a delayed finish runs after
        // destruction, and resets OtaManager's flags so a later screen starts clean.
        super.onDestroy();
        if (reOtaDialog != null) reOtaDialog.dismiss();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        if (otaManager != null) otaManager.resetFlag();
        OtaManager.isOta = false;
        LogUtil.e("WristbandOtaActivity" + "isOTA 测试44---------------> ");
    }

    private void deleteTodayData() {
        // Deletes the current user's step record for today, keyed by the date in yyyy-MM-dd form.
        // It runs after a successful NpOtaHelper update.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StepServiceImpl.getInstance().deleteDayData(UserUtil.getUid(), today);
    }

    NpOtaHelper otaHelper = NpOtaHelper.getInstance();

    /**
     * Callbacks for the NpOtaHelper path, each switching to the UI thread. A failure offers a
     * retry dialog. Success cancels the watchdog, clears today's steps, reconnects, and closes the
     * screen 2000 ms later.
     */
    NpOtaCallback otaCallback = new NpOtaCallback() {
        @Override
        public void onFailure(int code, String errorInfo) {
            runOnUiThread(() -> {
                dismissLoadingDialog();
                showFailDialog(getResources().getString(R.string.ota_failure));
                showReHtxOTADialog();
            });
        }

        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                isInOtaStep = true;
                handler.removeMessages(MSG_AUTH_IN_OTA);

                dismissLoadingDialog();
                showSuccessDialog(getResources().getString(R.string.ota_success));
                deleteTodayData();
                reConn();
                handler.postDelayed(() -> finish(), 2000);
            });
        }

        @Override
        public void onProgress(final int progress) {
            runOnUiThread(() -> {
                // Any progress marks flashing as started and cancels the watchdog, so the
                // 30-second limit only covers start-up.
                isInOtaStep = true;
                handler.removeMessages(MSG_AUTH_IN_OTA);

                dismissLoadingDialog();
                // Integer percent scaled to the ring's range, for example 45 becomes 0.45.
                circleProgressView.updateProgress(progress / 100f);
                tvDeviceProgressNumber.setText(progress + "%");
                LogUtil.e("deug====ota--->" + progress);
            });
        }

        @Override
        public void onCurrentState(NpOtaState otaState) {
            super.onCurrentState(otaState);

        }
    };

    /**
     * Built once and reused. It cannot be dismissed by back or outside touch, and confirming
     * reruns startOTA with the same file and callback.
     */
    QMUIDialog reOtaDialog = null;
    private String mDeviceName;
    private DevFunctionInfoBean devFunctionInfoBean;
    private OtaManager otaManager;
    private BluetoothOTAConfigure bluetoothOption;

    private void showReHtxOTADialog() {
        if (reOtaDialog == null) {
            reOtaDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(getString(R.string.agin_ota))
                    .addAction(getString(R.string.cancel), (dialog, index) -> {
                        dialog.dismiss();
                    }).addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        otaHelper.startOTA(this, otaHexFile.getPath(), MyDeviceUtil.myDevice().getMac(), NpFirmType.XR, otaCallback);
                    }).create(R.style.QMUI_Dialog);
            reOtaDialog.setCancelable(false);
            reOtaDialog.setCanceledOnTouchOutside(false);
        }
        // Skips showing when the activity is already finishing.
        if (!isFinishing()) reOtaDialog.show();
    }

    public void StartOtaJieLi(String strPath) {
        // Snapshots the saved device for onStopOTA only when mDeviceName is set, because onStopOTA
        // reconnects and cleans up only when the snapshot exists. It needs otaManager, which
        // initOta creates only on the JieLi path.
        BleDevice bleDevice = SharedPrefereceDevice.read();
        if (bleDevice != null && mDeviceName != null) {
            SharedPrefereceDeviceOta.save(bleDevice);
        }

        LogUtil.e("WristbandOtaActivity" + "StartOtaJieLi SharedPreferencesIsOta true  FilePath==>" + strPath);
        // The persisted OTA marker and WatchManager.isOTA are set before flashing starts and are
        // cleared again in onStopOTA or on a generic error.
        SharedPreferencesIsOta.save(true);
        final WatchManager watchManager = WatchManager.getInstance();
        watchManager.isOTA = true;

        //手表OTA升级
        otaManager.getBluetoothOption().setFirmwareFilePath(strPath);
        otaManager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                OtaManager.isOta = true;
                NpLog.logAndSave("开始升级固件 onStartOTA=>");
                // Keeps the screen on for the rest of the flash.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                dismissLoadingDialog();
                showLoadingDialog(getResources().getString(R.string.not_quit_upgrading_first));
            }

            @Override
            public void onNeedReconnect(String newMacAddress, boolean isUseNewReconnect) {
                NpLog.logAndSave("开始升级固件 onNeedReconnect  b=>" + isUseNewReconnect);
                // Resets the watch flags during the reconnect step and switches the dialog to the
                // second-stage text.
                watchManager.resetFlag();

                dismissLoadingDialog();
                showLoadingDialog(getResources().getString(R.string.not_quit_upgrading_second));
            }

            @Override
            public void onProgress(int total, float progress) {
                // Same percentage-to-ring scaling as the resource update, for example 80 becomes
                // 0.8.
                circleProgressView.updateProgress(progress / 100);
                tvDeviceProgressNumber.setText(format.format(progress) + "%");
            }

            @Override
            public void onStopOTA() {
                NpLog.logAndSave("升级固件成功 onStopOTA ");
                showToast(getResources().getString(R.string.ota_success));

                // Without the snapshot only the success toast and a log line happen, so the screen
                // stays open and both OTA flags stay set.
                BleDevice newBleDevice = SharedPrefereceDeviceOta.read();
                if (newBleDevice != null) {
                    LogUtil.e("WristbandOtaActivity" + "newBleDevice != null" + newBleDevice.getMac() + ",NAME==>" + newBleDevice.getName());

                    //断開手表连接
                    SharedPrefereceDevice.clear();
                    NpBleManager.getInstance().disConnectDevice();
                    BleScanner.getInstance().stopScan();
                    DevFunctionAndInfoHelper.getInstance().setDeviceFunction(null);
                    //清除device缓存的一些数据
                    ClearCacheUtil.clearTimeCache();
                    SharedPreferencesIsOta.clear();
                    otaManager.resetFlag();
                    watchManager.resetFlag();

                    //断开连接后，需要立即清除缓存的地址
                    OtaManager.re_address = null;

                    //重新连接上手表
                    if (!secondRroundStart) {//升级一轮
                        SharedPrefereceDevice.save(new BleDevice(newBleDevice.getName(), newBleDevice.getMac()));
                        NpBleManager.getInstance().connDevice(newBleDevice.getMac());
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_IMG);
                        secondRroundStart = false;
                    }
                    OtaManager.isOta = false;
                    watchManager.isOTA = false;
                    // Closes the screen 1600 ms later, after the success toast has been shown.
                    new Handler().postDelayed(() -> finish(), 1600);
                } else {
                    LogUtil.e("WristbandOtaActivity" + "newBleDevice == null");
                }
            }

            @Override
            public void onCancelOTA() {
                LogUtil.e("WristbandOtaActivity" + "onCancelOTA");
            }

            @Override
            public void onError(BaseError baseError) {
                LogUtil.e("WristbandOtaActivity" + "baseError=>" + baseError.getCode() + ",baseError=>" + baseError);
                // Codes 0x300B and 0x1012 get their own messages and leave both OTA flags set.
                // Every other code shows the failure dialog and clears them.
                if (baseError.getCode() == 0x300B) {
                    showToast(getResources().getString(R.string.Timeout_waiting_command));
                    dismissLoadingDialog();
                } else if (baseError.getCode() == 0x1012) {
                    showCenterLongToast(WristbandOtaActivity.this, getResources().getString(R.string.Bluetooth_disconnected_watch_charger_upgrading));
                    dismissLoadingDialog();
                } else {
                    dismissLoadingDialog();
                    showFailDialog(getResources().getString(R.string.ota_failure));
                    OtaManager.isOta = false;
                    watchManager.isOTA = false;
                }
            }
        });
    }

    @Override
    public void onGetBattery(int battery) {
        // Stores the level read by the 30% gate in beginOtaUpdate.
        LogUtil.e("WristbandOtaActivity" + "电量 onGetBattery=====》" + battery);
        mBatteryInt = battery;
    }

    @Override
    public int loadLayout() {
        return R.layout.activtiy_wristband_ota_layout;
    }
}
