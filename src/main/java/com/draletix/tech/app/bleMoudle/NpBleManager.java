/*
 * Keeps one shared Bluetooth LE link to a wearable and handles both a standard command channel and
 * a second "JL" service on top of NpBleAbsConnManager. When a link comes up, loadCfg checks the
 * discovered services to pick which channels to subscribe to, requests an MTU, sets the
 * history-sync flag and queues a burst of read and setting commands. onDataReceive routes each
 * incoming frame by its characteristic UUID to the recording callback, the pay-certification
 * handler, or BleDataProcessor and the registered listeners. Outgoing writes go through wrappers
 * that differ in whether they check the link and the sync flag. Bluetooth turning on and
 * connection errors both schedule reConn, which reconnects to the stored device's MAC 3 s later.
 */
package com.draletix.tech.app.bleMoudle;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.android.mltcode.paycertification.call.VerificationListener;
import com.android.mltcode.paycertificationapi.PayCertificationApi;
import com.google.gson.Gson;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.OtaManager;
import com.draletix.tech.app.activity.home.device.LocalMusicActivity;
import com.draletix.tech.app.activity.home.device.SynRecordingActivity;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.activity.home.health.woman.bean.WomanMenstruationBean;
import com.draletix.tech.app.bleMoudle.contactsTransport.DevContactsUtils;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAudioName;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTempSetting;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWoman;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsAuthPass;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.sharedpreferences.entity.TempSettingEntity;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.callback.WriteProgressCallback;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.toast.ToastHelper;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleAbsConnManager;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.ble.conn.NpBleTask;
import npble.nopointer.device.BleDevice;
import npble.nopointer.exception.NpBleUUIDNullException;
import npble.nopointer.util.BleUtil;

/**
 * Implements BleUUIDCfg so that U_SER, U_write, U_notify, CH_read and the CHAT UUIDs can be used
 * here without a prefix.
 */
public class NpBleManager extends NpBleAbsConnManager implements BleUUIDCfg {

    private final boolean isFirstConn = true;
    /**
     * Created lazily by getInstance with the application context, so the manager lives as long as
     * the process does.
     */
    private static NpBleManager instance;
    /**
     * Built in the constructor with a reference back to this manager, and never reassigned
     * afterwards. It sees every frame written on the main channel and every received frame that is
     * not held back by the gate in onDataReceive.
     */
    private BleDataProcessor bleDataProcessor = null;
    private RecordingCallBack mRecordingCallBack;
    private RecordingMessageCallBack mRecordingMessageCallBack;
    private RecordingFinishCallBack mRecordingFinishCallBack;
    private ElectrocardiogramMessageCallBack mElectrocardiogramCallBack;
    private PPGMessageCallBack mPpgMessageCallBack;

    /**
     * Set to true near the end of loadCfg and back to false by onConnException. While it is true,
     * writeData, writeDataWithOutTips, writeCharacteristicChat, canWriteData and writeData(List)
     * all refuse to send.
     */
    private boolean isSyncHistoryData = false;

    /**
     * Reset to false and then worked out again on each run of loadCfg, from whether the GATT
     * service list contains BluetoothConstant.UUID_SERVICE.
     */
    private boolean isJleLiWatch;//当前连接的是不是杰理设备的连接

    private NpBleManager(Context context) {
        super(context);
        bleDataProcessor = new BleDataProcessor(this);
    }

    /**
     * Both checks lock on the shared Void.class monitor, so only one thread at a time can create
     * the instance.
     */
    public static NpBleManager getInstance() {
        synchronized (Void.class) {
            if (instance == null) {
                synchronized (Void.class) {
                    if (instance == null) {
                        instance = new NpBleManager(MainApplication.getMainApplication());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Called by the base class before each outgoing frame is written, so the processor can record
     * what was sent before any reply arrives.
     */
    @Override
    protected void onBeforeWriteData(UUID charateristicUUID, byte[] bytes) {
        if (bleDataProcessor != null) {
            bleDataProcessor.onBeforeWriteData(charateristicUUID, bytes);
        }
    }

    public void setSyncHistoryData(boolean syncHistoryData) {
        isSyncHistoryData = syncHistoryData;
    }

    public boolean isSyncHistoryData() {
        return isSyncHistoryData;
    }

    /**
     * Created with new Handler() and so bound to the looper of the thread that builds the manager.
     * Both reConn and the LDN-AL00 path in connDevice post their delayed work through it.
     */
    private final Handler handler = new Handler();

    /**
     * Each non-JL requestMTU moves this value one step round the cycle 240 → 241 → 242 → 240, so
     * two requests in a row never ask for the same size. Because it starts at 240, the first
     * request asks for 241.
     */
    public int lastMtu = 240;

    /**
     * Goes round the cycle 350 → 351 → 352 → 350 for JL requests. Because it starts at 352, the
     * first JL request asks for 350.
     */
    public int lastMtuJL = 352;

    /**
     * Picks the branch from the stored JL flag, not from isJleLiWatch. Both fields are public, so
     * a value set outside its cycle (for example 300) is sent unchanged every time. Only the JL
     * branch passes the result on to listeners.
     */
    public void requestMTU() {
        if (SharedPreferencesJieLi.read()) {
            if (lastMtuJL == 350) {
                lastMtuJL = 351;
            } else if (lastMtuJL == 351) {
                lastMtuJL = 352;
            } else if (lastMtuJL == 352) {
                lastMtuJL = 350;
            }
            NpLog.logAndSave("开始JL请求MTU:" + lastMtuJL);
            requestMtu(lastMtuJL).with((bluetoothDevice, mtu) -> {
                NpLog.logAndSave("JL响应得到的mtu = " + mtu);
                // Every registered listener gets the negotiated MTU, with status fixed at 0.
                for (BleEventCallback bleEventCallback : bleEventCallbackHashSet) {
                    bleEventCallback.onMtuEventBack(bluetoothDevice, mtu, 0);
                }
            }).enqueue();
        } else {
            if (lastMtu == 240) {
                lastMtu = 241;
            } else if (lastMtu == 241) {
                lastMtu = 242;
            } else if (lastMtu == 242) {
                lastMtu = 240;
            }
            NpLog.logAndSave("开始请求MTU:" + lastMtu);
            requestMtu(lastMtu).with((bluetoothDevice, mtu) -> {
                NpLog.logAndSave("响应得到的mtu = " + mtu);
            }).enqueue();
        }

    }

    @Override
    public void onBleOpen() {
        super.onBleOpen();
        // Schedules a reconnect to the bound device once Bluetooth is switched on.
        reConn();
    }

    @Override
    protected void onConnException() {
        logE("连接异常");
        // Clears the sync flag so later writes are not blocked. It also stops any contacts
        // transfer before scheduling the retry.
        setSyncHistoryData(false);
        DevContactsUtils.getInstance().stop();
        reConn();
    }

    /**
     * The bound device is read when the delayed task runs, not when it is posted. If the binding
     * is cleared within the 3000 ms, the task disconnects instead of reconnecting.
     */
    private void reConn() {
        handler.postDelayed(() -> {
            BleDevice bleDevice = SharedPrefereceDevice.read();
            NpLog.logAndSave("重连--->当前绑定的设备是:" + new Gson().toJson(bleDevice));
            if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
                disConnectDevice();
            } else {
                privateReConn(bleDevice.getMac());
            }
        }, 3000);
    }


    /**
     * Runs after each successful connection. When OtaManager.re_address is set, it only requests
     * an MTU and subscribes to the JL notify channel, then returns before any of the normal setup.
     */
    @Override
    public void loadCfg() {
        try {
            if (OtaManager.re_address != null) {
                //当前正在升级杰理的设备
                requestMTU();
                LogUtil.e("重连后的地址" + OtaManager.re_address);
                setNotificationCallback(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_NOTIFICATION);
                enableNotifications(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_NOTIFICATION);
                return;
            }
            logE("=================================");
            logE("|=======BLE 连接成功了============|");
            logE("=================================");

            try {
                // Blocks the calling thread for 300 ms before the service list is read.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            GpsLocationHelper.getInstance().startLocation(true);
            List<BluetoothGattService> serviceList = instance.getmBluetoothGatt().getServices();
            isJleLiWatch = false;
            // Any service that contains a CH_read characteristic causes a subscription to CH_read
            // under U_SER, whichever service it was actually found in.
            for (BluetoothGattService bluetoothGattService : serviceList) {
                if (bluetoothGattService.getUuid().equals(BluetoothConstant.UUID_SERVICE)) {
                    isJleLiWatch = true;
                    logE("OtaManager |=======BLE 连接成功了============杰理手表=====");
                    WatchManager.getInstance().initJL(aBoolean -> {
                    });
                    // Marks the auth check as not passed and stores the JL flag as true. This
                    // class only ever stores true, and later calls to requestMTU and onDataReceive
                    // read the stored flag.
                    SharedPreferencesIsAuthPass.save(false);//这里要标记初始化状态
                    SharedPreferencesJieLi.save(true);
                }

                List<BluetoothGattCharacteristic> characteristicList = bluetoothGattService.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                    if (characteristic.getUuid().equals(CH_read)) {
                        //订阅
                        setNotificationCallback(U_SER, CH_read);
                        enableNotifications(U_SER, CH_read);
                    }
                }
            }

            // Runs after the CH_read subscriptions and before the main notify subscriptions are
            // set up.
            requestMTU();

            // A JL device (the stored flag or this scan) is subscribed to three channels: JL
            // notify, U_notify and CHAT_U_notify. Any other device gets only U_notify.
            if (SharedPreferencesJieLi.read() || isJleLiWatch) {
                //注册手环通知属性
                setNotificationCallback(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_NOTIFICATION);
                enableNotifications(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_NOTIFICATION);
                //混合注册
                setNotificationCallback(U_SER, U_notify);
                enableNotifications(U_SER, U_notify);
                setNotificationCallback(CHAT_serviceUUID, CHAT_U_notify);
                enableNotifications(CHAT_serviceUUID, CHAT_U_notify);
            } else {
                //注册手环通知属性
                setNotificationCallback(U_SER, U_notify);
                enableNotifications(U_SER, U_notify);
            }

            // The flag is set before the commands below are queued. They go through
            // writeCharacteristic(byte[]), which does not check the flag, so only the public write
            // wrappers are blocked.
            setSyncHistoryData(true);

            // Each of these commands is written without response to U_SER/U_write, in the order
            // listed.
            writeCharacteristic(DevDataBaleUtils.createGetBattery());
            writeCharacteristic(DevDataBaleUtils.currentTime());
            writeCharacteristic(DevDataBaleUtils.createFirmware());
            writeCharacteristic(DevDataBaleUtils.packUserAndTarget());

            writeCharacteristic(DevDataBaleUtils.createReadDevMessageLightScreenHr());
            writeCharacteristic(DevDataBaleUtils.createReadDevClockList());
            writeCharacteristic(DevDataBaleUtils.createReadDevLongSitNotRemindDrink());
            writeCharacteristic(DevDataBaleUtils.createReadDevDial());

            writeCharacteristic(DevDataBaleUtils.createReadSugarSw());

            writeCharacteristic(DevDataBaleUtils.devFunction());

            //延时500同步葡萄糖的数据
            new Handler().postDelayed(() -> {
                writeCharacteristic(DevDataBaleUtils.getDeviceShowData());
                writeCharacteristic(DevDataBaleUtils.getDeviceSugarData());
                writeCharacteristic(DevDataBaleUtils.getDeviceUricAcidData());
                writeCharacteristic(DevDataBaleUtils.getDeviceBloodFatData());
                writeCharacteristic(DevDataBaleUtils.getDevicePressureData());
                writeCharacteristic(DevDataBaleUtils.getDeviceIMEINum());
                writeCharacteristic(DevDataBaleUtils.getDevicePhone());
                writeCharacteristic(DevDataBaleUtils.getTypesCanUploaded4G());
                writeCharacteristic(DevDataBaleUtils.getDeviceBodyFatHistoryData(-7, 0));
                //表盘信息：表盘总数1、表盘型号2、表盘任务ID3 、当前表盘index4、当前表盘id5
                writeCharacteristic(DevDataBaleUtils.devDialInfo());
            }, 500);

            WomanMenstruationBean womanMenstruationBean = SharedPrefereceWoman.read();
            // Stored cycle data is pushed only if some exists, and observers get REFRESH_WOMAN
            // before it is written.
            if (womanMenstruationBean != null) {
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_WOMAN);
                writeCharacteristic(DevDataBaleUtils.packWomanData(womanMenstruationBean));
            }
            TempSettingEntity tempSettingEntity = SharedPrefereceTempSetting.read();
            // When no setting is stored, a default entity with a 30-minute interval is used. A
            // temperature setting is always written.
            if (tempSettingEntity == null) {
                tempSettingEntity = new TempSettingEntity();
                tempSettingEntity.setTimeSpace(30);//默认30分钟采样一次
            }

            writeCharacteristic(DevDataBaleUtils.packTempSetting(tempSettingEntity));
            //AI声音连接时，延时读取连接状态
            if (SharedPrefereceAudioName.read()) {
                new Handler().postDelayed(() -> {
                    writeCharacteristic(DevDataBaleUtils.readConnectedStatus());
                }, 4000);
            }
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishTaskAfterConn() {
    }

    protected void taskSuccess() {
    }

    @Override
    public void onDataReceive(byte[] data, UUID uuid) {
        // A frame from CH_read goes only to the recording callback, and a frame from CHAT_U_notify
        // goes only to synChatGpt. Every other frame takes the longer path below.
        LogUtil.e("接收到数据:" + BleUtil.byte2HexStr(data));
        if (uuid.equals(CH_read)) {
            if (mRecordingCallBack != null) {
                mRecordingCallBack.onRecordingCallBack(data);
            }
        } else if (uuid.equals(CHAT_U_notify)) {
            synChatGpt(data);
        } else {
            // Listeners get JL notify frames before the recording/music gate, so they keep
            // receiving them during a JL recording or music upload.
            if (uuid.equals(BluetoothConstant.UUID_NOTIFICATION)) {//传入特殊通道
                for (BleEventCallback bleEventCallback : bleEventCallbackHashSet) {
                    bleEventCallback.onBleEventCallbackChanged(data, uuid);
                }
            }

            // While either static flag is set, frames skip the processor and all the callbacks
            // below.
            if (SynRecordingActivity.isJilieBeginRecord || LocalMusicActivity.isUpLoadMusicJieLi) {
                return;
            }
            bleDataProcessor.onDataReceive(data, uuid);
            // The same frame is passed first as general data and then as the answer to the pending
            // task.
            bleDataProcessor.setTaskResponse(data);
            // The first-byte test comes first, and only then are the first two bytes combined and
            // compared with 52499 (recording message) or 52511 (recording finished).
            if ((data[0] & 0xFF) == 0xCD) {
                if (BleUtil.byte2IntLR(data[0], data[1]) == 52499) {
                    if (mRecordingMessageCallBack != null) {
                        mRecordingMessageCallBack.onRecordingMessageCallBack(data);
                    }
                } else if (BleUtil.byte2IntLR(data[0], data[1]) == 52511) {
                    if (mRecordingFinishCallBack != null) {
                        // The finish callback fires only when the stored JL flag is true, even if
                        // a callback is registered.
                        if (SharedPreferencesJieLi.read()) {
                            mRecordingFinishCallBack.onRecordingFinishCallBack(data);
                        }

                    }
                }
            }

            // Any frame whose first byte is 0x23 goes to the electrocardiogram callback, in
            // addition to the processor.
            if (mElectrocardiogramCallBack != null && (data[0] & 0xFF) == 0x23) {
                mElectrocardiogramCallBack.onElectrocardiogramMessageCallBack(data);
            }

            // A PPG frame must have at least two bytes, and those two bytes must combine to 12843.
            if (mPpgMessageCallBack != null && data.length > 1 && BleUtil.byte2IntLR(data[0], data[1]) == 12843) {
                mPpgMessageCallBack.onPPGMessageCallBack(data);
            }
        }
    }

    /**
     * Hands the raw frame to PayCertificationApi. The outcome is only logged and is not reported
     * back to the device or to any caller.
     */
    private void synChatGpt(byte[] data) {
        PayCertificationApi.distributionData(data, new VerificationListener() {
            @Override
            public void onSuccess() {
                Log.e("PayCertificationApi ", " 成功==");
            }

            @Override
            public void onError(int i) {
                Log.e("PayCertificationApi ", "  onError==" + i);
            }

            @Override
            public void onUnknown(int i) {
                LogUtil.e("PayCertificationApi   onUnknown  i==" + i);
            }
        });

    }

    @Override
    protected void onDataWriteSuccess(UUID char_uuid, byte[] data) {
        // The processor handles the written frame before any listener is told of the success.
        bleDataProcessor.handWithWriteDataFlag(data);

        for (BleEventCallback bleEventCallback : bleEventCallbackHashSet) {
            bleEventCallback.onDataWriteSuccess(char_uuid, data);
        }
    }

    @Override
    protected void onDataWriteFail(UUID char_uuid, byte[] data, int errorCode) {
        // A failed write is only logged; nothing is retried and no listener is told.
        logE("写失败的数据>>>:" + BleUtil.byte2HexStr(data));
    }


    /**
     * Internal write with no check of the link or the sync flag, used for loadCfg's startup
     * commands and for writeData(List).
     */
    protected void writeCharacteristic(byte[] data) {
        try {
            writeCharacteristicWithOutResponse(U_SER, U_write, data);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends on the CHAT service's CHAT_U_notify characteristic using the with-response write.
     * During a sync the frame is always dropped; a frame whose first byte is 1 is simply dropped
     * without the toast.
     */
    public void writeCharacteristicChat(final byte[] multiData) {
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }
        if (isSyncHistoryData()) {
            if (BleUtil.byte2IntLR(multiData[0]) != 1) {//说明发的不是历史同步指令
                ToastHelper.getToastHelper().show(R.string.current_is_sync_data);
            }
            return;
        }
        try {
            writeCharacteristic(CHAT_serviceUUID, CHAT_U_notify, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a task fixed to the main service and U_write.
     */
    private NpBleTask createWriteTask(byte[] data) {
        return createWriteTask(U_SER, U_write, data);
    }


    /**
     * Queues the whole array from offset 0 with a progress callback. After each packet is sent,
     * the callback queues a further write of that packet from offset 20 × (currentPacket + 1) and
     * reuses itself as the callback; for packet 0 the offset is 20.
     */
    private void writeCharacteristicWithMostPack(byte[] multiData) throws NpBleUUIDNullException {
        writeCharacteristicWithMostPack(U_SER, U_write, multiData, 0, multiData.length, new WriteProgressCallback() {
            @Override
            public void onPacketSent(BluetoothDevice device, byte[] data, int currentPacket) {
                try {
                    logE("onPacketSent ： " + BleUtil.byte2HexStr(data) + "///" + currentPacket);
                    int packetCount = (multiData.length / 20);
                    writeCharacteristicWithMostPack(U_SER, U_write, data, 20 * (currentPacket + 1), data.length, this);
                } catch (NpBleUUIDNullException e) {
                    e.printStackTrace();
                }
            }
        }).enqueue();
    }

    public void logE(String log) {
        // Adds the "debug ble " prefix and saves the entry through NpLog.
        NpLog.logAndSave("debug ble " + log);
    }

    public boolean isConn() {
        return isConnected();
    }

    /**
     * During a sync the frame is dropped, and a toast is shown unless its first byte is 1.
     */
    public void writeData(final byte[] multiData) {
        LogUtil.e("准备写指令<<<" + BleUtil.byte2HexStr(multiData));
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }

        if (isSyncHistoryData()) {
            if (BleUtil.byte2IntLR(multiData[0]) != 1) {//说明发的不是历史同步指令
                ToastHelper.getToastHelper().show(R.string.current_is_sync_data);
            }
            return;
        }
        try {
            writeCharacteristicWithOutResponse(U_SER, U_write, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有提示语的写，完全和用户相关的提醒都用这个
     */
    public void writeDataWithOutTips(byte[] multiData) {
        LogUtil.e("TTT====准备写指令 writeDataWithOutTips<<<" + BleUtil.byte2HexStr(multiData));
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }

        if (isSyncHistoryData()) {
            return;
        }
        try {
            writeCharacteristicWithOutResponse(U_SER, U_write, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以写非用户的数据（设置闹钟，同步历史数据）
     */
    public boolean canWriteData(boolean isTips) {
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            if (isTips)
                ToastHelper.getToastHelper().show(R.string.not_connected);
            return false;
        }

        if (isSyncHistoryData()) {
            if (isTips)
                ToastHelper.getToastHelper().show(R.string.current_is_sync_data);
            return false;
        }
        return true;
    }

    /**
     * 有些发送不需要判断同步状态
     */
    public void privateWriteData(final byte[] multiData) {
        LogUtil.e("准备写指令<<<" + BleUtil.byte2HexStr(multiData));
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }

        try {
            writeCharacteristic(U_SER, U_write, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes without response to the JL service's UUID_WRITE characteristic, without checking the
     * sync flag.
     */
    public void WriteDataJieLi(final byte[] multiData) {
        LogUtil.e("准备写指令<<<" + BleUtil.byte2HexStr(multiData));
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }

        try {
            writeCharacteristicWithOutResponse(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this writes to U_SER/U_write through the without-callback variant, and it
     * does not check the sync flag.
     */
    public void WriteDataJieLiWithOutCallback(final byte[] multiData) {
        logE("准备写指令22<<<" + BleUtil.byte2HexStr(multiData));
        if (!isConnected()) {
            logE(">不在连接状态，不响应");
            return;
        }

        try {
            writeCharacteristicWithOutResponseWithOutCallback(U_SER, U_write, multiData);
        } catch (NpBleUUIDNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing during a history sync or a contacts sync. It sleeps 10 ms after each frame on
     * the calling thread, so 5 frames block it for about 50 ms.
     */
    public void writeData(List<byte[]> listSyn) {
        if (!isConnected() || isSyncHistoryData()) {
            logE(">不在连接状态，或者正在同步数据，不响应");
            return;
        }
        if (isSynContactsIng()) {
            logE(">正在同步通讯录，不推送消息");
            return;
        }
        for (int i = 0; i < listSyn.size(); i++) {
            writeCharacteristic(listSyn.get(i));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set from outside through setSynContactsIng. In this class it is read only by
     * writeData(List).
     */
    private boolean isSynContactsIng;

    public void setSynContactsIng(boolean synContactsIng) {
        isSynContactsIng = synContactsIng;
    }

    public boolean isSynContactsIng() {
        return isSynContactsIng;
    }

    /**
     * The LDN-AL00 model takes a separate path: it opens a bare GATT link with an empty callback,
     * drops it at once, refreshes the device cache and only reconnects via reConn. That gives
     * about 2000 + 3000 ms before privateReConn runs. On Android 12 and later, without
     * BLUETOOTH_CONNECT permission it returns silently. Connection attempts already in progress or
     * complete are ignored.
     */
    @Override
    public void connDevice(String mac) {
        String model = android.os.Build.MODEL;
        NpLog.logAndSave("发起连接的手机型号:" + model);
        if (isConnectIng()) {
            NpLog.logAndSave("正在连接，不需要再连接");
            return;
        }

        // The "already connected" shortcut needs both the base connected check and the CONNECTED
        // state.
        if (isConnected() && getBleConnState() == NpBleConnState.CONNECTED) {
            NpLog.logAndSave("已经连接了，不需要再连接");
            return;
        }
        if (model.equalsIgnoreCase("LDN-AL00")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(MainApplication.getMainApplication(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            BluetoothDevice bluetoothDevice = BleUtil.getBluetoothDevice(mac);
            BluetoothGatt bluetoothGatt = bluetoothDevice.connectGatt(getContext(), false, new BluetoothGattCallback() {
            });
            NpLog.logAndSave("bluetoothGatt" + bluetoothGatt.getDevice().toString());
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            // The cache refresh is queued on the base library's request queue, while the reconnect
            // is posted to handler.
            refreshDeviceCache().enqueue();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reConn();
                }
            }, 2000);
        } else
            super.connDevice(mac);
    }

    /**
     * Each register method fills a single slot, so a new callback replaces the previous one.
     */
    public void registerRecordingMessageCallback(RecordingMessageCallBack recordingCallBack) {
        mRecordingMessageCallBack = recordingCallBack;
    }

    public void registerRecordingFinishCallback(RecordingFinishCallBack recordingCallBack) {
        mRecordingFinishCallBack = recordingCallBack;
    }

    public void registerElectrocardiogramCallback(ElectrocardiogramMessageCallBack electrocardiogramCallBack) {
        this.mElectrocardiogramCallBack = electrocardiogramCallBack;
    }

    /**
     * Ignores its argument and clears whatever callback is registered.
     */
    public void unRegisterElectrocardiogramCallback(ElectrocardiogramMessageCallBack electrocardiogramCallBack) {
        this.mElectrocardiogramCallBack = null;
    }

    public void registerPPGCallback(PPGMessageCallBack ppgCallBack) {
        this.mPpgMessageCallBack = ppgCallBack;
    }

    /**
     * Calls the base connect directly, skipping the overridden connDevice's checks and its
     * LDN-AL00 path.
     */
    private void privateReConn(String address) {
        super.connDevice(address);
    }

    /**
     * Receives raw CH_read frames without any filtering.
     */
    public interface RecordingCallBack {
        void onRecordingCallBack(byte[] data);
    }

    public interface RecordingMessageCallBack {
        void onRecordingMessageCallBack(byte[] data);
    }

    public interface RecordingFinishCallBack {
        void onRecordingFinishCallBack(byte[] data);
    }

    public interface ElectrocardiogramMessageCallBack {
        void onElectrocardiogramMessageCallBack(byte[] data);
    }

    public interface PPGMessageCallBack {
        void onPPGMessageCallBack(byte[] data);
    }


    public void registerRecordingEventCallback(RecordingCallBack recordingCallBack) {
        mRecordingCallBack = recordingCallBack;
    }

    public void unRegisterRecordingEventCallback(RecordingCallBack recordingCallBack) {
        this.mRecordingCallBack = null;
    }

    /**
     * Listener for JL notify frames, write successes and negotiated MTUs. Any number of listeners
     * can be registered at once.
     */
    public interface BleEventCallback {

        void onBleEventCallbackChanged(byte[] responseData, UUID uuid);

        void onDataWriteSuccess(UUID char_uuid, byte[] data);

        void onMtuEventBack(BluetoothDevice device, int mtu, int status);
    }

    /**
     * A set, so the same listener registered twice is kept only once and is called once per event.
     */
    private final HashSet<BleEventCallback> bleEventCallbackHashSet = new HashSet<>();

    public void registerBleEventCallback(BleEventCallback bleEventCallback) {
        if (null == bleEventCallbackHashSet) {
            return;
        }
        bleEventCallbackHashSet.add(bleEventCallback);
    }

    /**
     * Removes the given listener. Removing one that is not registered has no effect.
     */
    public void unRegisterCallback(BleEventCallback bleEventCallback) {
        bleEventCallbackHashSet.remove(bleEventCallback);
    }


}
