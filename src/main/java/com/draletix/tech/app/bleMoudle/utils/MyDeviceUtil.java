/*
 * Reads the saved Bluetooth device and its extra info through SharedPrefereceDevice and
 * SharedPrefereceDeviceOtherInfo. The existence checks treat a null record, or one whose MAC or
 * firmware name is empty, as absent.
 */
package com.draletix.tech.app.bleMoudle.utils;

import android.text.TextUtils;

import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;

import npble.nopointer.device.BleDevice;

/**
 * 自已的设备
 */
public class MyDeviceUtil {
    public static boolean isExistDevice(){
        BleDevice device = SharedPrefereceDevice.read();
        return device!=null && !TextUtils.isEmpty(device.getMac());
    }
    /**
     * Returns the stored record without checks, so it may be null; call isExistDevice first if a
     * missing MAC matters.
     */
    public static BleDevice myDevice(){
        return SharedPrefereceDevice.read();
    }
    public static boolean isExistDeviceOtherInfo(){
        DeviceOtherInfoEntity otherInfo = SharedPrefereceDeviceOtherInfo.read();
        return otherInfo!=null && !TextUtils.isEmpty(otherInfo.getFirmwareName());
    }
    public static DeviceOtherInfoEntity getDeviceOtherInfo(){
        return SharedPrefereceDeviceOtherInfo.read();
    }
}
