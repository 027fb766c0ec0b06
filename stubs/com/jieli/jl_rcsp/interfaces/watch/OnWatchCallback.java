// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): events of the watch's file system.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    public void onWatchSystemInit(int code) {
    }

    public void onWatchSystemException(BluetoothDevice device, int sysStatus) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }
}
