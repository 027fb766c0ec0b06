/*
 * Lists wallpapers fetched in pages of 30 into a three-column grid, and sends a chosen wallpaper
 * or a user-cropped photo to the connected watch. Picking a grid item opens a confirmation dialog.
 * On confirm, the URL is either posted as a sticky EventPicUrl or handed to ToDeviceByPhoto, which
 * builds a DialImageBean from the device's dial info. A stored SharedPreferencesJieLi flag picks
 * the transfer route: WatchManager pushes a JPEG file, or DevImageUtils sends the bitmap or path.
 * BLE connection callbacks keep isConnected current, and every transfer checks it first. Page
 * requests share one saved timestamp that holds back repeats within ten minutes.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.FileDirMap;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventPicUrl;
import com.draletix.tech.app.activity.home.device.WristbandOtaActivity;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.activity.home.dialLibrary.adapter.WallPagerDialAdapter;
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;
import com.draletix.tech.app.base.BaseFragment;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.dial.WallListBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ColorCfg;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.DialImageBean;
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOther;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;
import com.draletix.tech.app.utils.FileChooseUtil;
import com.draletix.tech.app.views.dialog.TransportImageDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * Serves as the adapter's load-more listener and as a BLE connection callback, so it gets page
 * requests from the grid and link changes from NpBleManager.
 */
public class WallPagerListFragment extends BaseFragment implements WallPagerDialAdapter.LoadMoreListener, NpBleConnCallback {

    @BindView(R.id.show_date_switchBtn_view)
    SwitchView showDateSwitchBtnView;
    @BindView(R.id.wallListRecyclerView)
    NestedRecycleView swipeMenuRecyclerView;
    @BindView(R.id.dial_style_number)
    View dial_style_number;
    @BindView(R.id.dial_style_point)
    View dial_style_point;
    @BindView(R.id.custom_dial_ll)
    LinearLayout customDialLl;

    /**
     * File name used as the target name when WatchManager pushes the wallpaper in startPngJieLi.
     */
    private final String pushWallPaperName = "/BGP_W000";
    private final String TAG = "WallPagerListFragment";
    /**
     * Set when the user starts choosing a custom image; when a DevImageUtils transfer finishes, it
     * makes the dial style packet be resent, and then it is cleared.
     */
    private boolean isCustomDeviceDial = false;
    private WallPagerDialAdapter deviceMoreDialAdapter;
    /**
     * Both are set only by getListInitialization. isWallpaperLocation makes a confirmed pick post
     * its URL instead of transferring it; mSupportClassification goes into the camera, gallery and
     * crop options.
     */
    private boolean mSupportClassification, isWallpaperLocation;
    /**
     * Last page that was actually requested; loadMoreData asks for pageIndex + 1, and the value
     * only moves when a request passes the ten-minute check.
     */
    private int pageIndex = 1;
    private final int pageSize = 30;
    private Uri uri;
    /**
     * 0 selects the number style and 1 the pointer style, as set by the two style buttons.
     */
    private int dialStyle = 0;
    /**
     * Item remembered by onSelectDial so the confirmation dialog knows which picture URL to use.
     */
    private WallListBean mWallListBean;
    private TransportImageDialog transportImageDialog;
    /**
     * Same list instance the adapter holds; page 1 is cleared and refilled in place so the adapter
     * sees the new items.
     */
    private List<WallListBean> wallListBeanEntityList = new ArrayList<>();
    /**
     * Kept by onConnState; each path that starts a transfer reads it first and shows a toast
     * instead when false.
     */
    private boolean isConnected = false;

    /**
     * Static buffer reused for each appended page: it is cleared and refilled before being passed
     * to addList.
     */
    private static List<WallListBean> appendedPageBuffer = new ArrayList<>();
    /**
     * Shared between worker threads: returnBitMap and compressBitMap write it, and ToDeviceByPhoto
     * reads it after a download.
     */
    private Bitmap bitmap;
    private QMUIDialog qmuiDialog;
    /**
     * Activity given to the constructor; used for runOnUiThread and for the transfer dialog, which
     * initCustomDeviceDial skips creating while this is null.
     */
    private FragmentActivity activity;


    public WallPagerListFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int loadLayout() {
        return R.layout.fragment_wall_list_layout;
    }

    @Override
    protected void initView() {
        // Reads the current state before registering, so isConnected is right even if no state
        // change ever arrives.
        onConnState(NpBleManager.getInstance().getBleConnState());//主动获取一次连接状态
        NpBleManager.getInstance().registerConnCallback(this);
        initCustomDeviceDial();
    }


    @Subscribe
    public void getListInitialization(boolean supportClassification, boolean isWallpaperLocation) {
        if (isWallpaperLocation) {
            customDialLl.setVisibility(View.GONE);
        } else {
            customDialLl.setVisibility(View.VISIBLE);
        }
        mSupportClassification = supportClassification;
        this.isWallpaperLocation = isWallpaperLocation;
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        //更多表盘
        deviceMoreDialAdapter = new WallPagerDialAdapter(getActivity(), wallListBeanEntityList, this) {
            @Override
            protected void onSelectDial(WallListBean wallListBean) {
                // Reinstalls the transfer dialog and the DevImageUtils callback before a new
                // transfer can begin.
                initCustomDeviceDial();
                // Cancels a dialog still held from an earlier pick so only the new confirmation is
                // shown.
                if (qmuiDialog != null) qmuiDialog.cancel();
                mWallListBean = wallListBean;
                requestWriteReadPermission();
            }
        };
    }

    private void requestWriteReadPermission() {
        // When device info exists and the firmware name and version match these two exact strings,
        // the dialog offers to open WristbandOtaActivity and no transfer starts; any other device
        // gets the normal confirmation.
        if (MyDeviceUtil.isExistDeviceOtherInfo() && "SW-9200".equals(MyDeviceUtil.getDeviceOtherInfo().getFirmwareName())
                && "1.21".equals(DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean().getVersionName())) {
            //SW-9200 固件 1.21 先提示升级固件
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage(getString(R.string.sure_use_special_dial)).setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(final QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            startActivity(WristbandOtaActivity.class);
                        }
                    }).create(R.style.QMUI_Dialog);
        } else {
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage(getString(R.string.sure_use_this_dial)).setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                    .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        // Checked on confirm rather than on selection, because the link can drop
                        // while the dialog is open.
                        if (!isConnected) {
                            showToast(getResources().getString(R.string.connection_dropped));
                            return;
                        }
                        String picurl = mWallListBean.getPicurl();
                        LogUtil.e("WallPagerListFragment wallList方形=>" + mSupportClassification + ",支持自定义=>" + isWallpaperLocation);
                        // A sticky post lets a subscriber that registers later still receive the
                        // URL; nothing is sent to the device on this path.
                        if (isWallpaperLocation) {
                            EventPicUrl eventPicUrl = new EventPicUrl();
                            eventPicUrl.setUrl(picurl);
                            EventBus.getDefault().postSticky(eventPicUrl);
                        } else {
                            ToDeviceByPhoto(picurl, true);
                        }
                    }).create(R.style.QMUI_Dialog);
        }
        qmuiDialog.show();
    }

    //图片传图到设备上
    private void ToDeviceByPhoto(String imagePath, boolean isNetPic) {
        final DialImageBean dialImageBean = new DialImageBean();
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean == null)
            devDialInfoBean = new DevDialInfoBean();
        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
        int width = 240;
        int height = 240;
        if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
            width = devDialInfoBean.getWidth();
            height = devDialInfoBean.getHeight();
        }
        dialImageBean.setImageWidth(width);
        dialImageBean.setImageHeight(height);
        dialImageBean.setColorCfg(ColorCfg.RGB_565);//颜色格式, 可自行更改
        dialImageBean.setSinglePckDataLen(16);
        dialImageBean.setType(0);

        DevFunctionInfoBean functionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (functionInfoBean != null && functionInfoBean.isSupportMTUChange()) {
            dialImageBean.setSinglePckDataLen(232);
        }
        boolean isJieLi = SharedPreferencesJieLi.read();
        LogUtil.e("WallPagerListFragment,isNetPic==>" + isNetPic + " isJieLi=>" + isJieLi + ",,imageUrl==》" + imagePath);
        // With the flag set, a network picture goes through compressBitMap, which writes a JPEG
        // and reaches startPngJieLi through the handler; a local path goes straight to
        // startPngJieLi.
        if (isJieLi) {
            transportImageDialog.showImage(imagePath);
            if (isNetPic) {
                compressBitMap(imagePath, devDialInfoBean);
            } else {
                startPngJieLi(imagePath);
            }
        } else {
            if (isNetPic) {
                // Clears the previous download so an old bitmap is not sent if this download
                // produces nothing.
                this.bitmap = null;
                final int w = width;
                final int h = height;
                // Dial shape 1 is the round case, as in compressBitMap, and gets the bitmap cut to
                // a circle before sending.
                final boolean round = devDialInfoBean.getDialShape() == 1;
                new Thread(() -> {
                    getBitMap(imagePath, w, h);
                    if (round) {
                        // For round dials only, the download is tried once more when the first
                        // attempt left no bitmap; if both fail, the thread ends quietly.
                        if (bitmap == null) getBitMap(imagePath, w, h);
                        if (bitmap == null) return;
                        bitmap = FileChooseUtil.toRoundBitmap(bitmap);
                    }
                    // Copied to a local final so the UI-thread lambda sends this result even if
                    // the field is overwritten meanwhile.
                    final Bitmap result = bitmap;
                    if (result == null) return;
                    activity.runOnUiThread(() -> {
                        dialImageBean.setBitmap(result);
                        transportImageDialog.showImage(result);
                        DevImageUtils.getInstance().setDialImageBean(dialImageBean);
                        DevImageUtils.getInstance().start();
                    });
                }).start();
            } else {
                // Local cropped file: DevImageUtils is given the path rather than a decoded
                // bitmap.
                dialImageBean.setImagePath(imagePath);
                DevImageUtils.getInstance().setDialImageBean(dialImageBean);
                transportImageDialog.showImage(dialImageBean.getImagePath());
                DevImageUtils.getInstance().start();
            }
        }
    }

    /**
     * An empty path falls back to a bundled picture. It is called off the main thread, and the
     * 800 ms sleep blocks that thread after the download has finished.
     */
    private void getBitMap(String imagePath, int width, int height) {
        if (!TextUtils.isEmpty(imagePath)) {
            // returnBitMap blocks until its own download thread ends, so the sleep below starts
            // only after the result is stored.
            bitmap = returnBitMap(imagePath, width, height);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.car_move);
        }
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载图片并缩放裁剪到指定尺寸
     */
    public Bitmap returnBitMap(final String url, int width, int height) {
        Thread worker = new Thread(() -> {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (myFileUrl == null) {
                return;
            }
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) myFileUrl
                        .openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                Bitmap tBitmap = BitmapFactory.decodeStream(is);
                if (tBitmap == null) {
                    is.close();
                    return;
                }
                int bw = tBitmap.getWidth();
                int bh = tBitmap.getHeight();
                float scaleW = (float) width / bw;
                float scaleH = (float) height / bh;
                // The larger ratio makes the scaled image cover the target in both directions. A
                // 480x320 image into 240x240 gives ratios 0.5 and 0.75, so it is scaled by 0.75 to
                // 360x240.
                float scale = Math.max(scaleW, scaleH); // 缩放比例
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(tBitmap, (int) (bw * scale), (int) (bh * scale), true);
                // Horizontal overflow is split evenly: continuing the 360x240 example, cropX is
                // (360 - 240) / 2 = 60, keeping columns 60 to 300.
                int cropX = (resizedBitmap.getWidth() - width) / 2;
                // Vertical overflow is cut from the bottom only. A 320x480 image scales by 0.75 to
                // 240x360, and the top 240 rows are kept.
                int cropY = 0;
                Rect cropRect = new Rect(cropX, cropY, cropX + width, cropY + height);
                bitmap = Bitmap.createBitmap(resizedBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) conn.disconnect();
            }
        });
        worker.start();
        try {
            // Waiting here is what makes the method return the bitmap this thread produced instead
            // of the earlier field value.
            worker.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Downloads on a background thread without scaling and rounds the image when the dial shape is
     * 1. It then hands the bitmap to compressImage2FileBySize, which writes bgp_w000.jpeg and
     * signals the handler to start the push.
     */
    public void compressBitMap(final String url, DevDialInfoBean devDialInfoBean) {
        new Thread(() -> {
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (myFileUrl == null) {
                return;
            }
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) myFileUrl
                        .openConnection();
                conn.setDoInput(true);
                conn.connect();
                Thread.sleep(500);
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                if (devDialInfoBean != null) {
                    if (devDialInfoBean.getDialShape() == 1) {//圆形
                        bitmap = FileChooseUtil.toRoundBitmap(bitmap);
                    }
                }
                if (bitmap != null) {
                    // Fixed file in the app's external files directory; the handler rebuilds the
                    // same path, so the two must stay in step.
                    String filePath = context.getExternalFilesDir(null) + "/bgp_w000.jpeg";
                    File file = new File(filePath);
                    compressImage2FileBySize(bitmap, file, devDialInfoBean);
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Draws the bitmap stretched onto a canvas of the device's dial width and height, scaling each
     * axis on its own, so a 454x454 image becomes 240x280 for such a device. It saves the canvas
     * as JPEG at quality 100 and, after a 500 ms wait, sends message 0 to the handler.
     */
    public void compressImage2FileBySize(Bitmap bmp, File file, DevDialInfoBean devDialInfoBean) {
        int width = devDialInfoBean.getWidth();
        int height = devDialInfoBean.getHeight();
        // The size comes straight from the device dial info here, not from the 240 fallback used
        // in ToDeviceByPhoto.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);
        Rect src = new Rect(0, 0, width, height);
        canvas.drawBitmap(bmp, null, src, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        newBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
            Thread.sleep(500);
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler made with no Looper argument runs on the Looper of the thread that builds the
     * fragment; compressImage2FileBySize uses it to leave its worker thread before starting the
     * push.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not checked; any message pushes the cached JPEG written by
            // compressImage2FileBySize.
            String cacheFilePath = context.getExternalFilesDir(null) + "/bgp_w000.jpeg";
            initCustomDeviceDial();
            startPngJieLi(cacheFilePath);
        }
    };

    /**
     * Marks a push in progress through WatchManager.isWatch and the saved flag. Both callbacks
     * onFailure and onSuccess set them back to false.
     */
    private void startPngJieLi(String imageUrl) {
        LogUtil.e("WallPagerListFragment,,imageUrl==>" + imageUrl + " ,,pushWallPaperName==>" + pushWallPaperName);
        WatchManager instance = WatchManager.getInstance();
        WatchManager.getInstance().isWatch = true;
        SharedPreferencesIsWatch.save(true);
        instance.isFirst = true;
        instance.startPushWallpaper(imageUrl, pushWallPaperName, new WatchManager.PushCallback() {
            @Override
            public void onProgress(float progress) {
                LogUtil.e("WallPagerListFragment,,startPushWallpaper  onProgress==>" + progress);
                transportImageDialog.updateProgress(progress);
                // A progress of exactly 1 is treated as complete and closes both dialogs;
                // onSuccess only shows a toast.
                if (progress == 1) {
                    transportImageDialog.dismiss();
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                LogUtil.e("WallPagerListFragment,,startPushWallpaper  onFailure==>" + errorCode);
                WatchManager.getInstance().isWatch = false;
                SharedPreferencesIsWatch.save(false);
                transportImageDialog.dismiss();
                // Error code 8192 shows the connection-dropped message; any other code shows the
                // generic upload failure.
                if (errorCode == 8192) {
                    showToast(getResources().getString(R.string.connection_dropped));
                } else {
                    showToast(getResources().getString(R.string.Upload_failed));
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.e("WallPagerListFragment,,startPushWallpaper  onSuccess==>");
                WatchManager.getInstance().isWatch = false;
                SharedPreferencesIsWatch.save(false);
                showToast(getResources().getString(R.string.upload_success));
            }
        });
    }


    /**
     * Safe to call repeatedly. The switch listener is set first, even when activity is null. The
     * transfer dialog is built once and reused. The DevImageUtils callback is replaced on every
     * call, so the most recent registration receives the events.
     */
    public void initCustomDeviceDial() {
        showDateSwitchBtnView.setOnClickListener(view -> setDialStyle());
        if (activity == null) return;
        if (transportImageDialog == null) {
            transportImageDialog = new TransportImageDialog(activity) {
                @Override
                protected void onCancel() {
                    // Cancelling closes the progress dialog and asks whether to give up; the
                    // transfer keeps running until the user chooses to give up.
                    if (transportImageDialog != null) transportImageDialog.dismiss();
                    sureEndTransportImageProgress();
                }
            };
        }
        transportImageDialog.setCancelable(false);
        transportImageDialog.setCanceledOnTouchOutside(false);
        DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
            @Override
            public void onProgress(float progress) {
                // Progress may arrive off the main thread, so the dialog update is posted to the
                // UI thread.
                activity.runOnUiThread(() -> {
                    LogUtil.e("WallPagerListFragment  下载进度 : " + progress);
                    transportImageDialog.updateProgress(progress);
                });
            }

            @Override
            public void onFinish() {
                activity.runOnUiThread(() -> transportImageDialog.dismiss());
                // Runs on the callback's own thread. When the transfer began from the custom-image
                // button, the current dial style is sent again before the flag is cleared.
                if (isCustomDeviceDial) {
                    setDialStyle();
                }
                isCustomDeviceDial = false;
            }
        });
    }

    /**
     * Same visibility rule as getListInitialization, but the stored isWallpaperLocation flag is
     * left unchanged.
     */
    public void setCustomView(boolean isWallpaperLocation) {
        if (isWallpaperLocation) {
            customDialLl.setVisibility(View.GONE);
        } else {
            customDialLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the current dialStyle and the date switch state into one packet. It is sent on switch
     * taps, on style taps and after a custom-image transfer.
     */
    private void setDialStyle() {
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packDialStyle(dialStyle, showDateSwitchBtnView.isOpened()));
    }


    /**
     * The selected style's view is made non-clickable, so tapping the active style again sends
     * nothing.
     */
    private void setChoice() {
        if (dialStyle == 0) {
            dial_style_number.setBackgroundResource(R.drawable.bg_select_dial);
            dial_style_number.setClickable(false);
            dial_style_point.setBackgroundResource(R.drawable.bg_unselect_dial);
            dial_style_point.setClickable(true);
        } else {
            dial_style_number.setBackgroundResource(R.drawable.bg_unselect_dial);
            dial_style_number.setClickable(true);
            dial_style_point.setBackgroundResource(R.drawable.bg_select_dial);
            dial_style_point.setClickable(false);
        }
    }

    @OnClick({R.id.choice_image_item, R.id.dial_style_number, R.id.dial_style_point})
    void click(View view) {
        switch (view.getId()) {
            case R.id.choice_image_item://选择自定义图片
                isCustomDeviceDial = true;
                showActionSheetDialog();
                break;
            case R.id.dial_style_number:
                dialStyle = 0;
                setChoice();
                setDialStyle();
                break;
            case R.id.dial_style_point:
                dialStyle = 1;
                setChoice();
                setDialStyle();
                break;
        }
    }

    /**
     * Button index 0 is the gallery and index 1 the camera, following the order of the titles.
     */
    private void showActionSheetDialog() {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(getResources().getString(R.string.gallery),
                        getResources().getString(R.string.camera))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Same 240x240 fallback rule as ToDeviceByPhoto, so cropping and sending
                        // agree on size.
                        int width = 240;
                        int height = 240;
                        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
                        if (devDialInfoBean == null)
                            devDialInfoBean = new DevDialInfoBean();
                        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
                        if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
                            width = devDialInfoBean.getWidth();
                            height = devDialInfoBean.getHeight();
                        }
                        requirePermission(index, width, height);
                    }
                }).show();
    }

    private static final int REQUEST_PERMISSION_CODE = 1001;

    /**
     * Saves the size in fields because the plain gallery path only gets its result later in
     * onActivityResult. Camera and image-read permissions are requested together, and nothing
     * happens unless all are granted.
     */
    public void requirePermission(int type, int width, int height) {
        mWidth = width;
        mHeight = height;
        XXPermissions.with(activity).permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        //有权限，进行操作
                        if (type == 1) {//拍照选取
                            initCustomDeviceDial();
                            camera(width, height, mSupportClassification);
                        } else {//图库选取
                            initCustomDeviceDial();
                            // API 33 and above use the base class picker; older versions use
                            // ACTION_GET_CONTENT, whose result comes back with GALLERY_CODE.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                gallery(width, height, mSupportClassification);
                            } else {
                                chooseFromGallery();
                            }
                        }
                    }
                });
    }

    private int mWidth;
    private int mHeight;
    private final int GALLERY_CODE = 111;

    private void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY_CODE);
    }

    /**
     * Every result with null data is ignored. A gallery result opens UCrop, writing to a
     * timestamped JPEG in the picture directory. A successful crop result is turned into a file
     * path and sent if connected. A crop error is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_CODE) {
                uri = data.getData();
                //存储路径
                File mFile = new File(FileDirMap.getFileDirPath(context, 1));
                // 图片完整路径
                Uri mUri = Uri.fromFile(new File(mFile.getAbsolutePath(), System.currentTimeMillis() + ".jpeg"));
                // Uses the width and height stored by requirePermission, since this callback has
                // no other access to them.
                UCrop.Options mOptions = buildOptions(mWidth, mHeight, mSupportClassification);
                UCrop uCrop = UCrop.of(uri, mUri);
                mOptions.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                uCrop.withOptions(mOptions);
                uCrop.start(requireContext(), this);
            } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                LogUtil.e("WallPagerListFragment截图回调     成功了==============");
                final Uri resultUri = UCrop.getOutput(data);
                try {
                    if (resultUri != null) {
                        String path = new File(new URI(resultUri.toString())).getAbsolutePath();
                        if (!isConnected) {
                            showToast(getResources().getString(R.string.connection_dropped));
                            return;
                        }
                        ToDeviceByPhoto(path, false);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LogUtil.e("WallPagerListFragment截图回调     出错了==============");
            }
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> selectList) {
        // Only the first selected item is used, and its cropped path is what gets sent.
        if (selectList == null || selectList.size() < 1) return;
        String path = selectList.get(0).getCutPath();
        NpLog.log("图片路径" + path);
        if (!isConnected) {
            showToast(getResources().getString(R.string.connection_dropped));
            return;
        }
        ToDeviceByPhoto(path, false);
    }

    /**
     * "Continue" shows the progress dialog again. "Give up" closes it and stops the DevImageUtils
     * transfer.
     */
    private void sureEndTransportImageProgress() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage(getString(R.string.give_up_upload_image)).setCancelable(false)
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
                    public void onClick(final QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        dismissLoadingDialog();
                        if (transportImageDialog != null) transportImageDialog.dismiss();
                        DevImageUtils.getInstance().stop();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Requests are held back for 10 minutes (600,000 ms) after the saved timestamp: a call five
     * minutes later gives 300,000, clears the adapter's loading state and returns. The same
     * timestamp gates every page, so a load-more within ten minutes of the previous request also
     * returns without a request.
     */
    public void getMoreDialList(int requestedPage, int pageSize) {
        //距上次请求不足十分钟则不再请求
        long now = System.currentTimeMillis();
        dataEntity = SharedPrefereceOther.read();
        if (dataEntity == null) dataEntity = new OtherDataEntity();
        long lastMoreCustomDia = dataEntity.getLastMoreCustomDia();
        long elapsed = now - lastMoreCustomDia;
        LogUtil.e("WallPagerListFragment目前时间 l ==> " + now + ",,时间差l1===》" + elapsed + ",,上次时间===》" + lastMoreCustomDia);
        if (elapsed < 1000 * 60 * 10) {
            if (deviceMoreDialAdapter != null) deviceMoreDialAdapter.setLoading(false);
            return;
        }
        // The timestamp is saved before the request is sent; an empty result or an error resets it
        // to 0 so the next call goes through.
        dataEntity.setLastMoreCustomDia(now);
        SharedPrefereceOther.save(dataEntity);
        LogUtil.e("WallPagerListFragment目前时间 2222 ==> ");
        pageIndex = requestedPage;
        showLoadingDialog("");
        NetManager.getNetManager().getWallList(requestedPage, pageSize, new YCResponseListener<YCRespListData<WallListBean>>() {
            @Override
            public void onSuccess(YCRespListData<WallListBean> wallListBeanYCRespListData) {
                getActivity().runOnUiThread(() -> {
                    dismissLoadingDialog();
                    if (wallListBeanYCRespListData == null || wallListBeanYCRespListData.getData().size() == 0) {
                        // A null or empty result on page 1 leaves the grid as it was; on later
                        // pages it sets the adapter's error state.
                        if (requestedPage != 1)
                            deviceMoreDialAdapter.setErrorStatus();
                        dataEntity.setLastMoreCustomDia(0);
                        SharedPrefereceOther.save(dataEntity);
                    } else {
                        // Page 1 replaces the list in place and attaches the adapter, which is the
                        // first time the grid shows anything.
                        if (requestedPage == 1) {
                            wallListBeanEntityList.clear();
                            wallListBeanEntityList.addAll(wallListBeanYCRespListData.getData());
                            swipeMenuRecyclerView.setAdapter(deviceMoreDialAdapter);
                            deviceMoreDialAdapter.notifyDataSetChanged();
                        } else {
                            WallPagerListFragment.appendedPageBuffer.clear();
                            WallPagerListFragment.appendedPageBuffer.addAll(wallListBeanYCRespListData.getData());
                            deviceMoreDialAdapter.addList(WallPagerListFragment.appendedPageBuffer);
                            // A short page marks the end: asking for 30 and getting 12 sets the
                            // last-page state.
                            if (wallListBeanYCRespListData.getData().size() < pageSize)
                                deviceMoreDialAdapter.setLastedStatus();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // The timestamp is cleared before the activity check, so a retry is allowed even
                // if the fragment is no longer attached.
                super.onError(code, msg);
                dataEntity.setLastMoreCustomDia(0);
                SharedPrefereceOther.save(dataEntity);
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    dismissLoadingDialog();
                    if (deviceMoreDialAdapter != null) deviceMoreDialAdapter.setLoading(false);
                });
            }
        });
    }

    /**
     * Holds the throttle timestamp; it is read in getMoreDialList and written again by the
     * response callbacks.
     */
    private OtherDataEntity dataEntity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so NpBleManager stops calling a destroyed fragment.
        NpBleManager.getInstance().unRegisterConnCallback(this);
        if (qmuiDialog != null) qmuiDialog.cancel();
        if (transportImageDialog != null) transportImageDialog.dismiss();
    }

    @Override
    public void loadMoreData() {
        // The adapter's loading flag keeps scroll events from sending the same page twice.
        if (deviceMoreDialAdapter.isLoading()) return;
        deviceMoreDialAdapter.setLoading(true);
        Log.e("Device", "pageSize 22==>" + (pageIndex + 1));
        getMoreDialList(pageIndex + 1, pageSize);
    }


    @Override
    public void onConnState(NpBleConnState npBleConnState) {
        // Any state other than CONNECTED counts as disconnected, and a transfer in progress is
        // stopped together with its dialog.
        if (npBleConnState != NpBleConnState.CONNECTED) {
            isConnected = false;
            if (transportImageDialog != null && transportImageDialog.isShowing()) {
                transportImageDialog.dismiss();
                DevImageUtils.getInstance().stop();
            }
        } else {
            isConnected = true;
        }
    }
}
