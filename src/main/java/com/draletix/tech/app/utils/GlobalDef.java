package com.draletix.tech.app.utils;

import java.util.UUID;

/**
 * Shared constants.
 */
public class GlobalDef {
    /**
     * Serial Port Profile service UUID of the classic Bluetooth (RFCOMM) link the music upload uses.
     */
    public static final UUID BT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
