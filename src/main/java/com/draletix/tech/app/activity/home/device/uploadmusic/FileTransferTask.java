/*
 * Unlike the cluster read, this task leaves the byte transfer to the library. startTest looks up
 * the watch operator from the FileBrowseManager singleton and starts createWatchFile. The
 * listener's onStop is the single place that reports finish, cancel or failure and calls next.
 * stopTest only asks the library to cancel, and progress is kept so that a cancel can report how
 * far it got.
 */
package com.draletix.tech.app.activity.home.device.uploadmusic;

import com.draletix.tech.app.activity.home.device.synTask.INextTask;
import com.draletix.tech.app.activity.home.device.synTask.ITaskFactory;
import com.draletix.tech.app.activity.home.device.synTask.ITestTask;
import com.draletix.tech.app.activity.home.device.synTask.OnTestLogCallback;
import com.draletix.tech.app.activity.home.device.synTask.TestError;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

/**
 * Writes one local file (music, e-book, picture) to a storage of the JieLi watch, through the
 * watch link that FileBrowseManager browses (WatchManager), reporting progress 0..100.
 */
public class FileTransferTask implements ITestTask {
    private final SDCardBean sdCardBean;
    private final String path;
    private INextTask iNextTask;
    private OnTestLogCallback callback;
    private int progress;
    /**
     * Set only once startTest finds a watch operator; it stays null otherwise, which makes
     * stopTest a no-op.
     */
    private WatchOpImpl watchOp;

    public FileTransferTask(SDCardBean sdCardBean, String path) {
        this.sdCardBean = sdCardBean;
        this.path = path;
    }

    @Override
    public void startTest() {
        onTestLog("transfer " + path + " to " + sdCardBean);
        progress = 0;
        RcspOpImpl op = FileBrowseManager.getInstance().getRcspOp();
        // A missing link, or an operator of another type, ends the task at once as failed without
        // calling the library.
        if (!(op instanceof WatchOpImpl)) {
            onTaskError("watch not connected");
            next(new TestError(TestError.CODE_FAILED, "watch not connected"));
            return;
        }
        watchOp = (WatchOpImpl) op;
        watchOp.createWatchFile(path, false, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                onTestLog("start " + filePath);
            }

            @Override
            public void onProgress(float value) {
                // The library's float is truncated, e.g. 42.7 becomes 42.
                progress = (int) value;
                onTaskProgress(progress);
            }

            @Override
            public void onStop(int result) {
                // Result 0 is success. ERR_CANCEL becomes a cancel with the last progress, and any
                // other code becomes a failure whose message carries the code, e.g. "transfer
                // failed: 5".
                if (result == 0) {
                    // No explicit 100 is sent here; the last onProgress value stands.
                    onTaskFinish();
                    next(new TestError(TestError.CODE_OK, "transfer finished"));
                } else if (result == WatchOpImpl.ERR_CANCEL) {
                    onTaskCancel(progress);
                    next(new TestError(TestError.CODE_CANCEL, "transfer cancelled"));
                } else {
                    String msg = "transfer failed: " + result;
                    onTaskError(msg);
                    next(new TestError(TestError.CODE_FAILED, msg));
                }
            }
        });
    }

    @Override
    public void stopTest() {
        // Reports nothing itself; the cancel outcome and next come from onStop once the library
        // stops with ERR_CANCEL.
        if (watchOp != null) watchOp.cancelTransfer();
    }

    @Override
    public void next(TestError testError) {
        if (iNextTask != null) iNextTask.next(testError);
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
        return "FileTransferTask(" + path + ")";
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

    public static class Factory implements ITaskFactory {
        private final SDCardBean sdCardBean;
        private final String path;

        public Factory(SDCardBean sdCardBean, String path) {
            this.sdCardBean = sdCardBean;
            this.path = path;
        }

        @Override
        public ITestTask create() {
            // A fresh task per create, so repeats in a queue each get their own operator and
            // progress.
            return new FileTransferTask(sdCardBean, path);
        }
    }
}
