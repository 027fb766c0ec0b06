// Stand-in for the npble library (not served): states of the single BLE link.
package npble.nopointer.ble.conn;

public enum NpBleConnState {
    SEARCH_ING, CONNECTING, CONNECTED, CONNEXCEPTION, DISCONNECT
}
