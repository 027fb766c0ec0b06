// Stand-in for the npble library (not served): decides which scanned devices reach the listeners.
package npble.nopointer.ble.scan;

import npble.nopointer.device.BleDevice;

public abstract class BleDeviceFilter<T extends BleDevice> {
    public abstract boolean filter(T bleDevice);
}
