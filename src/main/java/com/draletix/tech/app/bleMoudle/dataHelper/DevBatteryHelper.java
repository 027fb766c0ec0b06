/*
 * Singleton that holds the last battery level reported to it and pushes each new value to every
 * registered BatteryCallback.
 */
package com.draletix.tech.app.bleMoudle.dataHelper;

import java.util.HashSet;

public class DevBatteryHelper {

    private static DevBatteryHelper batteryHelper = new DevBatteryHelper();

    /**
     * Stays -1 until setBattery is first called.
     */
    private int battery = -1;

    private DevBatteryHelper() {
    }

    /**
     * Drops all callbacks but keeps the stored battery value.
     */
    public void free() {
        if (batteryCallbackHashSet != null) {
            batteryCallbackHashSet.clear();
        }
    }

    public int getBattery() {
        return battery;
    }

    public static DevBatteryHelper getBatteryHelper() {
        return batteryHelper;
    }


    public interface BatteryCallback {
        void onGetBattery(int battery);
    }

    private HashSet<BatteryCallback> batteryCallbackHashSet = new HashSet<>();

    /**
     * A callback already in the set is not added twice, and registering does not deliver the
     * current level.
     */
    public void registerCallback(BatteryCallback batteryCallback) {
        if (null != batteryCallbackHashSet) {
            if (!batteryCallbackHashSet.contains(batteryCallback)) {
                batteryCallbackHashSet.add(batteryCallback);
            }
        }
    }

    public void unRgisterCallback(BatteryCallback batteryCallback) {
        if (batteryCallbackHashSet.contains(batteryCallback)) {
            batteryCallbackHashSet.remove(batteryCallback);
        }
    }

    public void setBattery(int battery) {
        this.battery = battery;

        // Callbacks run synchronously in HashSet order, which is unspecified. A callback must not
        // register or unregister during this loop, since HashSet iteration throws
        // ConcurrentModificationException on such changes.
        for (BatteryCallback callback : batteryCallbackHashSet) {
            callback.onGetBattery(battery);
        }
    }
}
