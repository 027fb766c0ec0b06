/*
 * Shows a three-column grid of extra watch faces fetched from the server, downloads the chosen
 * face's bin file into app storage and streams it to the connected band, showing progress in a
 * dialog. Control runs from initView to the throttled list fetch, then from a grid tap through the
 * storage permission, a confirm dialog, download, the handler and startBinFile to
 * DevImageUtils.start. The DevImageUtils callbacks update the progress dialog on the UI thread.
 * Any connection state other than CONNECTED closes the screen, and onDestroy stops the transfer
 * and drops the callbacks.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.Manifest;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.WristbandOtaActivity;
import com.draletix.tech.app.activity.home.device.dial.adapter.DeviceMoreDialAdapter;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.dial.MoreDialEntity;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.PermissionInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOther;
import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;
import com.draletix.tech.app.views.dialog.TransportImageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.toast.ToastHelper;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.parser.YCDownloader;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

public class DeviceMoreDialActivity extends TitleActivity implements NpBleConnCallback {
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    private DeviceMoreDialAdapter deviceMoreDialAdapter;
    /**
     * Static, so the fetched list outlives this screen and is shared by every instance;
     * getMoreDialList skips the network call while it is non-empty and recent.
     */
    private static List<MoreDialEntity> moreDialEntityList = new ArrayList<>();
    private OtherDataEntity dataEntity;
    QMUIDialog qmuiDialog;
    private TransportImageDialog transportImageDialog = null;
    /**
     * Shared transfer settings: download sets the image path, then startBinFile sets colour mode
     * and packet length before handing it to DevImageUtils.
     */
    DialImageBean dialImageBean = new DialImageBean();
    /**
     * Set when the user confirms a dial; startBinFile reads its image URL, so it must be set
     * before the download finishes.
     */
    private MoreDialEntity mMoreDialEntity;

    @Override
    protected int loadLayout() {
        return R.layout.activity_device_more_dial;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.more_dial);
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        deviceMoreDialAdapter = new DeviceMoreDialAdapter(this, moreDialEntityList) {
            @Override
            protected void onSelectDial(MoreDialEntity moreDialEntity) {
                PermissionInfo permissionInfo = new PermissionInfo();
                permissionInfo.setTitle(R.string.dialog_title);
                permissionInfo.setMessage(R.string.need_permission_storage);
                permissionInfo.setPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGetPermissionResult(boolean isGet) {
                        if (isGet) {
                            // Cancels any earlier confirm dialog so only one is held in
                            // qmuiDialog.
                            if (qmuiDialog != null) qmuiDialog.cancel();
                            // When the device reports firmware name "SW-9200" and version "1.21",
                            // confirming sends the user to the OTA screen instead of downloading
                            // this dial.
                            if (MyDeviceUtil.isExistDeviceOtherInfo() && "SW-9200".equals(MyDeviceUtil.getDeviceOtherInfo().getFirmwareName()) && "1.21".equals(DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean().getVersionName())) {
                                qmuiDialog = new QMUIDialog.MessageDialogBuilder(DeviceMoreDialActivity.this)
                                        .setMessage(getString(R.string.sure_use_special_dial))
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                                startActivity(WristbandOtaActivity.class);
                                            }
                                        })
                                        .create(R.style.QMUI_Dialog);
                                qmuiDialog.show();
                            } else {
                                qmuiDialog = new QMUIDialog.MessageDialogBuilder(DeviceMoreDialActivity.this)
                                        .setMessage(getString(R.string.sure_use_this_dial))
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(false)
                                        .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                                // Stored before download starts, because the later
                                                // transfer step needs it for the preview image.
                                                mMoreDialEntity = moreDialEntity;
                                                download(moreDialEntity);
                                            }
                                        })
                                        .create(R.style.QMUI_Dialog);
                                qmuiDialog.show();
                            }
                        }
                    }

                    // Refusal is ignored; the tap simply has no effect.
                    @Override
                    public void onDisagree() {

                    }
                });

            }
        };

        swipeMenuRecyclerView.setAdapter(deviceMoreDialAdapter);
        getMoreDialList();
        // The cancel button does not stop the transfer; it hides the dialog and asks whether to
        // give up.
        transportImageDialog = new TransportImageDialog(this) {
            @Override
            protected void onCancel() {
                transportImageDialog.dismiss();
                sureEndTransportImageProgress();
            }
        };
        // Not cancelable by back or outside touch, so only onCancel or finishing the transfer
        // closes it.
        transportImageDialog.setCancelable(false);
        transportImageDialog.setCanceledOnTouchOutside(false);


        // These callbacks are wrapped in runOnUiThread because the dialog must be updated on the
        // UI thread.
        DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        transportImageDialog.updateProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        transportImageDialog.dismiss();
                    }
                });
            }
        });
        // Checks the current state at once so a screen opened while disconnected closes
        // immediately, then registers for later changes.
        onConnState(NpBleManager.getInstance().getBleConnState());
        NpBleManager.getInstance().registerConnCallback(this);

    }

    /**
     * Download success goes through this handler. It closes the loading dialog and then starts the
     * transfer, unless the screen is closing or already destroyed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog();
            if (isFinishing() || isDestroyed()) return;
            startBinFile();
        }
    };

    /**
     * Prepares the shared dialImageBean for a bin-file transfer and starts it. The packet length
     * is 16 bytes, or 232 when the device reports MTU change support; with no function info it
     * stays 16. The dial info is fetched here only for the log.
     */
    private void startBinFile() {

        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean == null) devDialInfoBean = new DevDialInfoBean();
        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));

        dialImageBean.setColorCfg(ColorCfg.BIN_FILE);
        dialImageBean.setSinglePckDataLen(16);

        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (devFunctionInfoBean != null) {
            if (devFunctionInfoBean.isSupportMTUChange()) {
                dialImageBean.setSinglePckDataLen(232);
            }
        }
        DevImageUtils.getInstance().setDialImageBean(dialImageBean);
        // Relies on mMoreDialEntity having been set by the confirm action; the image path was
        // already set by download.
        transportImageDialog.showImage(mMoreDialEntity.getImageUrl());
        DevImageUtils.getInstance().start();
    }

    /**
     * Fetches the list at most once every ten minutes (600,000 ms) while it holds an earlier fetch.
     * For example, with the last fetch at 1,000,000 and now at 1,500,000, the gap is 500,000, so
     * nothing is fetched.
     */
    private void getMoreDialList() {

        long nowDate = System.currentTimeMillis();//当前时间
        dataEntity = SharedPrefereceOther.read();
        if (dataEntity == null) {
            dataEntity = new OtherDataEntity();
        }
        // After a failed or empty fetch this is 0, so elapsed equals the current time and is far
        // above ten minutes, which forces a new fetch.
        long oldDate = dataEntity.getLastPicMore();//上次进入表盘更多的时间
        long elapsed = nowDate - oldDate;//时间差
        LogUtil.e("目前时间 l ==> " + nowDate + ",,时间差l1===》" + elapsed + ",,上次时间===》" + oldDate);

        // An empty list always refetches, whatever the elapsed time.
        if (elapsed < 10 * 60 * 1000 && !moreDialEntityList.isEmpty()) {
            return;
        }
        // The time is saved before the request; an error or an empty answer resets it.
        dataEntity.setLastPicMore(nowDate);
        SharedPrefereceOther.save(dataEntity);

        LogUtil.e("目前时间 2222 ==> ");


        // The request carries the device's dial info, or an empty bean when none is known.
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean == null) devDialInfoBean = new DevDialInfoBean();
        showLoadingDialog("");
        NetManager.getNetManager().getMoreDeviceBin(devDialInfoBean, new YCResponseListener<YCRespListData<MoreDialEntity>>() {
            @Override
            public void onSuccess(final YCRespListData<MoreDialEntity> data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // A null or empty answer keeps the old list and resets the saved time so
                        // the next visit fetches again.
                        if (data == null || data.getData() == null || data.getData().size() == 0) {
                            dataEntity.setLastPicMore(0l);
                            SharedPrefereceOther.save(dataEntity);
                            return;
                        }
                        // Replaces the list rather than appending, and the adapter shares this
                        // same list object.
                        moreDialEntityList.clear();
                        moreDialEntityList.addAll(data.getData());
                        deviceMoreDialAdapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Only the dialog dismissal is moved to the UI thread; the time reset runs on the
                // callback's thread.
                runOnUiThread(() -> dismissLoadingDialog());
                dataEntity.setLastPicMore(0l);
                SharedPrefereceOther.save(dataEntity);
            }
        });
    }

    /**
     * Asks whether to give up a running transfer: continuing shows the progress dialog again, and
     * giving up closes it and stops DevImageUtils.
     */
    private void sureEndTransportImageProgress() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(getString(R.string.give_up_upload_image))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.continue_upload), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        transportImageDialog.show();
                        dismissLoadingDialog();
                    }
                })
                .addAction(0, getString(R.string.give_up), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        dismissLoadingDialog();
                        transportImageDialog.dismiss();
                        DevImageUtils.getInstance().stop();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Downloads the dial's bin file to filesDir/VBand/dials/<imageId>, shows a loading dialog
     * meanwhile, and on success stores the path in dialImageBean and continues through the
     * handler.
     */
    private void download(final MoreDialEntity moreDialEntity) {
        showLoadingDialog("");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String s = sdf.format(System.currentTimeMillis());
        File file = new File(getFilesDir(), "VBand/dials");
        if (!file.exists()) {
            file.mkdirs();
        }
        final File dialFile = new File(file, moreDialEntity.getImageId());
        // Rejects an image id that resolves outside the dials folder, for example one with "../"
        // segments, and shows the network error toast instead.
        if (!isInsideFolder(file, dialFile)) {
            dismissLoadingDialog();
            ToastHelper.getToastHelper().show(R.string.network_exception);
            return;
        }
        LogUtil.e("debug====>" + moreDialEntity.toString());
        YCDownloader.getYcDownloader().download(moreDialEntity.getBinUrl(), dialFile, new YCDownloader.OnDownloadListener() {
            @Override
            public void onProgress(final int intProgress) {
                LogUtil.e("debug===数据下载:" + intProgress);
            }

            @Override
            public void onFailure(IOException ioException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        ToastHelper.getToastHelper().show(R.string.network_exception);
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                LogUtil.e("debug==file 长度==>" + file.length());
                dialImageBean.setImagePath(dialFile.getPath());
                // Passes control to the handler, whose handleMessage closes the loading dialog and
                // starts the transfer.
                handler.sendEmptyMessage(0);

            }
        });
    }

    /**
     * Compares canonical paths with a trailing separator so a sibling folder sharing the prefix
     * fails. For example, base "/d/VBand/dials/" does not match "/d/VBand/dialsX/a". Returns false
     * when a path cannot be resolved.
     */
    private static boolean isInsideFolder(File folder, File child) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Any state other than CONNECTED, including connecting, closes the screen.
     */
    @Override
    public void onConnState(NpBleConnState bleConnState) {
        if (bleConnState != NpBleConnState.CONNECTED) {
            finish();
        }
    }

    /**
     * Unregisters from the BLE manager, stops any transfer and clears the DevImageUtils callback
     * so the shared instance no longer updates this screen's dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NpBleManager.getInstance().unRegisterConnCallback(this);
        DevImageUtils.getInstance().stop();
        DevImageUtils.getInstance().setReceiveImageDataCallback(null);
        if (qmuiDialog != null) qmuiDialog.cancel();
        if (transportImageDialog != null) transportImageDialog.dismiss();
    }
}
