/*
 * Listener for a task's log lines, errors, cancel and progress values, and completion.
 */
package com.draletix.tech.app.activity.home.device.synTask;

public interface OnTestLogCallback {
    void onLog(String s);

    void onError(String s);

    void onCancel(int progress);

    void onProgress(int progress);

    void onFinish();
}
