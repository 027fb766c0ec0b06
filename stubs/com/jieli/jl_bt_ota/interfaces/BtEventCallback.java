// Stand-in for the JieLi OTA SDK (vendor AAR, not served): link events (0 disconnected, 1 connected,
// 2 failed, 3 connecting).
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

public abstract class BtEventCallback {
    public void onConnection(BluetoothDevice device, int status) {
    }
}
