/*
 * startTest opens the output file, adds this task as a frame listener and sends the read request;
 * onFrame appends each data frame and rearms the timeout. The last frame, a write error, the
 * timeout and stopTest all go through end. end removes the listener, closes the file and reports
 * the outcome first to the log callback, then to the INextTask. The open stream doubles as the
 * running flag, so late frames, repeated stops and restarts are all judged by it.
 */
package com.draletix.tech.app.activity.home.device.synTask;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads one file from a storage of the JieLi watch by its cluster and saves it to savePath. The
 * watch answers the read request with data frames, an empty one last; no answer for TIMEOUT_MS
 * fails the task.
 */
public class ReadFileByClusterTask implements ITestTask, RcspOpImpl.OnFrameListener {
    /**
     * Each frame restarts this window, so it limits the gap between frames, not the length of the
     * whole read.
     */
    public static final long TIMEOUT_MS = 5000;

    private final RcspOpImpl rcspOp;
    private final SDCardBean sdCardBean;
    private final FileStruct fileStruct;
    private final String savePath;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whatever thread delivers
     * the frames.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> end(new TestError(TestError.CODE_FAILED, "no answer from the watch"));
    private INextTask iNextTask;
    private OnTestLogCallback callback;
    private FileOutputStream out;
    private int received;
    /**
     * The last reported percentage, kept so that a cancel can say where the read stopped.
     */
    private int progress;

    public ReadFileByClusterTask(RcspOpImpl rcspOp, SDCardBean sdCardBean, FileStruct fileStruct, String savePath) {
        this.rcspOp = rcspOp;
        this.sdCardBean = sdCardBean;
        this.fileStruct = fileStruct;
        this.savePath = savePath;
    }

    @Override
    public void startTest() {
        if (out != null) return;
        onTestLog("read " + fileStruct.getName() + " from " + sdCardBean + " to " + savePath);
        try {
            out = new FileOutputStream(savePath);
        } catch (IOException e) {
            end(new TestError(TestError.CODE_FAILED, "cannot write " + savePath));
            return;
        }
        received = 0;
        progress = 0;
        // Added before the request goes out, so a quick first answer is not missed.
        rcspOp.addOnFrameListener(this);
        // The cluster goes as 4 big-endian bytes, ByteBuffer's default order; e.g. cluster 258 is
        // sent as 00 00 01 02.
        if (!rcspOp.sendFrame(RcspOpImpl.OP_READ_FILE, ByteBuffer.allocate(4).putInt(fileStruct.getCluster()).array())) {
            end(new TestError(TestError.CODE_FAILED, "watch not connected"));
            return;
        }
        onTaskProgress(0);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    public void onFrame(BluetoothDevice device, int op, byte[] payload) {
        if (out == null || op != RcspOpImpl.OP_READ_FILE_DATA) return;
        handler.removeCallbacks(timeout);
        // An empty data frame marks the end of the file.
        if (payload.length == 0) {
            end(new TestError(TestError.CODE_OK, "read finished"));
            return;
        }
        try {
            out.write(payload);
        } catch (IOException e) {
            end(new TestError(TestError.CODE_FAILED, "cannot write " + savePath));
            return;
        }
        received += payload.length;
        // With a size of 0 or less no percentage is computed, so none is shown until the 100 at
        // the end.
        if (fileStruct.getSize() > 0) {
            // The 100L keeps the product in long arithmetic, and the cap leaves 100 to the final
            // empty frame. E.g. size 2000, received 1500: 150000 / 2000 = 75; received 2100 gives
            // 105, which is capped at 99.
            progress = (int) Math.min(99, received * 100L / fileStruct.getSize());
            onTaskProgress(progress);
        }
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    @Override
    public void stopTest() {
        if (out == null) return;
        // The watch's reply is not awaited; the task ends at once as cancelled.
        rcspOp.sendFrame(RcspOpImpl.OP_FILE_CANCEL, new byte[0]);
        end(new TestError(TestError.CODE_CANCEL, "read cancelled"));
    }

    private void end(TestError error) {
        handler.removeCallbacks(timeout);
        rcspOp.removeOnFrameListener(this);
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // Clearing out turns later frames and stops into no-ops and lets startTest run again.
            out = null;
        }
        if (error.getCode() == TestError.CODE_OK) {
            onTaskProgress(100);
            onTaskFinish();
        } else if (error.getCode() == TestError.CODE_CANCEL) {
            onTaskCancel(progress);
        } else {
            onTaskError(error.getMsg());
        }
        next(error);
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
        return "ReadFileByClusterTask(" + fileStruct.getName() + ")";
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

    /**
     * Each create builds a new task, so repeats in a queue never share a stream or counters.
     */
    public static class Factory implements ITaskFactory {
        private final RcspOpImpl rcspOp;
        private final SDCardBean sdCardBean;
        private final FileStruct fileStruct;
        private final String savePath;

        public Factory(RcspOpImpl rcspOp, SDCardBean sdCardBean, FileStruct fileStruct, String savePath) {
            this.rcspOp = rcspOp;
            this.sdCardBean = sdCardBean;
            this.fileStruct = fileStruct;
            this.savePath = savePath;
        }

        @Override
        public ITestTask create() {
            return new ReadFileByClusterTask(rcspOp, sdCardBean, fileStruct, savePath);
        }
    }
}
