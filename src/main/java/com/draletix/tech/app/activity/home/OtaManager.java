/*
 * Connects the JieLi OTA library's BluetoothOTAManager to the app's NpBleManager link. The library
 * calls sendDataToDevice, connectBluetoothDevice and disconnectBluetoothDevice. NpBleManager
 * callbacks feed connection state, MTU, notifications and write acknowledgements back in. Outgoing
 * data is cut into MTU-sized packets kept in partDataBytes and sent one at a time, each write
 * success releasing the next. When the device reconnects after connectBluetoothDevice has set
 * re_address, the OTA session ends and WatchManager is set up again.
 */
package com.draletix.tech.app.activity.home;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.util.Log;

import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.userDevice.DeviceNameEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceName;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOta;
import com.draletix.tech.app.utils.ClearCacheUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;
import npble.nopointer.ble.scan.BleScanner;
import npble.nopointer.device.BleDevice;
import npble.nopointer.util.BleUtil;

public class OtaManager extends BluetoothOTAManager implements NpBleConnCallback, NpBleManager.BleEventCallback {
    /**
     * Public static switch read in sendDataToDevice; onConnState clears it when the device
     * reconnects after connectBluetoothDevice.
     */
    public static boolean isOta = false;
    /**
     * Address last given to connectBluetoothDevice; while it is non-null, every CONNECTED state
     * ends the OTA session in onConnState.
     */
    public static String re_address;
    private final String TAG = "OtaManagerOTA升级  ";
    private NpBleManager npBleManager;
    private boolean isWriting;//正在写入中
    /**
     * Number of queued packets and index of the packet in flight; onDataWriteSuccess compares them
     * to decide whether to send another.
     */
    private int totalIndex;
    private int currentIndex = 0;
    private boolean isFirst = true;//第一次发送OTA
    /**
     * Payload bytes per packet until onMtuEventBack reports a negotiated MTU.
     */
    private int MTU = 235;
    private List<byte[]> partDataBytes = new ArrayList<>();

    private BluetoothDevice mDevice;

    /**
     * Registers for both kinds of NpBleManager events first. If MyDeviceUtil reports a device, the
     * current BluetoothDevice is announced to the library as connected (code 1).
     */
    public OtaManager() {
        super(MainApplication.getMainApplication());
        npBleManager = NpBleManager.getInstance();
        npBleManager.registerConnCallback(this);
        npBleManager.registerBleEventCallback(this);
        isWriting = false;
        isFirst = true;
        if (MyDeviceUtil.isExistDevice()) {
            mDevice = NpBleManager.getInstance().getBluetoothDevice();
            onBtDeviceConnection(mDevice, 1);
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        LogUtil.e(TAG + "getConnectedDevice获取已连接的蓝牙设备==>" + mDevice);
        return mDevice;
    }

    @Override
    public BluetoothGatt getConnectedBluetoothGatt() {
        BluetoothDevice bluetoothDevice = NpBleManager.getInstance().getBluetoothDevice();
        BluetoothGatt bluetoothGatt = null;
        if (bluetoothDevice != null) {
            // The GATT client NpBleManager holds for the link; returns null when no device is known
            // or the link is down.
            bluetoothGatt = NpBleManager.getInstance().getmBluetoothGatt();
            LogUtil.e(TAG + "getConnectedBluetoothGatt 获取已连接的BluetoothGatt对象 ==>" + bluetoothDevice.getAddress());
        }

        return bluetoothGatt;
    }

    @Override
    public void connectBluetoothDevice(BluetoothDevice device) {
        // Keeps the stored device name but swaps in the target MAC, so the saved record points at
        // the device the library wants to reach.
        re_address = device.getAddress();
        DeviceNameEntity deviceNameEntity = SharedPrefereceDeviceName.read();
        deviceNameEntity.setDeviceName(deviceNameEntity.getDeviceName());
        deviceNameEntity.setDeviceMac(re_address);
        SharedPrefereceDeviceName.save(deviceNameEntity);
        LogUtil.e(TAG + "connectBluetoothDevice 连接蓝牙设备==>" + re_address);
        // The device is saved and the connection started 500 ms later, on the Looper of the
        // calling thread.
        new Handler().postDelayed(() -> {

            SharedPrefereceDevice.save(new BleDevice(device.getName(), re_address));
            NpBleManager.getInstance().connDevice(re_address);
            LogUtil.e(TAG + "connectBluetoothDevice ppppppppp连接蓝牙设备==>" + re_address);
        }, 500);


    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice device) {
        LogUtil.e(TAG + "disconnectBluetoothDevice ---断开连接");
        NpBleManager.getInstance().disConnectDevice();

    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (isOta) {
            // Queue and counters are reset on the first send of an OTA session; isFirst is
            // re-armed after an OTA reconnect.
            if (isFirst) {
                LogUtil.e(TAG + " 第一次发送OTA==>" + device.getAddress());
                currentIndex = 0;
                totalIndex = 0;
                partDataBytes.clear();
                isFirst = false;
            }
        }
        // Packets are queued whether or not isOta is set. The method always returns true, and the
        // real outcome arrives later through onDataWriteSuccess.
        Subcontract(data);

        return true;
    }

    //按MTU大小分包后依次写入
    private void Subcontract(byte[] data) {
        // Ceiling division: 500 bytes with MTU 235 gives 2 full packets plus one of 30 bytes, so
        // count is 3.
        int count = data.length / MTU;
        if (data.length % MTU != 0) {
            count += 1;
        }

        int size;
        for (int i = 0; i < count; i++) {
            // Bytes left from offset MTU*i, capped at MTU, so only the last packet can be shorter.
            size = data.length - MTU * i;
            if (size >= MTU) {
                size = MTU;
            }
            byte[] bytes = new byte[size];
            System.arraycopy(data, MTU * i, bytes, 0, size);
            partDataBytes.add(bytes);
        }

        // Only one packet is in flight, in OTA mode or not; while a write is pending, new packets
        // wait for onDataWriteSuccess.
        if (partDataBytes.size() > 0) {
            // totalIndex covers the whole queue, so data added during a pending write extends the
            // running sequence instead of starting a new one.
            totalIndex = partDataBytes.size();
            if (!isWriting) {
                isWriting = true;
                npBleManager.WriteDataJieLi(partDataBytes.get(currentIndex));
            }
        }
    }

    @Override
    public void errorEventCallback(BaseError error) {
        Log.e(TAG, "errorEventCallback---error = " + error.toString());
    }

    @Override
    public void release() {
        super.release();
        // resetFlag detaches this object from NpBleManager and drops queued packets, while isOta,
        // isFirst and mDevice stay as they are.
        resetFlag();
    }

    public void resetFlag() {
        npBleManager.unRegisterCallback(this);
        npBleManager.unRegisterConnCallback(this);
        isWriting = false;
        totalIndex = 0;
        currentIndex = 0;
        LogUtil.e(TAG + "resetFlag==>" + isWriting);
        partDataBytes.clear();
    }

    /**
     * Maps link state to the codes given to onBtDeviceConnection: CONNECTED is 1, CONNECTING or
     * SEARCH_ING is 3, and every other state is 0.
     */
    private int changeConnectStatus(NpBleConnState connectStatus) {
        int connected = 0;
        if (connectStatus == NpBleConnState.CONNECTED) {
            connected = 1;
        } else if ((connectStatus == NpBleConnState.CONNECTING) || (connectStatus == NpBleConnState.SEARCH_ING)) {
            connected = 3;
        }
        return connected;
    }

    @Override
    public void onConnState(NpBleConnState npBleConnState) {
        int connected = changeConnectStatus(npBleConnState);

        LogUtil.e(TAG + "连接状态----->" + connected);
        if (connected == 1) {
            // mDevice is refreshed only on connect, so the getConnectedDevice call below reports
            // the newly linked device.
            mDevice = NpBleManager.getInstance().getBluetoothDevice();
        }
        this.onBtDeviceConnection(getConnectedDevice(), connected);
        if (connected == 1) {
            // Clears the OTA flags in WatchManager, in this class and in storage, then starts
            // WatchManager's setup again with an empty callback.
            if ((re_address != null)) {
                LogUtil.e(TAG + "SharedPreferencesIsOta (re_address != null) ,re_address===>" + re_address);
                WatchManager.getInstance().isOTA = false;
                isOta = false;
                SharedPreferencesIsOta.save(false);
                WatchManager.getInstance().resetFlag();
                WatchManager.getInstance().initJL(isInit -> {

                });
                isFirst = true;
            }
        }


        // On disconnect the library hears twice: first above with the old mDevice, then with null.
        // Clearing isWriting lets the next Subcontract start a write at once.
        if (connected == 0) {
            isWriting = false;
            mDevice = null;
            this.onBtDeviceConnection(null, connected);
            // The saved device is forgotten only when the stored OTA flag is set. The link is then
            // closed and scanning stopped.
            if (SharedPreferencesIsOta.read()) {
                SharedPrefereceDevice.clear();
            }
            NpBleManager.getInstance().disConnectDevice();
            BleScanner.getInstance().stopScan();
            //清除功能列表
            DevFunctionAndInfoHelper.getInstance().setDeviceFunction(null);
            //清除时间缓存
            ClearCacheUtil.clearTimeCache();
        }
    }

    @Override
    public void onBleEventCallbackChanged(byte[] bytes, UUID uuid) {
        // Only packets from the OTA notification characteristic go to the library, credited to the
        // device whose MAC MyDeviceUtil holds.
        if (uuid.equals(BluetoothConstant.UUID_NOTIFICATION)) {
            LogUtil.e(TAG + "onBleEventCallbackChanged=>" + BleUtil.byte2HexStr(bytes) + ",uuid=>" + uuid);
            onReceiveDeviceData(BleUtil.getBluetoothDevice(MyDeviceUtil.myDevice().getMac()), bytes);
        }
    }

    @Override
    public void onMtuEventBack(BluetoothDevice bluetoothDevice, int mtu, int status) {
        // Six bytes of the negotiated MTU are held back from each packet, so an MTU of 247 gives
        // 241-byte packets.
        MTU = mtu - 6;
        onMtuChanged(getConnectedBluetoothGatt(), mtu, status);
    }


    @Override
    public void onDataWriteSuccess(UUID uuid, byte[] bytes) {
        // Acknowledgements from other characteristics are ignored and never advance the queue.
        if (uuid.equals(BluetoothConstant.UUID_WRITE)) {
            // The index advances only during an active sequence; once it reaches totalIndex
            // writing stops and the queue is emptied, else the next queued packet is sent.
            if (isWriting) {
                currentIndex++;
            }
            // With three packets queued, the third acknowledgement raises currentIndex to 3, which
            // ends the sequence.
            if (currentIndex >= totalIndex) {
                isWriting = false;
                partDataBytes.clear();
                currentIndex = 0;
                totalIndex = 0;
            } else {
                npBleManager.WriteDataJieLi(partDataBytes.get(currentIndex));
            }
        }
    }


}
