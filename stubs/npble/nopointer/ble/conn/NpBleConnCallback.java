// Stand-in for the npble library (not served): listener for link state changes.
package npble.nopointer.ble.conn;

public interface NpBleConnCallback {
    void onConnState(NpBleConnState state);
}
