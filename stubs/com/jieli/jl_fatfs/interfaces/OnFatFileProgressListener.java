// Stand-in for the JieLi FAT file system SDK (vendor AAR, not served): progress of a file operation on the
// watch's FAT storage; progress runs 0..100, result 0 means success.
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
