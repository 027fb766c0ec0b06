// Stand-in for the JieLi OTA SDK (vendor AAR, not served): the GATT service and characteristics of the
// JieLi channel. The values are this stand-in's own; the stand-in watch offers the same ones.
package com.jieli.jl_bt_ota.constant;

import java.util.UUID;

public class BluetoothConstant {
    public static final UUID UUID_SERVICE = UUID.fromString("6e4a0001-7a3c-4d2b-9c11-5f0a1b2c3d4e");
    public static final UUID UUID_WRITE = UUID.fromString("6e4a0002-7a3c-4d2b-9c11-5f0a1b2c3d4e");
    public static final UUID UUID_NOTIFICATION = UUID.fromString("6e4a0003-7a3c-4d2b-9c11-5f0a1b2c3d4e");
}
