/*
 * Holds the watch bound to one user, by MAC address and name, as a LiteOrm row keyed by the user's
 * id.
 */
package com.draletix.tech.app.database.userDevice;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 用户绑定的设备, one row per uid.
 */
public class UserDeviceEntity implements Serializable {
    /**
     * uid must be set before saving. UserDeviceDatabaseUtil.saveData silently ignores an entity
     * whose uid is empty.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String uid;
    private String mac;
    private String name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "UserDeviceEntity{" +
                "uid=" + uid +
                ", mac=" + mac +
                ", name=" + name +
                '}';
    }
}
