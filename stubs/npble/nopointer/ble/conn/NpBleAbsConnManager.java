// Stand-in for the npble library (not served): the single-link connection manager that the app's
// NpBleManager extends. It connects to a stand-in watch (standin.watch.StandInWatch) found by MAC, reports
// link states to NpBleConnCallback, runs loadCfg() once connected, passes writes to the watch in order
// (onBeforeWriteData before each; onDataWriteSuccess / onDataWriteFail once it has returned, posted to the
// main thread in order, as a BLE stack reports them) and hands notifications of the
// characteristics given to setNotificationCallback to onDataReceive on the main thread.
package npble.nopointer.ble.conn;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import no.nordicsemi.android.ble.callback.WriteProgressCallback;
import npble.nopointer.exception.NpBleUUIDNullException;
import npble.nopointer.log.NpBleLog;
import npble.nopointer.util.BleUtil;
import standin.watch.StandInWatch;

public abstract class NpBleAbsConnManager {
    /** Write rejected by the peer (android.bluetooth.BluetoothGatt.GATT_WRITE_NOT_PERMITTED). */
    private static final int WRITE_REJECTED = 3;
    /** Write attempted without a link. */
    private static final int NOT_CONNECTED = -1;
    private static final int PACKET_SIZE = 20;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<NpBleConnCallback> connCallbacks = new CopyOnWriteArrayList<>();
    private final Set<UUID> notificationCallbacks = new CopyOnWriteArraySet<>();
    private volatile NpBleConnState connState = NpBleConnState.DISCONNECT;
    private volatile StandInWatch watch;
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt bluetoothGatt;
    private boolean afterConnectedTaskEnd = true;
    private int connectAttempt;

    private final StandInWatch.Link link = new StandInWatch.Link() {
        @Override
        public void onNotify(UUID characteristic, byte[] data) {
            runOnMain(() -> {
                if (notificationCallbacks.contains(characteristic)) onDataReceive(data, characteristic);
            });
        }

        @Override
        public void onLinkLost() {
            runOnMain(() -> linkDown(true));
        }
    };

    protected NpBleAbsConnManager(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    onBleOpen();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    linkDown(false);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    // ---- hooks for the subclass ----

    public abstract void loadCfg();

    protected abstract void onConnException();

    protected abstract void onFinishTaskAfterConn();

    protected abstract void onBeforeWriteData(UUID characteristicUUID, byte[] data);

    public abstract void onDataReceive(byte[] data, UUID characteristicUUID);

    protected abstract void onDataWriteSuccess(UUID characteristicUUID, byte[] data);

    protected abstract void onDataWriteFail(UUID characteristicUUID, byte[] data, int errorCode);

    /** Called when Bluetooth is switched on. */
    public void onBleOpen() {
        NpBleLog.log("bluetooth on");
    }

    // ---- state ----

    public Context getContext() {
        return context;
    }

    public void registerConnCallback(NpBleConnCallback callback) {
        if (callback != null && !connCallbacks.contains(callback)) connCallbacks.add(callback);
    }

    public void unRegisterConnCallback(NpBleConnCallback callback) {
        connCallbacks.remove(callback);
    }

    public NpBleConnState getBleConnState() {
        return connState;
    }

    public boolean isConnected() {
        return watch != null && connState == NpBleConnState.CONNECTED;
    }

    public boolean isConnectIng() {
        return connState == NpBleConnState.CONNECTING || connState == NpBleConnState.SEARCH_ING;
    }

    public boolean isHasAfterConnectedTaskEnd() {
        return afterConnectedTaskEnd;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public BluetoothGatt getmBluetoothGatt() {
        return bluetoothGatt;
    }

    private void setState(NpBleConnState state) {
        connState = state;
        NpBleLog.log("conn state " + state);
        for (NpBleConnCallback cb : connCallbacks) cb.onConnState(state);
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    // ---- connection ----

    /** Connects on the main thread; a MAC that no watch in range answers ends in CONNEXCEPTION. */
    public void connDevice(String mac) {
        if (mac == null) return;
        final int attempt = ++connectAttempt;
        setState(NpBleConnState.CONNECTING);
        // The whole connection runs in this one main-thread post rather than through asynchronous
        // GATT callbacks: CONNECTED, loadCfg() and onFinishTaskAfterConn() all happen here, and a
        // later connDevice or disConnectDevice bumps connectAttempt so an older pending post does
        // nothing.
        mainHandler.post(() -> {
            if (attempt != connectAttempt) return;
            StandInWatch found = StandInWatch.find(mac);
            if (found == null || !found.connect(link)) {
                setState(NpBleConnState.CONNEXCEPTION);
                onConnException();
                return;
            }
            watch = found;
            bluetoothDevice = BleUtil.getBluetoothDevice(mac);
            bluetoothGatt = bluetoothDevice == null ? null : bluetoothDevice.connectGatt(context, false, new BluetoothGattCallback() {
            });
            discoverServices(found);
            afterConnectedTaskEnd = false;
            setState(NpBleConnState.CONNECTED);
            loadCfg();
            afterConnectedTaskEnd = true;
            onFinishTaskAfterConn();
        });
    }

    /**
     * Makes the watch's GATT table visible through getmBluetoothGatt().getServices(). The host
     * (Robolectric) keeps a GATT object's services in its shadow, which is reached by reflection;
     * elsewhere the list stays as the platform gives it.
     */
    private void discoverServices(StandInWatch found) {
        if (bluetoothGatt == null) return;
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, bluetoothGatt);
            java.lang.reflect.Method add = shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class);
            for (java.util.Map.Entry<UUID, Set<UUID>> e : found.getGattTable().entrySet()) {
                BluetoothGattService service = new BluetoothGattService(e.getKey(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                for (UUID c : e.getValue()) {
                    service.addCharacteristic(new BluetoothGattCharacteristic(c,
                            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                            BluetoothGattCharacteristic.PERMISSION_WRITE));
                }
                add.invoke(shadow, service);
            }
            bluetoothGatt.discoverServices();
        } catch (ReflectiveOperationException | RuntimeException e) {
            NpBleLog.log("service table not published: " + e);
        }
    }

    public void disConnectDevice() {
        connectAttempt++;
        linkDown(false);
    }

    private void linkDown(boolean unexpected) {
        StandInWatch w = watch;
        watch = null;
        if (w != null) w.disconnect(link);
        notificationCallbacks.clear();
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        if (unexpected) {
            setState(NpBleConnState.CONNEXCEPTION);
            onConnException();
        } else if (connState != NpBleConnState.DISCONNECT) {
            setState(NpBleConnState.DISCONNECT);
        }
    }

    /** The stand-in keeps no GATT cache, so there is nothing to refresh. */
    public NpBleRequest refreshDeviceCache() {
        return new NpBleRequest(r -> NpBleLog.log("refresh device cache"));
    }

    public NpBleRequest requestMtu(int mtu) {
        return new NpBleRequest(r -> {
            StandInWatch w = watch;
            if (w == null) return;
            int agreed = w.negotiateMtu(mtu);
            if (r.mtuCallback != null) r.mtuCallback.onMtuChanged(bluetoothDevice, agreed);
        });
    }

    // ---- notifications ----

    /** Routes notifications of this characteristic to onDataReceive. */
    public void setNotificationCallback(UUID serviceUUID, UUID characteristicUUID) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        notificationCallbacks.add(characteristicUUID);
    }

    /** Asks the watch to notify on this characteristic. */
    public void enableNotifications(UUID serviceUUID, UUID characteristicUUID) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        StandInWatch w = watch;
        if (w == null || !w.subscribe(serviceUUID, characteristicUUID)) {
            NpBleLog.log("enable notifications failed: " + characteristicUUID);
        }
    }

    // ---- writes ----

    protected void writeCharacteristic(UUID serviceUUID, UUID characteristicUUID, byte[] data) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        write(serviceUUID, characteristicUUID, data, true);
    }

    protected void writeCharacteristicWithOutResponse(UUID serviceUUID, UUID characteristicUUID, byte[] data) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        write(serviceUUID, characteristicUUID, data, true);
    }

    protected void writeCharacteristicWithOutResponseWithOutCallback(UUID serviceUUID, UUID characteristicUUID, byte[] data) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        write(serviceUUID, characteristicUUID, data, false);
    }

    /** Writes data[offset, offset + length) in 20-byte packets, reporting each one sent. */
    protected NpBleRequest writeCharacteristicWithMostPack(UUID serviceUUID, UUID characteristicUUID, byte[] data, int offset, int length,
                                                          WriteProgressCallback callback) throws NpBleUUIDNullException {
        checkUuid(serviceUUID, characteristicUUID);
        return new NpBleRequest(r -> {
            int end = Math.min(data.length, offset + length);
            // Packets are always cut at 20 bytes, whatever requestMtu agreed, where a BLE link can
            // carry the agreed MTU minus 3 per packet; e.g. offset 0 and length 45 send 20, 20 and
            // 5 bytes as indexes 0, 1 and 2, stopping at the first write that fails.
            for (int start = offset, index = 0; start < end; start += PACKET_SIZE, index++) {
                byte[] packet = java.util.Arrays.copyOfRange(data, start, Math.min(end, start + PACKET_SIZE));
                if (!write(serviceUUID, characteristicUUID, packet, true)) return;
                if (callback != null) callback.onPacketSent(bluetoothDevice, packet, index);
            }
        });
    }

    protected NpBleTask createWriteTask(UUID serviceUUID, UUID characteristicUUID, byte[] data) {
        return new NpBleTask(serviceUUID, characteristicUUID, data);
    }

    private boolean write(UUID serviceUUID, UUID characteristicUUID, byte[] data, boolean withCallback) {
        if (serviceUUID == null || characteristicUUID == null || data == null) {
            NpBleLog.log("write without uuid or data");
            return false;
        }
        StandInWatch w = watch;
        if (w == null) {
            if (withCallback) onDataWriteFail(characteristicUUID, data, NOT_CONNECTED);
            return false;
        }
        if (withCallback) onBeforeWriteData(characteristicUUID, data);
        boolean ok = w.write(serviceUUID, characteristicUUID, data);
        if (withCallback) mainHandler.post(() -> {
            if (ok) onDataWriteSuccess(characteristicUUID, data);
            else onDataWriteFail(characteristicUUID, data, WRITE_REJECTED);
        });
        return ok;
    }

    private static void checkUuid(UUID serviceUUID, UUID characteristicUUID) throws NpBleUUIDNullException {
        if (serviceUUID == null || characteristicUUID == null) {
            throw new NpBleUUIDNullException("service or characteristic uuid is null");
        }
    }
}
