/*
 * Shows a dial library: a classification list or a three-column "more dials" grid, plus a
 * horizontal row of preset skins, all filled from network requests. Choosing a dial opens a
 * confirmation, records the chosen entry in `mMoreDialEntity` or `dialClassificationBean`, and
 * calls `download()`, which saves the dial bin under the app's external files directory. The
 * main-looper `handler` then pushes the file, through `WatchManager` when the stored JieLi flag is
 * set and otherwise through `DevImageUtils`. `isConnected` follows BLE connection callbacks and is
 * checked before and after the download. The list loads are limited to one per ten minutes using
 * timestamps in `SharedPrefereceOther`. The adapters and `transportImageDialog` must be created by
 * `initPresetDial`, `initRecyclerView` and `initCustomDeviceDial` before the callbacks that use
 * them run.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.OtaManager;
import com.draletix.tech.app.activity.home.device.WristbandOtaActivity;
import com.draletix.tech.app.activity.home.device.dial.adapter.DeviceMoreDialAdapter;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.activity.home.dialLibrary.adapter.DialClassificationAdapter;
import com.draletix.tech.app.activity.home.dialLibrary.adapter.HorizontalDevDialAdapter;
import com.draletix.tech.app.activity.home.dialLibrary.bean.DevDialClassificationBean;
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;
import com.draletix.tech.app.activity.home.dialLibrary.view.ScrollRecyclerView;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.skin.DeviceSkinDbImpl;
import com.draletix.tech.app.database.skin.DeviceSkinEntity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.dial.MoreDialEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOther;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;
import com.draletix.tech.app.views.dialog.TransportImageDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.parser.YCDownloader;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

public class DialLibraryFragment extends BaseFragment implements ObjObserver.ObjCallback, NpBleConnCallback {

    /**
     * One view serves both lists: `initDialClassification` gives it a linear classification
     * adapter and `initRecyclerView` gives it a 3-column grid adapter, so whichever of the two ran
     * last decides what it shows.
     */
    @BindView(R.id.scrollRecyclerView_classification)
    NestedRecycleView recyclerViewClassification;
    /**
     * Holds the preset skins; `getSkinList` hides it together with its title and shows them again
     * only when at least one non-edit skin comes back.
     */
    @BindView(R.id.swipeMenuRecyclerView)
    ScrollRecyclerView swipeMenuRecyclerView; //预置
    @BindView(R.id.item_preset_dial)
    TextView item_preset_dial;
    private OtaManager otaManager;
    private QMUIDialog qmuiDialog;
    private DeviceMoreDialAdapter deviceMoreDialAdapter;
    private DialClassificationAdapter recyclerViewAdapter;
    /**
     * Created in `initPresetDial` and refreshed by `getSkinList` and `onObserver`, so those
     * callbacks need `initPresetDial` to have run first.
     */
    HorizontalDevDialAdapter deviceDialAdapter;
    /**
     * Reread from preferences at the start of each throttled load; the network callbacks then use
     * this same object to reset the stored timestamp to 0.
     */
    private OtherDataEntity dataEntity;

    /**
     * Used as the downloaded file name and as the push name for JieLi devices, so each JieLi
     * download writes over the same file.
     */
    private final String pushWallPaperName = "watch";//杰理智能手表默认传的名
    private final String TAG = "DialLibraryFragment";
    /**
     * These three lists are handed to adapters by reference and refilled in place with clear plus
     * addAll, so the adapters see new data after a notify without being rebuilt.
     */
    private List<MoreDialEntity> moreDialEntityList = new ArrayList<>();
    private List<DeviceSkinEntity> deviceSkinEntityList = new ArrayList<>();
    private List<DevDialClassificationBean> dialClassificationList = new ArrayList<>();
    private BluetoothOTAConfigure bluetoothOption;
    private TransportImageDialog transportImageDialog = null;
    private DialImageBean dialImageBean;
    private WatchManager watchManager;
    /**
     * Static, so one value is shared by every instance; in this class it is only ever set to
     * false, in `onPause`.
     */
    public static boolean isShowToast;
    private FragmentActivity activity;


    /**
     * Stores the host activity for use before the fragment is attached; the bean is created here
     * because `download()` and `startBinFile()` both fill it later.
     */
    public DialLibraryFragment(FragmentActivity activity) {
        dialImageBean = new DialImageBean();
        this.activity = activity;
    }

    /**
     * Leaves `activity` null; `initView` then falls back to `getActivity()`.
     */
    public DialLibraryFragment() {
        dialImageBean = new DialImageBean();
    }

    @Override
    public int loadLayout() {
        return R.layout.fragment_dial_layout;
    }

    @Override
    public void initView() {
        // The activity passed to the constructor takes priority; `getActivity()` is used only when
        // none was given.
        if (activity == null) activity = getActivity();
        // Applies the current state before registering, so `isConnected` is correct even if no
        // state change ever arrives; until then the field defaults to true.
        onConnState(NpBleManager.getInstance().getBleConnState());
        NpBleManager.getInstance().registerConnCallback(this);
    }

    /**
     * 加载表盘分类列表（每10分钟最多请求一次）
     */
    public void initDialClassification(Activity activity, boolean isSupportDialClassification) {
        if (activity == null) return;
        long now = System.currentTimeMillis();
        dataEntity = SharedPrefereceOther.read();
        if (dataEntity == null) {
            dataEntity = new OtherDataEntity();
        }
        // Ten-minute throttle, with 600000 ms as the limit. If the last load was 540000 ms ago and
        // this instance already set up its adapter, this returns without touching the list or the
        // skins. The timestamp is saved before the
        // request, and it is reset to 0 on empty data, on errors or when no dial info exists. A
        // stored 0 makes the difference equal to now, so the next call always loads.
        long lastLoadTime = dataEntity.getLastPicDia();
        long elapsed = now - lastLoadTime;
        LogUtil.e("DialLibraryFragment目前时间 l ==> " + now + ",,时间差l1===》" + elapsed + ",,上次时间===》" + lastLoadTime);
        // Because the adapter must also exist to skip, a new fragment instance always loads once,
        // even inside the ten-minute window.
        if (elapsed < 10 * 60 * 1000 && recyclerViewAdapter != null) {
            return;
        }
        dataEntity.setLastPicDia(now);
        SharedPrefereceOther.save(dataEntity);
        LogUtil.e("DialLibraryFragment目前时间 2222 ==> ");
        // Sets up layout manager, adapter and cache settings before the request, so an empty or
        // failed response still leaves a working, empty list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewClassification.setLayoutManager(linearLayoutManager);

        // The adapter wraps `dialClassificationList` itself; the success callback below refills
        // that list and notifies this adapter.
        recyclerViewAdapter = new DialClassificationAdapter(activity, dialClassificationList, isSupportDialClassification);
        // A tap first prepares the transfer dialog and progress callback, then asks for
        // confirmation; only "sure" starts the download.
        recyclerViewAdapter.setItemClickListener(imageListBean -> {
            initCustomDeviceDial();
            // Cancels any earlier confirmation so at most one is open at a time.
            if (qmuiDialog != null) qmuiDialog.cancel();
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(activity)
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
                            // Clearing the more-dial entry makes the later steps in `download()`
                            // and the start methods take the classification branch, since they
                            // test `dialClassificationBean` first.
                            mMoreDialEntity = null;
                            dialClassificationBean = imageListBean;
                            // The connection is checked before downloading and checked again in
                            // `handler` once the file has arrived.
                            if (!isConnected) {
                                showToast(getResources().getString(R.string.connection_dropped));
                                return;
                            }
                            download();

                        }
                    })
                    .create(R.style.QMUI_Dialog);
            qmuiDialog.show();
        });
        recyclerViewClassification.setAdapter(recyclerViewAdapter);
        recyclerViewClassification.setHasFixedSize(true); //设置固定大小
        recyclerViewClassification.setNestedScrollingEnabled(false);
        // Keeps up to 400 off-screen item views cached instead of rebinding them, and gives the
        // list its own fresh recycled-view pool.
        recyclerViewClassification.setItemViewCacheSize(400);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerViewClassification.setRecycledViewPool(pool);

        // Without device dial info no request is made and the timestamp is reset, so the next call
        // tries again.
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean != null) {
            //如果有数据就展示 没数据就不展示了
            NetManager.getNetManager().getDialClassification(devDialInfoBean, new YCResponseListener<YCRespListData<DevDialClassificationBean>>() {
                @Override
                public void onSuccess(YCRespListData<DevDialClassificationBean> listDialClassificationBeanYCRespListData) {
                    // Uses the `activity` parameter, not the field, to switch to the UI thread
                    // before touching the adapter and loading dialog.
                    activity.runOnUiThread(() -> {
                        dismissLoadingDialog();
                        if (listDialClassificationBeanYCRespListData != null && listDialClassificationBeanYCRespListData.getData() != null && listDialClassificationBeanYCRespListData.getData().size() != 0) {
                            List<DevDialClassificationBean> data = listDialClassificationBeanYCRespListData.getData();
                            dialClassificationList.clear();
                            dialClassificationList.addAll(data);
                            recyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            dataEntity.setLastPicDia(0);
                            SharedPrefereceOther.save(dataEntity);
                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    dataEntity.setLastPicDia(0);
                    SharedPrefereceOther.save(dataEntity);
                    LogUtil.e("DialLibraryFragment请求失败==》" + code + ",,msg==" + msg);
                }
            });
        } else {
            dataEntity.setLastPicDia(0);
            SharedPrefereceOther.save(dataEntity);
        }
        // Blocks the calling thread for one second before `getSkinList()` runs, whatever the
        // classification request is still doing.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //获取皮肤列表
        getSkinList();

    }


    /**
     * 预置表盘列表数据
     */
    public void initPresetDial(Activity activity) {
        if (activity == null) return;
        // A horizontal list; `HorizontalDevDialAdapter` reads `deviceSkinEntityList`, which
        // `getSkinList` fills.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Registers for `GET_DEVICE_DIAL` before writing the read command, so a reply that arrives
        // quickly still reaches `onObserver`.
        ObjObserver.getInstance().registerCallback(this);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevDial());

        deviceDialAdapter = new HorizontalDevDialAdapter(activity, deviceSkinEntityList);
        swipeMenuRecyclerView.setLayoutManager(linearLayoutManager);
        swipeMenuRecyclerView.setAdapter(deviceDialAdapter);
        // Highlights the dial index saved from an earlier selection; `onObserver` applies it again
        // after the device answers.
        DeviceOtherInfoEntity deviceOtherInfo = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfo != null)
            deviceDialAdapter.setLastIndex(deviceOtherInfo.getLastSelectDialIndex());
    }

    public void initCustomDeviceDial() {//传图bin文件回调
        if (activity == null) return;
        // The dialog is created once and reused. Its cancel button hides it and asks, through
        // `sureEndTransportImageProgress`, whether to stop the upload or carry on.
        if (transportImageDialog == null) {
            transportImageDialog = new TransportImageDialog(activity) {
                @Override
                protected void onCancel() {
                    transportImageDialog.dismiss();
                    sureEndTransportImageProgress();
                }
            };
        }
        transportImageDialog.setCancelable(false);
        transportImageDialog.setCanceledOnTouchOutside(false);
        // Only non-JieLi devices report progress through `DevImageUtils`; JieLi progress comes
        // from the `PushCallback` in `startBinFileJieLi`.
        if (!SharedPreferencesJieLi.read()) {
            DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {//非杰理设备的上传表盘bin
                @Override
                public void onProgress(float progress) {
                    // Progress may be reported off the UI thread, so each update is posted to it
                    // before the dialog is changed.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("DialLibraryFragment  下载进度 : " + progress);
                            transportImageDialog.updateProgress(progress);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    activity.runOnUiThread(() -> transportImageDialog.dismiss());
                }
            });
        }

    }

    //获取皮肤从网络
    private void getSkinList() {
        // Both views are hidden at the start of every call, so an empty result, an all-edit result
        // or no device info leaves them hidden.
        item_preset_dial.setVisibility(View.GONE);
        swipeMenuRecyclerView.setVisibility(View.GONE);
        if (!MyDeviceUtil.isExistDeviceOtherInfo()) return;
        NetManager.getNetManager().skinList(
                MyDeviceUtil.getDeviceOtherInfo().getFirmwareName(), 1, new YCResponseListener<YCRespListData<DeviceSkinEntity>>() {
                    @Override
                    public void onSuccess(final YCRespListData<DeviceSkinEntity> data) {
                        if (data != null && data.getData() != null) {
                            // Every returned skin, edit ones included, is saved to the database;
                            // only the list shown on screen filters them out.
                            DeviceSkinDbImpl.getInstance().save(data.getData());
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(() -> {
                                deviceSkinEntityList.clear();
                                for (DeviceSkinEntity skinEntity : data.getData()) {
                                    // Example: three skins of which one is an edit skin: three are
                                    // saved, two are listed and the section becomes visible.
                                    if (skinEntity.isEdit())
                                        continue;
                                    deviceSkinEntityList.add(skinEntity);
                                    // Inside the loop, so the views are shown as soon as the first
                                    // non-edit skin is added.
                                    if (deviceSkinEntityList.size() != 0) {
                                        item_preset_dial.setVisibility(View.VISIBLE);
                                        swipeMenuRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                                deviceDialAdapter.notifyDataSetChanged();
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in `initView` and `initPresetDial` and stops any
        // `DevImageUtils` transfer.
        ObjObserver.getInstance().unRegisterCallback(this);
        NpBleManager.getInstance().unRegisterConnCallback(this);
        DevImageUtils.getInstance().stop();
    }


    @Override
    public void onObserver(ObjType objType, Object o) {
        // Only the device-dial reply is handled; it rereads the stored last-selected index and
        // applies it to the preset adapter on the UI thread.
        if (objType == ObjType.GET_DEVICE_DIAL) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    DeviceOtherInfoEntity deviceOtherInfo = SharedPrefereceDeviceOtherInfo.read();
                    if (deviceOtherInfo != null) {
                        deviceDialAdapter.setLastIndex(deviceOtherInfo.getLastSelectDialIndex());
                    }
                }
            });
        }
    }

    private boolean isConnected = true;

    @Override
    public void onConnState(NpBleConnState state) {
        // Any state other than `CONNECTED`, including connecting, counts as disconnected.
        if (state != NpBleConnState.CONNECTED) {
            isConnected = false;
            // A transfer in progress is ended by closing its dialog and stopping `DevImageUtils`,
            // with a connection-lost toast.
            if (transportImageDialog != null && transportImageDialog.isShowing()) {
                showToast(getResources().getString(R.string.connection_dropped));
                transportImageDialog.dismiss();
                DevImageUtils.getInstance().stop();
            }
        } else {
            isConnected = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause of any instance because the field is static.
        isShowToast = false;
    }

    private void startBinFile() {
        // Marks the payload as a ready-made bin file; the image path was already set by
        // `download()`'s success callback.
        dialImageBean.setColorCfg(ColorCfg.BIN_FILE);

        /**
         * 提供默认值
         */
        dialImageBean.setSinglePckDataLen(16);
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportMTUChange()) {
            dialImageBean.setSinglePckDataLen(232);
        }

        DevImageUtils.getInstance().setDialImageBean(dialImageBean);

        // Shows the preview of whichever source was confirmed, the classification image if set and
        // otherwise the more-dial entry.
        if (dialClassificationBean != null) {
            transportImageDialog.showImage(dialClassificationBean.getImageUrl());
        } else {
            transportImageDialog.showImage(mMoreDialEntity.getImageUrl());
        }

        DevImageUtils.getInstance().start();
    }

    private void startBinFileJieLi() {
        LogUtil.e("DialLibraryFragment,,startBinFileJieLi==>" + dialFile.getPath());
        if (dialClassificationBean != null) {
            transportImageDialog.showImage(dialClassificationBean.getImageUrl());
        } else {
            transportImageDialog.showImage(mMoreDialEntity.getImageUrl());
        }

        // `watchManager` is fetched lazily from the singleton the first time a JieLi push runs.
        if (watchManager == null) watchManager = WatchManager.getInstance();
        // The watch flag is set in memory and saved while the push runs. onSuccess clears both
        // copies, and so does onFailure.
        watchManager.isWatch = true;
        SharedPreferencesIsWatch.save(true);
        watchManager.isFirst = true;
        // Pushes the downloaded file under the fixed name; progress, failure and success are
        // reported through this callback.
        watchManager.insertDialOrWallpaper(dialFile.getPath(), pushWallPaperName, true, new WatchManager.PushCallback() {
            @Override
            public void onProgress(float progress) {
                LogUtil.e("DialLibraryFragment,,startBinFileJieLi  onProgress==>" + progress);
                //上传表盘
                transportImageDialog.updateProgress(progress);
                // The dialog and loading indicator close only when progress reaches exactly 1.
                if (progress == 1f) {
                    transportImageDialog.dismiss();
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                NpLog.log("DialLibraryFragment,,startBinFileJieLi  onFailure==>" + errorCode);
                watchManager.isWatch = false;
                SharedPreferencesIsWatch.save(false);
                transportImageDialog.dismiss();
                // Error code 8192 is shown as a lost connection; every other code is shown as an
                // upload failure.
                if (errorCode == 8192) {
                    showToast(getResources().getString(R.string.connection_dropped));
                } else {
                    showToast(getResources().getString(R.string.Upload_failed));
                }

            }

            @Override
            public void onSuccess() {
                LogUtil.e("DialLibraryFragment,,startBinFileJieLi  onSuccess==>");
                watchManager.isWatch = false;
                SharedPreferencesIsWatch.save(false);
                showToast(getResources().getString(R.string.upload_success));
            }
        });

    }


    private void sureEndTransportImageProgress() {
        // Shown when the transfer dialog is cancelled: "continue" shows it again, while "give up"
        // stops the transfer through the path matching the device type.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage(getString(R.string.give_up_upload_image))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.continue_upload), (dialog, index) -> {
                    dialog.dismiss();
                    transportImageDialog.show();
                    dismissLoadingDialog();
                })
                .addAction(0, getString(R.string.give_up), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    dismissLoadingDialog();
                    transportImageDialog.dismiss();
                    // Uses the same stored JieLi flag as `handler` to pick between `DevImageUtils`
                    // and `WatchManager` when stopping.
                    if (!SharedPreferencesJieLi.read()) {
                        DevImageUtils.getInstance().stop();
                    } else {
                        WatchManager.getInstance().cancelUpload();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Set by `download()` and read again by `startBinFileJieLi` when the push starts.
     */
    private File dialFile;

    private MoreDialEntity mMoreDialEntity;
    /**
     * After a confirmation one of these two is set and the other cleared; every later branch tests
     * `dialClassificationBean` first.
     */
    private DevDialClassificationBean.ImageListBean dialClassificationBean;
    private String binUrl;
    /**
     * Runs on the main looper, so the transfer always starts on the UI thread even though the
     * download completes on a downloader callback. The message content is ignored; any message
     * starts the transfer while the fragment is attached. Runnables posted with postDelayed do not
     * reach handleMessage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closes the loading dialog opened by `download()`, even when the fragment has since
            // been detached.
            dismissLoadingDialog();
            if (getActivity() == null) return;
            //表盘文件下载完成后开始传输
            if (isConnected) {
                boolean isJieLiDevice = SharedPreferencesJieLi.read();
                LogUtil.e("QrCode   是否是杰理 isJieLiDevice=》" + isJieLiDevice);
                if (isJieLiDevice) {
                    // JieLi devices call `initCustomDeviceDial` again here so the transfer dialog
                    // exists before `startBinFileJieLi` uses it.
                    initCustomDeviceDial();
                    startBinFileJieLi();
                } else {
                    startBinFile();
                }
            } else {
                showToast(getResources().getString(R.string.connection_dropped));
            }
        }
    };

    private void download() {
        if (getActivity() == null) return;
        showLoadingDialog("");
        // Dials go into a `VBand/dials` folder under the app's external files directory, created
        // on first use.
        File file = new File(getActivity().getExternalFilesDir(null), "VBand/dials");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Non-JieLi downloads are named by the dial's image id, so different dials get separate
        // files; JieLi downloads always use `pushWallPaperName`.
        if (dialClassificationBean == null) {
            if (SharedPreferencesJieLi.read()) {
                dialFile = new File(file, pushWallPaperName);
            } else {
                dialFile = new File(file, mMoreDialEntity.getImageId());
            }

            binUrl = mMoreDialEntity.getBinUrl();
        } else {
            if (SharedPreferencesJieLi.read()) {
                dialFile = new File(file, pushWallPaperName);
            } else {
                dialFile = new File(file, dialClassificationBean.getImageId());
            }
            binUrl = dialClassificationBean.getBinUrl();
        }
        // A missing or empty bin URL ends the flow with a toast before any download starts.
        if (binUrl == null || TextUtils.isEmpty(binUrl)) {
            dismissLoadingDialog();
            showToast(getResources().getString(R.string.url_empty));
            return;
        }
        LogUtil.e("DialLibraryFragmentdebug===binUrl===>" + binUrl);

        YCDownloader.getYcDownloader().download(binUrl, dialFile, new YCDownloader.OnDownloadListener() {
            @Override
            public void onProgress(int intProgress) {
                LogUtil.e("debug===数据下载:" + intProgress);
            }

            @Override
            public void onFailure(IOException e) {
                // The failure callback may come off the UI thread, so the dialog and toast are
                // posted to it, and nothing happens if the fragment is detached.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    dismissLoadingDialog();
                    Toast.makeText(context, getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onSuccess(File file) {
                LogUtil.e("debug==file 长度==>" + file.length());
                // Stores the path for `startBinFile`, then sends a message so the transfer starts
                // on the main looper.
                dialImageBean.setImagePath(dialFile.getPath());
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void onImageSelect(List<LocalMedia> selectList) {
        // Only the first selected item's cropped path is used; a null or empty selection does
        // nothing.
        if (selectList == null || selectList.size() < 1) return;
        String imagePath = selectList.get(0).getCutPath();
        NpLog.log("图片路径" + imagePath);

        // A local bean that hides the field, so a picture upload leaves the bin-file settings used
        // by `startBinFile` unchanged.
        DialImageBean dialImageBean = new DialImageBean();
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean == null) {
            devDialInfoBean = new DevDialInfoBean();
        }
        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
        // 240 by 240 unless the device reports both sizes above zero. Example: width 360 with
        // height 0 keeps 240 by 240.
        int width = 240, height = 240;
        if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
            width = devDialInfoBean.getWidth();
            height = devDialInfoBean.getHeight();
        }
        dialImageBean.setImageWidth(width);
        dialImageBean.setImageHeight(height);
        // The picture is sent as raw RGB565 pixels, not as a bin file; the packet length follows
        // the same 16 or 232 rule as `startBinFile`.
        dialImageBean.setColorCfg(ColorCfg.RGB_565);
        dialImageBean.setSinglePckDataLen(16);
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportMTUChange()) {
            dialImageBean.setSinglePckDataLen(232);
        }
        dialImageBean.setType(0);
        dialImageBean.setImagePath(imagePath);
        DevImageUtils.getInstance().setDialImageBean(dialImageBean);
        // Uses `transportImageDialog`, so `initCustomDeviceDial` must have run before a picture is
        // picked.
        transportImageDialog.showImage(dialImageBean.getImagePath());
        DevImageUtils.getInstance().start();
    }


    /**
     * 更多表盘数据
     */
    public void getMoreDialList() {
        long now = System.currentTimeMillis();
        dataEntity = SharedPrefereceOther.read();
        if (dataEntity == null) {
            dataEntity = new OtherDataEntity();
        }
        long lastLoadTime = dataEntity.getLastPicMore();
        long elapsed = now - lastLoadTime;
        LogUtil.e("目前时间333 l ==> " + now + ",,时间差l1===》" + elapsed + ",,上次时间===》" + lastLoadTime);
        // Unlike the classification throttle, this skips only when the list already holds entries.
        // Example: last load 300000 ms ago with 12 dials listed returns at once, but with an empty
        // list it loads again.
        if (elapsed < 10 * 60 * 1000 && !moreDialEntityList.isEmpty()) {
            return;
        }
        dataEntity.setLastPicMore(now);
        SharedPrefereceOther.save(dataEntity);
        LogUtil.e("目前时间 4444 ==> ");
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        // Falls back to an empty info bean, so the request is still sent when no device dial info
        // is stored.
        if (devDialInfoBean == null) {
            devDialInfoBean = new DevDialInfoBean();
        }
        // Only tunes caching; the layout manager and adapter come from `initRecyclerView`, which
        // must run before the result is delivered.
        recyclerViewClassification.setHasFixedSize(true); //设置固定大小
        recyclerViewClassification.setNestedScrollingEnabled(false);
        recyclerViewClassification.setItemViewCacheSize(400);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerViewClassification.setRecycledViewPool(pool);

        showLoadingDialog("");
        NetManager.getNetManager().getMoreDeviceBin(devDialInfoBean, new YCResponseListener<YCRespListData<MoreDialEntity>>() {
            @Override
            public void onSuccess(YCRespListData<MoreDialEntity> listMoreDialEntityYCRespListData) {
                // Handled 500 ms later on the main looper. An empty result keeps the old entries
                // and resets the timestamp so the next call reloads.
                handler.postDelayed(() -> {
                    dismissLoadingDialog();
                    LogUtil.e("DialLibraryFragmentmoreDialEntityList66 =>" + (listMoreDialEntityYCRespListData == null || listMoreDialEntityYCRespListData.getData() == null ? 0 : listMoreDialEntityYCRespListData.getData().size()));
                    if (listMoreDialEntityYCRespListData == null || listMoreDialEntityYCRespListData.getData() == null || listMoreDialEntityYCRespListData.getData().size() == 0) {
                        dataEntity.setLastPicMore(0);
                        SharedPrefereceOther.save(dataEntity);
                    } else {
                        moreDialEntityList.clear();
                        moreDialEntityList.addAll(listMoreDialEntityYCRespListData.getData());
                    }
                    // Notifies even when nothing changed, which requires `deviceMoreDialAdapter`
                    // to have been created by `initRecyclerView`.
                    deviceMoreDialAdapter.notifyDataSetChanged();
                }, 500);

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Only dismissing the dialog is posted to the main looper; the timestamp reset
                // runs on the callback's own thread.
                handler.post(() -> dismissLoadingDialog());
                dataEntity.setLastPicMore(0);
                SharedPrefereceOther.save(dataEntity);
            }
        });
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        //获取皮肤列表
        getSkinList();
    }

    public void initRecyclerView() {
        // Three-column grid over `moreDialEntityList`, the list that `getMoreDialList` refills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewClassification.setLayoutManager(gridLayoutManager);

        deviceMoreDialAdapter = new DeviceMoreDialAdapter(getActivity(), moreDialEntityList) {
            @Override
            protected void onSelectDial(MoreDialEntity dialEntity) {
                // Prepares the transfer dialog before confirming, and cancels any earlier
                // confirmation so only one is open.
                initCustomDeviceDial();
                if (qmuiDialog != null) {
                    qmuiDialog.cancel();
                }
                //特定固件版本需先升级固件
                if (MyDeviceUtil.isExistDeviceOtherInfo()
                        && "SW-9200".equals(MyDeviceUtil.getDeviceOtherInfo().getFirmwareName()) && "1.21".equals(DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean().getVersionName())) {
                    // Device firmware named "SW-9200" at version "1.21" is sent to the firmware
                    // update screen instead of receiving the dial.
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage(getString(R.string.sure_use_special_dial))
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addAction(getString(R.string.cancel), (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                dialog.dismiss();
                                startActivity(WristbandOtaActivity.class);
                            })
                            .create(R.style.QMUI_Dialog);
                    qmuiDialog.show();
                } else {
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage(getString(R.string.sure_use_this_dial))
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addAction(getString(R.string.cancel), (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                dialog.dismiss();
                                // The more-dial entry becomes the source and the classification
                                // selection is cleared. The connection is only checked later, in
                                // `handler`, after the download finishes.
                                mMoreDialEntity = dialEntity;
                                dialClassificationBean = null;
                                download();

                            })
                            .create(R.style.QMUI_Dialog);
                    qmuiDialog.show();
                }

            }
        };
        recyclerViewClassification.setAdapter(deviceMoreDialAdapter);

    }
}
