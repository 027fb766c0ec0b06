// Stand-in for the npble library (not served): a device seen in a scan or bound by the app.
package npble.nopointer.device;

import java.io.Serializable;

public class BleDevice implements Serializable {
    private String name;
    private String mac;
    private byte[] scanBytes;
    private int rssi;

    public BleDevice() {
    }

    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public BleDevice(String name, String mac, byte[] scanBytes, int rssi) {
        this(name, mac);
        this.scanBytes = scanBytes;
        this.rssi = rssi;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getMac() { return mac; }

    public void setMac(String mac) { this.mac = mac; }

    public byte[] getScanBytes() { return scanBytes; }

    public int getRssi() { return rssi; }

    @Override
    public String toString() {
        return "BleDevice{name=" + name + ", mac=" + mac + ", rssi=" + rssi + "}";
    }
}
