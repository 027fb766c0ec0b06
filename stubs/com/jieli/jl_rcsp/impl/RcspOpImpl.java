// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): the RCSP link over the project's own BLE
// transport. The subclass sends bytes through sendDataToDevice and feeds the watch's bytes and the link
// state in through notifyReceiveDeviceData and notifyBtDeviceConnection (1 connected, 0 disconnected).
// Frames of this stand-in, both ways: 0xA5, opcode, payload length (2 bytes, big endian), payload.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RcspOpImpl {
    public static final int OP_AUTH = 0x01;
    public static final int OP_DEVICE_INFO = 0x02;       // watch -> app: [mandatory upgrade 0/1]
    public static final int OP_SYSTEM_EXCEPTION = 0x03;  // watch -> app: [file system status]
    public static final int OP_FILE_START = 0x10;        // [size, 4 bytes][FAT path, UTF-8]
    public static final int OP_FILE_DATA = 0x11;
    public static final int OP_FILE_END = 0x12;          // [CRC32, 4 bytes]
    public static final int OP_FILE_CANCEL = 0x13;
    public static final int OP_FILE_DELETE = 0x14;       // [FAT path, UTF-8]
    public static final int OP_READ_FILE = 0x15;         // [cluster, 4 bytes]; watch answers with OP_READ_FILE_DATA
    public static final int OP_READ_FILE_DATA = 0x16;    // watch -> app: file bytes, an empty frame last
    public static final int OP_SET_WATCH = 0x20;         // [FAT path, UTF-8]
    public static final int OP_SET_CUSTOM_BG = 0x21;     // [FAT path, UTF-8]
    public static final int OP_RESTORE_SYSTEM = 0x22;
    public static final int OP_READ_LOG = 0x30;          // watch answers with OP_LOG_DATA frames, empty one last
    public static final int OP_LOG_DATA = 0x31;
    public static final int OP_RECORD_START = 0x40;      // watch -> app: [voice type, sample rate, vad way]
    public static final int OP_RECORD_DATA = 0x41;       // watch -> app: one voice data block
    public static final int OP_RECORD_STOP = 0x42;       // watch -> app: [reason]

    private static final String TAG = "RcspOpImpl";
    private static final int MAGIC = 0xA5;

    public interface OnFrameListener {
        void onFrame(BluetoothDevice device, int op, byte[] payload);
    }

    private final List<OnFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream rxBuffer = new ByteArrayOutputStream();
    private final Map<String, DeviceInfo> deviceInfoMap = new HashMap<>();
    private int connection;

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        JL_Log.i(TAG, "notifyBtDeviceConnection " + device + " status " + status);
        connection = status == 1 ? 1 : 0;
        rxBuffer.reset();
        if (connection == 1 && device != null) {
            if (!deviceInfoMap.containsKey(device.getAddress())) {
                deviceInfoMap.put(device.getAddress(), new DeviceInfo());
            }
            sendFrame(OP_DEVICE_INFO, new byte[0]);
        }
        onConnectionChange(device, connection);
    }

    protected void onConnectionChange(BluetoothDevice device, int status) {
    }

    protected void onDeviceInfo(BluetoothDevice device, DeviceInfo info) {
    }

    public boolean isConnected() {
        return connection == 1 && getConnectedDevice() != null;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : deviceInfoMap.get(device.getAddress());
    }

    public void notifyReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (data == null || data.length == 0) return;
        rxBuffer.write(data, 0, data.length);
        byte[] bytes = rxBuffer.toByteArray();
        int pos = 0;
        while (bytes.length - pos >= 4) {
            if ((bytes[pos] & 0xFF) != MAGIC) {
                pos++;
                continue;
            }
            int len = ((bytes[pos + 2] & 0xFF) << 8) | (bytes[pos + 3] & 0xFF);
            if (bytes.length - pos - 4 < len) break;
            byte[] payload = new byte[len];
            System.arraycopy(bytes, pos + 4, payload, 0, len);
            int op = bytes[pos + 1] & 0xFF;
            pos += 4 + len;
            handleFrame(device, op, payload);
        }
        rxBuffer.reset();
        rxBuffer.write(bytes, pos, bytes.length - pos);
    }

    private void handleFrame(BluetoothDevice device, int op, byte[] payload) {
        if (op == OP_DEVICE_INFO && device != null) {
            DeviceInfo info = deviceInfoMap.get(device.getAddress());
            if (info == null) {
                info = new DeviceInfo();
                deviceInfoMap.put(device.getAddress(), info);
            }
            info.setMandatoryUpgrade(payload.length > 0 && payload[0] != 0);
            onDeviceInfo(device, info);
        }
        for (OnFrameListener listener : frameListeners) {
            listener.onFrame(device, op, payload);
        }
    }

    public void addOnFrameListener(OnFrameListener listener) {
        if (listener != null && !frameListeners.contains(listener)) frameListeners.add(listener);
    }

    public void removeOnFrameListener(OnFrameListener listener) {
        frameListeners.remove(listener);
    }

    /** Sends one frame to the connected watch; false when not connected or the transport refuses. */
    public boolean sendFrame(int op, byte[] payload) {
        if (!isConnected()) return false;
        return sendDataToDevice(getConnectedDevice(), pack(op, payload));
    }

    static byte[] pack(int op, byte[] payload) {
        byte[] frame = new byte[4 + payload.length];
        frame[0] = (byte) MAGIC;
        frame[1] = (byte) op;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        return frame;
    }

    public void release() {
        frameListeners.clear();
        rxBuffer.reset();
        connection = 0;
    }
}
