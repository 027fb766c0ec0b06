// Stand-in for the payment certification SDK core (not served): result of handling one frame from the watch.
package com.android.mltcode.paycertification.call;

public interface VerificationListener {
    void onSuccess();

    void onError(int code);

    void onUnknown(int code);
}
