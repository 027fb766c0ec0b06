// Stand-in watch (a device: no hardware here). It advertises a name, MAC and advertising record to the
// npble stand-in's scanner, exposes a GATT table, keeps every packet written to it in order, forwards
// notification bytes that a caller (test or run) hands it to the connected app, and stores a firmware image.
package standin.watch;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.draletix.tech.app.bleMoudle.BleUUIDCfg;

public class StandInWatch {

    /** One packet the app wrote, with the characteristic it went to. */
    public static final class Packet {
        public final UUID service;
        public final UUID characteristic;
        public final byte[] data;

        Packet(UUID service, UUID characteristic, byte[] data) {
            this.service = service;
            this.characteristic = characteristic;
            this.data = data;
        }
    }

    /** The central's side of a link, implemented by the npble stand-in. */
    public interface Link {
        void onNotify(UUID characteristic, byte[] data);

        void onLinkLost();
    }

    private static final List<StandInWatch> AIR = new CopyOnWriteArrayList<>();

    private final String name;
    private final String mac;
    private final byte[] advData;
    private final Map<UUID, Set<UUID>> gatt = new LinkedHashMap<>();
    private final Set<UUID> notifying = Collections.synchronizedSet(new HashSet<>());
    private final List<Packet> received = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private volatile Link link;
    private int rssi = -50;
    private int maxMtu = 247;

    public StandInWatch(String name, String mac, byte[] advData) {
        this.name = name;
        this.mac = mac;
        this.advData = advData;
    }

    /**
     * A watch with the GATT table the app's NpBleManager uses (BleUUIDCfg) and an advertising record of
     * flags, complete local name and service data (service 0xFFF0 followed by the firmware name).
     */
    public static StandInWatch standard(String name, String mac, String firmwareName) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] f = firmwareName.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2); adv.write(0x01); adv.write(0x06);
        adv.write(n.length + 1); adv.write(0x09); adv.write(n, 0, n.length);
        adv.write(f.length + 3); adv.write(0x16); adv.write(0xF0); adv.write(0xFF); adv.write(f, 0, f.length);
        StandInWatch watch = new StandInWatch(name, mac, adv.toByteArray());
        watch.addService(BleUUIDCfg.U_SER, BleUUIDCfg.U_write, BleUUIDCfg.U_notify, BleUUIDCfg.CH_read);
        watch.addService(BleUUIDCfg.CHAT_serviceUUID, BleUUIDCfg.CHAT_U_notify);
        return watch;
    }

    public StandInWatch addService(UUID service, UUID... characteristics) {
        Set<UUID> set = gatt.get(service);
        if (set == null) {
            set = new HashSet<>();
            gatt.put(service, set);
        }
        Collections.addAll(set, characteristics);
        return this;
    }

    /** Starts advertising: scanners see it and centrals can connect. */
    public void powerOn() {
        if (!AIR.contains(this)) AIR.add(this);
    }

    /** Stops advertising and drops any link. */
    public void powerOff() {
        AIR.remove(this);
        drop();
    }

    public static List<StandInWatch> inRange() {
        return new ArrayList<>(AIR);
    }

    public static StandInWatch find(String mac) {
        for (StandInWatch w : AIR) {
            if (w.mac.equalsIgnoreCase(mac)) return w;
        }
        return null;
    }

    // ---- link side, used by the npble stand-in ----

    public synchronized boolean connect(Link central) {
        if (!AIR.contains(this) || (link != null && link != central)) return false;
        link = central;
        return true;
    }

    public synchronized void disconnect(Link central) {
        if (link == central) {
            link = null;
            notifying.clear();
        }
    }

    /** The GATT table: services and their characteristics. */
    public Map<UUID, Set<UUID>> getGattTable() {
        Map<UUID, Set<UUID>> copy = new LinkedHashMap<>();
        for (Map.Entry<UUID, Set<UUID>> e : gatt.entrySet()) copy.put(e.getKey(), new HashSet<>(e.getValue()));
        return copy;
    }

    public boolean hasCharacteristic(UUID service, UUID characteristic) {
        Set<UUID> set = gatt.get(service);
        return set != null && set.contains(characteristic);
    }

    public boolean subscribe(UUID service, UUID characteristic) {
        if (!hasCharacteristic(service, characteristic)) return false;
        notifying.add(characteristic);
        return true;
    }

    public boolean write(UUID service, UUID characteristic, byte[] data) {
        if (link == null || !hasCharacteristic(service, characteristic)) return false;
        received.add(new Packet(service, characteristic, data.clone()));
        return true;
    }

    public int negotiateMtu(int requested) {
        return Math.max(23, Math.min(requested, maxMtu));
    }

    public synchronized void beginFirmware() {
        firmware.reset();
    }

    public synchronized void writeFirmware(byte[] chunk) {
        firmware.write(chunk, 0, chunk.length);
    }

    // ---- caller side (test or run) ----

    /** Every packet written so far, in order. */
    public List<Packet> getReceived() {
        return new ArrayList<>(received);
    }

    /** The data of the packets written to one characteristic, in order. */
    public List<byte[]> getReceived(UUID characteristic) {
        List<byte[]> out = new ArrayList<>();
        for (Packet p : received) {
            if (p.characteristic.equals(characteristic)) out.add(p.data);
        }
        return out;
    }

    public void clearReceived() {
        received.clear();
    }

    /**
     * Sends notification bytes on a characteristic. They reach the connected app only if it enabled
     * notifications on that characteristic; returns whether they were sent.
     */
    public boolean notify(UUID characteristic, byte[] data) {
        Link l = link;
        if (l == null || !notifying.contains(characteristic)) return false;
        l.onNotify(characteristic, data.clone());
        return true;
    }

    /** The watch drops the link (out of range, reset). */
    public void drop() {
        Link l;
        synchronized (this) {
            l = link;
            link = null;
            notifying.clear();
        }
        if (l != null) l.onLinkLost();
    }

    public synchronized byte[] getFirmware() {
        return firmware.toByteArray();
    }

    public boolean isConnected() {
        return link != null;
    }

    public String getName() { return name; }

    public String getMac() { return mac; }

    public byte[] getAdvData() { return advData.clone(); }

    public int getRssi() { return rssi; }
}
