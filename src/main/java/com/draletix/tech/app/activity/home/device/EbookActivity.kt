/*
 * Lets the user pick a .txt file, rewrites it as UTF-8 in the app's external files directory, and
 * sends that copy to the first online device through a task queue. Progress is shown in a circle
 * and a percentage label. Choosing a file first asks for storage permission, then on API 30 and
 * later checks all-files access through system settings, and then opens a picker activity whose
 * result sets pathBook. Sending builds the queue, registers this activity for its callbacks and
 * turns the send button into a cancel button. The callbacks restore the idle button and the file
 * selector, and onFinish clears the watch flags set before sending.
 */
package com.draletix.tech.app.activity.home.device

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi

import com.jieli.jl_filebrowse.FileBrowseManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.qrcode.TxtListActivity
import com.draletix.tech.app.activity.home.device.synTask.INextTask
import com.draletix.tech.app.activity.home.device.synTask.ITestTask
import com.draletix.tech.app.activity.home.device.synTask.TestError
import com.draletix.tech.app.activity.home.device.uploadmusic.FileTransferTask
import com.draletix.tech.app.activity.home.device.uploadmusic.OnTaskChangeCallback
import com.draletix.tech.app.activity.home.device.uploadmusic.TestTaskQueue
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.permission.PermissionRequester
import com.draletix.tech.app.permission.core.PermissionInfo
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch
import com.draletix.tech.app.utils.FileChooseUtil

import java.io.File

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

import npwidget.nopointer.progress.NpCircleProgressView

/**
 * Acts as its own click listener and as the transfer's INextTask and OnTaskChangeCallback. The
 * log, progress, error, finish and cancel overrides below are the hooks the running task calls.
 */
class EbookActivity : TitleActivity(), View.OnClickListener, INextTask, OnTaskChangeCallback {
    private val TAG: String = EbookActivity::class.java.getSimpleName()
    /**
     * Set in sendFileData and cleared only by a cancel click or onDestroy; finishing or failing
     * leaves the reference in place.
     */
    private var task: ITestTask? = null
    private var txtFileText: TextView? = null
    private var sendFileBtn: Button? = null
    /**
     * Path chosen by the picker or returned to onActivityResult; while it is null, sendFileData
     * stops with a toast.
     */
    private var pathBook: String? = null

    ///显示进度条
    private var circleProgressView: NpCircleProgressView? = null
    /**
     * Last progress value drawn. It starts at 0 and is not reset between transfers, so a first
     * report equal to the stored value is skipped.
     */
    private var mProgress: Int = 0
    private var tvDeviceRateMusic: TextView? = null
    private var btnSelectFile: LinearLayout? = null

    override fun loadLayout(): Int {
        return R.layout.activity_e_book
    }

    override fun initView() {
        super.initView()
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        btnSelectFile = findViewById<LinearLayout>(R.id.btnSelectFile)
        txtFileText = findViewById<TextView>(R.id.txtFilePath)
        sendFileBtn = findViewById<Button>(R.id.btnSendFile)
        //进度显示圆圈
        circleProgressView = (findViewById<View>(R.id.npCircleProgress_image) as NpCircleProgressView)
        tvDeviceRateMusic = (findViewById<View>(R.id.tv_device_rate_music) as TextView)
        circleProgressView?.setCircleProgressBgColor(
            resources.getColor(R.color.normal_sure_color)
        )
        circleProgressView?.setCircleWidth(QMUIDisplayHelper.dp2px(this, 5))
        circleProgressView?.setCircleProgressColor(
            resources.getColor(
                R.color.high_fever_color
            )
        )


        titleBar.setLeftViewOnClickListener { finish() }
        titleBar.setLeftImage(R.mipmap.ico_back_black)


        //选择文件
        btnSelectFile?.setOnClickListener(this)
        //发送文件
        sendFileBtn?.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnSelectFile) {
            //选择文件
            requestCameraPermission()
        } else if (id == R.id.btnSendFile) {
            // The button text doubles as the state: the upload label means idle, and any other
            // text (the cancel label set in startTaskWithDialog) means a transfer is running.
            if (sendFileBtn?.text == resources.getString(R.string.Start_uploading)) {
                sendFileData()
            } else {
                // If the button shows cancel but no task exists, the click does nothing.
                if (null != task) {
                    //取消文件传输
                    task?.stopTest()
                    // Dropping the reference lets the next click on the restored upload label
                    // start a fresh queue.
                    task = null
                    sendFileBtn?.text = resources.getString(R.string.Start_uploading)
                    btnSelectFile?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun sendFileData() {
        if (pathBook == null) {
            showToast(resources.getString(R.string.select_file_to_send))
            return
        }

        //将文件拷贝到应用目录，并把编码转换为UTF-8
        val file = File(pathBook)
        // Only the name suffix is checked, and case-sensitively, so book.TXT is rejected.
        if (!file.getName().endsWith(".txt")) {
            showToast(resources.getString(R.string.select_TXT))
            return
        }
        // The copy keeps the original file name under the app-specific external files directory;
        // this copy, not pathBook, is what gets transferred.
        val utf8File = File(getExternalFilesDir(null), file.getName())
        // The charset detected for the source is passed as the from-encoding of the conversion to
        // UTF-8.
        val from = FileChooseUtil.getCharset(file)
        FileChooseUtil.changeEncoding(file, from, "UTF-8", utf8File)

        // The dialog stays up until onLog reports completion, onProgress reaches at least 1, or
        // onError runs.
        showLoadingDialog("")


        //获取设备
        val onlineDev = FileBrowseManager.getInstance().onlineDev
        LogUtil.e(TAG + " onlineDev==>" + onlineDev)
        // A transfer starts only when the online list has at least one entry, and the first entry
        // is always the target.
        if (onlineDev.size >= 1) {
            //path 改成通过拷贝后的文件地址
            Log.e(TAG, "文件传输===>,,sdCardBean==>" + onlineDev[0] + ",,path==>" + pathBook + ",,new path==>" + utf8File.absolutePath)
            // Marks the watch as busy both in memory and in saved preferences before the task
            // starts.
            WatchManager.getInstance().isWatch = true
            SharedPreferencesIsWatch.save(true)
            // The queue is built with 1 and a single file-transfer factory that targets the first
            // online device and the absolute path of the UTF-8 copy.
            val mAddTask: ITestTask = TestTaskQueue.Factory(
                1,
                FileTransferTask.Factory(onlineDev[0], utf8File.absolutePath)
            )
                .create()

            task = mAddTask
            startTaskWithDialog(task!!)
        }
    }

    /**
     * 打开测试Framework
     * Open the TestFramework
     */
    private fun startTaskWithDialog(testTask: ITestTask) {
        // All callbacks are wired before startTest, so events raised as the task starts reach this
        // activity.
        testTask.setINextTask(this)
        if (testTask is TestTaskQueue) {
            testTask.setOnTaskChangeCallback(this)
            // Only queue tasks get the task-change callback and the delay of 50; other ITestTask
            // types skip both.
            testTask.delayTask = 50
        }
        // The cancel label makes the next onClick take the stop branch, and hiding the selector
        // keeps the file from being changed mid-transfer.
        sendFileBtn?.let { it.text = resources.getString(R.string.cancel) }
        btnSelectFile?.visibility = View.GONE
        testTask.setOnTestLogCallback(this)
        testTask.startTest()
    }


    //请求存储权限
    private fun requestCameraPermission() {
        val requestInfo = PermissionInfo()
        requestInfo.setTitle(R.string.dialog_title)
        requestInfo.setMessage(R.string.need_permission_storage)
        // From API 33 the media-images permission is requested; earlier versions request read
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestInfo.setPermissionGroup(Manifest.permission.READ_MEDIA_IMAGES)
        } else requestInfo.setPermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionRequester.requestPermission(
            requestInfo,
            object : PermissionRequester.PermissionCallback {
                override fun onGetPermissionResult(isGet: Boolean) {
                    if (isGet) {
                        // From API 30 all-files access is checked as well; without it the user is
                        // sent to settings, and the picker opens when the user returns with the
                        // access granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                            goFileManagementPermissions() //去文件管理权限
                        } else {
                            openFileTxt()
                        }
                    }
                }

                // A denial leaves the screen unchanged.
                override fun onDisagree() {
                    //没打开权限
                }
            })
    }

    private fun openFileTxt() {
        //打开文件管理
        val intent = Intent(this, TxtListActivity::class.java)
        // The picker's result arrives in mStartForResult, not in onActivityResult.
        mStartForResult.launch(intent)
    }


    /**
     * Registered as a property initializer because the result API requires registration before the
     * activity is started.
     */
    var mStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        LogUtil.e(TAG + " RESULT_OK==>-1")

        // Any other result, such as a back press in the picker, leaves the previously chosen path
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val result: String?
            result = data?.getExtras()?.getString("result_txt") //得到新Activity 关闭后返回的数据
            pathBook = result
            LogUtil.e(TAG + " result==>" + result)
            txtFileText!!.text = pathBook
        }
    }

    private val FILES_ACCESS_REQUEST = 102

    //转到设置界面，开启文件管理权限
    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun goFileManagementPermissions() {
        // Tries the per-app settings screen for this package first, and falls back to the general
        // all-files access screen if no activity handles it.
        val appIntent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        val uri = Uri.parse("package:" + packageName)
        try {
            appIntent.setData(uri)
            // The return from settings comes back to onActivityResult with FILES_ACCESS_REQUEST.
            startActivityForResult(appIntent, FILES_ACCESS_REQUEST)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val intent =
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            startActivityForResult(intent, FILES_ACCESS_REQUEST)
        }
    }

    private val FILES_PERMISSION_REQUEST = 103

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles two request codes. FILES_PERMISSION_REQUEST with RESULT_OK carries a file URI.
        // FILES_ACCESS_REQUEST ignores the result code and opens the picker only if all-files
        // access is now granted.
        super.onActivityResult(requestCode, resultCode, data)
        // 检查回调的requestCode是否与请求时传递的FILES_PERMISSION_TEMP一致
        if (requestCode == FILES_PERMISSION_REQUEST && resultCode == Activity.RESULT_OK) {
            // 获取Intent中携带的返回结果
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                // Only on API 31 is the URI resolved with getFilePathFromURI; every other version
                // uses getPath.
                val uri = data!!.data
                pathBook = FileChooseUtil.getFilePathFromURI(this, uri)
                LogUtil.d(TAG + "返回结果2: " + pathBook + ",,,Build.VERSION.SDK_INT==>" + Build.VERSION.SDK_INT)
                if (txtFileText != null) txtFileText!!.text = pathBook
                LogUtil.e(TAG + "路径====>" + pathBook)

            } else {
                val uri = data!!.data
                // Both data and its URI are forced non-null here, so this branch expects the
                // returned intent to carry a URI.
                val path = FileChooseUtil.getPath(this, uri!!)
                pathBook = path

                val rawPath = path
                if (txtFileText != null) txtFileText!!.text = rawPath
                LogUtil.d("queryfilepath返回结果2: $rawPath")
            }
        } else if (requestCode == FILES_ACCESS_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            //打开文件管理
            openFileTxt()
        }
    }


    override fun onLog(log: String) {
        LogUtil.e(TAG + "onLog=>" + log)
        LogUtil.e(TAG + "onLog=>" + log)
        // Only the exact log text 完成 counts as completion: it clears the upload flag and the
        // loading dialog, and restores the idle button.
        if ("完成" == log) {
            LocalMusicActivity.isUpLoadMusicJieLi = false
            dismissLoadingDialog()
            sendFileBtn?.let { it.text = resources.getString(R.string.Start_uploading) }
            btnSelectFile?.visibility = View.VISIBLE
        }
    }

    override fun onProgress(progress: Int) {
        LogUtil.e(TAG + "onProgress" + progress)

        // Repeated values are dropped, so the reports 42, 42, 43 redraw twice.
        if (progress != mProgress) {
            mProgress = progress
            // The first report of 1 or more marks the upload as running and closes the loading
            // dialog.
            if (progress >= 1) {
                LocalMusicActivity.isUpLoadMusicJieLi = true
                dismissLoadingDialog()
            }
            // The circle takes a fraction, so 75 becomes 0.75. The circle is updated on the
            // calling thread, while the label update is posted to the UI thread.
            circleProgressView!!.updateProgress(progress / 100.0f)


            this@EbookActivity.runOnUiThread(Runnable {
                tvDeviceRateMusic!!.text = progress.toString() + "%"
            })
        }
    }

    /**
     * Unlike onFinish, error and cancel leave the watch flags and the task reference as they were.
     */
    override fun onError(log: String) {
        LogUtil.e(TAG + "onError" + log)
        dismissLoadingDialog()
        sendFileBtn?.let { it.text = resources.getString(R.string.Start_uploading) }
        btnSelectFile?.visibility = View.VISIBLE
    }

    override fun onFinish() {
        LogUtil.e(TAG + "onFinish")
        sendFileBtn?.let { it.text = resources.getString(R.string.Start_uploading) }
        btnSelectFile?.visibility = View.VISIBLE
        // Clears the busy mark set in sendFileData, in memory and in preferences, before the
        // success dialog is shown.
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        showSuccessDialog(resources.getString(R.string.sync_success))
    }

    override fun onCancel(i: Int) {
        LogUtil.e(TAG + "onCancel ==>" + i)
        sendFileBtn?.let { it.text = resources.getString(R.string.Start_uploading) }
        btnSelectFile?.visibility = View.VISIBLE
    }

    override fun onTaskChange(task: ITestTask, index: Int) {
        // index is zero-based and is logged as 1-based.
        LogUtil.e(TAG + "onTaskChange 进度 ==>" + (index + 1))
    }

    override fun next(error: TestError?) {
        // Shows the error message as a toast on the UI thread using the application context; a
        // non-null error is expected.
        this@EbookActivity.runOnUiThread(Runnable {
            Toast.makeText(
                MainApplication.getMainApplication(),
                error!!.msg,
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen stops any running transfer and clears the in-memory flags.
        WatchManager.getInstance().isWatch = false
        LocalMusicActivity.isUpLoadMusicJieLi = false
        if (null != task) {
            task!!.stopTest()
        }
        this.task = null
    }
}
