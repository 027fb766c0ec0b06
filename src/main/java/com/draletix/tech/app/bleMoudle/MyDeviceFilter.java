/*
 * Singleton scan filter that accepts a scanned Bluetooth device only if it has a real name and
 * advertisement data whose hex text is at least 30 characters long and contains one of the first
 * two filter strings. filter delegates to filterBleDevice, and each failed check returns false.
 */
package com.draletix.tech.app.bleMoudle;

import android.text.TextUtils;

import npble.nopointer.ble.scan.BleDeviceFilter;
import npble.nopointer.device.BleDevice;
import npble.nopointer.util.BleUtil;

/**
 * 当前类注释: 当前设备过滤
 */

public class MyDeviceFilter extends BleDeviceFilter<BleDevice> {
    private static final String filterStr = "";//用于广播包过滤的字符串，注意是广播包并非设备名称
    private static final String filterStr2 = "";//用于广播包过滤的字符串
    private static final String filterStr3 = "";//用于广播包过滤的字符串
    private static final String filterStr4 = "";//用于广播包过滤的字符串
    private static MyDeviceFilter instance = new MyDeviceFilter();

    private MyDeviceFilter() {

    }

    public static MyDeviceFilter getInstance() {
        return instance;
    }

    @Override
    public boolean filter(BleDevice bleDevice) {
        return filterBleDevice(bleDevice);
    }

    private boolean filterBleDevice(BleDevice bleDevice) {//用于广播包的精确过滤
        if (bleDevice == null) {
            return false;
        }
        // A missing or empty name, or one equal to the text null in any letter case, is rejected.
        if (TextUtils.isEmpty(bleDevice.getName()) || "null".equalsIgnoreCase(bleDevice.getName())) {
            return false;
        }
        if (bleDevice.getScanBytes() == null) {
            return false;
        }
        String scanData = BleUtil.byte2HexStr(bleDevice.getScanBytes());
        if (scanData.length() < 30) {
            return false;
        }


        return scanData.contains(filterStr) || scanData.contains(filterStr2);
    }
}
