/*
 * Lists a watch's voice recordings and downloads them as local MP3 files, over one of two
 * transports chosen by SharedPreferencesJieLi.read(). On the file-browse transport,
 * FileBrowseManager lists the first storage device and enters its RECORD folder. A chosen MP3 is
 * then read by cluster into a temporary "wav_" file and transcoded with FFmpeg. On the plain BLE
 * transport, commands written through NpBleManager trigger several callbacks: message callbacks
 * that describe each recording, data chunks that are appended to a local file, and ObjObserver
 * status events that drive the next command. All paths share `list` (the adapter's rows),
 * `mLoadPosition`, `recordingBean`, `receivedSize` and the `startLoad`/`isActive` flags.
 * `initView` must register the callbacks before any download, and `onDestroy` unregisters them.
 */
package com.draletix.tech.app.activity.home.device

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.hjq.permissions.XXPermissions
import com.jieli.jl_filebrowse.FileBrowseManager
import com.jieli.jl_filebrowse.bean.FileStruct
import com.jieli.jl_filebrowse.bean.SDCardBean
import com.jieli.jl_filebrowse.interfaces.DeleteCallback
import com.jieli.jl_filebrowse.interfaces.FileObserver
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.adapter.SynRecordAdapter
import com.draletix.tech.app.activity.home.device.audioconverter.MP3Player
import com.draletix.tech.app.activity.home.device.synTask.ITaskFactory
import com.draletix.tech.app.activity.home.device.synTask.ITestTask
import com.draletix.tech.app.activity.home.device.synTask.OnTestLogCallback
import com.draletix.tech.app.activity.home.device.synTask.ReadFileByClusterTask
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.RecordingBean
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi
import com.draletix.tech.app.views.listview.ZQListView
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import torroTo.BaseCommon.util.log.LogUtil
import npble.nopointer.ble.conn.NpBleConnCallback
import npble.nopointer.ble.conn.NpBleConnState
import npble.nopointer.util.BleUtil

/**
 * Each implemented interface is a callback source (BLE manager, file browser, object observer,
 * cluster-read task), and this activity reacts to all of them on the shared state below.
 */
class SynRecordingActivity : TitleActivity(), NpBleManager.RecordingCallBack, ObjObserver.ObjCallback, NpBleConnCallback,
    NpBleManager.RecordingMessageCallBack, FileObserver, OnTestLogCallback, NpBleManager.RecordingFinishCallBack {

    companion object {
        /**
         * Companion field, so it is shared by every instance. It is set true when a cluster read
         * starts or reports progress 0 or 1, and false on finish, error or cancel.
         */
        @JvmField
        var isJilieBeginRecord = false
    }

    private var synRecordingList: ZQListView? = null
    /**
     * Full path of the file that `writeTxtToFile` last appended to.
     */
    private var strFilePath: String? = null
    /**
     * Row whose recording is being transferred; `onFinish`, `deleteWavFile` and `audioToMp3` all
     * read it.
     */
    private var recordingBean: RecordingBean? = null
    private var myAdapter: SynRecordAdapter? = null
    private var mp3Player: MP3Player? = null
    private var synAudio = false
    /**
     * While a listing is scanned, this turns false once the RECORD folder is seen. MP3 entries
     * after it in that listing are then skipped until the folder's own listing arrives.
     */
    private var isReadFileSuccess = false
    /**
     * Stops the delayed success tip in `writeTxtToFile` from repeating after `showLoadSuccessTip`
     * has already run.
     */
    private var loadSuccessShown = false
    private var showTipOne = false
    /**
     * True only for a user-started download; the progress dialog is shown only while it holds, and
     * cancelling clears it.
     */
    private var startLoad = false
    /**
     * Set true when a BLE download is cancelled or a write fails, so the later "00" status deletes
     * the file instead of converting it.
     */
    private var isActive = false
    private var sdCardBean: SDCardBean? = null
    /**
     * Hex text of byte 4 of the last recording message, e.g. "00" or "FF".
     */
    private var recordFileExist: String? = null
    private var TAG = "SynRecordingActivity"
    /**
     * Name of the recording the device last described; `onRecordingMessageCallBack` overwrites it
     * just before `filterateName` reads it.
     */
    private var wavName = "20230509_181657.wav"
    /**
     * Bytes appended so far for the current BLE download; reset on refresh, cancel and success.
     */
    private var receivedSize = 0f
    /**
     * Device-side index sent in the sync request for the chosen recording.
     */
    private var mWatchPosition = 1
    /**
     * One-based list position of the current download, always read as `list[mLoadPosition - 1]`.
     */
    private var mLoadPosition = 1
    /**
     * Counter sent with each inDevReady request and post-incremented, so successive requests carry
     * 1, 2, 3 and so on.
     */
    private var index = 1
    /**
     * Given to each new BLE row in arrival order, starting at 1.
     */
    private var originalIndex = 1
    private var list = ArrayList<RecordingBean>()
    private var timeFileList = ArrayList<Long>()
    /**
     * Names already handled, so a repeated message for the same recording adds no second row.
     */
    private var listFilterateName = ArrayList<String>()
    /**
     * Request code that `onActivityResult` matches to resume after the all-files-access screen.
     */
    private val FILES_ACCESS_REQUEST = 101
    /**
     * Latest listing from the file browser; rows are matched to it by name for download and
     * delete.
     */
    private var mFileStructList: MutableList<FileStruct>? = null
    private var mfileStruct: FileStruct? = null
    /**
     * Current cluster-read task; it is stopped by the progress dialog's cancel and by `onDestroy`.
     */
    private var task: ITestTask? = null
    /**
     * Builds the list, wires the adapter actions, shows a loading dialog that a listing or status
     * callback later dismisses, and starts listing on the chosen transport.
     */
    override fun initView() {
        super.initView()
        titleBar.setTitle(resources.getString(R.string.Watch_Recording))
        titleBar.setLeftViewOnClickListener{
            finish()
        }
        titleBar.setRightImage(R.mipmap.refresh)
        // Refresh handler. The file-browse branch clears the device cache and rereads the listing.
        // The BLE branch resends the open command and resets all counters, so the device's listing
        // is rebuilt from index 1.
        titleBar.setOnClickListener {
            list.clear()
            if (SharedPreferencesJieLi.read()) {
                FileBrowseManager.getInstance().addFileObserver(this)
                val onlineDev1 = FileBrowseManager.getInstance().onlineDev
                // Only the first online storage device is used; with none, no listing is read.
                if (onlineDev1.size >= 1) {
                    sdCardBean = onlineDev1[0]
                    FileBrowseManager.getInstance().cleanCache(this.sdCardBean)
                    LogUtil.e(TAG + " sdCardBean==>" + sdCardBean)
                    getCurrentInfo()
                }
            } else {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.onPenAudio())
                showLoadingDialog("")
                loadSuccessShown = false
                synAudio = false
                listFilterateName.clear()
                timeFileList.clear()
                mLoadPosition = 1
                recordFileExist = null
                index = 1
                originalIndex = 1
                receivedSize = 0f
                myAdapter?.notifyDataSetChanged()
            }
        }
        synRecordingList = findViewById(R.id.syn_recording_list)
        val emptyView = findViewById<View>(R.id.fragment_order_new_empty_view)
        synRecordingList?.setEmptyView(emptyView)
        // The adapter is created before `onListenCallback`, which dereferences it with `!!`.
        myAdapter = SynRecordAdapter(this, list)
        synRecordingList?.setAdapter(myAdapter)
        onListenCallback()
        NpBleManager.getInstance().registerConnCallback(this)
        showLoadingDialog("")
        // File-browse branch: a listing is requested now and answered through
        // `onFileReceiver`/`onFileReadStop`. BLE branch: `onPenAudio` starts the exchange, which
        // continues in `onObserver` and `onRecordingMessageCallBack`.
        if (SharedPreferencesJieLi.read()) {
            NpBleManager.getInstance().registerRecordingFinishCallback(this)
            FileBrowseManager.getInstance().addFileObserver(this)
            val onlineDev = FileBrowseManager.getInstance().onlineDev
            LogUtil.e(TAG + " onlineDev==>" + onlineDev)
            if (onlineDev.size >= 1) {
                sdCardBean = onlineDev[0]
                LogUtil.e(TAG + " sdCardBean==>" + sdCardBean)
                getCurrentInfo()
            }
        } else {
            ObjObserver.getInstance().registerCallback(this)
            NpBleManager.getInstance().writeData(DevDataBaleUtils.onPenAudio())
            NpBleManager.getInstance().registerRecordingEventCallback(this)
            NpBleManager.getInstance().registerRecordingMessageCallback(this)
        }
    }

    /**
     * Reads the current directory 30 entries per page after clearing its cache. If the listing is
     * finished, it enters RECORD or adds MP3 rows. If it is unfinished and empty, it asks for
     * more, which arrives through the observer callbacks. An unfinished listing that already has
     * entries takes neither branch.
     */
    private fun getCurrentInfo() {
        FileBrowseManager.getInstance().setPageSize(30)
        FileBrowseManager.getInstance().cleanCache(sdCardBean)
        val currentReadFile = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        val childFileStructs = currentReadFile.childFileStructs
        Log.e(TAG + "sen", "isLoadFinished=>" + currentReadFile.isLoadFinished(false) + ",,childFileStructs.size=>" + currentReadFile.childFileStructs.size)
        if (currentReadFile.isLoadFinished(false) || currentReadFile.childFileStructs.size >= 1) {
            if (currentReadFile.isLoadFinished(false)) {
                isReadFileSuccess = true
                // Created lazily and cleared, so only this pass's MP3 entries remain.
                if (this.mFileStructList == null) this.mFileStructList = ArrayList<FileStruct>()
                this.mFileStructList?.clear()
                for (childFileStruct in childFileStructs) {
                    // MP3 entries before RECORD in the same listing have already been added.
                    // Entries after it are skipped because the flag is now false.
                    if (childFileStruct.getName() == "RECORD") {
                        isReadFileSuccess = false
                        this.loadSpecificFolder(sdCardBean, "RECORD")
                    } else if (isReadFileSuccess && (childFileStruct.getName().contains(".MP3")
                                ||  childFileStruct.getName().contains(".mp3"))
                    ) {
                        setStatusChange(childFileStruct)
                        mFileStructList?.add(childFileStruct)
                    }
                }
                // The dialog is dismissed even when the code has just started entering RECORD.
                dismissLoadingDialog()
                Log.e(TAG + "getCurrentInfo==>", "下载完成")
            }
        } else {
            LogUtil.e(TAG + "loadMore")
            FileBrowseManager.getInstance().loadMore(this.sdCardBean)
        }
    }

    /**
     * Adds a row for a device MP3 whose "wav_" name resolves directly inside the local folder. The
     * local MP3 path is folder + name and the temporary path is folder + "wav_" + name. `isLoad`
     * is true when that MP3 already exists locally. Time, size and index are constants, not read
     * from the file entry.
     */
    private fun setStatusChange(childFileStruct: FileStruct) {
        if (!isFileInDir(getCrashFilePath(), "wav_" + childFileStruct.getName())) return
        val bean = RecordingBean()
        bean.name =  childFileStruct.getName()
        bean.cluster =  childFileStruct.getCluster()
        bean.recording = getCrashFilePath() +  childFileStruct.getName()
        bean.recordingWav = getCrashFilePath() + "wav_" +  childFileStruct.getName()
        bean.fileTime = 20
        bean.fileSize = 30
        bean.index = 40
        bean.isLoad = File(bean.recording).exists()
        list.add(bean)
        myAdapter?.notifyDataSetChanged()
    }

    /**
     * The old list object is cleared before the library's list replaces it.
     */
    override fun onFileReceiver(fileStructList: MutableList<FileStruct>) {
        mFileStructList?.clear()
        mFileStructList = fileStructList
    }

    /**
     * Called when a page read ends. It runs the same RECORD/MP3 scan as `getCurrentInfo` over the
     * stored listing, whatever `success` is.
     */
    override fun onFileReadStop(success: Boolean) {
        isReadFileSuccess = true
        dismissLoadingDialog()
        LogUtil.e(TAG + " onFileReadStop==>" + success)
        if (mFileStructList != null && mFileStructList!!.size != 0) {
            LogUtil.e(TAG + " onFileReceiver==>" + mFileStructList)
            for (childFileStruct in mFileStructList!!){
                if (childFileStruct.getName() == "RECORD") {
                    isReadFileSuccess = false
                    loadSpecificFolder(sdCardBean,"RECORD")
                } else if (isReadFileSuccess && (childFileStruct.getName()
                        .contains(".MP3") || childFileStruct.getName().contains(".mp3"))
                ) {
                    setStatusChange(childFileStruct)
                }
            }
        }
    }

    //读取文件出错
    override fun onFileReadFailed(reason: Int) {
        dismissLoadingDialog()
    }

    /**
     * Storage changes are only logged; the current device is picked up again only by a refresh.
     */
    override fun onSdCardStatusChange(sdCardList: List<SDCardBean>) {
        LogUtil.e(TAG + " onSdCardStatusChange==>" + sdCardList)
    }

    override fun OnFlayCallback(flag: Boolean) {
        LogUtil.e(TAG + " OnFlayCallback==>" + flag)
    }

    protected override fun loadLayout(): Int {
        return R.layout.activity_syn_recording
    }

    /**
     * Enters the named folder if it is already among the loaded children. Otherwise it asks for
     * the next page while the listing is unfinished. A finished listing without a match does
     * nothing.
     */
    private fun loadSpecificFolder(sdCardBean: SDCardBean?, dirName: String) {
        val currentDir =
            FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)

        if (currentDir == null) {
            Log.e("sen", "当前目录为null")
            return
        }
        // 先检查当前已加载的目录内容
        val children = currentDir.childFileStructs
        // Only non-file entries with an exact name match are entered.
        if (!children.isEmpty()) {
            for (item in children) {
                if (!item.isFile && item.getName() == dirName) {
                    append(item)
                    // 找到目标文件夹，退出
                    return
                }
            }
        }
        if (!currentDir.isLoadFinished(false)) {
            FileBrowseManager.getInstance().loadMore(sdCardBean)
        }
    }

    /**
     * `appenBrowse` steps into the folder; 0 means success and the current listing is
     * re-requested. The three nonzero codes checked here are only logged.
     */
    private fun append(filestruct: FileStruct) {
        val ret = FileBrowseManager.getInstance().appenBrowse(filestruct, sdCardBean)
        if (ret == 0) {
            FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        } else if (ret == 16384) {
            LogUtil.e(TAG + " ERR_OFFLINE==>存储设备下线")
        } else if (ret == 16385) {
            LogUtil.e(TAG + " ERR_READING==>文件浏览中")
        } else if (ret == 16388) {
            LogUtil.e(TAG + " ERR_BEYOND_MAX_DEPTH==>文件夹层级过深")
        }
        LogUtil.e(TAG + " ret==>" + ret)
    }

    /**
     * `sign` 1 means download and 2 means play, as set in `onListenCallback`. Nothing happens
     * unless every requested permission is granted. Below Android 11, or when all-files access is
     * already held, the action runs at once; otherwise it resumes from `onActivityResult`.
     */
    private fun requestPermissionsSave(position: Int, sign: Int) {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .request { permissions, all ->
                if (all) {
                    // For example, tapping row 0 sets `mLoadPosition` to 1, which later reads
                    // `list[0]`.
                    mLoadPosition = position + 1
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                        receivePlayRecord(sign, position)
                    } else {
                        goFileManagementPermissions(sign, position)
                    }
                }
            }
    }

    /**
     * Play starts at once. Download shows a dialog and then either reads the matching device file
     * (file-browse) or asks the device to send the recording (BLE).
     */
    private fun receivePlayRecord(sign: Int, position: Int) {
        if (sign == 2) {
            filePlayMP3(position)
        } else {
            showLoadingDialog(resources.getString(R.string.Initializing_transmission))
            if (SharedPreferencesJieLi.read()) {
                if (this.mFileStructList != null && mFileStructList!!.size != 0) {
                    if (list.size != 0) {
                        recordingBean = list[position]
                        // `first` throws if no entry in the listing has the row's name.
                        synchronizedRecording(mFileStructList!!.first { it.getName() == recordingBean!!.name })
                    }
                }
            } else {
                // Only the device index is stored here; the sync command itself is written when
                // the OPEN_AUDIO_RECORD event reaches `onObserver`.
                mWatchPosition = list[position].index
                openAudioStart()
            }
        }
    }

    /**
     * Starts a cluster read of one device file into folder + "wav_" + name. Progress and results
     * come back through `onProgress`, `onFinish`, `onError` and `onCancel`. It returns early with
     * no device online, and with the dialog dismissed if the target name would leave the folder.
     */
    private fun synchronizedRecording(fileStruct: FileStruct) {
        mfileStruct = fileStruct
        val onlineDev = FileBrowseManager.getInstance().onlineDev
        LogUtil.e(TAG + " onFileReadStop==>" + onlineDev.size)
        if (onlineDev.size < 1) return
        if (!isFileInDir(getCrashFilePath(), "wav_" + fileStruct.getName())) {
            dismissLoadingDialog()
            return
        }
        // The watch flag and saved preference stay true during the transfer; only `onFinish`
        // resets both, and `onDestroy` resets just the flag.
        WatchManager.getInstance().isWatch = true
        SharedPreferencesIsWatch.save(true)
        // The target path matches the `recordingWav` path that `setStatusChange` gave this row, so
        // `audioToMp3` finds the file.
        val savePath: String? = getCrashFilePath() + "wav_" + fileStruct.getName()
        val sdCardBean = onlineDev[0]
        val factory: ITaskFactory = ReadFileByClusterTask.Factory(
            WatchManager.getInstance(),
            sdCardBean,
            fileStruct,
            savePath
        )
        task = factory.create()
        task?.setOnTestLogCallback(this)
        isJilieBeginRecord = true
        task?.startTest()
    }

    override fun onLog(log: String) {
        LogUtil.e(TAG + " 打印onLog==>" + log)
    }

    /**
     * Progress 0 or 1 ends the initial loading dialog. Cancelling from the progress dialog stops
     * the task.
     */
    override fun onProgress(progress: Int) {
        if (progress == 0 || progress == 1){
            isJilieBeginRecord = true
            dismissLoadingDialog()
        }
        LogUtil.e(TAG + " onProgress==>" + progress+"  startLoad===>"+startLoad)
        if (startLoad){
            showProgressDialog(progress) {
                LogUtil.e(TAG + " onProgress==>点击了取消")
                startLoad = false
                dismissLoadingDialog()
                task?.stopTest()
            }
        }
    }

    /**
     * Clears both dialogs, shows the task's message and removes the partial temporary file.
     */
    override fun onError(log: String?) {
        progressDialogDismiss()
        dismissLoadingDialog()
        showToast(log)
        isJilieBeginRecord = false
        deleteWavFile()
        LogUtil.e(TAG + " onError==>" + log)
    }

    /**
     * The temporary file is complete, so it is converted to the row's MP3 path; `recordingBean`
     * must be set, as `!!` throws otherwise.
     */
    override fun onFinish() {
        isJilieBeginRecord = false
        LogUtil.e(TAG + " onFinish==>")
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        audioToMp3(recordingBean!!)
    }

    /**
     * Removes the partial temporary file and resets the byte count.
     */
    override fun onCancel(code: Int) {
        LogUtil.e(TAG + " onCancel==>" + code)
        isJilieBeginRecord = false
        deleteWavFile()
        receivedSize = 0f
        dismissLoadingDialog()
    }

    /**
     * Transcodes the row's temporary file into its MP3 path with LAME at VBR quality 2, with `-y`
     * to overwrite. For example, folder/wav_X.MP3 becomes folder/X.MP3. A zero return code shows
     * the success tip; every outcome removes the temporary file. Both paths are quoted so spaces
     * survive.
     */
    private fun audioToMp3(recordingBean: RecordingBean){
        val wavFile = File(recordingBean.recordingWav)
        if (!wavFile.exists()) {
            return
        }
        val mp3File: String? = recordingBean.recording
        val ffmpegCommand = String.format("-hide_banner -y -i \"%s\" -c:a libmp3lame -qscale:a 2 \"%s\"", wavFile, mp3File)
        Log.i(TAG, "ffmpegCommand===>$ffmpegCommand")
        executeAsync({ executionId: Long, returnCode: Int ->
            Log.i(TAG, "returnCode===>" + returnCode + ",,executionId==>" + executionId)
            if (returnCode == 0) {
                dismissLoadingDialog()
                showLoadSuccessTip()
                deleteWavFile()
            } else {
                dismissLoadingDialog()
                progressDialogDismiss()
                if (wavFile.exists()) {
                    wavFile.delete()
                }
            }
        }, ffmpegCommand)
    }

    /**
     * Deletes the row's temporary path only when it contains ".wav" or "wav_"; any other path is
     * left alone.
     */
    private fun deleteWavFile(){
        if (recordingBean != null) {
            val path = recordingBean!!.recordingWav
            if (!path.contains(".wav") && !path.contains("wav_")) {
                return
            }
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Download sets `startLoad` so progress is shown; play clears `isActive`; stop halts playback.
     */
    private fun onListenCallback() {
        myAdapter!!.setLoadRecord { position -> //记录下载的录音
            startLoad = true
            requestPermissionsSave(position, 1)
        }
        myAdapter!!.setFilePlay { position ->
            isActive = false
            requestPermissionsSave(position, 2)
        }
        myAdapter!!.setLoadStop { position -> stopPlay() }
        // Deletes the matching device file when one is in the listing, deletes the local MP3 after
        // stopping playback, then removes the row. The local temporary file is not touched.
        myAdapter!!.setDeleteItem { position ->
            if (mFileStructList != null && mFileStructList!!.size != 0) {
                mFileStructList!!.firstOrNull { it.getName() == list[position].name }?.let { watchDeleteFile(it) }
            }
            val path = list[position].recording
            val file = File(path)
            if (file.exists()) {
                stopPlay()
                file.delete()
            }
            list.remove(list[position])
            myAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Deletes one file on the first online device; all three callbacks only log.
     */
    private fun watchDeleteFile(fileStruct:FileStruct){
        val onlineDev = FileBrowseManager.getInstance().onlineDev
        if (onlineDev.size < 1) return
        val sdCardBean = onlineDev[0]
        val fileStructList = java.util.ArrayList<FileStruct>()
        fileStructList.add(fileStruct)
        FileBrowseManager.getInstance().deleteFile(sdCardBean, fileStructList, false, object : DeleteCallback {
            /**
             * 文件删除成功
             * @param deleteStruct 已删除的文件
             */
            override fun onSuccess(deleteStruct: FileStruct) {
                LogUtil.e(TAG + "删除成功了" + deleteStruct)
            }

            /**
             * 文件删除失败
             * @param code 错误码
             * @param failedDeleteFiles 删除失败的文件
             */
            override fun onError(code: Int, failedDeleteFiles: FileStruct) {
                LogUtil.e(TAG + "删除失败code==>" + code + ",,fileStruct==>" + failedDeleteFiles)
            }

            /**
             * 文件删除完成回调
             */
            override fun onFinish() {
                LogUtil.e(TAG + "删除 onFinish==>")
            }
        })
    }

    /**
     * Stops the player without releasing it and clears every row's `isStop`, so no row shows as
     * playing.
     */
    private fun stopPlay(){
        if (mp3Player != null) mp3Player!!.stop()
        for (bean in list) {
            bean.isStop = false
        }
        myAdapter?.setPlayStatus()
        myAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks only the chosen row as playing, releases any previous player, and plays the row's MP3
     * path in a new one. Completion clears all flags again.
     */
    private fun filePlayMP3(position: Int) {
        for (bean in list) {
            bean.isStop = false
        }
        list[position].isStop = true
        myAdapter?.notifyDataSetChanged()
        val path = list[position].recording
        mp3Player?.destroy()
        mp3Player = MP3Player(this)
        mp3Player?.init(path)
        mp3Player?.setOnMp3CompletionListener {
            LogUtil.e(TAG + "mp3Player   播放完成了")
            for (bean in list) {
                bean.isStop = false
            }
            myAdapter?.setPlayStatus()
            myAdapter?.notifyDataSetChanged()
        }
        mp3Player?.play()
    }

    /**
     * With `synAudio` set, the next OPEN_AUDIO_RECORD event requests the chosen recording instead
     * of the next listing entry; only a refresh clears it.
     */
    private fun openAudioStart() {
        synAudio = true
        NpBleManager.getInstance().writeData(DevDataBaleUtils.onPenAudio())
    }

    /**
     * Three events drive the BLE exchange. SYN_RECORD_STATUS "00" ends a transfer.
     * OPEN_AUDIO_RECORD asks either for a sync or for the next listing entry.
     * SYN_RECORD_READINESS_STATUS reports a timeout ("E0") or not ready ("FF"). The `as String`
     * casts throw if the object is not a String.
     */
    override fun onObserver(objType: ObjType, obj: Any?) {
        super.onObserver(objType, obj)
        if (objType == ObjType.SYN_RECORD_STATUS) {
            if (obj != null && "00" == obj as String) {
                //同步录音状态
                if (isActive) {
                    val path = list[mLoadPosition - 1].getRecording()
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                    receivedSize = 0f
                    progressDialogDismiss()
                } else {
                    recordingBean = list[mLoadPosition - 1]
                    audioToMp3(recordingBean!!)
                }
            }
        } else if (objType == ObjType.OPEN_AUDIO_RECORD) {
            if (synAudio) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.inDevSynchronizeAudio(mWatchPosition))
            } else {
                // The listing loop runs onPenAudio, then inDevReady(1), then a message, then
                // inDevReady(2), and so on, each request carrying the next index.
                NpBleManager.getInstance().writeData(DevDataBaleUtils.inDevReady(index++))
            }
        } else if (objType == ObjType.SYN_RECORD_READINESS_STATUS && obj != null) {
            val status = obj as String
            dismissLoadingDialog()
            if ("E0" == status) {
                showToast(resources.getString(R.string.Timeout_waiting_command))
            } else if ("FF" == status) {
                showToast(resources.getString(R.string.Wrong_device_not_ready))
            }
        }
    }

    /**
     * Runs FFmpeg on the AsyncTask thread pool rather than the serial executor, so conversions do
     * not queue behind other AsyncTasks.
     */
    private fun executeAsync(callback: ExecuteCallback, ffmpegCommand: String) {
        val asyncFFmpegExecuteTask = AsyncFFmpegExecuteTask(ffmpegCommand, callback)
        asyncFFmpegExecuteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Adds a row for `wavName` once. Only names containing ".wav" that resolve directly inside the
     * local folder are added, yet every name is recorded as seen. For example, "12_34.wav" gives
     * MP3 name "12_34.mp3", date 12 and time 34. `toInt` throws if either part is not a number.
     */
    private fun filterateName(fileTime: Long, length: Int){
        if (!listFilterateName.contains(wavName)) {
            val bean = RecordingBean()
            listFilterateName.add(wavName)
            LogUtil.e(TAG + "音乐名字====》$wavName,长度大小==》$length,,文件时长==》$fileTime")
            if (wavName.contains(".wav") && isFileInDir(getCrashFilePath(), wavName)) {
                val mp3Name = wavName.replace(".wav", ".mp3")
                val pathWav = getCrashFilePath() + wavName
                val pathMp3 = getCrashFilePath() + mp3Name
                bean.recordingWav = pathWav
                bean.recording = pathMp3
                bean.name = wavName
                bean.isLoad = File(pathMp3).exists()
                bean.fileTime = fileTime
                bean.fileSize = length
                // Rows are numbered in the order their messages arrive.
                bean.index = originalIndex++
                val splitMp3Name = mp3Name.split(".")
                val strTime =
                    splitMp3Name[0]
                if (strTime.contains("_")) {
                    val strTimes =
                        strTime.split("_")
                    val strDate = strTimes[0].toInt()
                    val strHHmmss =
                        strTimes[1].toInt()
                    bean.date = strDate
                    bean.time = strHHmmss
                } else {
                    bean.date = 0
                    bean.time = 0
                }
                bean.isStop = false
                this.list.add(bean)
                // Sorts newest first: by date descending, then by time descending within the same
                // date.
                list.sortWith { t1, t2 ->
                    if (t2.date == t1.date) {
                        t2.time - t1.time
                    } else {
                        t2.date - t1.date
                    }
                }
                myAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks the current download's row as loaded and resets the byte count for the next transfer.
     */
    private fun showLoadSuccessTip(){
        loadSuccessShown = true
        progressDialogDismiss()
        list[mLoadPosition - 1].isLoad = true
        myAdapter?.notifyDataSetChanged()
        receivedSize = 0f
        showToast(resources.getString(R.string.sync_success))
    }

    /**
     * Each chunk is appended to the file named after the current row, measured against that row's
     * reported size.
     */
    override fun onRecordingCallBack(data: ByteArray?) {
        loadSuccessShown = false
        val strPath = getCrashFilePath()
        val strFileName = list[mLoadPosition - 1].name
        writeTxtToFile(data, strPath, strFileName,list[mLoadPosition - 1].fileSize)
    }

    /**
     * 将接收到的数据追加写入文件
     */
    private fun writeTxtToFile(
        strcontent: ByteArray?,
        filePath: String?,
        fileName: String,
        fileTotalSize: Int
    ) {
        // Percentage = received / total × 100; for example, 2048 of 8192 bytes gives 25. A total
        // of zero yields an infinite or NaN value.
        receivedSize += strcontent!!.size.toFloat()
        val proges = (receivedSize / fileTotalSize)*100
        LogUtil.e(TAG + "内容长度===>" + receivedSize + ",总长度==》" + fileTotalSize + ",百分比==》" + proges + ",fileName==>" + fileName)

        // Cancelling here asks the device to end the transfer and sets `isActive`, so the
        // following "00" status deletes the file instead of converting it.
        if (startLoad){
            showProgressDialog(proges.toInt()) {
                startLoad = false
                isActive = true
                NpBleManager.getInstance().writeData(DevDataBaleUtils.EndRecordingTransmission())
            }
        }

        // Bytes are counted even when the name would leave the folder, but nothing is written.
        if (!isFileInDir(filePath, fileName)) return
        strFilePath = filePath + fileName
        try {
            val file = File(strFilePath.toString())
            if (!file.exists()) {
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                file.createNewFile()
            }
            // "rwd" writes content to storage synchronously; seeking to the current length makes
            // every chunk an append.
            val randomFile = RandomAccessFile(file, "rwd")
            val fileLength = file.length()
            randomFile.seek(fileLength)
            randomFile.write(strcontent)
            randomFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
            startLoad = false
            isActive = true
            progressDialogDismiss()
            NpBleManager.getInstance().writeData(DevDataBaleUtils.EndRecordingTransmission())
            return
        }
        // The no-argument Handler needs a Looper on the calling thread. After 4 s the tip shows
        // only when progress is exactly 100, i.e. received equals total (8192 of 8192 gives 1.0 ×
        // 100), and no tip was shown yet.
        val handler = Handler()
        handler.postDelayed({
            if (proges == 100f && !loadSuccessShown) {
                showLoadSuccessTip()
            }
        }, 4000)
    }


    /**
     * Both paths are made canonical, and the name passes only when its parent is the folder
     * itself. "a.mp3" passes; "../a.mp3" and "sub/a.mp3" fail. A null folder becomes "", and an
     * IOException returns false.
     */
    private fun isFileInDir(dirPath: String?, fileName: String): Boolean {
        return try {
            val dir = File(dirPath ?: "").canonicalFile
            File(dir, fileName).canonicalFile.parentFile == dir
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns the app-specific external "vBand/File" folder with a trailing slash, creating it if
     * needed; every local recording path is built from it.
     */
    private fun getCrashFilePath(): String {
        var crashFilePath = ""
        try {
            var crashFilePath_File: File? = null
            var dir = File(getExternalFilesDir(null), "/vBand/File")
            crashFilePath_File = dir
            if (crashFilePath_File != null) {
                if (!crashFilePath_File.exists()) {
                    crashFilePath_File.mkdirs()
                }
                crashFilePath = crashFilePath_File.path + "/"
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return crashFilePath
    }

    /**
     * Message layout used here: byte 4 is status, bytes 5–8 are duration, bytes 9–12 are size
     * (each combined by `byte2IntLR`), and bytes 13 onward are the name in UTF-16LE. A "00" status
     * requests the next entry, so the listing continues until another status or a short message
     * arrives.
     */
    override fun onRecordingMessageCallBack(data: ByteArray) {
        var fileSize = 0
        var fileTime: Long = 0
        if (data.size > 13) {
            val byte = ByteArray(data.size - 13)
            System.arraycopy(data, 13, byte, 0, byte.size)
            wavName = String(byte, StandardCharsets.UTF_16LE)
            fileTime = BleUtil.byte2IntLR(data[5], data[6], data[7], data[8]).toLong()
            fileSize = BleUtil.byte2IntLR(data[9], data[10], data[11], data[12])

            // The row is added before the status is checked, so a described entry is listed
            // whatever its status.
            filterateName(fileTime, fileSize)
            LogUtil.e("接收到数据==时间==》$fileTime,,,原始===》" + BleUtil.byte2HexStr(data))

            recordFileExist = BleUtil.byte2HexStr(byteArrayOf(data[4]))
            if (recordFileExist == "00") {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.inDevReady(index++))
            } else {
                dismissLoadingDialog()
                if (recordFileExist == "FF") showToast(resources.getString(R.string.Wrong_device_not_ready))
            }
        } else {
            dismissLoadingDialog()
            // A short message matching one fixed value shows the no-data toast at most once per
            // activity.
            if (data.size > 4 && !showTipOne) {
                if (BleUtil.byte2IntLR(data[1], data[2], data[3], data[4]) == 318767598) {
                    showTipOne = true
                    showToast(resources.getString(R.string.recording_no_data))
                }
            }
        }
    }

    /**
     * Only a three-byte prefix equal to 0xCD1F00 hides the loading dialog.
     */
    override fun onRecordingFinishCallBack(data: ByteArray) {
        if (data.size > 2) {
            val num = BleUtil.byte2IntLR(data[0], data[1], data[2])
            if (num == 0xCD1F00) dismissLoadingDialog()
        }
    }

    /**
     * Saves the pending action for `onActivityResult`. It opens the app's own all-files-access
     * screen and falls back to the general list if no activity handles the first intent.
     */
    private fun goFileManagementPermissions(sign: Int, position: Int) {
        mSign = sign
        mPosition = position
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        val uri = Uri.parse("package:$packageName")
        try {
            intent.data = uri
            startActivityForResult(intent, FILES_ACCESS_REQUEST)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val intent2 = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            startActivityForResult(intent2, FILES_ACCESS_REQUEST)
        }
    }

    /**
     * Pending action and row kept across the trip to the settings screen.
     */
    private var mSign = 0
    private var mPosition = 0
    /**
     * Resumes the saved action only for this request code and only if access is now granted;
     * otherwise the user must tap again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            if (requestCode == FILES_ACCESS_REQUEST) {
                receivePlayRecord(mSign, mPosition)
            }
        }
    }

    /**
     * Releases the player and the adapter's timer, unregisters every callback (the message and
     * finish callbacks by registering null), and stops any running cluster read.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        WatchManager.getInstance().isWatch = false
        list.clear()
        listFilterateName.clear()
        timeFileList.clear()
        if (mp3Player != null) mp3Player!!.destroy()
        if (myAdapter != null) {
            myAdapter?.timer?.cancel()
        }
        FileBrowseManager.getInstance().removeFileObserver(this)
        NpBleManager.getInstance().unRegisterRecordingEventCallback(this)
        NpBleManager.getInstance().registerRecordingMessageCallback(null)
        NpBleManager.getInstance().registerRecordingFinishCallback(null)
        NpBleManager.getInstance().unRegisterConnCallback(this)
        ObjObserver.getInstance().unRegisterCallback(this)
        task?.stopTest()
    }

    /**
     * Any state other than CONNECTED only shows a toast; running transfers are not stopped here.
     */
    override fun onConnState(bleConnState: NpBleConnState) {
        if (bleConnState != NpBleConnState.CONNECTED) showToast(resources.getString(R.string.connection_dropped))
    }

    override fun onFileReadStart() {}

}
