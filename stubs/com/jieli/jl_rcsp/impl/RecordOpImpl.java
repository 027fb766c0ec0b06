// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): the watch's voice recording. It turns the
// watch's record frames (start with its parameters, voice data blocks, stop with a reason) into
// RecordState events for the registered callbacks, on the main thread.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.interfaces.record.OnRecordStateCallback;
import com.jieli.jl_rcsp.model.record.RecordParam;
import com.jieli.jl_rcsp.model.record.RecordState;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordOpImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnRecordStateCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream voiceData = new ByteArrayOutputStream();
    private RecordParam param;

    public RecordOpImpl(RcspOpImpl rcspOp) {
        rcspOp.addOnFrameListener(this::onFrame);
    }

    public void addOnRecordStateCallback(OnRecordStateCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    private void onFrame(BluetoothDevice device, int op, byte[] payload) {
        RecordState state;
        switch (op) {
            case RcspOpImpl.OP_RECORD_START:
                voiceData.reset();
                param = payload.length >= 3 ? new RecordParam(payload[0], payload[1], payload[2]) : null;
                state = new RecordState(RecordState.RECORD_STATE_START).setRecordParam(param);
                break;
            case RcspOpImpl.OP_RECORD_DATA:
                voiceData.write(payload, 0, payload.length);
                state = new RecordState(RecordState.RECORD_STATE_WORKING).setRecordParam(param)
                        .setVoiceDataBlock(payload);
                break;
            case RcspOpImpl.OP_RECORD_STOP:
                state = new RecordState(RecordState.RECORD_STATE_IDLE).setRecordParam(param)
                        .setReason(payload.length > 0 ? payload[0] : 0)
                        .setMessage(payload.length > 0 && payload[0] != 0 ? "recording stopped by the watch: " + payload[0] : null)
                        .setVoiceData(voiceData.toByteArray());
                break;
            default:
                return;
        }
        handler.post(() -> {
            for (OnRecordStateCallback callback : callbacks) callback.onStateChange(device, state);
        });
    }
}
