// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): progress of a task run over the RCSP link.
package com.jieli.jl_rcsp.task;

public interface TaskListener {
    void onBegin();

    void onProgress(int progress);

    void onFinish();

    void onError(int code, String msg);

    void onCancel(int reason);
}
