// Stand-in for the JieLi audio decode SDK (vendor AAR, native Opus decoder, not served). It has no Opus
// codec: each block written is passed on as it comes (the stand-in watch sends 16-bit PCM blocks) and
// appended to a file in the temp folder, whose path onComplete hands over.
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OpusManager {
    public static final int ERR_BUSY = 1;
    public static final int ERR_IO = 2;

    private OnDecodeStreamCallback callback;
    private OutputStream out;
    private File outFile;

    public OpusManager() throws OpusException {
        String tmp = System.getProperty("java.io.tmpdir");
        if (tmp == null || !new File(tmp).isDirectory()) throw new OpusException("no temp folder for decoded audio");
    }

    public boolean isDecodeStream() {
        return callback != null;
    }

    public void startDecodeStream(OnDecodeStreamCallback callback) {
        if (isDecodeStream()) {
            callback.onError(ERR_BUSY, "a decode stream is open");
            return;
        }
        try {
            outFile = File.createTempFile("decode_", ".pcm");
            out = new FileOutputStream(outFile);
        } catch (IOException e) {
            callback.onError(ERR_IO, "cannot open output: " + e.getMessage());
            return;
        }
        this.callback = callback;
        callback.onStart();
    }

    public void writeAudioStream(byte[] data) {
        if (!isDecodeStream() || data == null || data.length == 0) return;
        try {
            out.write(data);
        } catch (IOException e) {
            OnDecodeStreamCallback cb = close();
            cb.onError(ERR_IO, "cannot write output: " + e.getMessage());
            return;
        }
        callback.onDecodeStream(data.clone());
    }

    public void stopDecodeStream() {
        if (!isDecodeStream()) return;
        OnDecodeStreamCallback cb = close();
        cb.onComplete(outFile.getPath());
    }

    private OnDecodeStreamCallback close() {
        OnDecodeStreamCallback cb = callback;
        callback = null;
        try {
            out.close();
        } catch (IOException ignored) {
        }
        return cb;
    }
}
