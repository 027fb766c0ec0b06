// Stand-in for the npble library (not served): one queued characteristic write.
package npble.nopointer.ble.conn;

import java.util.UUID;

public class NpBleTask {
    final UUID serviceUUID;
    final UUID characteristicUUID;
    final byte[] data;

    NpBleTask(UUID serviceUUID, UUID characteristicUUID, byte[] data) {
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.data = data;
    }
}
