// Stand-in for mobile-ffmpeg (not served). FFmpeg is native code and no served package converts
// audio (the callers ask for WAV to MP3 with libmp3lame), so every run ends with return code 1
// (failure), reported to the callback on the main thread as the library does.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("deprecation")
public class AsyncFFmpegExecuteTask extends AsyncTask<Void, Integer, Integer> {
    public static final int RETURN_CODE_FAILURE = 1;
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);
    private final long executionId = NEXT_ID.getAndIncrement();
    private final String command;
    private final ExecuteCallback callback;

    public AsyncFFmpegExecuteTask(String command, ExecuteCallback callback) {
        this.command = command;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        Log.w("mobile-ffmpeg", "FFmpeg is not available, command not run: " + command);
        return RETURN_CODE_FAILURE;
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(executionId, returnCode);
        }
    }
}
