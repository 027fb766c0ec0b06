package com.draletix.tech.app.bleMoudle;

import java.util.UUID;

/**
 * GATT services and characteristics of the watch.
 * U_SER holds the command channel: the app writes to U_write, the watch answers on U_notify and
 * streams recording data on CH_read. CHAT_serviceUUID/CHAT_U_notify carry the payment
 * certification frames in both directions.
 */
public interface BleUUIDCfg {
    UUID U_SER = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    UUID U_notify = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    UUID U_write = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    UUID CH_read = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    UUID CHAT_serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    UUID CHAT_U_notify = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
}
