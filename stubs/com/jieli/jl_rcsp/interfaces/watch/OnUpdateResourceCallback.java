// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): progress of a watch resource update; onStop
// hands over the firmware file found in the package, or null.
package com.jieli.jl_rcsp.interfaces.watch;

public interface OnUpdateResourceCallback {
    void onStart(String filePath, int total);

    void onProgress(int index, String filePath, float progress);

    void onStop(String otaFilePath);

    void onError(int code, String message);
}
