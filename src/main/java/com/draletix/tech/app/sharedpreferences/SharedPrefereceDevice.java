/*
 * Keeps the current user's bound BLE device in the user-device database, keyed by the uid from
 * UserUtil. save and saveName write a uid, MAC and name record, read turns it back into a
 * BleDevice, and clear deletes it.
 */
package com.draletix.tech.app.sharedpreferences;

import android.text.TextUtils;

import com.draletix.tech.app.database.userDevice.UserDeviceDatabaseUtil;
import com.draletix.tech.app.database.userDevice.UserDeviceEntity;
import com.draletix.tech.app.utils.UserUtil;

import npble.nopointer.device.BleDevice;

public class SharedPrefereceDevice {

    /**
     * Holds the entity last written by save, which saveName reuses so that a rename updates the
     * same object.
     */
    private static UserDeviceEntity deviceEntity;

    public static void save(BleDevice device) {
        deviceEntity = new UserDeviceEntity();
        deviceEntity.setUid(UserUtil.getUid());
        deviceEntity.setMac(device.getMac());
        deviceEntity.setName(device.getName());
        UserDeviceDatabaseUtil.getInstance().saveData(deviceEntity);
    }

    public static void clear() {
        UserDeviceDatabaseUtil.getInstance().deleteData(UserUtil.getUid());

    }

    /**
     * Returns null when no record exists or its MAC is empty, so a record that has only a name
     * counts as no device.
     */
    public static BleDevice read() {
        UserDeviceEntity userDevice = UserDeviceDatabaseUtil.getInstance().getUserDevice(UserUtil.getUid());
        if (userDevice != null && !TextUtils.isEmpty(userDevice.getMac())) {
            return new BleDevice(userDevice.getName(), userDevice.getMac());
        }
        return null;
    }

    /**
     * Needs a stored device first, because the MAC comes from read(), and if read() returns null,
     * data.getMac() throws a NullPointerException.
     */
    public static void saveName(String name) {
        BleDevice data = read();
        if (deviceEntity == null) {
            deviceEntity = new UserDeviceEntity();
        }
        deviceEntity.setUid(UserUtil.getUid());
        deviceEntity.setMac(data.getMac());
        deviceEntity.setName(name);
        UserDeviceDatabaseUtil.getInstance().saveData(deviceEntity);
    }

}
