// Stand-in for the npble library (not served): thrown when a GATT call names a null service or characteristic.
package npble.nopointer.exception;

public class NpBleUUIDNullException extends Exception {
    public NpBleUUIDNullException(String msg) {
        super(msg);
    }
}
