// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): reads the watch's last crash log. It asks the
// watch with a read-log frame and gathers the log frames it answers with, an empty one ending the log;
// no answer within TIMEOUT_MS is an error.
package com.jieli.jl_rcsp.task.logcat;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.task.TaskListener;

import java.io.ByteArrayOutputStream;

public class ReadLogcatTask implements RcspOpImpl.OnFrameListener {
    public static final int ERR_NOT_CONNECTED = 1;
    public static final int ERR_TIMEOUT = 2;
    public static final long TIMEOUT_MS = 5000;

    private final RcspOpImpl rcspOp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final Runnable timeout = () -> end(ERR_TIMEOUT, "no answer from the watch");
    private TaskListener listener;
    private boolean running;

    public ReadLogcatTask(RcspOpImpl rcspOp) {
        this.rcspOp = rcspOp;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public byte[] getResult() {
        return log.toByteArray();
    }

    public void start() {
        if (running) return;
        log.reset();
        if (listener != null) listener.onBegin();
        if (rcspOp == null || !rcspOp.sendFrame(RcspOpImpl.OP_READ_LOG, new byte[0])) {
            if (listener != null) listener.onError(ERR_NOT_CONNECTED, "watch not connected");
            return;
        }
        running = true;
        rcspOp.addOnFrameListener(this);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    public void onFrame(BluetoothDevice device, int op, byte[] payload) {
        if (!running || op != RcspOpImpl.OP_LOG_DATA) return;
        handler.removeCallbacks(timeout);
        if (payload.length == 0) {
            end(0, null);
            return;
        }
        log.write(payload, 0, payload.length);
        if (listener != null) listener.onProgress(log.size());
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    private void end(int code, String message) {
        running = false;
        handler.removeCallbacks(timeout);
        rcspOp.removeOnFrameListener(this);
        if (listener == null) return;
        if (code == 0) listener.onFinish();
        else listener.onError(code, message);
    }
}
