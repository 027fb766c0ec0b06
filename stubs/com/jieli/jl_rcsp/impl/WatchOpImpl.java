// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): the watch's file system over RCSP. Once the
// link is connected the file system counts as up. A file written to the watch goes out as frames
// (start, data of PACKET_SIZE bytes, end with CRC32) through sendDataToDevice, one frame per main-loop
// turn, with progress 0..100; once the watch has received every frame the write ends and the file stands in
// FileBrowseManager's table under "/" + its name.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_fatfs.utils.ZipUtil;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

public abstract class WatchOpImpl extends RcspOpImpl {
    public static final int ERR_NONE = 0;
    public static final int ERR_NOT_CONNECTED = 0x2000;
    public static final int ERR_FILE_NOT_FOUND = 0x2001;
    public static final int ERR_CANCEL = 0x2002;
    public static final int ERR_SEND = 0x2003;
    public static final int ERR_BUSY = 0x2004;
    public static final int ERR_SYSTEM_NOT_INIT = 0x2005;
    public static final int PACKET_SIZE = 512;

    private static final String TAG = "WatchOpImpl";

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Handler opHandler = new Handler(Looper.getMainLooper());
    private final List<OnWatchCallback> watchCallbacks = new CopyOnWriteArrayList<>();
    private boolean watchSystemOk;
    private Transfer transfer;

    /** func: the RCSP function the caller drives (1 for the watch); this stand-in has only the watch. */
    public WatchOpImpl(int func) {
        addOnFrameListener((device, op, payload) -> {
            if (op == OP_SYSTEM_EXCEPTION && payload.length > 0 && payload[0] != 0) {
                watchSystemOk = false;
                for (OnWatchCallback callback : watchCallbacks) callback.onWatchSystemException(device, payload[0]);
            }
        });
    }

    public void registerOnWatchCallback(OnWatchCallback callback) {
        if (callback != null && !watchCallbacks.contains(callback)) watchCallbacks.add(callback);
    }

    public boolean isWatchSystemOk() {
        return watchSystemOk && isConnected();
    }

    @Override
    protected void onConnectionChange(BluetoothDevice device, int status) {
        watchSystemOk = status == 1;
        FileBrowseManager.getInstance().setRcspOp(watchSystemOk ? this : null);
        if (watchSystemOk) {
            opHandler.post(() -> {
                for (OnWatchCallback callback : watchCallbacks) callback.onWatchSystemInit(0);
            });
        } else if (transfer != null) {
            transfer.finish(ERR_NOT_CONNECTED);
        }
    }

    @Override
    protected void onDeviceInfo(BluetoothDevice device, DeviceInfo info) {
        if (info.isMandatoryUpgrade()) {
            for (OnWatchCallback callback : watchCallbacks) callback.onMandatoryUpgrade(device);
        }
    }

    public void createWatchFile(String filePath, boolean isNoNeedCheck, OnFatFileProgressListener listener) {
        startTransfer(filePath, listener);
    }

    public void cancelTransfer() {
        if (transfer == null) return;
        sendFrame(OP_FILE_CANCEL, new byte[0]);
        transfer.finish(ERR_CANCEL);
    }

    public void restoreWatchSystem(OnFatFileProgressListener listener) {
        opHandler.post(() -> {
            listener.onStart("/");
            if (!sendFrame(OP_RESTORE_SYSTEM, new byte[0])) {
                listener.onStop(ERR_NOT_CONNECTED);
                return;
            }
            watchSystemOk = true;
            listener.onProgress(100f);
            listener.onStop(ERR_NONE);
        });
    }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        opHandler.post(() -> {
            if (!isWatchSystemOk()) {
                callback.onFailed(new BaseError(ERR_SYSTEM_NOT_INIT, "watch system not ready"));
                return;
            }
            ArrayList<FatFile> list = new ArrayList<>();
            for (FileStruct f : FileBrowseManager.getInstance().listFolder("/")) {
                if (f.isFile()) list.add(new FatFile(f.getName(), f.getPath(), f.getSize()));
            }
            callback.onSuccess(list);
        });
    }

    public void setCurrentWatchInfo(String fatPath, OnWatchOpCallback<FatFile> callback) {
        selectFile(OP_SET_WATCH, fatPath, callback);
    }

    public void enableCustomWatchBg(String fatPath, OnWatchOpCallback<FatFile> callback) {
        selectFile(OP_SET_CUSTOM_BG, fatPath.startsWith("/") ? fatPath : "/" + fatPath, callback);
    }

    private void selectFile(int op, String fatPath, OnWatchOpCallback<FatFile> callback) {
        opHandler.post(() -> {
            FileStruct file = FileBrowseManager.getInstance().findFile(fatPath);
            if (!isWatchSystemOk()) {
                callback.onFailed(new BaseError(ERR_SYSTEM_NOT_INIT, "watch system not ready"));
            } else if (file == null) {
                callback.onFailed(new BaseError(ERR_FILE_NOT_FOUND, "no such file on the watch: " + fatPath));
            } else if (!sendFrame(op, file.getPath().getBytes(StandardCharsets.UTF_8))) {
                callback.onFailed(new BaseError(ERR_SEND, "command not sent"));
            } else {
                callback.onSuccess(new FatFile(file.getName(), file.getPath(), file.getSize()));
            }
        });
    }

    /**
     * A zip package: every file in it but the firmware (*.ufw) is written to the watch, then onStop gets
     * the firmware's path (or null). Any other file is the firmware itself and is handed back at once.
     */
    public void updateWatchResource(String filePath, OnUpdateResourceCallback callback) {
        opHandler.post(() -> {
            File file = new File(filePath);
            if (!file.isFile()) {
                callback.onError(ERR_FILE_NOT_FOUND, "no such file: " + filePath);
                return;
            }
            if (!filePath.toLowerCase().endsWith(".zip")) {
                callback.onStart(filePath, 0);
                callback.onStop(filePath);
                return;
            }
            File outDir = new File(file.getParentFile(), file.getName() + "_res");
            List<File> resources = new ArrayList<>();
            String firmware = null;
            try {
                ZipUtil.unZipFolder(filePath, outDir.getPath());
                collectFiles(outDir, resources);
            } catch (Exception e) {
                callback.onError(ERR_FILE_NOT_FOUND, "cannot unpack: " + e.getMessage());
                return;
            }
            for (File f : new ArrayList<>(resources)) {
                if (f.getName().toLowerCase().endsWith(".ufw")) {
                    firmware = f.getPath();
                    resources.remove(f);
                }
            }
            callback.onStart(filePath, resources.size());
            updateNext(resources, 0, firmware, callback);
        });
    }

    private void updateNext(List<File> resources, int index, String firmware, OnUpdateResourceCallback callback) {
        if (index >= resources.size()) {
            callback.onStop(firmware);
            return;
        }
        String path = resources.get(index).getPath();
        startTransfer(path, new OnFatFileProgressListener() {
            @Override
            public void onStart(String fatPath) {
            }

            @Override
            public void onProgress(float progress) {
                callback.onProgress(index, path, (index * 100f + progress) / resources.size());
            }

            @Override
            public void onStop(int result) {
                if (result == ERR_NONE) updateNext(resources, index + 1, firmware, callback);
                else callback.onError(result, "resource not written: " + path);
            }
        });
    }

    private static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collectFiles(child, out);
            else out.add(child);
        }
    }

    private void startTransfer(String filePath, OnFatFileProgressListener listener) {
        opHandler.post(() -> {
            if (transfer != null) {
                listener.onStop(ERR_BUSY);
                return;
            }
            if (!isWatchSystemOk()) {
                listener.onStop(ERR_NOT_CONNECTED);
                return;
            }
            byte[] data;
            try {
                data = Files.readAllBytes(new File(filePath).toPath());
            } catch (IOException | RuntimeException e) {
                listener.onStop(ERR_FILE_NOT_FOUND);
                return;
            }
            transfer = new Transfer(FatUtil.getFatFilePath(filePath), data, listener);
            transfer.begin();
        });
    }

    @Override
    public void release() {
        opHandler.removeCallbacksAndMessages(null);
        if (transfer != null) transfer.finish(ERR_CANCEL);
        watchCallbacks.clear();
        watchSystemOk = false;
        FileBrowseManager.getInstance().setRcspOp(null);
        super.release();
    }

    /** One file on its way to the watch. */
    private final class Transfer implements Runnable {
        private final String fatPath;
        private final byte[] data;
        private final OnFatFileProgressListener listener;
        private int offset;

        Transfer(String fatPath, byte[] data, OnFatFileProgressListener listener) {
            this.fatPath = fatPath;
            this.data = data;
            this.listener = listener;
        }

        void begin() {
            JL_Log.i(TAG, "write " + fatPath + " (" + data.length + " bytes)");
            listener.onStart(fatPath);
            byte[] name = fatPath.getBytes(StandardCharsets.UTF_8);
            byte[] start = ByteBuffer.allocate(4 + name.length).putInt(data.length).put(name).array();
            if (!sendFrame(OP_FILE_START, start)) {
                finish(ERR_SEND);
                return;
            }
            opHandler.post(this);
        }

        @Override
        public void run() {
            if (transfer != this) return;
            if (offset < data.length) {
                int n = Math.min(PACKET_SIZE, data.length - offset);
                if (!sendFrame(OP_FILE_DATA, Arrays.copyOfRange(data, offset, offset + n))) {
                    finish(isConnected() ? ERR_SEND : ERR_NOT_CONNECTED);
                    return;
                }
                offset += n;
                listener.onProgress(offset * 100f / data.length);
                opHandler.post(this);
                return;
            }
            CRC32 crc = new CRC32();
            crc.update(data);
            if (!sendFrame(OP_FILE_END, ByteBuffer.allocate(4).putInt((int) crc.getValue()).array())) {
                finish(ERR_SEND);
                return;
            }
            if (data.length == 0) listener.onProgress(100f);
            // the caller writes the frames' packets one per acknowledgement on the main thread: the watch
            // has the whole file once that thread runs out of work
            Looper.getMainLooper().getQueue().addIdleHandler(() -> {
                if (transfer == this) FileBrowseManager.getInstance().addFile(fatPath, data.length);
                finish(ERR_NONE);
                return false;
            });
        }

        void finish(int result) {
            if (transfer != this) return;
            transfer = null;
            opHandler.removeCallbacks(this);
            JL_Log.i(TAG, "write " + fatPath + " ended: " + result);
            listener.onStop(result);
        }
    }
}
