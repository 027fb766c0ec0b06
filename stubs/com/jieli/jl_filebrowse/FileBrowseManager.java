// Stand-in for the JieLi file browse SDK (vendor AAR, not served): browses the watch's storages page by
// page. It keeps the table of files the RCSP stand-in handed to the watch (storage 0, "FLASH"); storage 1
// ("FLASH2", the watch's resource area) holds nothing the app can see. Both are online while a watch's
// file system is up (setRcspOp). Deletes go to the watch as RCSP frames.
package com.jieli.jl_filebrowse;

import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileBrowseManager {
    public static final int ERR_NONE = 0;
    public static final int ERR_OFFLINE = 0x4000;
    public static final int ERR_READING = 0x4001;
    public static final int ERR_PARAM = 0x4002;
    public static final int ERR_SEND = 0x4003;

    private static FileBrowseManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FileObserver> observers = new CopyOnWriteArrayList<>();
    private final List<SDCardBean> storages = new ArrayList<>();
    private final Map<String, FileStruct> files = new TreeMap<>(); // upper-case path -> file, storage 0
    private final Folder[] folders = {new Folder("/"), new Folder("/")};
    private RcspOpImpl rcspOp;
    private int pageSize = 10;
    private int nextCluster = 2;
    private boolean reading;

    public static synchronized FileBrowseManager getInstance() {
        if (instance == null) instance = new FileBrowseManager();
        return instance;
    }

    private FileBrowseManager() {
        storages.add(new SDCardBean(0, "FLASH"));
        storages.add(new SDCardBean(1, "FLASH2"));
    }

    /** Stand-in hook: the RCSP link whose watch file system is up, or null once it is gone. */
    public void setRcspOp(RcspOpImpl op) {
        boolean changed = (rcspOp == null) != (op == null);
        rcspOp = op;
        if (changed) {
            List<SDCardBean> online = getOnlineDev();
            for (FileObserver observer : observers) observer.onSdCardStatusChange(online);
        }
    }

    /** Stand-in hook: the RCSP link whose watch file system is up, or null. */
    public RcspOpImpl getRcspOp() {
        return rcspOp;
    }

    /** Stand-in hook: records a file the RCSP stand-in wrote to the watch (path like "/NAME"). */
    public synchronized FileStruct addFile(String path, int size) {
        String key = path.toUpperCase(Locale.ROOT);
        FileStruct old = files.get(key);
        FileStruct file = new FileStruct(path, old != null ? old.getCluster() : nextCluster++, true, size);
        files.put(key, file);
        return file;
    }

    /** Stand-in hook: the file stored under this path (any case), or null. */
    public synchronized FileStruct findFile(String path) {
        return path == null ? null : files.get(path.toUpperCase(Locale.ROOT));
    }

    /** Stand-in hook: the files in a folder of storage 0, sub-folders first. */
    public synchronized List<FileStruct> listFolder(String folderPath) {
        String prefix = folderPath.endsWith("/") ? folderPath : folderPath + "/";
        List<FileStruct> dirs = new ArrayList<>();
        List<FileStruct> plain = new ArrayList<>();
        List<String> dirNames = new ArrayList<>();
        for (FileStruct f : files.values()) {
            if (!f.getPath().toUpperCase(Locale.ROOT).startsWith(prefix.toUpperCase(Locale.ROOT))) continue;
            String rest = f.getPath().substring(prefix.length());
            int slash = rest.indexOf('/');
            if (slash < 0) {
                plain.add(f);
            } else if (!dirNames.contains(rest.substring(0, slash).toUpperCase(Locale.ROOT))) {
                dirNames.add(rest.substring(0, slash).toUpperCase(Locale.ROOT));
                dirs.add(new FileStruct(prefix + rest.substring(0, slash), 0, false, 0));
            }
        }
        dirs.addAll(plain);
        return dirs;
    }

    public List<SDCardBean> getOnlineDev() {
        return rcspOp == null ? new ArrayList<>() : new ArrayList<>(storages);
    }

    public void addFileObserver(FileObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeFileObserver(FileObserver observer) {
        observers.remove(observer);
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) this.pageSize = pageSize;
    }

    public void cleanCache(SDCardBean sdCardBean) {
        if (sdCardBean == null) return;
        folders[sdCardBean.getIndex()] = new Folder("/");
    }

    public Folder getCurrentReadFile(SDCardBean sdCardBean) {
        return sdCardBean == null ? null : folders[sdCardBean.getIndex()];
    }

    /** Reads the next page of the current folder; observers get it on the main thread. */
    public int loadMore(SDCardBean sdCardBean) {
        if (sdCardBean == null) return ERR_PARAM;
        if (rcspOp == null) {
            for (FileObserver observer : observers) observer.onFileReadFailed(ERR_OFFLINE);
            return ERR_OFFLINE;
        }
        if (reading) return ERR_READING;
        Folder folder = folders[sdCardBean.getIndex()];
        if (folder.isLoadFinished(false)) return ERR_NONE;
        reading = true;
        handler.post(() -> {
            for (FileObserver observer : observers) observer.onFileReadStart();
            List<FileStruct> all = sdCardBean.getIndex() == 0 ? listFolder(folder.getPath()) : Collections.emptyList();
            int from = folder.getChildFileStructs().size();
            List<FileStruct> page = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
            folder.getChildFileStructs().addAll(page);
            folder.setLoadFinished(folder.getChildFileStructs().size() >= all.size());
            reading = false;
            for (FileObserver observer : observers) {
                observer.onFileReceiver(new ArrayList<>(page));
                observer.onFileReadStop(folder.isLoadFinished(false));
            }
        });
        return ERR_NONE;
    }

    /** Enters a sub-folder of the current folder and reads its first page. */
    public int appenBrowse(FileStruct fileStruct, SDCardBean sdCardBean) {
        if (fileStruct == null || sdCardBean == null || fileStruct.isFile()) return ERR_PARAM;
        if (rcspOp == null) return ERR_OFFLINE;
        if (reading) return ERR_READING;
        folders[sdCardBean.getIndex()] = new Folder(fileStruct.getPath());
        return loadMore(sdCardBean);
    }

    public void deleteFile(SDCardBean sdCardBean, List<FileStruct> list, boolean isFormat, DeleteCallback callback) {
        handler.post(() -> {
            for (FileStruct file : list) {
                int code;
                if (rcspOp == null) {
                    code = ERR_OFFLINE;
                } else if (sdCardBean == null || sdCardBean.getIndex() != 0 || findFile(file.getPath()) == null) {
                    code = ERR_PARAM;
                } else if (!rcspOp.sendFrame(RcspOpImpl.OP_FILE_DELETE, file.getPath().getBytes(StandardCharsets.UTF_8))) {
                    code = ERR_SEND;
                } else {
                    synchronized (this) {
                        files.remove(file.getPath().toUpperCase(Locale.ROOT));
                    }
                    code = ERR_NONE;
                }
                if (code == ERR_NONE) callback.onSuccess(file);
                else callback.onError(code, file);
            }
            callback.onFinish();
        });
    }
}
