/*
 * Keeps a second device record in the user-device database, keyed by the user id with "1"
 * appended. For the same user it never overwrites the record that SharedPrefereceDevice keeps
 * under the bare id.
 */
package com.draletix.tech.app.sharedpreferences;

import android.text.TextUtils;

import com.draletix.tech.app.database.userDevice.UserDeviceDatabaseUtil;
import com.draletix.tech.app.database.userDevice.UserDeviceEntity;
import com.draletix.tech.app.utils.UserUtil;

import npble.nopointer.device.BleDevice;

public class SharedPrefereceDeviceOta {

    private static UserDeviceEntity deviceEntity;

    public static void save(BleDevice device) {
        deviceEntity = new UserDeviceEntity();
        // For a user id of 42 the key becomes "421", and clear and read must build the key the
        // same way to reach this record.
        deviceEntity.setUid(UserUtil.getUid() + "1");
        deviceEntity.setMac(device.getMac());
        deviceEntity.setName(device.getName());
        UserDeviceDatabaseUtil.getInstance().saveData(deviceEntity);
    }

    public static void clear() {
        UserDeviceDatabaseUtil.getInstance().deleteData(UserUtil.getUid() + "1");
    }

    /**
     * Returns null when no record exists or its MAC is empty.
     */
    public static BleDevice read() {
        UserDeviceEntity userDevice = UserDeviceDatabaseUtil.getInstance().getUserDevice(UserUtil.getUid() + "1");
        if (userDevice != null && !TextUtils.isEmpty(userDevice.getMac())) {
            return new BleDevice(userDevice.getName(), userDevice.getMac());
        }
        return null;
    }
}
