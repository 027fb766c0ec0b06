// Stand-in for the npble library (not served): firmware update listener.
package npble.nopointer.ota.callback;

import npble.nopointer.ota.NpOtaState;

public abstract class NpOtaCallback {
    public abstract void onFailure(int code, String errorInfo);

    public abstract void onSuccess();

    /** Percent sent, 0 to 100. */
    public abstract void onProgress(int progress);

    public void onCurrentState(NpOtaState otaState) {
    }
}
