// Stand-in for the JieLi OTA SDK (vendor AAR, not served): Bluetooth helpers.
package com.jieli.jl_bt_ota.util;

import android.bluetooth.BluetoothDevice;

public class BluetoothUtil {
    public static boolean createBond(BluetoothDevice device) {
        return device != null && device.createBond();
    }

    public static boolean deviceEquals(BluetoothDevice a, BluetoothDevice b) {
        return a != null && b != null && a.getAddress().equals(b.getAddress());
    }
}
