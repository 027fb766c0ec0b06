package com.draletix.tech.app.activity.home.device.uploadmusic;

import com.draletix.tech.app.activity.home.device.synTask.ITestTask;
import com.draletix.tech.app.activity.home.device.synTask.OnTestLogCallback;

/**
 * Task events of a queue, plus the switch to each task it runs (index from 0).
 */
public interface OnTaskChangeCallback extends OnTestLogCallback {
    void onTaskChange(ITestTask task, int index);
}
