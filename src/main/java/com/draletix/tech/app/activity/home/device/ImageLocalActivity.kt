/*
 * Lets the user pick an image cropped to the watch dial's size and sends it as a file to the
 * connected device. Tapping the preview reads the dial size, requests media and camera
 * permissions, rounds the size up to a multiple of 16 and passes it to gallery; onImageSelect then
 * stores the cropped path and shows it. The send button either starts a queued FileTransferTask
 * for the first online device or stops the running one. The task reports back through onLog,
 * onProgress, onError, onFinish, onCancel and next, which reset the button, progress views and the
 * shared flags in WatchManager, preferences and LocalMusicActivity.
 */
package com.draletix.tech.app.activity.home.device

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jieli.jl_filebrowse.FileBrowseManager
import com.luck.picture.lib.entity.LocalMedia
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.synTask.INextTask
import com.draletix.tech.app.activity.home.device.synTask.ITestTask
import com.draletix.tech.app.activity.home.device.synTask.TestError
import com.draletix.tech.app.activity.home.device.uploadmusic.FileTransferTask
import com.draletix.tech.app.activity.home.device.uploadmusic.OnTaskChangeCallback
import com.draletix.tech.app.activity.home.device.uploadmusic.TestTaskQueue
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch

import java.io.File

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

import npLog.nopointer.core.NpLog

class ImageLocalActivity : TitleActivity(), View.OnClickListener, INextTask, OnTaskChangeCallback {
    private val TAG = "ImageLocalActivity"
    private var selectImageAndShow: ImageView? = null
    private var btnSendFile: Button? = null
    private var tvDeviceRateImage: TextView? = null
    private var progressBar: ProgressBar? = null

    private var imagePath:String? = null
    private var task: ITestTask? = null
    /**
     * Crop size computed in onGranted from the dial size, rounded up to a multiple of 16.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Last progress value shown, so repeated reports of the same percentage skip the UI update.
     */
    private var mProgress = 0
    /**
     * Fallback dial size, replaced in requestCameraPermission when the stored dial info has a
     * positive width and height.
     */
    private var dialWidth = 320
    private var dialHeight = 385
    override fun loadLayout(): Int {
        return R.layout.activity_icon_local
    }

    override fun initView() {
        super.initView()
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        selectImageAndShow = findViewById(R.id.selectImageAndShow)
        btnSendFile = findViewById(R.id.btnSendFile)
        tvDeviceRateImage = findViewById(R.id.tv_device_rate_image)
        titleBar.setLeftViewOnClickListener(View.OnClickListener { v: View? -> finish() })
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        btnSendFile?.setOnClickListener(this)
        selectImageAndShow?.setOnClickListener(this)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.selectImageAndShow -> {
                requestCameraPermission()
            }
            R.id.btnSendFile -> {
                // The button label doubles as state: the upload label means idle and starts a
                // send; any other label means a task may be running. If task is already null, the
                // label is left unchanged.
                if (btnSendFile?.text == resources.getString(R.string.Start_uploading)) {
                    sendFileData()
                } else {
                    if (task != null) {
                        task?.stopTest()
                        task = null
                        btnSendFile?.text = resources.getString(R.string.Start_uploading)
                    }
                }
            }
            else -> {
            }
        }
    }


    private fun sendFileData() {
        if(imagePath==null){
            this.showToast(resources.getString(R.string.select_file_to_send))
            return
        }
        val file = File(imagePath.toString())
        if (file.exists()) {
            // The loading dialog is dismissed on the no-device branch, at the first progress of at
            // least 1, or by a terminal onLog message.
            showLoadingDialog("")
            val onlineDev = FileBrowseManager.getInstance().onlineDev
            LogUtil.e("$TAG onlineDev==>$onlineDev")

            // Only the first online device is used as the transfer target.
            if (onlineDev.size > 0) {
                Log.e(TAG, "文件传输count===>,,sdCardBean==>" + onlineDev[0] + ",,path==>" + this.imagePath)
                // The watch flag is set in memory and persisted before the transfer; onFinish,
                // onError and onCancel clear both.
                WatchManager.getInstance().isWatch = true
                SharedPreferencesIsWatch.save(true)
               // The also block sets the field before startTaskWithDialog runs, so task is
               // non-null by the time callbacks can arrive.
               task = TestTaskQueue.Factory(1,  FileTransferTask.Factory(onlineDev[0], imagePath)).create().also {
                    task = it
                    startTaskWithDialog(it)
                }
            }else{
                dismissLoadingDialog()
                this.showToast(resources.getString(R.string.Upload_failed))
                NpLog.logAndSave(TAG + "文件传输失败 --->没有内存卡")
            }
        } else {
            this.showToast(resources.getString(R.string.file_path_not_exist))
        }
    }

    private fun startTaskWithDialog(testTask: ITestTask) {
        // Callbacks are registered before startTest so that no early event is lost; the 50 delay
        // applies only when the task is a TestTaskQueue.
        testTask.setINextTask(this)
        if (testTask is TestTaskQueue) {
            testTask.setOnTaskChangeCallback(this)
            testTask.delayTask = 50
        }
        btnSendFile?.text = resources.getString(R.string.cancel)
        // Routes the task's text log to onLog, which detects completion and transfer errors.
        testTask.setOnTestLogCallback(this)
        testTask.startTest()
    }


    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
         var devDialInfoBean =
            DevDialInfoBeanHelper.getInstance().devDialInfoBean
        // With no stored dial info, an empty bean is used, and its size only replaces dialWidth
        // and dialHeight if both are positive. Otherwise the previous values stay, starting at 320
        // by 385.
        if (devDialInfoBean == null) devDialInfoBean = DevDialInfoBean()
        NpLog.log("表盘数据:" + Gson().toJson(devDialInfoBean))
        if (devDialInfoBean.width > 0 && devDialInfoBean.height > 0) {
            dialWidth = devDialInfoBean.width
            dialHeight = devDialInfoBean.height
        }
        requirePermission(dialWidth, dialHeight)

    }


    private fun requirePermission(width: Int, height: Int) {
        // Both permissions are requested together; the gallery opens only if every one is granted.
        XXPermissions.with(this).permission(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.CAMERA"
        )
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String?>,
                    all: Boolean
                ) {
                    // A partial grant does nothing, with no message to the user.
                    if (all) {
                        // round the crop size up to a multiple of 16
                        mWidth = if (width % 16 != 0) (width / 16 + if (width % 16 > 0) 1 else 0) * 16 else width
                        mHeight = if (height % 16 != 0) (height / 16 + if (height % 16 > 0) 1 else 0) * 16 else height
                        LogUtil.e("${TAG}自定义图片 mWidth==>" + mWidth + ",,,mHeight=>" + mHeight)
                        gallery(mWidth,
                            mHeight)
                    }
                }
            })
    }

    override fun onImageSelect(selectList: MutableList<out LocalMedia>?) {
        if (selectList.isNullOrEmpty()) return
        // The first selected entry's recorded width and height are raised to at least the dial
        // size before its cropped path is taken.
        if (selectList[0].width < dialWidth) selectList[0].width = dialWidth
        if (selectList[0].height < dialHeight) selectList[0].height = dialHeight
        imagePath = selectList[0].cutPath
        Log.e(TAG, "自定义图片==>$imagePath")
        // Preview with centre crop and rounded corners. imagePath holds the crop output, which
        // sendFileData later sends.
        val builder: RequestBuilder<Drawable> = Glide.with(this)
            .load(imagePath)
            .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelOffset(R.dimen.dp_10)))
        builder.into(selectImageAndShow!!)
    }

    override fun onLog(log: String) {
        LogUtil.e("$TAG" + "onLog=>" + log)
        // Only the exact text 完成 or a message containing 文件传输异常 counts as terminal here. It resets
        // the upload flag, dialog, button and progress views but does not touch the watch flag.
        if (log == "完成" || log.contains("文件传输异常")) {
            LocalMusicActivity.isUpLoadMusicJieLi = false
            dismissLoadingDialog()
            btnSendFile?.text = resources.getString(R.string.Start_uploading)
            progressBar?.progress = 0
            tvDeviceRateImage!!.text = ""
        }
    }

    override fun onProgress(progress: Int) {
        LogUtil.e("$TAG" + "onProgress" + progress)
        if (progress != mProgress) {
            mProgress = progress
            // The first real progress (1 or more) marks the upload as active for
            // LocalMusicActivity and closes the loading dialog. The view updates are posted to the
            // UI thread.
            if (progress >= 1) {
                LocalMusicActivity.isUpLoadMusicJieLi = true
                dismissLoadingDialog()
            }
            runOnUiThread {
                tvDeviceRateImage!!.text = "$progress%"
                progressBar?.progress = progress
            }
        }
    }

    /**
     * Resets the shared flags and the views after a failed transfer, clearing the watch flag both
     * in memory and in preferences.
     */
    override fun onError(log: String) {
        LocalMusicActivity.isUpLoadMusicJieLi = false
        LogUtil.e("$TAG" + "onError" + log)
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
        progressBar?.progress = 0
        tvDeviceRateImage!!.text = ""
    }

    /**
     * Same reset as onError and onCancel, plus a success dialog.
     */
    override fun onFinish() {
        LogUtil.e("$TAG" + "onFinish")
        LocalMusicActivity.isUpLoadMusicJieLi = false
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
        progressBar?.progress = 0
        tvDeviceRateImage!!.text = ""
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        showSuccessDialog(resources.getString(R.string.sync_success))
    }

    /**
     * The cancel code i is only logged; the reset matches onError.
     */
    override fun onCancel(i: Int) {
        LocalMusicActivity.isUpLoadMusicJieLi = false
        LogUtil.e("$TAG" + "onCancel ==>" + i)
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        progressBar?.progress = 0
        tvDeviceRateImage!!.text = ""
        btnSendFile?.text = resources.getString(R.string.Start_uploading)
    }

    /**
     * Only logs the 1-based index of the queue step now running.
     */
    override fun onTaskChange(testTask: ITestTask, index: Int) {
        LogUtil.e("$TAG" + "onTaskChange 进度 ==>" + (index + 1))
    }

    override fun next(testError: TestError) {
        val error = testError.msg
        // Any error text containing 8192 is shown as a dropped connection. Other messages are
        // shown as is, using the application context.
        if (error.contains("8192")) {
            this.showToast(resources.getString(R.string.connection_dropped))
        } else {
            Toast.makeText(MainApplication.getMainApplication(), testError.msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Stops any running task before the activity is torn down. Here the watch flag is cleared
        // in memory only, not in preferences.
        task?.stopTest()
        task = null
        super.onDestroy()
        WatchManager.getInstance().isWatch = false
        LocalMusicActivity.isUpLoadMusicJieLi = false
    }
}
