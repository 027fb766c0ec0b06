// Stand-in for the npble library (not served): scan result listener.
package npble.nopointer.ble.scan;

import npble.nopointer.device.BleDevice;

public interface ScanListener {
    void onScan(BleDevice bleDevice);

    void onFailure(int code);
}
