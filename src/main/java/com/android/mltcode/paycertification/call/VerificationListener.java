package com.android.mltcode.paycertification.call;

/**
 * Outcome of one certification packet from the watch: onSuccess when the server certified it,
 * onError with a code of paycertification.utils.Constant when it was refused or could not be
 * relayed, onUnknown with any other code the server gave.
 */
public interface VerificationListener {
    void onSuccess();

    void onError(int code);

    void onUnknown(int code);
}
