/*
 * Contract for a named test task that starts and stops, links to a next handler, and reports log,
 * error, cancel, progress and finish events.
 */
package com.draletix.tech.app.activity.home.device.synTask;

public interface ITestTask extends INextTask {
    void  onTestLog(String msg);
    void startTest();
    void setINextTask(INextTask iNextTask);

    void stopTest();

    void setOnTestLogCallback(OnTestLogCallback callback);

    String getName();

    void onTaskError(String msg);

    void onTaskCancel(int progress);

    void onTaskProgress(int progress);

    void onTaskFinish();


}
