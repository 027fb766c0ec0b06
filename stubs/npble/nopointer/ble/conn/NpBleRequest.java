// Stand-in for the npble library (not served): a deferred GATT operation, run by enqueue().
package npble.nopointer.ble.conn;

import no.nordicsemi.android.ble.callback.MtuCallback;

public class NpBleRequest {
    interface Action {
        void run(NpBleRequest request);
    }

    private final Action action;
    MtuCallback mtuCallback;

    NpBleRequest(Action action) {
        this.action = action;
    }

    public NpBleRequest with(MtuCallback callback) {
        this.mtuCallback = callback;
        return this;
    }

    public void enqueue() {
        action.run(this);
    }
}
