// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): one state of the watch's voice recording:
// 0 idle (stopped, with a reason), 1 started (with its parameters), 2 working (with a voice data block).
package com.jieli.jl_rcsp.model.record;

public class RecordState {
    public static final int RECORD_STATE_IDLE = 0;
    public static final int RECORD_STATE_START = 1;
    public static final int RECORD_STATE_WORKING = 2;

    private final int state;
    private int reason;
    private String message;
    private byte[] voiceDataBlock;
    private byte[] voiceData;
    private RecordParam recordParam;

    public RecordState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getReason() {
        return reason;
    }

    public RecordState setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public RecordState setMessage(String message) {
        this.message = message;
        return this;
    }

    public byte[] getVoiceDataBlock() {
        return voiceDataBlock;
    }

    public RecordState setVoiceDataBlock(byte[] voiceDataBlock) {
        this.voiceDataBlock = voiceDataBlock;
        return this;
    }

    public byte[] getVoiceData() {
        return voiceData;
    }

    public RecordState setVoiceData(byte[] voiceData) {
        this.voiceData = voiceData;
        return this;
    }

    public RecordParam getRecordParam() {
        return recordParam;
    }

    public RecordState setRecordParam(RecordParam recordParam) {
        this.recordParam = recordParam;
        return this;
    }
}
