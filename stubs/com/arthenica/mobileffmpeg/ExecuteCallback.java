// Stand-in for mobile-ffmpeg (not served): told how an FFmpeg run ended (return code 0 = success).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
