/*
 * Bridges the app's own BLE link to the JieLi watch protocol library, serving as that library's
 * transport and as the controller for dial and wallpaper pushes. Outgoing protocol bytes are split
 * into MTU-sized chunks in a shared queue and written one at a time, with each write
 * acknowledgement starting the next. Incoming notifications go to the authentication helper until
 * it succeeds, then to the library's parser. Authentication itself starts only after an MTU event
 * supplies the chunk size and a saved device is found. Pushes convert an image if needed, create
 * the file on the watch, then switch the dial or enable the wallpaper, reporting to the latest
 * PushCallback through delayed handler posts.
 */
package com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.google.gson.Gson;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.RcspUtil;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.activity.bean.OtaMessage;
import com.draletix.tech.app.activity.home.OtaManager;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsAuthPass;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.device.BleDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * 杰理手表 管理器
 */
public class WatchManager extends WatchOpImpl implements NpBleConnCallback, NpBleManager.BleEventCallback {
    private final String TAG = "OtaManager_WatchManager";
    /**
     * Device handed to the library as the connected one; it is set only by initCode from the saved
     * device, so it stays null until an MTU event has arrived.
     */
    private BluetoothDevice mTargetDevice;
    private static WatchManager instance;
    /**
     * Bytes per outgoing chunk; onMtuEventBack replaces it with the negotiated MTU minus 6, so 235
     * applies only before that event.
     */
    private int MTU = 235;
    /**
     * Send queue shared by every sendDataToDevice call; chunks stay in it after being written, and
     * it is emptied only by resetFlag or by the first watch send.
     */
    private List<byte[]> partDataBytes = new ArrayList<>();
    /**
     * totalIndex is the queue size after the latest append and currentIndex is the next chunk to
     * write; writing stops once currentIndex reaches totalIndex.
     */
    private int totalIndex;
    private int currentIndex;
    /**
     * True while a chunk write is outstanding, so a new append does not start a second write
     * chain.
     */
    private boolean isWriting;
    private NpBleManager npBleManager = NpBleManager.getInstance();
    /**
     * Decides where incoming data goes: false routes it to RcspAuth, true to the library parser.
     */
    private boolean isAuthPass = false;
    /**
     * While true and isWatch is set, the next send clears the queue first, and that send sets this
     * to false.
     */
    public boolean isFirst = true;
    /**
     * Stops initCode from starting a second authentication while one is running.
     */
    private boolean isAuthIng = false;
    /**
     * Mirrors the persisted OTA flag; while it is true, this class ignores sends, incoming data,
     * write acknowledgements and connection changes.
     */
    public boolean isOTA = false;
    public boolean isWatch = false;//是否是手表格式产品
    /**
     * Target of progress and result reports; each insertDialOrWallpaper call replaces it, so only
     * the latest push is reported.
     */
    private PushCallback pushCallback;
    private InitCallback initCallback;
    /**
     * Authenticates over the same queue as other traffic: its sender lambda calls
     * sendDataToDevice, and its replies arrive through onBleEventCallbackChanged.
     */
    private RcspAuth mRcspAuth;


    /**
     * Receives true only when the watch system reported result 0.
     */
    public interface InitCallback {
        void onInit(boolean isInit);
    }

    /**
     * Progress is a fraction, e.g. 0.5 for a library value of 50; onFailure carries the library's
     * result or error code.
     */
    public interface PushCallback {
        void onProgress(float progress);

        void onFailure(int code);

        void onSuccess();
    }

    /**
     * Subscribes to the BLE manager's connection and event callbacks, then wires RcspAuth to send
     * through sendDataToDevice and registers the watch callback with the library.
     */
    public WatchManager() {
        super(1);
        npBleManager.registerConnCallback(this);
        npBleManager.registerBleEventCallback(this);
        LogUtil.e(TAG + ",,WatchManager===初始化");
        mRcspAuth = new RcspAuth((device, data) -> {
            LogUtil.e(TAG + "发送验证数据：");
            return sendDataToDevice(device, data);
        }, new RcspAuth.OnRcspAuthListener() {
            @Override
            public void onAuthSuccess(BluetoothDevice bluetoothDevice) {
                // On success the library is told the device connected. If OtaManager.re_address
                // holds an address, the manager switches into OTA mode in memory and in storage,
                // after which it stops handling traffic.
                LogUtil.e(TAG + "JIELI 认证成功 device = " + bluetoothDevice.getAddress());
                isAuthPass = true;
                isAuthIng = false;
                notifyBtDeviceConnection(bluetoothDevice, 1);
                if (OtaManager.re_address != null) {
                    LogUtil.e(TAG + "SharedPreferencesIsOta true " + " onAuthSuccess ");
                    isOTA = true;
                    OtaManager.isOta = true;
                    SharedPreferencesIsOta.save(true);
                }
                SharedPreferencesIsAuthPass.save(true);
            }

            @Override
            public void onAuthFailed(BluetoothDevice bluetoothDevice, int i, String s) {
                // Failure only clears the flags and stores false; authentication is retried only
                // when a later MTU event calls initCode again.
                LogUtil.e(TAG + "onAuthFailed  device = " + bluetoothDevice.getAddress() + "message = " + s + "////" + i);
                isAuthPass = false;
                isAuthIng = false;
                LogUtil.e(TAG + "杰理认证失败");
                SharedPreferencesIsAuthPass.save(false);
            }

            @Override
            public void onInitResult(boolean b) {

            }
        });
        registerOnWatchCallback(onWatchCallback);
    }

    /**
     * Returns the one shared instance, creating it on the first call under the class lock.
     */
    public static WatchManager getInstance() {
        synchronized (WatchManager.class) {
            if (instance == null) {
                synchronized (WatchManager.class) {
                    instance = new WatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only when device matches mTargetDevice and the library reports its watch system ready;
     * a null device gives false.
     */
    public boolean isWatchSystemInit(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        return BluetoothUtil.deviceEquals(getConnectedDevice(), device) && isWatchSystemOk();
    }

    /**
     * Only stores the callback and clears the auth flags; authentication starts later from
     * onMtuEventBack, and the callback fires from onWatchSystemInit.
     */
    public void initJL(InitCallback initCallback) {
        this.initCallback = initCallback;
        isAuthPass = false;
        isAuthIng = false;
        LogUtil.e(TAG + "启动杰理的认证流程");
    }

    /**
     * Returns without doing anything when no device is saved. Authentication starts only when it
     * has neither passed nor is running, and resetFlag runs first so stale chunks from an earlier
     * session are not written ahead of the auth data.
     */
    private void initCode() {
        BleDevice bleDevice = SharedPrefereceDevice.read();
        if (null == bleDevice) return;
        String deviceId = bleDevice.getMac();
        BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceId);
        if (btDevice != null) {
            setTargetDevice(btDevice);
            if (!isAuthPass && !isAuthIng) {
                LogUtil.e(TAG + "开始走认证流程");
                isAuthIng = true;
                resetFlag();
                mRcspAuth.startAuth(btDevice);
            }
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return mTargetDevice;
    }

    private void setTargetDevice(BluetoothDevice btDevice) {
        LogUtil.e("setTargetDevice = " + btDevice.getAddress());
        this.mTargetDevice = btDevice;
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice bluetoothDevice, byte[] data) {
        if (!isOTA) {
            if (isWatch) {
                // The first send of a watch session starts from an empty queue with both indexes
                // at zero.
                if (isFirst) {
                    LogUtil.e(TAG + " 第一次发送Watch==>" + bluetoothDevice.getAddress());
                    currentIndex = 0;
                    totalIndex = 0;
                    partDataBytes.clear();
                    isFirst = false;
                }
            }
            subcontract(data, isWatch);
        }
        return true;
    }

    /**
     * Splits data into ceil(length / MTU) chunks and appends them to the queue. Example with MTU
     * 235 and 500 bytes: 500 / 235 is 2 with remainder 30, so count is 3 and the chunks are 235,
     * 235 and 30 bytes taken from offsets 0, 235 and 470.
     */
    private void subcontract(byte[] data, boolean isNotContactLastIndex) {
        int dataLength = data.length;
        int count = dataLength / MTU;
        if (dataLength % MTU != 0) {
            count = count + 1;
        }
        for (int i = 0; i < count; i++) {
            int length = dataLength - i * MTU;
            if (length >= MTU) {
                length = MTU;
            }
            byte[] bytes = new byte[length];
            System.arraycopy(data, i * MTU, bytes, 0, length);
            partDataBytes.add(bytes);
        }
        // If a chain is already running, the new chunks only raise totalIndex, and that chain
        // picks them up.
        if (partDataBytes.size() > 0) {
            totalIndex = partDataBytes.size();
            if (!isWriting) {
                isWriting = true;
                // Only the chunk at currentIndex goes out now and onDataWriteSuccess sends the
                // rest.
                npBleManager.WriteDataJieLi(partDataBytes.get(currentIndex));
            }
        }
    }


    @Override
    public void release() {
        super.release();
        resetFlag();
    }

    /**
     * Leaves isAuthIng, isFirst and isOTA as they are.
     */
    public void resetFlag() {
        LogUtil.e(TAG + ",,resetFlag()");
        totalIndex = 0;
        currentIndex = 0;
        isWriting = false;
        isAuthPass = false;
        isWatch = false;
        partDataBytes.clear();
    }

    @Override
    public void onConnState(NpBleConnState state) {
        isOTA = SharedPreferencesIsOta.read();
        if (!isOTA) {
            BluetoothDevice device = getConnectedDevice();
            int deviceStatus = changeConnectStatus(state);
            Log.e(TAG, String.format(Locale.getDefault(), "设备[%s]的连接状态: %d", device, deviceStatus));
            int trans = RcspUtil.changeConnectStatus(deviceStatus);
            Log.e(TAG, String.format(Locale.getDefault(), "原连接状态: %d ==> 转换后连接状态: %d", deviceStatus, trans));
            if (deviceStatus == 0) {
                isAuthPass = false;
                isAuthIng = false;
                notifyBtDeviceConnection(device, 0);
            }
        }
    }


    /**
     * Maps CONNECTED to 2, CONNECTING and SEARCH_ING to 1, and every other state to 0.
     */
    private int changeConnectStatus(NpBleConnState state) {
        if (state == NpBleConnState.CONNECTED) {
            return 2;
        } else if (state == NpBleConnState.CONNECTING || state == NpBleConnState.SEARCH_ING) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBleEventCallbackChanged(byte[] data, UUID uuid) {
        LogUtil.e(TAG + " onBleEventCallbackChanged isOTA=>" + isOTA + ",isAuthPass=>" + isAuthPass + ",,mTargetDevice==>" + mTargetDevice);
        if (!isOTA) {
            if (!isAuthPass) {
                mRcspAuth.handleAuthData(mTargetDevice, data);
            } else {
                notifyReceiveDeviceData(mTargetDevice, data);
            }
        }
    }

    @Override
    public void onMtuEventBack(BluetoothDevice bluetoothDevice, int mtu, int gatt) {
        LogUtil.e(TAG + "onMtuEventBack=> mtu" + mtu + ",,status" + gatt);
        MTU = mtu - 6;
        initCode();
    }

    @Override
    public void onDataWriteSuccess(UUID characteristic, byte[] data) {
        if (!isOTA) {
            if (characteristic.equals(BluetoothConstant.UUID_WRITE)) {
                currentIndex++;
                if (currentIndex >= totalIndex) {
                    isWriting = false;
                } else {
                    npBleManager.WriteDataJieLi(partDataBytes.get(currentIndex));
                }
            }
        }
    }

    /**
     * Library callbacks: a mandatory upgrade is posted as an OtaMessage on EventBus, and a system
     * exception with a nonzero code starts a watch system restore whose progress and result are
     * ignored.
     */
    OnWatchCallback onWatchCallback = new OnWatchCallback() {

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            super.onMandatoryUpgrade(device);
            OtaMessage otaMessage = new OtaMessage();
            EventBus.getDefault().post(otaMessage);
        }

        @Override
        public void onWatchSystemInit(int result) {
            super.onWatchSystemInit(result);
            LogUtil.e(TAG + "=====================================");
            LogUtil.e("                                    ");
            LogUtil.e(TAG + "      全杰理 手表初始化 " + (result == 0 ? "成功" : "失败          "));
            LogUtil.e("                                    ");
            LogUtil.e(TAG + "=====================================");

            // Clearing the shared handler also drops any pending push success or failure report.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (initCallback != null) {
                        // Reports the init result after 300 ms.
                        initCallback.onInit(result == 0);
                    }
                }
            }, 300);
        }

        @Override
        public void onWatchSystemException(BluetoothDevice device, int code) {
            super.onWatchSystemException(device, code);
            if (code != 0) {
                //开始系统恢复
                restoreWatchSystem(new OnFatFileProgressListener() {
                    @Override
                    public void onStart(String opPath) {

                    }

                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onStop(int result) {

                    }
                });
            }
        }


    };


    public void browseWatchOrWallPaper(boolean isBrowseDial) {
        listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> result) {
                LogUtil.e(TAG + "当前设备文件有:" + new Gson().toJson(result));
            }

            @Override
            public void onFailed(BaseError error) {

            }
        });
    }

    //插入表盘壁纸
    public void insertDialOrWallpaper(String dialPath, String pagerName, boolean isDial, PushCallback pushCallback) {
        // Creates the file on the watch from dialPath, and a nonzero result reaches the caller at
        // once. On success, a dial is made current by pagerName and reports through switchJLWatch,
        // while a wallpaper reports success 200 ms later without waiting for the enable result.
        LogUtil.e(TAG + "insertDialOrWallpaper = " + dialPath);
        // keep the callback so the dial switch result reaches the caller
        this.pushCallback = pushCallback;
        createWatchFile(dialPath, true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                LogUtil.e(TAG + "插入表盘/壁纸 onStart =  " + filePath);
            }

            @Override
            public void onProgress(float v) {
                if (pushCallback != null) {
                    pushCallback.onProgress(v / 100);
                }
            }

            @Override
            public void onStop(int result) {
                if (result == 0) {
                    LogUtil.e(TAG + "插入表盘/壁纸 成功 isDial=>" + isDial + ",pushWallPaperName=>" + pagerName);
                    if (isDial) {//表盘
                        switchJLWatch(pagerName, false);
                    } else {//壁纸
                        LogUtil.e(TAG + "插入表盘/壁纸 成功 pathString=>" + FatUtil.getFatFilePath(dialPath));
                        enableCustomWatchBg(pagerName);
                        successCode();
                    }
                } else {
                    LogUtil.e(TAG + "插入表盘/壁纸 失败:" + result);
                    if (pushCallback != null) {
                        pushCallback.onFailure(result);
                    }
                }
            }
        });
    }

    //上传表盘取消
    public void cancelUpload() {
        // Stops the library's current file transfer; no PushCallback method is called here.
        cancelTransfer();
    }

    //开始推送壁纸
    public void startPushWallpaper(String image_path, String pagerName, PushCallback pushCallback) {
        // Converts the image into the app's files directory under watch/pagerName, creating the
        // folder first, then pushes the result as a wallpaper. A failed conversion is only logged,
        // so no PushCallback method is called for it.
        BmpConvert convert = new BmpConvert();
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "watch");
        if (!file.exists()) {
            file.mkdirs();
        }
        String outFilePath = new File(file, pagerName).getPath();
        LogUtil.e(TAG + " 壁纸保存路径 outPath:" + outFilePath);
        LogUtil.e(TAG + "  type" + " ===> 1" + ",,pagerName==》" + pagerName);
        convert.bitmapConvert(1, image_path, outFilePath, new OnConvertListener() {
            @Override
            public void onStart(String s) {
                LogUtil.e(TAG + "BmpConvert开始转换-> inPath = " + s);
            }

            @Override
            public void onStop(boolean isSuccess, String outPath) {
                LogUtil.e(TAG + "BmpConvert onStop-> isSuccess = " + isSuccess + ",output = " + outPath);
                if (isSuccess) {
                    insertDialOrWallpaper(outPath, pagerName, false, pushCallback);
                }
            }
        });
    }

    //启用自定义壁纸
    public void enableCustomWatchBg(String wallpaperName) {
        // The library's result is only logged and is not passed on to any caller.
        enableCustomWatchBg(wallpaperName, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                LogUtil.e(TAG + " enableCustomWatchBg==>" + result);
            }

            @Override
            public void onFailed(BaseError error) {
                LogUtil.e(TAG + " enableCustomWatchBg" + "  " + "error==>" + error.toString());
            }
        });
    }

    /**
     * The dial name gets a leading slash, e.g. "dial1" becomes "/dial1", and isNeedWritePreview is
     * only logged. Success and failure go through the delayed report helpers.
     */
    private void switchJLWatch(String dialPath, boolean isNeedWritePreview) {
        LogUtil.e(TAG + " 切换到：" + dialPath + ",isNeedDelete = " + isNeedWritePreview);
        //核心方法是setCurrentWatchInfo()
        setCurrentWatchInfo("/" + dialPath, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                LogUtil.e(TAG + "切换表盘成功:" + "///");
                LogUtil.e(TAG + "杰理表盘推送完成");
                successCode();

            }

            @Override
            public void onFailed(BaseError error) {
                LogUtil.e(TAG + "切换表盘失败:" + error);
                failureCode(error.getCode());

            }
        });
    }

    /**
     * Clearing the handler first cancels anything pending on it, so only the newest report is
     * delivered. pushCallback is read when the post runs, so a later push that replaced it
     * receives this report.
     */
    private void successCode() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            if (pushCallback != null) {
                pushCallback.onSuccess();
            }
        }, 200);
    }

    private void failureCode(int code) {
        // Flags and the queue are reset before the failure is reported 200 ms later, keeping the
        // auth and watch state. Any earlier pending result is dropped.
        boolean authPass = isAuthPass;
        boolean watch = isWatch;
        resetFlag();
        isAuthPass = authPass;
        isWatch = watch;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            if (pushCallback != null) {
                pushCallback.onFailure(code);
            }
        }, 200);
    }

}
