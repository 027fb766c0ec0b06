// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): device authentication. It hands the watch a
// random challenge through the caller's sender; the stand-in watch does not check it, so the auth passes
// once the challenge went out, and fails when it could not be sent. Answers from the watch are logged.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.util.JL_Log;

import java.security.SecureRandom;

public class RcspAuth {
    public static final int ERR_NO_DEVICE = 1;
    public static final int ERR_SEND_FAILED = 2;

    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }

    public interface OnRcspAuthListener {
        void onInitResult(boolean result);

        void onAuthSuccess(BluetoothDevice device);

        void onAuthFailed(BluetoothDevice device, int code, String message);
    }

    private static final String TAG = "RcspAuth";
    private final IRcspAuthOp authOp;
    private final OnRcspAuthListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    public RcspAuth(IRcspAuthOp authOp, OnRcspAuthListener listener) {
        this.authOp = authOp;
        this.listener = listener;
        handler.post(() -> listener.onInitResult(authOp != null));
    }

    public boolean startAuth(BluetoothDevice device) {
        if (device == null) {
            handler.post(() -> listener.onAuthFailed(null, ERR_NO_DEVICE, "no device"));
            return false;
        }
        byte[] challenge = new byte[16];
        random.nextBytes(challenge);
        boolean sent = authOp.sendAuthDataToDevice(device, RcspOpImpl.pack(RcspOpImpl.OP_AUTH, challenge));
        handler.post(() -> {
            if (sent) listener.onAuthSuccess(device);
            else listener.onAuthFailed(device, ERR_SEND_FAILED, "auth data not sent");
        });
        return sent;
    }

    public void handleAuthData(BluetoothDevice device, byte[] data) {
        JL_Log.i(TAG, "handleAuthData " + device + " length " + (data == null ? 0 : data.length));
    }
}
