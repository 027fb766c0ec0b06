/*
 * Lets the user pick an audio file and upload it to the watch over one of two transports, chosen
 * by SharedPreferencesJieLi.read(). When it reads false, the activity opens a classic Bluetooth
 * RFCOMM socket to the device whose MAC came in the launching intent. A worker thread then writes
 * a header frame and the file in 1024-byte chunks through SocketThread.writeData, while
 * SocketThread.run reads and drops replies. When it reads true, the file goes to a TestTaskQueue
 * holding a FileTransferTask for the first online device of FileBrowseManager, and progress
 * arrives through the activity's task callbacks. An ogg file is first converted to mp3 with
 * FFmpeg. isSendIdle, the static isUpLoadMusicJieLi and the send button's text carry upload state
 * between these paths, the back button and onDestroy.
 */
package com.draletix.tech.app.activity.home.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.hjq.permissions.XXPermissions
import com.jieli.jl_filebrowse.FileBrowseManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.qrcode.SongActivity
import com.draletix.tech.app.activity.home.device.synTask.INextTask
import com.draletix.tech.app.activity.home.device.synTask.ITestTask
import com.draletix.tech.app.activity.home.device.synTask.TestError
import com.draletix.tech.app.activity.home.device.uploadmusic.FileTransferTask
import com.draletix.tech.app.activity.home.device.uploadmusic.OnTaskChangeCallback
import com.draletix.tech.app.activity.home.device.uploadmusic.TestTaskQueue
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.base.utils.ResourcesUtils
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi
import com.draletix.tech.app.utils.GlobalDef

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Arrays

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

import npble.nopointer.util.BleUtil

import npwidget.extra.kongzue.dialog.v3.MessageDialog
import npwidget.nopointer.progress.NpCircleProgressView

class LocalMusicActivity : BaseActivity(), INextTask, OnTaskChangeCallback, View.OnClickListener {
    private val TAG = "LocalMusicActivity"
    /**
     * Set by initSocket and closed in onDestroy; SocketThread keeps its own reference to the same
     * socket, which its release closes and clears.
     */
    private var socket: BluetoothSocket? = null
    /**
     * Streams of the connected socket, assigned in SocketThread's init and closed and set to null
     * by SocketThread.release; onDestroy closes whichever is still set.
     */
    private var mIn: InputStream? = null
    private var mOut: OutputStream? = null
    /**
     * When true, the next onResume starts initSocket(false) on a new thread; initSocket clears it
     * as its first step.
     */
    private var connectOnResume = false
    @JvmField var btnSelectFile: LinearLayout? = null
    /**
     * False only while the socket worker is sending a file; sendFileData refuses a second send
     * until it is true again, and the back button asks for confirmation while it is false.
     */
    private var isSendIdle : Boolean = true
    @JvmField var txtFilePath: TextView? = null
    /**
     * Reader and writer for the open socket; startUploadAudio checks it to decide whether to send
     * at once or to connect first.
     */
    private var mThread: SocketThread? = null
    @JvmField var btnSendFile: Button? = null
    private var mCurDevice: BluetoothDevice? = null
    @JvmField var tvDeviceRateMusic: TextView? = null
    @JvmField var tvDeviceNameMusic: TextView? = null
    /**
     * Read from the MAC_ADDRESS extra, and only when SharedPreferencesJieLi.read() is false.
     */
    private var mac_address: String? = null
    @JvmField var circleProgressView: NpCircleProgressView? = null
    // Bound by LocalMusicActivity_ViewBinding along with the fields above.
    @JvmField var titleBar: TitleBar? = null
    @JvmField var tvRemainingSpace: TextView? = null
    @JvmField var tvMusicDiskSize: TextView? = null
    private val handler = Handler()
    /**
     * The JieLi upload queue built in upLoadMusicJieLi; the cancel button and onDestroy stop it.
     */
    private var task: ITestTask? = null
    /**
     * Last progress value handled by onProgress, so repeated reports of the same value are
     * skipped.
     */
    private var mProgress = 0
    private var messageDialog: MessageDialog? = null
    /**
     * Extra named SONG returned by SongActivity together with the chosen path.
     */
    private var song: String? = null
    protected val mWatchManager = WatchManager.getInstance()

    override fun initView() {
        var isWatch = mWatchManager.isWatchSystemInit(NpBleManager.getInstance().getBluetoothDevice())
        LogUtil.e(TAG + "watchSystemInit=====>" + isWatch)
        connectOnResume = true
        isSendIdle = true
        val bar: TitleBar = findViewById(R.id.titleBar)
        btnSelectFile = findViewById(R.id.btnSelectFile)
        tvDeviceNameMusic = findViewById(R.id.tv_device_name_music)
        btnSendFile = findViewById(R.id.btnSendFile)
        circleProgressView = findViewById(R.id.npCircleProgress_music)
        tvDeviceRateMusic = findViewById(R.id.tv_device_rate_music)
        txtFilePath = findViewById(R.id.txtFilePath)
        bar.setLeftViewOnClickListener {
            LogUtil.e(TAG + "退出===》$isSendIdle,,,isUpLoadMusicJieLi==>$isUpLoadMusicJieLi")
            // A running socket transfer (isSendIdle false) or a JieLi upload asks for
            // confirmation before leaving.
            if (isSendIdle && !isUpLoadMusicJieLi){
                finish()
            }else{
                finishUpLoad()
            }
        }
        bar.setLeftImage(R.mipmap.ico_back_black)

        // Non-JieLi devices need the classic socket, so the target device is resolved from the MAC
        // here. The loading dialog shown here is closed by initSocket once it finishes.
        if (!SharedPreferencesJieLi.read()){
            val extras = intent.extras
            if (extras != null) {
                mac_address = extras.getString("MAC_ADDRESS")
            }
            if (mac_address != null && !TextUtils.isEmpty(mac_address)) {
                mCurDevice = BleUtil.getBluetoothDevice(mac_address)

                showLoadingDialog("")
            }
        }
        circleProgressView?.setCircleProgressBgColor(resources.getColor(R.color.normal_sure_color))
        circleProgressView?.setCircleWidth(QMUIDisplayHelper.dp2px(this, 5))
        circleProgressView?.setCircleProgressColor(resources.getColor(R.color.high_fever_color))
        // The device name label is filled only when MyDeviceUtil reports a stored device.
        if (MyDeviceUtil.isExistDevice()) {
            val pair = MyDeviceUtil.myDevice()
            tvDeviceNameMusic?.text = pair.name
        }
        btnSelectFile?.setOnClickListener(this)
        btnSendFile?.setOnClickListener(this)
    }
    override fun onResume() {
        super.onResume()
        if (!SharedPreferencesJieLi.read()){
            // For non-JieLi devices, the classic socket is opened off the UI thread 200 ms after
            // each resume, but only if connectOnResume is set. That happens on first start through
            // initView and after the user left for Bluetooth settings from the failure dialog.
            handler.postDelayed({
                if (connectOnResume) {
                    Thread {
                        initSocket(false)
                    }.start()
                }
            }, 200)
        }

    }

    /**
     * Confirms leaving while an upload runs; on confirm the activity finishes, and onDestroy then
     * stops the JieLi task and closes the socket.
     */
    private fun finishUpLoad() {
        QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.sure_finish_upLoad))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.cancel)) { dialog, index -> dialog.dismiss() }
                .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, index ->
                    dialog.dismiss()
                    finish() }
                .create(R.style.QMUI_Dialog)
                .show()
    }

    /**
     * 初始化socket连接
     */
    private fun initSocket(isUploadSong: Boolean) {
        // Always runs on a worker thread because connect() blocks. connectOnResume is cleared so
        // onResume does not start another connection while this one runs. showDialog's OK button
        // sets it again, so returning from Bluetooth settings retries.
        connectOnResume = false
        try {
            if (mCurDevice == null) {
                showToast(resources.getString(R.string.Failed_get_audio_address))
                return
            }
            try {
                // 获取反射方法 创建一个RFCOMM的Socket
                // 1代表端口号
                socket = mCurDevice!!.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType).invoke(mCurDevice, 1) as BluetoothSocket
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when the reflective call threw: falls back to a socket created from the
            // service record keyed by GlobalDef.BT_UUID.
            if (socket == null) {
                socket = mCurDevice!!.createRfcommSocketToServiceRecord(GlobalDef.BT_UUID)
            }
            // Blocks until connected or throws; any throw from here on lands in the outer catch,
            // which closes the socket, clears it and shows the settings dialog.
            socket!!.connect()
            // The reader thread starts at once, so SocketThread.run drains replies for as long as
            // the socket stays open.
            mThread = SocketThread(socket!!)
            mThread!!.start()
            LogUtil.e("$TAG socket connect success")
            // Set when startUploadAudio found no connected thread: the send restarts on the UI
            // thread through sendFileData, which now finds mThread connected and sends directly.
            if (isUploadSong) {
                runOnUiThread { sendFileData() }
            }
        } catch (e: Exception) {
            LogUtil.e("$TAG socket connect fail")
            e.printStackTrace()
            try {
                socket?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            socket = null
            val tips = ResourcesUtils.getText(R.string.ble_audio_tips)
            showDialog(tips)
        }
        dismissLoadingDialog()
    }

    private fun showDialog(tips: String?) {
        // Only one dialog exists at a time: an earlier one is dismissed before the new one is
        // shown.
        if (messageDialog != null) {
            messageDialog!!.doDismiss()
            messageDialog = null
        }
        messageDialog = MessageDialog.show(this, ResourcesUtils.getText(R.string.dialog_title), tips, ResourcesUtils.getText(R.string.sure), ResourcesUtils
                .getText(R.string.cancel))
                .setOnOkButtonClickListener { dialog, v ->
                    dismissLoadingDialog()
                    // Re-arms onResume, so coming back from the Bluetooth settings screen tries
                    // the connection again.
                    connectOnResume = true
                    startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
                    false
                }
    }
    // Click target of LocalMusicActivity_ViewBinding.
    fun click(v: View) = onClick(v)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSelectFile -> requestCameraPermission()
            // The send button's text doubles as its mode. While it reads Start_uploading, a click
            // starts a send; otherwise the click cancels. Only task, the JieLi queue, is stopped
            // here, and with no task the button is left as it is.
            R.id.btnSendFile -> if (btnSendFile?.text == resources.getString(R.string.Start_uploading)) {
                sendFileData()
            } else {
                if (task != null) {
                    task!!.stopTest()
                    btnSendFile?.text = resources.getString(R.string.Start_uploading)
                    btnSelectFile?.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Request code for the all-files access screen, matched in onActivityResult.
     */
    private val FILES_ACCESS_REQUEST = 102

    /**
     * 媒体读取权限
     */
    private fun requestCameraPermission() {
        // Requests READ_MEDIA_IMAGES through XXPermissions; the callback acts only when all
        // requested permissions are granted and does nothing otherwise.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request { permissions, all ->
                    if (all) {
                        // From Android 11 the selector also needs all-files access; without it the
                        // user is sent to the settings screen. Returning from it with the access
                        // granted then opens the selector.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                openFileSelector()
                            } else {
                                goFileManagementPermissions()
                            }
                        } else {
                            openFileSelector()
                        }
                    }
                }
    }

    /**
     * 文件管理权限检测 - 11适配
     */
    private fun goFileManagementPermissions() {
        // Opens the app's own all-files access page. If no activity handles that intent, the
        // general list screen opens instead. Both return through FILES_ACCESS_REQUEST.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        val uri: Uri = Uri.parse("package:" + this.packageName)
        try {
            intent.setData(uri)
            startActivityForResult(intent, FILES_ACCESS_REQUEST)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val intent1: Intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            startActivityForResult(intent1, FILES_ACCESS_REQUEST)
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1002 carries a document Uri: getPath resolves it to a path, and
        // convertToRealPath then rewrites its leading segments.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            val path = data!!.data?.let { getPath(this, it) } // 选中文件的路径
            val realPath = convertToRealPath(path)
            txtFilePath!!.text = realPath
        }
        // Request code 1 is the SongActivity result started by openFileSelector, with the path
        // under result and the song under SONG.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val path = data!!.extras!!.getString("result") // 选中文件的路径
            song = data.extras!!.getString("SONG")
            txtFilePath!!.text = path
        } else if (requestCode == FILES_ACCESS_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            openFileSelector()
        }
    }

    private fun sendFileData(){
        // The path is read back from txtFilePath, so the label is the only record of the current
        // selection; a successful socket upload or a finished JieLi upload clears it.
        val strPath = txtFilePath!!.text.toString()
        if (strPath.trim() == "") {
            showToast(resources.getString(R.string.select_file_to_send))
            return
        }
        if (!isSendIdle){
            showToast(resources.getString(R.string.current_is_sync_data))
            return
        }
        // Checks the text after the last dot. ogg or OGG goes through conversion, and mp3 goes
        // straight on. Any other extension, including MP3 in capitals, is refused. A path with no
        // dot at all is uploaded as it is.
        if (strPath.contains(".")) {
            val strings = strPath.split(".")
            val type = strings[strings.size - 1]
            if (type == "ogg" || type == "OGG") {
                showLoadingDialog("")
                // For /sdcard/Music/song.ogg, name is /sdcard/Music/song; it contains a slash, so
                // fileName becomes song.ogg and the output is song.ogg.mp3. Without a slash,
                // fileName stays the HHmm time, such as 1435.
                val name = strings[strings.size - 2]
                val sdf = SimpleDateFormat("HHmm")
                var fileName = sdf.format(System.currentTimeMillis())
                if (name.contains("/")) {
                    val nName = strPath.split("/")
                    fileName = nName[nName.size - 1]
                }
                // The converted file goes into the app's audio directory, and audioToMp3 then
                // starts the upload from that output.
                val path = File(getCrashFilePath() + fileName + ".mp3")
                audioToMp3(strPath, path.path)
                return
            } else if ("mp3" != type) {
                showToast(resources.getString(R.string.Please_upload_MP3_file))
                return
            }
        }
        startUploadAudio(strPath)
    }


    /**
     * Length of the chunk read when progress reaches 100 percent; a full 1024 there triggers the
     * trailing empty packet.
     */
    private var endPos = 0
    /**
     * Sends at once when the socket thread is connected. Otherwise it connects first with
     * initSocket(true), which calls back into sendFileData after connecting. JieLi devices skip
     * this and go to upLoadMusicJieLi.
     */
    private fun startUploadAudio(strPath: String) {
        val nFile = File(strPath)
        if (!nFile.exists()) {
            showToast(resources.getString(R.string.file_path_not_exist))
            return
        }
        showLoadingDialog("")

        if (!SharedPreferencesJieLi.read()){
            btnSelectFile?.visibility = View.GONE
            btnSendFile?.text = resources.getString(R.string.cancel)
            if (mThread != null) {
                if (mThread!!.isConnected()) {
                    object : Thread() {
                        override fun run() {
                            var stream: FileInputStream? = null
                            try {
                                if (mThread == null)
                                    return
                                val strNames: MutableList<String> = java.util.ArrayList()
                                val filename = nFile.name
                                strNames.add(filename)
                                LogUtil.e(TAG + "FileName=>" + nFile.name.length + ",FileSize=>" + nFile.length())
                                // Header layout: three 0xFE bytes, the bare name's character count
                                // as two little-endian bytes, then the UTF-16LE bytes of the
                                // list's string form, then the file size as four little-endian
                                // bytes. For a.mp3 the list string [a.mp3] gives 14 bytes, so the
                                // header is 23 bytes with bytes 3 and 4 set to 5 and 0.
                                val nameBytes = strNames.toString().toByteArray(StandardCharsets.UTF_16LE)
                                val tmpInfo = ByteArray(9 + nameBytes.size)
                                tmpInfo[0] = 0xFE.toByte()
                                tmpInfo[1] = 0xFE.toByte()
                                tmpInfo[2] = 0xFE.toByte()
                                tmpInfo[3] = (nFile.name.length and 0xFF).toByte()
                                tmpInfo[4] = (nFile.name.length shr 8 and 0xFF).toByte()
                                System.arraycopy(nameBytes, 0, tmpInfo, 5, nameBytes.size)
                                // Only the low 32 bits of the size are sent; 70000 (0x11170)
                                // becomes 0x70, 0x11, 0x01, 0x00.
                                tmpInfo[tmpInfo.size - 4] = (nFile.length() and 0xFF).toByte()
                                tmpInfo[tmpInfo.size - 3] = (nFile.length() shr 8 and 0xFF).toByte()
                                tmpInfo[tmpInfo.size - 2] = (nFile.length() shr 16 and 0xFF).toByte()
                                tmpInfo[tmpInfo.size - 1] = (nFile.length() shr 24 and 0xFF).toByte()
                                // Marked busy just before the first write, so the back button and
                                // sendFileData treat the transfer as running from here on.
                                isSendIdle = false
                                mThread!!.writeData(tmpInfo, 0, tmpInfo.size)
                                LogUtil.e(TAG + "tmpInfo=>" + BleUtil.byte2HexStr(tmpInfo))
                                SystemClock.sleep(500)
                                val buf = ByteArray(1024)
                                val mFileSize = nFile.length()
                                var mFilePos = 0L
                                var length: Int
                                stream = FileInputStream(nFile)
                                var lastRate = 0
                                while (true) {
                                    // The buffer is zeroed on every pass, but only the first
                                    // length bytes are written.
                                    Arrays.fill(buf, 0.toByte())
                                    length = stream.read(buf)
                                    if (length <= 0) break
                                    LogUtil.e(TAG + "发送数据包::>" + BleUtil.byte2HexStr(buf) + ",,mFilePos=>" + length)
                                    mThread!!.writeData(buf, 0, length)
                                    mFilePos += length
                                    // Whole percent of bytes sent, for example 512 of 2048 gives
                                    // 25. An empty file never gets here, because its first read
                                    // ends the loop.
                                    val rate = getPercent(mFilePos.toDouble(), mFileSize.toDouble())
                                    // The UI updates only when the whole percent changes; a
                                    // 204800-byte file sends 200 chunks but gets 100 updates.
                                    if (rate != lastRate) {
                                        LogUtil.e("$TAG 正在传输文件数据11...$rate%")
                                        dismissLoadingDialog()
                                        circleProgressView!!.updateProgress(rate / 100f)
                                        runOnUiThread { tvDeviceRateMusic!!.text = "$rate%" }
                                        if (rate == 100) {
                                            endPos = length
                                        }
                                        lastRate = rate
                                    }
                                }
                                // A 2048-byte file ends on a full 1024-byte chunk, so an 8-byte
                                // zero packet follows. A 1500-byte file ends on 476 bytes and
                                // sends none.
                                if (endPos == 1024) {//发送一个空包
                                    val endBuf = ByteArray(8)
                                    mThread!!.writeData(endBuf, 0, endBuf.size)
                                }
                                stream.close()
                                dismissLoadingDialog()
                                LogUtil.e(TAG + "文件发送结束")
                                isSendIdle = true
                                runOnUiThread {
                                    Toast.makeText(this@LocalMusicActivity, resources.getString(R.string.upload_success), Toast.LENGTH_SHORT).show()
                                    btnSelectFile?.visibility = View.VISIBLE
                                    btnSendFile?.text = resources.getString(R.string.Start_uploading)
                                    txtFilePath!!.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                isSendIdle = true
                                dismissLoadingDialog()
                                runOnUiThread {
                                    btnSelectFile?.visibility = View.VISIBLE
                                    btnSendFile?.text = resources.getString(R.string.Start_uploading)
                                }
                            } finally {
                                try {
                                    stream?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }.start()
                    return
                }
            }
            // No connected thread yet: connect 500 ms later on a worker thread, and let initSocket
            // resume the send.
            handler.postDelayed({
                Thread {
                    initSocket(true)
                }.start()
            }, 500)
        }else{
            upLoadMusicJieLi(strPath)
        }

    }


    /**
     * 格式转换 ogg转mp3
     */
    private fun audioToMp3(strPath: String, outFile: String) {
        val file = File(strPath)
        if (!file.exists()) {
            dismissLoadingDialog()
            showToast(resources.getString(R.string.file_path_not_exist))
            return
        }
        // -y overwrites an existing output, libmp3lame encodes the audio as MP3, and -qscale:a 2
        // sets its variable-bitrate quality. Both paths are quoted so spaces survive.
        val ffmpegCommand = String.format("-hide_banner -y -i \"%s\" -c:a libmp3lame -qscale:a 2 \"%s\"", file, outFile)
        Log.i(TAG, "ffmpegCommand===>$ffmpegCommand")
        // A return code of 0 means FFmpeg succeeded, and the converted mp3 goes into
        // startUploadAudio. For any other code, only the loading dialog is closed.
        executeAsync({ executionId, returnCode ->
            Log.i(TAG, "returnCode===>$returnCode,,executionId==>$executionId")
            if (returnCode == 0) {
                startUploadAudio(outFile)
            } else {
                dismissLoadingDialog()
            }
        }, ffmpegCommand)
    }
    private fun upLoadMusicJieLi(strPath: String) {
        val onlineDev = FileBrowseManager.getInstance().onlineDev
        LogUtil.e("$TAG onlineDev==>$onlineDev")
        // Proceeds only when at least one online device is listed, and sends to the first entry.
        if (onlineDev.size >= 1) {
            for (bean in onlineDev) {
                Log.e(TAG, "杰理手表 文件传输count===>,,onlineDev==>" + bean)
            }
            btnSelectFile?.visibility = View.GONE
            // Marks the watch as busy in memory and in preferences. onFinish clears both; onLog
            // and onDestroy clear only the in-memory flag.
            WatchManager.getInstance().isWatch = true
            SharedPreferencesIsWatch.save(true)
            btnSendFile?.text = resources.getString(R.string.cancel)
            isUpLoadMusicJieLi = true
            // Builds a TestTaskQueue wrapping one FileTransferTask for the first online device and
            // the chosen path.
            task = TestTaskQueue.Factory(1,
                    FileTransferTask.Factory(onlineDev[0], strPath)).create()
            // The activity receives next-task errors, task changes and log, progress, finish,
            // error and cancel callbacks from the queue.
            task?.setINextTask(this)
            if (task is TestTaskQueue) {
                (task as TestTaskQueue).setOnTaskChangeCallback(this)
                (task as TestTaskQueue).delayTask = 50
            }
            task?.setOnTestLogCallback(this)
            task?.startTest()
        }
    }

    /**
     * 打开歌曲选择页面
     */
    private fun openFileSelector() {
        // Request code 1 ties the result to the branch in onActivityResult that reads result and
        // SONG.
        startActivityForResult(Intent(this, SongActivity::class.java), 1)
    }


    /**
     * 把路径的前几段替换为 /sdcard
     */
    fun convertToRealPath(old: String?): String {
        // Expects a non-null path and drops the first four segments after splitting on slashes.
        // /storage/emulated/0/Music/a.mp3 splits into an empty string, storage, emulated, 0, Music
        // and a.mp3, which gives /sdcard/Music/a.mp3.
        val items = old!!.split("/")
        var newPath = ""
        for (i in 4 until items.size) {
            newPath = newPath + "/" + items[i]
        }
        return "/sdcard$newPath"
    }

    /**
     * Maps a Uri to a file path: document Uris by provider authority, other content Uris by their
     * _data column, and file Uris by their path. Anything else, including documents on a
     * non-primary storage volume, gives null.
     */
    @SuppressLint("NewApi")
    fun getPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as primary:Music/a.mp3 becomes the external storage directory
                // plus /Music/a.mp3.
                val split = docId.split(":")
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // The downloads document id must be numeric, because Long.valueOf throws on
                // anything else.
                val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                )
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // An id such as audio:42 selects the audio table and queries the row whose _id is
                // 42.
                val split = docId.split(":")
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // MediaStore (and general)
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File
            return uri.path
        }
        return null
    }

    /**
     * Releases the socket thread with release(false), so no disconnect toast appears. It drops
     * pending handler posts, including the delayed initSocket starts, stops the JieLi task and
     * clears the static upload flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        WatchManager.getInstance().isWatch = false
        if (socket != null) {
            try {
                socket!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (mThread != null) {
            // release(false) also closes and nulls mIn and mOut, so the stream checks below find
            // them already cleared.
            mThread!!.release(false)
            mThread = null
        }
        if (mIn != null) {
            try {
                mIn!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (mOut != null) {
            try {
                mOut!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Removes every pending runnable, so a delayed connection attempt cannot start after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        dismissLoadingDialog()
        LogUtil.e("$TAG onDestroy")
        task?.stopTest()
        isUpLoadMusicJieLi = false
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                      selectionArgs: Array<String>?): String? {
        // Only the first row's _data value is returned, and null is returned when there is no row.
        // The cursor is closed in finally even when the query throws. uri must not be null.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs,
                    null)
            if (cursor != null && cursor!!.moveToFirst()) {
                val column_index = cursor!!.getColumnIndexOrThrow(column)
                return cursor!!.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Only the one fixed log string compared here resets the button, the flags and the path label.
     */
    override fun onLog(log: String) {
        LogUtil.e(TAG + "onLog=>" + log)
        if ("完成" == log) {
            btnSendFile?.text = resources.getString(R.string.Start_uploading)
            isUpLoadMusicJieLi = false
            txtFilePath?.text = ""
            WatchManager.getInstance().isWatch = false
            btnSelectFile?.visibility = View.VISIBLE
            dismissLoadingDialog()
        }
    }

    /**
     * Repeated values are ignored. Progress 1 marks the start of the transfer, sets the upload
     * flag and closes the loading dialog. The circle takes a fraction, so 45 becomes 0.45.
     */
    override fun onProgress(progress: Int) {
        LogUtil.e("$TAG onProgress$progress")
        if (progress != mProgress) {
            mProgress = progress
            if (progress == 1) {//开始上传
                isUpLoadMusicJieLi = true
                dismissLoadingDialog()
            }
            circleProgressView!!.updateProgress(progress / 100f)
            runOnUiThread { tvDeviceRateMusic!!.text = "$progress%" }
        }
    }

    /**
     * Resets the button and the static flag and shows the message. The watch flags keep the values
     * set when the upload began.
     */
    override fun onError(log: String) {
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
        isUpLoadMusicJieLi = false
        showToast(log)
        LogUtil.e("$TAG onError$log")
    }

    /**
     * Completes the JieLi upload: the button, path and flags are reset, and
     * SharedPreferencesIsWatch is saved false to match the true saved in upLoadMusicJieLi.
     */
    override fun onFinish() {
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
        isUpLoadMusicJieLi = false
        txtFilePath?.text = ""
        showSuccessDialog(resources.getString(R.string.sync_success))
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        dismissLoadingDialog()
        LogUtil.e("$TAG onFinish")
    }

    /**
     * Resets the button and the static flag only; the path label keeps its value, so the same file
     * can be sent again.
     */
    override fun onCancel(i: Int) {
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
        isUpLoadMusicJieLi = false
        LogUtil.e("$TAG onCancel ==>$i")

    }

    /**
     * Logs the task index as a one-based count.
     */
    override fun onTaskChange(task: ITestTask, index: Int) {
        LogUtil.e("$TAG onTaskChange 进度 ==>" + (index + 1))
    }

    /**
     * Shows the message of each error reported by the queue.
     */
    override fun next(error: TestError) {
        showToast(error.msg)
    }

    /********************************************* 内部类 *********************************************/
    companion object {
        /**
         * Static, so it is shared by every instance. Set while a JieLi upload runs, read by the
         * back button, and cleared by onDestroy and the queue's end callbacks.
         */
        @JvmField
        var isUpLoadMusicJieLi = false
    }

    /**
     * Inner class, so it writes the activity's mIn, mOut and isSendIdle and calls its dialog and
     * toast helpers.
     */
    inner class SocketThread(// 该线程的Socket引用, 也即需要进行数据传输的Socket
            private var mSocket: BluetoothSocket?) : Thread() {
        /**
         * Fill level of mRecBuffer; it is reset to 0 after each burst of reads.
         */
        private var mRecPos = 0 // 指向接收缓存的尾部
        private val mRecBuffer = ByteArray(1024)


        // 设置连接状态和开启收发的标志
        private var isOpen = false

        /**
         * Takes both streams from the socket. isOpen becomes true only if both were obtained, and
         * run's loop depends on that.
         */
        init {
            try {
                mIn = mSocket!!.inputStream
                mOut = mSocket!!.outputStream
                isOpen = true
                Log.d(TAG, "a socket thread create")
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(TAG, "create SocketThread fail")
            }
        }

        /**
         * Blocks on read until data arrives, then drains whatever is available into mRecBuffer.
         * Received bytes are logged and then cleared, so nothing survives past one burst.
         */
        override fun run() {
            val buffer = ByteArray(1024)
            try {
                while (isOpen) {
                    val len: Int = mIn!!.read(buffer)
                    if (len > 0) {
                        LogUtil.e("$TAG，获取到返回的数据==>${BleUtil.byte2HexStr(buffer)}")
                        // The first four bytes of each first read are skipped: a 10-byte read
                        // gives a 6-byte payload, and a read shorter than four gives an empty one.
                        val payload = ByteArray(maxOf(len - 4, 0))
                        System.arraycopy(buffer, 4, payload, mRecPos, payload.size)
                        System.arraycopy(buffer, 0, mRecBuffer, mRecPos, len)
                        mRecPos += len
                        while (mIn!!.available() > 0) {
                            val len1: Int = mIn!!.read(buffer)
                            val pos = mRecPos + len1
                            // If a further read would pass the 1024-byte buffer, the buffer is
                            // cleared and filling starts again at 0. For example, 1000 buffered
                            // plus 100 read starts over.
                            if (pos > mRecBuffer.size) {
                                mRecPos = 0
                                Arrays.fill(mRecBuffer, 0.toByte())
                            }
                            System.arraycopy(buffer, 0, mRecBuffer, mRecPos, len1)
                            mRecPos += len1
                        }
                        if (mRecPos > 0) {
                            mRecPos = 0
                            Arrays.fill(mRecBuffer, 0.toByte())
                            Arrays.fill(payload, 0.toByte())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                this.release(true)
            }
        }

        /**
         * release sets isOpen false and nulls mSocket, so the result turns false after any
         * release.
         */
        fun isConnected(): Boolean {
            return isOpen && mSocket != null
        }

        /**
         * Can run more than once, from run's catch and from onDestroy. Only the first call while
         * open logs, marks the send idle and may toast. Each close has its own try, so one failing
         * close does not skip the rest.
         */
        fun release(isNormal: Boolean) {
            Log.d(TAG, "A socketThread release")
            dismissLoadingDialog()
            try {
                if (isOpen) {
                    LogUtil.e(TAG + "与蓝牙服务端的连接已断开")
                    if (isNormal) {
                        runOnUiThread { showToast(resources.getString(R.string.Bluetooth_server_disconnected)) }
                    }
                    isSendIdle = true
                }
                isOpen = false
                if (mOut != null) {
                    try {
                        mOut!!.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mOut = null
                }
                if (mIn != null) {
                    try {
                        mIn!!.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mIn = null
                }
                if (mSocket != null) {
                    try {
                        mSocket!!.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mSocket = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun writeData(data: ByteArray?, offset: Int, len: Int) {
            if (data == null || offset < 0 || len <= 0 || offset + len > data.size) {
                Log.e(TAG, "BT writeData params fail")
                return
            }
            try {
                var count = offset
                val stride = 2048
                val sendBuff = ByteArray(stride) // 每次发2048个byte，即2k字节
                var chunkLength = 0
                // Splits the data into writes of at most 2048 bytes, so len 5000 goes out as 2048,
                // 2048 and 904. The 1024-byte file chunks always fit in one write. Invalid ranges
                // are logged and dropped; an IOException is printed and rethrown, so the caller
                // sees a failed write.
                while (count - offset < len) {
                    Arrays.fill(sendBuff, 0.toByte())
                    chunkLength = offset + len - count
                    if (chunkLength >= stride) {
                        System.arraycopy(data, count, sendBuff, 0, stride)
                        chunkLength = stride
                        mOut!!.write(sendBuff)
                    } else {
                        System.arraycopy(data, count, sendBuff, 0, chunkLength)
                        mOut!!.write(sendBuff, 0, chunkLength)
                    }
                    count += chunkLength
                }
                mOut!!.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Percent as a truncated whole number: 1 of 3 gives 33. A zero total gives -1.
     */
    fun getPercent(a: Double, b: Double): Int {
        if (b == 0.0) return -1
        return (a / b * 100).toInt()
    }
    /**
     * Returns the vBand/audio directory inside the app's external files directory with a trailing
     * slash, creating it if needed.
     */
    private fun getCrashFilePath(): String {
        return try {
            val file = File(getExternalFilesDir(null), "/vBand/audio")
            if (!file.exists()) {
                file.mkdirs()
            }
            file.path + "/"
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 异步执行ffmpeg命令
     */
    private fun executeAsync(callback: ExecuteCallback, command: String) {
        AsyncFFmpegExecuteTask(command, callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    override fun loadLayout() = R.layout.activity_local_music

}
