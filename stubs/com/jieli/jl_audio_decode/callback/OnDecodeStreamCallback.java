// Stand-in for the JieLi audio decode SDK (vendor AAR, not served): events of a stream decode.
package com.jieli.jl_audio_decode.callback;

public interface OnDecodeStreamCallback {
    void onStart();

    void onDecodeStream(byte[] data);

    void onComplete(String outFilePath);

    void onError(int code, String message);
}
