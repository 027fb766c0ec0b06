// Stand-in for the JieLi OTA SDK (vendor AAR, not served): firmware upgrade over the project's own BLE
// transport. The subclass sends bytes through sendDataToDevice and feeds the watch's bytes and link state
// in. Frames, both ways: 0xA5, opcode, payload length (2 bytes, big endian), payload.
// Target info answer: [version code 2][pid 2][uid 2][project code 2][mandatory 0/1][version name, UTF-8].
// An upgrade: start [size 4], data frames of PACKET_SIZE bytes (one per main-loop turn), end [CRC32 4];
// it is over once the watch has received every frame.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import com.jieli.jl_bt_ota.util.JL_Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

public abstract class BluetoothOTAManager {
    public static final int OP_TARGET_INFO = 0x50;
    public static final int OP_OTA_START = 0x51;
    public static final int OP_OTA_DATA = 0x52;
    public static final int OP_OTA_END = 0x53;
    public static final int ERR_NONE = 0;
    public static final int ERR_FILE = 0x1001;
    public static final int ERR_SEND = 0x1002;
    public static final int ERR_BUSY = 0x1003;
    public static final int ERR_DISCONNECTED = 0x1012;
    public static final int ERR_TIMEOUT = 0x300B;
    public static final int PACKET_SIZE = 512;

    private static final String TAG = "BluetoothOTAManager";
    private static final int MAGIC = 0xA5;

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BtEventCallback> btCallbacks = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream rxBuffer = new ByteArrayOutputStream();
    private BluetoothOTAConfigure configure = BluetoothOTAConfigure.createDefault();
    private TargetInfoResponse targetInfo;
    private IActionCallback<TargetInfoResponse> pendingQuery;
    private final Runnable queryTimeout = () -> answerQuery(null);
    private IUpgradeCallback upgradeCallback;
    private byte[] firmware;
    private int offset;
    private int mtu;

    public BluetoothOTAManager(Context context) {
        this.context = context;
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public abstract void errorEventCallback(BaseError error);

    public void configure(BluetoothOTAConfigure configure) {
        if (configure != null) this.configure = configure;
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return configure;
    }

    public void registerBluetoothCallback(BtEventCallback callback) {
        if (callback != null && !btCallbacks.contains(callback)) btCallbacks.add(callback);
    }

    public boolean isOTA() {
        return upgradeCallback != null;
    }

    public TargetInfoResponse getDeviceInfo() {
        return targetInfo;
    }

    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        JL_Log.i(TAG, "onBtDeviceConnection " + device + " status " + status);
        if (status != 1) rxBuffer.reset();
        for (BtEventCallback callback : btCallbacks) callback.onConnection(device, status);
        if (status == 0 && isOTA()) {
            fail(new BaseError(ERR_DISCONNECTED, 0, "device disconnected during the upgrade"));
        }
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == 0) this.mtu = mtu;
        JL_Log.i(TAG, "onMtuChanged " + mtu + " status " + status + ", in use " + this.mtu);
    }

    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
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
            if ((bytes[pos + 1] & 0xFF) == OP_TARGET_INFO && len >= 9) {
                ByteBuffer b = ByteBuffer.wrap(bytes, pos + 4, len);
                int versionCode = b.getShort() & 0xFFFF;
                int pid = b.getShort() & 0xFFFF;
                int uid = b.getShort() & 0xFFFF;
                int projectCode = b.getShort() & 0xFFFF;
                boolean mandatory = b.get() != 0;
                String versionName = new String(bytes, pos + 13, len - 9, StandardCharsets.UTF_8);
                targetInfo = new TargetInfoResponse(versionCode, versionName, pid, uid, projectCode, mandatory);
                answerQuery(targetInfo);
            }
            pos += 4 + len;
        }
        rxBuffer.reset();
        rxBuffer.write(bytes, pos, bytes.length - pos);
    }

    /** Asks the watch for its target info: success when it must upgrade, else an error (0, 0) or a timeout. */
    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback) {
        if (!send(OP_TARGET_INFO, new byte[0])) {
            callback.onError(new BaseError(ERR_DISCONNECTED, 0, "device not connected"));
            return;
        }
        pendingQuery = callback;
        handler.removeCallbacks(queryTimeout);
        handler.postDelayed(queryTimeout, configure.getTimeoutMs());
    }

    private void answerQuery(TargetInfoResponse info) {
        handler.removeCallbacks(queryTimeout);
        IActionCallback<TargetInfoResponse> callback = pendingQuery;
        pendingQuery = null;
        if (callback == null) return;
        if (info == null) callback.onError(new BaseError(ERR_TIMEOUT, 0, "no answer from the device"));
        else if (info.isMandatoryUpgrade()) callback.onSuccess(info);
        else callback.onError(new BaseError(ERR_NONE, 0, "no mandatory upgrade"));
    }

    public void startOTA(IUpgradeCallback callback) {
        if (isOTA()) {
            callback.onError(new BaseError(ERR_BUSY, 0, "an upgrade is running"));
            return;
        }
        String path = configure.getFirmwareFilePath();
        try {
            firmware = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            BaseError error = new BaseError(ERR_FILE, 0, "cannot read firmware " + path);
            errorEventCallback(error);
            callback.onError(error);
            return;
        }
        upgradeCallback = callback;
        offset = 0;
        callback.onStartOTA();
        if (!send(OP_OTA_START, ByteBuffer.allocate(4).putInt(firmware.length).array())) {
            fail(new BaseError(ERR_DISCONNECTED, 0, "device not connected"));
            return;
        }
        handler.post(this::sendNext);
    }

    private void sendNext() {
        if (!isOTA()) return;
        if (offset < firmware.length) {
            int n = Math.min(PACKET_SIZE, firmware.length - offset);
            if (!send(OP_OTA_DATA, Arrays.copyOfRange(firmware, offset, offset + n))) {
                fail(new BaseError(ERR_SEND, 0, "firmware data not sent"));
                return;
            }
            offset += n;
            upgradeCallback.onProgress(0, offset * 100f / firmware.length);
            handler.post(this::sendNext);
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(firmware);
        if (!send(OP_OTA_END, ByteBuffer.allocate(4).putInt((int) crc.getValue()).array())) {
            fail(new BaseError(ERR_SEND, 0, "firmware end not sent"));
            return;
        }
        // the caller writes the frames' packets one per acknowledgement on the main thread: the watch has
        // every frame once that thread runs out of work, and only then is the upgrade over
        IUpgradeCallback callback = upgradeCallback;
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            if (upgradeCallback != callback) return false;
            upgradeCallback = null;
            firmware = null;
            callback.onStopOTA();
            return false;
        });
    }

    private void fail(BaseError error) {
        IUpgradeCallback callback = upgradeCallback;
        upgradeCallback = null;
        firmware = null;
        errorEventCallback(error);
        if (callback != null) callback.onError(error);
    }

    private boolean send(int op, byte[] payload) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) return false;
        byte[] frame = new byte[4 + payload.length];
        frame[0] = (byte) MAGIC;
        frame[1] = (byte) op;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        return sendDataToDevice(device, frame);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        btCallbacks.clear();
        pendingQuery = null;
        upgradeCallback = null;
        firmware = null;
        rxBuffer.reset();
    }
}
