// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): voice type, sample rate and VAD way of a
// recording the watch started.
package com.jieli.jl_rcsp.model.record;

public class RecordParam {
    private final int voiceType;
    private final int sampleRate;
    private final int vadWay;

    public RecordParam(int voiceType, int sampleRate, int vadWay) {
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
}
