/*
 * startTest resets the index and calls startNext, which hooks the queue in as each task's
 * INextTask and log callback before starting it. The task's next comes back to the queue's next,
 * which either schedules startNext on the main-looper handler or ends the queue. The running flag
 * decides whether late results still count. A successful run never calls the queue's own
 * INextTask; success shows only as onFinish.
 */
package com.draletix.tech.app.activity.home.device.uploadmusic;

import android.os.Handler;
import android.os.Looper;

import com.draletix.tech.app.activity.home.device.synTask.INextTask;
import com.draletix.tech.app.activity.home.device.synTask.ITaskFactory;
import com.draletix.tech.app.activity.home.device.synTask.ITestTask;
import com.draletix.tech.app.activity.home.device.synTask.OnTestLogCallback;
import com.draletix.tech.app.activity.home.device.synTask.TestError;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its tasks one after another, delayTask ms apart. Logs, progress, errors and cancels of the
 * running task reach the queue's callback; onFinish comes once, after the last task. The first
 * failing or cancelled task ends the queue, and its TestError goes to the queue's INextTask.
 */
public class TestTaskQueue implements ITestTask {
    /**
     * Held as given, not copied; the same task objects are reused on every run.
     */
    private final List<ITestTask> tasks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read each time a next task is scheduled. A value of 0 still goes through the handler, so the
     * next task starts after the current call returns.
     */
    private long delayTask;
    /**
     * Index of the running task; -1 before the first start.
     */
    private int index = -1;
    private boolean running;
    private INextTask iNextTask;
    private OnTestLogCallback callback;
    private OnTaskChangeCallback onTaskChangeCallback;

    public TestTaskQueue(List<ITestTask> tasks) {
        this.tasks = tasks;
    }

    public long getDelayTask() {
        return delayTask;
    }

    public void setDelayTask(long delayTask) {
        this.delayTask = delayTask;
    }

    public void setOnTaskChangeCallback(OnTaskChangeCallback onTaskChangeCallback) {
        this.onTaskChangeCallback = onTaskChangeCallback;
    }

    @Override
    public void startTest() {
        if (running) return;
        running = true;
        index = -1;
        startNext();
    }

    private void startNext() {
        index++;
        // An empty list finishes at once, since index 0 >= size 0.
        if (index >= tasks.size()) {
            running = false;
            onTaskFinish();
            return;
        }
        ITestTask task = tasks.get(index);
        // Set before startTest, so even a task that reports synchronously reaches this queue.
        task.setINextTask(this);
        task.setOnTestLogCallback(forward);
        if (onTaskChangeCallback != null) onTaskChangeCallback.onTaskChange(task, index);
        task.startTest();
    }

    /** A task is done: go on after delayTask, or end the queue on an error. */
    @Override
    public void next(TestError testError) {
        if (!running) return;
        // A null result counts as success.
        if (testError != null && testError.getCode() != TestError.CODE_OK) {
            running = false;
            if (iNextTask != null) iNextTask.next(testError);
            return;
        }
        handler.postDelayed(this::startNext, delayTask);
    }

    @Override
    public void stopTest() {
        // Drops a scheduled startNext, so a stop in the gap between tasks starts nothing more.
        handler.removeCallbacksAndMessages(null);
        // running is cleared only after the task's stopTest. A task that ends synchronously, like
        // ReadFileByClusterTask, still passes its cancel on to the INextTask. A later result, such
        // as one from FileTransferTask's onStop, is ignored by next.
        if (running && index >= 0 && index < tasks.size()) tasks.get(index).stopTest();
        running = false;
    }

    @Override
    public void setINextTask(INextTask iNextTask) {
        this.iNextTask = iNextTask;
    }

    @Override
    public void setOnTestLogCallback(OnTestLogCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getName() {
        return "TestTaskQueue(" + tasks.size() + ")";
    }

    @Override
    public void onTestLog(String msg) {
        if (callback != null) callback.onLog(msg);
    }

    @Override
    public void onTaskError(String msg) {
        if (callback != null) callback.onError(msg);
    }

    @Override
    public void onTaskCancel(int progress) {
        if (callback != null) callback.onCancel(progress);
    }

    @Override
    public void onTaskProgress(int progress) {
        if (callback != null) callback.onProgress(progress);
    }

    @Override
    public void onTaskFinish() {
        if (callback != null) callback.onFinish();
    }

    private final OnTestLogCallback forward = new OnTestLogCallback() {
        @Override
        public void onLog(String s) {
            onTestLog(s);
        }

        @Override
        public void onError(String s) {
            onTaskError(s);
        }

        @Override
        public void onCancel(int progress) {
            onTaskCancel(progress);
        }

        @Override
        public void onProgress(int progress) {
            onTaskProgress(progress);
        }

        @Override
        public void onFinish() {
            // A task's finish is only logged; the queue's own onFinish waits until startNext runs
            // past the last task.
            onTestLog(tasks.get(index).getName() + " finished");
        }
    };

    /**
     * Builds a queue of count tasks, each made by the given factory.
     */
    public static class Factory implements ITaskFactory {
        private final int count;
        private final ITaskFactory factory;

        public Factory(int count, ITaskFactory factory) {
            this.count = count;
            this.factory = factory;
        }

        @Override
        public ITestTask create() {
            List<ITestTask> tasks = new ArrayList<>();
            // A count of 0 gives an empty queue, which finishes as soon as it starts.
            for (int i = 0; i < count; i++) tasks.add(factory.create());
            return new TestTaskQueue(tasks);
        }
    }
}
