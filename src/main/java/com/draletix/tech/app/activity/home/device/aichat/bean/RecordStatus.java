/*
 * Carries the state of one voice recording between the code that produces it and the code that
 * consumes it: a state code, a reason code, an optional message, the latest chunk of audio, the
 * whole audio buffer, and the fixed format settings held in the nested Param. Each setter returns
 * the same instance, so a status can be built in one chained expression. Nothing here checks that
 * a code falls within the declared constants.
 */
package com.draletix.tech.app.activity.home.device.aichat.bean;

/**
 * Voice record state
 */

public class RecordStatus {

    /**
     * Values for state. A new instance starts at idle.
     */
    public static final int RECORD_STATE_IDLE = 0;
    public static final int RECORD_STATE_START = 1;
    public static final int RECORD_STATE_WORKING = 2;

    /**
     * Values for reason. A new instance starts at the normal value.
     */
    public static final int REASON_NORMAL = 0;
    public static final int REASON_STOP = 1;

    /**
     * Voice format, sample rate and VAD way of a recording
     */
    public static class Param {
        public static final int VOICE_TYPE_OPUS = 2;
        public static final int VOICE_TYPE_PCM = 0;
        public static final int VOICE_TYPE_SPEEX = 1;
        public static final int VAD_WAY_DEVICE = 0;
        public static final int VAD_WAY_SDK = 1;
        public static final int SAMPLE_RATE_16K = 16;
        public static final int SAMPLE_RATE_8K = 8;
        /**
         * All three settings are final and set only by the constructor, so a Param cannot change
         * once it is attached to a status.
         */
        private final int voiceType;
        private final int sampleRate;
        private final int vadWay;

        /**
         * Stores the codes exactly as given, with no validation. Callers should pass the
         * VOICE_TYPE_, SAMPLE_RATE_ and VAD_WAY_ constants above.
         */
        public Param(int voiceType, int sampleRate, int vadWay) {
            this.voiceType = voiceType;
            this.sampleRate = sampleRate;
            this.vadWay = vadWay;
        }

        public int getVoiceType() {
            return voiceType;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getVadWay() {
            return vadWay;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "voiceType=" + voiceType +
                    ", sampleRate=" + sampleRate +
                    ", vadWay=" + vadWay +
                    '}';
        }
    }

    private int state = RECORD_STATE_IDLE;
    private int reason = REASON_NORMAL;
    private String message;
    private byte[] voiceDataBlock; // each segment of voice data block
    private byte[] voiceData; // whole voice data block
    private Param recordParam;

    public int getState() {
        return state;
    }

    /**
     * Returns this so calls can chain, for example new
     * RecordStatus().setState(RECORD_STATE_START).setRecordParam(param).
     */
    public RecordStatus setState(int state) {
        this.state = state;
        return this;
    }

    public Param getRecordParam() {
        return recordParam;
    }

    public RecordStatus setRecordParam(Param recordParam) {
        this.recordParam = recordParam;
        return this;
    }

    public byte[] getVoiceDataBlock() {
        return voiceDataBlock;
    }

    /**
     * Stores the array reference itself, so later changes the caller makes to that same array show
     * through getVoiceDataBlock. setVoiceData behaves the same way.
     */
    public RecordStatus setVoiceDataBlock(byte[] voiceDataBlock) {
        this.voiceDataBlock = voiceDataBlock;
        return this;
    }

    public int getReason() {
        return reason;
    }

    public RecordStatus setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public byte[] getVoiceData() {
        return voiceData;
    }

    public RecordStatus setVoiceData(byte[] voiceData) {
        this.voiceData = voiceData;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public RecordStatus setMessage(String message) {
        this.message = message;
        return this;
    }
}
