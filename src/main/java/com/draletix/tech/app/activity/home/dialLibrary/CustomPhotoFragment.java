/*
 * Lets the user compose a custom watch-face background on the phone and push it to the connected
 * BLE watch. Draggable overlays for the time, steps, calories and heart rate report their
 * positions. Those positions are scaled into device coordinates and packed by DevDataBaleUtils
 * together with the face type, the date flag, the data bitmask and two RGB colours, then written
 * through NpBleManager after most edits. The image comes from one of three places: a sticky
 * EventBus URL, a gallery or camera pick cropped with UCrop, or a Base64 copy kept in
 * SharedPrefereceWallPagerBg. Saving asks for confirmation, then sends the image through either
 * the Utils/WatchManager path or the DevImageUtils path, with TransportImageDialog showing
 * progress. initInitialization must run after the views are bound, and onDestroy undoes its
 * registrations.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.FileDirMap;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventPicUrl;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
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
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWallPagerBg;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.utils.Utils;
import com.draletix.tech.app.views.Drag2View;
import com.draletix.tech.app.views.DragView;
import com.draletix.tech.app.views.dialog.TransportImageDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as an NpBleConnCallback, so link changes update isConnected and can stop a running
 * image transfer.
 */
public class CustomPhotoFragment extends BaseFragment implements NpBleConnCallback {

    /**
     * Prefix for every LogUtil message written by this fragment.
     */
    private final String TAG = "CustomPhotoFragment";
    @BindView(R.id.custom_photo_iv)
    ImageView customPhotoIv;
    @BindView(R.id.iv_number_dial_select)
    ImageView ivNumberDialSelect;
    @BindView(R.id.iv_pointer_dial_select)
    ImageView ivPointerDialSelect;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.btn_save_custom)
    Button btnSaveCustom;
    @BindView(R.id.step_custom_tv)
    TextView step_custom_tv;
    @BindView(R.id.calories_custom_tv)
    TextView calories_custom_tv;
    @BindView(R.id.date_custom_tv)
    TextView dateCustom_tv;
    @BindView(R.id.custom_date_tv)
    TextView customDateTv;
    @BindView(R.id.heart_custom_tv)
    TextView heart_custom_tv;
    @BindView(R.id.white_data_color_iv)
    ImageView whiteDataColorIv;
    @BindView(R.id.gray_data_color_iv)
    ImageView grayDataColorIv;
    @BindView(R.id.black_data_color_iv)
    View blackDataColorIv;
    @BindView(R.id.green_data_color_iv)
    View greenDataColorIv;
    @BindView(R.id.blue_data_color_iv)
    View blueDataColorIv;
    @BindView(R.id.pink_data_color_iv)
    View pinkDataColorIv;
    @BindView(R.id.red_data_color_iv)
    View redDataColorIv;
    @BindView(R.id.step_custom_dv)
    DragView stepCustomDv;
    @BindView(R.id.colorful_data_color_iv)
    View colorfulDataColorIv;
    @BindView(R.id.time_custom_number_dv)
    DragView timeCustomNumberDv;
    @BindView(R.id.time_point_custom_iv)
    ImageView timePointCustomIv;
    @BindView(R.id.calories_custom_dv)
    DragView caloriesCustomDv;
    @BindView(R.id.heart_rate_custom_dv)
    DragView heartRateCustomDv;
    @BindView(R.id.colorSeekBar)
    ColorSeekBar colorSeekbar;
    @BindView(R.id.white_time_color_iv)
    View whiteTimeColorIv;
    @BindView(R.id.gray_time_color_iv)
    View grayTimeColorIv;
    @BindView(R.id.black_time_color_iv)
    ImageView blackTimeColorIv;
    @BindView(R.id.green_time_color_iv)
    View greenTimeColorIv;
    @BindView(R.id.red_time_color_iv)
    View redTimeColorIv;
    @BindView(R.id.pink_time_color_iv)
    View pinkTimeColorIv;
    @BindView(R.id.blue_time_color_iv)
    View blueTimeColorIv;
    @BindView(R.id.colorful_time_color_iv)
    View colorfulTimeColorIv;
    @BindView(R.id.iv_time_custom)
    ImageView ivTimeCustom;
    @BindView(R.id.tv_day_custom)
    TextView tvDayCustom;
    @BindView(R.id.ll_week_day)
    LinearLayout llWeekDay;
    @BindView(R.id.ll_date_custom)
    LinearLayout llDateCustom;
    @BindView(R.id.ll_time_color)
    LinearLayout llTimecolor;
    @BindView(R.id.tv_time_color)
    TextView tvTimeColor;
    @BindView(R.id.tv_week_custom)
    TextView tvWeekCustom;
    @BindView(R.id.time2_custom_number_dv)
    Drag2View timeCustomNumberDv2;
    @BindView(R.id.iv_number_dial_select2)
    ImageView ivNumberDialSelect2;
    @BindView(R.id.iv_time_custom2)
    ImageView ivTimeCustom2;
    @BindView(R.id.tv_day_custom2)
    TextView tvDayCustom2;
    @BindView(R.id.ll_week_day2)
    LinearLayout llWeekDay2;
    @BindView(R.id.tv_week_custom2)
    TextView tvWeekCustom2;
    @BindView(R.id.tv_step_rate)
    TextView tvStepRate;
    @BindView(R.id.tv_calories_rate)
    TextView tvCaloriesRate;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;

    /**
     * Request code checked in onActivityResult; a result carrying it is treated as a picked image
     * and handed to UCrop for cropping.
     */
    private final int GALLERY_CODE = 111;
    /**
     * Absolute path of the local image chosen or cropped by the user. Setting it clears imageUrl
     * and a new URL event clears it, so at most one of the two sources is normally set when
     * uploadImage reads them.
     */
    private String photoPath;
    /**
     * Host activity passed in by the caller; used for dialogs, permission requests and
     * runOnUiThread, so it must outlive the fragment's dialogs.
     */
    private final FragmentActivity mActivity;
    /**
     * Remote background URL delivered by onEvent; cleared when a local image is picked or cropped.
     */
    private String imageUrl;
    private Uri uri;
    /**
     * Last decoded or downloaded background. It is written by getStartLocation, by uploadImage and
     * by the worker thread inside returnBitMap, whose result is read back from this field after
     * join.
     */
    private Bitmap bitmap;
    private QMUIDialog qmuiDialog;
    /**
     * Describes the image handed to DevImageUtils; rebuilt on each upload, and its bitmap is what
     * onFinish compresses and persists.
     */
    private DialImageBean dialImageBean;
    /**
     * Progress dialog for a transfer; created lazily in initCustomDeviceDial and set to null in
     * onDestroy, so callbacks null-check it.
     */
    private TransportImageDialog transportImageDialog;
    /**
     * Set when the user opens the photo picker; onFinish re-sends the style packet only while this
     * is true and then clears it.
     */
    private boolean isCustomDeviceDial = false;
    /**
     * Target image size for picking and cropping. It starts at 240x240 and is replaced by the
     * device dial size in showActionSheetDialog, but only when both reported sizes are positive.
     */
    private int mWidth = 240;
    private int mHeight = 240;
    /**
     * Passed unchanged to camera, gallery and buildOptions; stored here so the crop step uses the
     * same value as the pick.
     */
    private boolean mSupportClassification;
    //记录坐标位置
    private int mLeft;
    /**
     * mLeft/mTop hold the time position that goes into every style packet; the pairs below keep
     * the last position of each numeric layout so switching layouts can restore it.
     */
    private int mTop;
    /**
     * Last scaled position of the first numeric time layout (timeCustomNumberDv); copied into
     * mLeft/mTop when that layout is selected.
     */
    private int mLeft1;
    private int mTop1;
    /**
     * Last scaled position of the second numeric time layout (timeCustomNumberDv2); it starts as
     * the raw, unscaled view offsets from getStartLocation.
     */
    private int mLeft2;
    private int mTop2;
    /**
     * Scaled positions of the step, calories and heart-rate overlays, sent in the packet whether
     * or not the matching item is currently shown.
     */
    private int mStepLeft;
    private int mStepTop;
    private int mCaloriesLeft;
    private int mCaloriesTop;
    private int mHeartRateLeft;
    private int mHeartRateTop;
    /**
     * True while the colour seek bar is open; both colourful swatches toggle it.
     */
    private boolean colorSeekbarShow = false;
    //true：步数显示开启  false：步数显示关闭
    private boolean stepHint = true;
    //caloriesHint = true：卡路里显示开启  false：卡路里显示关闭
    private boolean caloriesHint = false;
    //dateHint = true：日期显示开启  false：日期显示关闭
    private boolean dateHint = true;
    //heartHint = true：心率显示开启  false：心率显示关闭
    private boolean heartHint = false;
    /**
     * Chooses where seek-bar colours go: true updates the time colour and preview, false updates
     * the data colour and preview.
     */
    private boolean timecolorSeekbarShow = false;
    /**
     * Starts true and is then synced from the current BLE state in initInitialization;
     * setCustomDial refuses to upload while it is false.
     */
    private boolean isConnected = true;
    //表盘显示信息（0：都不显示    1：步数    2：心率   4：卡路里）
    private int dataType = 1;

    //数字表盘  0  指针表盘 1
    private int numberDialSelect = 0;
    //时间颜色
    private int timeR = 255, timeG = 255, timeB = 255;
    //数据颜色
    private int dataR = 255, dataG = 255, dataB = 255;

    /**
     * Orientation value for the numeric face, sent in the packet: 1 after choosing the first
     * numeric layout, 0 after choosing the second.
     */
    private int numberDirection = 1;

    /**
     * Keeps the activity reference supplied by the creator; there is no other constructor here.
     */
    public CustomPhotoFragment(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Hides the calories, heart-rate and second numeric overlays at start, matching caloriesHint
     * and heartHint being false and the first numeric layout being selected.
     */
    @Override
    protected void initView() {
        heartRateCustomDv.setVisibility(View.INVISIBLE);
        caloriesCustomDv.setVisibility(View.INVISIBLE);
        timeCustomNumberDv2.setVisibility(View.INVISIBLE);
    }

    /**
     * Setup that needs bound views and must be called once by the owner. The steps run in order:
     * subscribe to EventBus, schedule reading the initial positions, seed the link state, register
     * for link changes, and wire the drag and seek-bar listeners.
     */
    public void initInitialization(boolean mSupportClassification) {
        this.mSupportClassification = mSupportClassification;
        // EventBus throws if the same subscriber registers twice, so the guard allows
        // initInitialization to be called again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // View offsets read zero until layout has run, so the initial coordinates are read one
        // second later on the calling thread's looper.
        new Handler().postDelayed(() -> getStartLocation(), 1000);
        // Seeds isConnected from the current link state, because the registered callback only
        // reports later changes.
        onConnState(NpBleManager.getInstance().getBleConnState());
        NpBleManager.getInstance().registerConnCallback(this);
        // Converts the first layout's on-screen position into device units and sends a packet
        // right away. Example: left 200, top 300 give mLeft 90 (200*0.450) and mTop 99
        // (300*0.330), which are also saved as that layout's pair.
        timeCustomNumberDv.setOnCoordinateListener((left, top, right, bottom) -> {
            mLeft = (int) (left * 0.450);
            mTop = (int) (top * 0.330);
            mLeft1 = mLeft;
            mTop1 = mTop;
            setDialStyle();
        });
        // Same as the first layout, but the vertical factor is 0.350; for example, top 300 gives
        // mTop 105, saved in mLeft2/mTop2.
        timeCustomNumberDv2.setOnCoordinateListener((left, top, right, bottom) -> {
            mLeft = (int) (left * 0.450);
            mTop = (int) (top * 0.350);
            mLeft2 = mLeft;
            mTop2 = mTop;
            setDialStyle();
        });
        // Data overlays use 0.42 horizontally and 0.320 vertically; for example, left 200 and top
        // 300 give 84 and 96. getStartLocation uses 0.52 for the initial left values, so the first
        // drag can shift the sent value.
        stepCustomDv.setOnCoordinateListener((left, top, right, bottom) -> {
            mStepLeft = (int) (left * 0.42);
            mStepTop = (int) (top * 0.320);
            setDialStyle();
        });
        caloriesCustomDv.setOnCoordinateListener((left, top, right, bottom) -> {
            mCaloriesLeft = (int) (left * 0.42);
            mCaloriesTop = (int) (top * 0.320);
            setDialStyle();
        });
        heartRateCustomDv.setOnCoordinateListener((left, top, right, bottom) -> {
            mHeartRateLeft = (int) (left * 0.42);
            mHeartRateTop = (int) (top * 0.320);
            setDialStyle();
        });
        // Each seek-bar move splits the ARGB int into channels for the side chosen by
        // timecolorSeekbarShow, tints the matching preview, and then sends a packet.
        colorSeekbar.setOnColorChangeListener((position, color) -> {
            LogUtil.e(TAG + " progress==>" + position + ",颜色=>" + (byte) (colorSeekbar.getColor() & 0xff) + ",color1=>" + color);
            // Channel split example: colour 0xFF3366CC gives R 0x33=51, G 0x66=102, B 0xCC=204;
            // the alpha byte is dropped.
            if (timecolorSeekbarShow) {
                //自动获取到的时间颜色
                timeR = (color >> 16) & 0xFF;//获取红色分量
                timeG = (color >> 8) & 0xFF;//获取绿色分量
                timeB = color & 0xFF;//获取蓝色分量
                // Previews are tinted from colorSeekbar.getColor() rather than from the callback
                // argument, while the stored channels come from the argument.
                ivTimeCustom.setColorFilter(colorSeekbar.getColor());
                ivTimeCustom2.setColorFilter(colorSeekbar.getColor());
                tvDayCustom.setTextColor(colorSeekbar.getColor());
                tvDayCustom2.setTextColor(colorSeekbar.getColor());
                tvWeekCustom.setTextColor(colorSeekbar.getColor());
                tvWeekCustom2.setTextColor(colorSeekbar.getColor());
            } else {
                //自动获取到的数据颜色
                dataR = (color >> 16) & 0xFF;//获取红色分量
                dataG = (color >> 8) & 0xFF;//获取绿色分量
                dataB = color & 0xFF;//获取蓝色分量
                tvStepRate.setTextColor(colorSeekbar.getColor());
                tvCaloriesRate.setTextColor(colorSeekbar.getColor());
                tvHeartRate.setTextColor(colorSeekbar.getColor());
            }
            // Sent after both branches, so every seek-bar move produces one BLE write.
            setDialStyle();
        });
    }

    /**
     * Sticky, so a URL posted before this fragment registered is still delivered on registration.
     * This can happen before getStartLocation runs, which then skips restoring the saved
     * background.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventPicUrl event) {
        imageUrl = event.getUrl();
        // Drops any local pick so uploadImage treats the URL as the current source.
        photoPath = null;
        Glide.with(this).load(imageUrl).into(customPhotoIv);
    }

    /**
     * 设置表盘样式
     */
    private void setDialStyle() {
        // Packs the full current editing state into one command in the argument order shown: time
        // position, three data positions, face type, date flag, data bitmask, direction, then the
        // time and data RGB channels. Nearly every edit handler calls this, so the watch preview
        // follows the editor.
        byte[] bytes = DevDataBaleUtils.packCustomBackground(mLeft, mTop,
                mStepLeft, mStepTop,
                mCaloriesLeft, mCaloriesTop,
                mHeartRateLeft, mHeartRateTop,
                numberDialSelect, dateHint, dataType, numberDirection,
                timeR, timeG, timeB, dataR, dataG, dataB);
        // Writes through the shared NpBleManager without waiting for a reply; no result is checked
        // here.
        NpBleManager.getInstance().writeData(bytes);
    }

    /**
     * Shown when the progress dialog is cancelled. "Continue" re-shows the progress dialog. "Give
     * up" closes it and stops the transfer on the same path uploadImage chose, using the same
     * stored preference flag.
     */
    private void sureEndTransportImageProgress() {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage(getString(R.string.give_up_upload_image))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.continue_upload), (dialog, index) -> {
                    dialog.dismiss();
                    // The dialog instance still exists because onCancel only dismissed it, so it
                    // can be shown again with its progress intact.
                    transportImageDialog.show();
                    dismissLoadingDialog();
                })
                .addAction(0, getString(R.string.give_up), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    dismissLoadingDialog();
                    if (transportImageDialog != null) {
                        transportImageDialog.dismiss();
                    }
                    // Must mirror the branch in uploadImage: one path is driven by DevImageUtils
                    // and the other by WatchManager, so stopping the wrong one would leave the
                    // transfer running.
                    if (!SharedPreferencesJieLi.read()) {
                        DevImageUtils.getInstance().stop();
                    } else {
                        WatchManager.getInstance().cancelUpload();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    //  在oncreat()方法中跟布局InitView无关的操作，不能获取控件的height和width，所以在获取不到控件长宽的时候，可以先将所需要的事件封装起来，然后执行postdelay，即可
    public void getStartLocation() {
        // Initial positions come from raw view offsets with their own rules: for example, left 100
        // and top 200 give mLeft 50 (100/2) and mTop 140 (200-60). The step overlay at left 100
        // and top 200 gives 52 (100*0.52) and 70 (200*0.350).
        mLeft = timeCustomNumberDv.getLeft() / 2;
        mTop = timeCustomNumberDv.getTop() - 60;
        mLeft1 = mLeft;
        mTop1 = mTop;
        // The second layout keeps its unscaled offsets until it is first dragged.
        mLeft2 = timeCustomNumberDv2.getLeft();
        mTop2 = timeCustomNumberDv2.getTop();
        mStepLeft = (int) (stepCustomDv.getLeft() * 0.52);
        mStepTop = (int) (stepCustomDv.getTop() * 0.350);
        mCaloriesLeft = (int) (caloriesCustomDv.getLeft() * 0.52);
        mCaloriesTop = (int) (caloriesCustomDv.getTop() * 0.300);
        mHeartRateLeft = (int) (heartRateCustomDv.getLeft() * 0.52);
        mHeartRateTop = (int) (heartRateCustomDv.getTop() * 0.350);
        // Background persisted by onFinish as Base64 text; empty or missing means nothing was
        // saved yet.
        String prefereceWallPager = SharedPrefereceWallPagerBg.read();
        if (!TextUtils.isEmpty(prefereceWallPager)) {
            // A URL received through the sticky event takes precedence, so the saved image is
            // shown only when no URL is pending.
            if (TextUtils.isEmpty(imageUrl)) {
                byte[] bytes = Base64.decode(prefereceWallPager, Base64.DEFAULT);
                // decodeStream returns null for data that is not an image, in which case the
                // preview and dialImageBean are left unchanged.
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
                if (bitmap != null) {
                    customPhotoIv.setImageBitmap(bitmap);
                    // Reuses an existing bean if one is already there; only its bitmap is
                    // replaced.
                    if (dialImageBean == null) {
                        dialImageBean = new DialImageBean();
                    }
                    dialImageBean.setBitmap(bitmap);
                }
            }
        }
    }

    @OnClick({R.id.iv_take_photo, R.id.btn_save_custom, R.id.step_custom_tv, R.id.calories_custom_tv, R.id.date_custom_tv, R.id.heart_custom_tv, R.id.iv_number_dial_select, R.id.iv_pointer_dial_select, R.id.white_data_color_iv, R.id.black_data_color_iv, R.id.blue_data_color_iv, R.id.green_data_color_iv, R.id.gray_data_color_iv, R.id.pink_data_color_iv, R.id.red_data_color_iv, R.id.colorful_data_color_iv, R.id.white_time_color_iv, R.id.gray_time_color_iv, R.id.black_time_color_iv, R.id.green_time_color_iv, R.id.red_time_color_iv, R.id.pink_time_color_iv, R.id.blue_time_color_iv, R.id.colorful_time_color_iv, R.id.iv_number_dial_select2})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                // Marks that a new photo is being chosen, so the next successful transfer also
                // re-sends the style packet.
                isCustomDeviceDial = true;
                showActionSheetDialog();
                break;
            case R.id.btn_save_custom://保存
                LogUtil.e(TAG + ",,,,自定义宽度mWidth===============>" + mWidth + ",,高度===>" + mHeight);
                // Only opens the confirmation dialog; the upload happens from its positive action.
                setCustomDial();
                break;
            case R.id.step_custom_tv://步数显示、关闭
                // Argument codes for setDisplayInformation (1 step, 2 calories, 3 date, 4 heart)
                // are case selectors, not the bit values stored in dataType.
                setDisplayInformation(1);
                break;
            case R.id.calories_custom_tv://卡路里显示、关闭
                setDisplayInformation(2);
                break;
            case R.id.date_custom_tv://日期显示、关闭
                setDisplayInformation(3);
                break;

            case R.id.heart_custom_tv://心率显示、关闭
                setDisplayInformation(4);
                break;
            case R.id.iv_number_dial_select://数字表盘选择
                // Restores this layout's last position into mLeft/mTop, so the packet carries
                // where the user left it, not the other layout's position.
                numberDialSelect = 0;
                numberDirection = 1;
                mLeft = mLeft1;
                mTop = mTop1;
                ivNumberDialSelect.setImageResource(R.mipmap.choice);
                ivNumberDialSelect2.setImageResource(R.mipmap.no_choice);
                ivPointerDialSelect.setImageResource(R.mipmap.no_choice);
                timeCustomNumberDv.setVisibility(View.VISIBLE);
                timeCustomNumberDv2.setVisibility(View.INVISIBLE);
                timePointCustomIv.setVisibility(View.INVISIBLE);
                llTimecolor.setVisibility(View.VISIBLE);
                tvTimeColor.setVisibility(View.VISIBLE);
                // Date views are shown again only when the date is enabled; otherwise they keep
                // whatever hidden state setDisplayInformation left.
                if (dateHint) {
                    llWeekDay.setVisibility(View.VISIBLE);
                    llWeekDay2.setVisibility(View.VISIBLE);
                    customDateTv.setVisibility(View.INVISIBLE);
                }
                setDialStyle();
                break;
            case R.id.iv_number_dial_select2://数字表盘选择
                numberDialSelect = 0;
                // Same face type 0 as the first layout; only the direction and the restored
                // coordinates differ.
                numberDirection = 0;
                mLeft = mLeft2;
                mTop = mTop2;
                ivNumberDialSelect.setImageResource(R.mipmap.no_choice);
                ivNumberDialSelect2.setImageResource(R.mipmap.choice);
                ivPointerDialSelect.setImageResource(R.mipmap.no_choice);
                timeCustomNumberDv.setVisibility(View.INVISIBLE);
                timeCustomNumberDv2.setVisibility(View.VISIBLE);
                timePointCustomIv.setVisibility(View.INVISIBLE);
                llTimecolor.setVisibility(View.VISIBLE);
                tvTimeColor.setVisibility(View.VISIBLE);
                if (dateHint) {
                    llWeekDay.setVisibility(View.VISIBLE);
                    llWeekDay2.setVisibility(View.VISIBLE);
                    customDateTv.setVisibility(View.INVISIBLE);
                }
                setDialStyle();
                break;
            case R.id.iv_pointer_dial_select://指针表盘选择
                // Pointer face: mLeft/mTop keep the last numeric layout's value, and the time
                // colour row is hidden.
                numberDialSelect = 1;
                ivNumberDialSelect.setImageResource(R.mipmap.no_choice);
                ivNumberDialSelect2.setImageResource(R.mipmap.no_choice);
                ivPointerDialSelect.setImageResource(R.mipmap.choice);
                timeCustomNumberDv.setVisibility(View.INVISIBLE);
                timeCustomNumberDv2.setVisibility(View.INVISIBLE);
                timePointCustomIv.setVisibility(View.VISIBLE);
                llTimecolor.setVisibility(View.INVISIBLE);
                tvTimeColor.setVisibility(View.INVISIBLE);
                // If the seek bar is already open, later seek-bar moves are routed to the time
                // colour even though its swatch row is hidden.
                if (colorSeekbarShow) {
                    timecolorSeekbarShow = true;
                }
                if (dateHint) {
                    customDateTv.setVisibility(View.VISIBLE);
                } else {
                    customDateTv.setVisibility(View.INVISIBLE);
                }
                setDialStyle();
                break;
            //设置数据的颜色
            case R.id.white_data_color_iv:
                // Preset data colours: tint the three value labels for preview, then setDataColor
                // stores the RGB triple and sends the packet.
                tvStepRate.setTextColor(getResources().getColor(R.color.white_bg_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.white_bg_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.white_bg_color));
                setDataColor(1);
                break;
            case R.id.gray_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                setDataColor(2);
                break;
            case R.id.black_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.item_left_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.item_left_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.item_left_color));
                setDataColor(3);
                break;
            case R.id.green_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                setDataColor(4);
                break;
            case R.id.blue_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                setDataColor(5);
                break;
            case R.id.pink_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                setDataColor(6);
                break;
            case R.id.red_data_color_iv:
                tvStepRate.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                tvCaloriesRate.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                tvHeartRate.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                setDataColor(7);
                break;
            case R.id.colorful_data_color_iv:  //数据彩色颜色
                // Only highlights the colourful swatch; the data RGB changes when the seek bar
                // moves, not on this tap.
                setDataColor(8);
                if (colorSeekbarShow) {
                    // Closing the seek bar clears both colourful highlights, since one bar serves
                    // both time and data colours.
                    colorSeekbar.setVisibility(View.GONE);
                    colorSeekbarShow = false;
                    colorfulTimeColorIv.setBackground(null);
                    colorfulDataColorIv.setBackground(null);
                } else {
                    colorSeekbar.setVisibility(View.VISIBLE);
                    colorSeekbarShow = true;
                    // Opening from the data swatch routes seek-bar colours to the data fields.
                    timecolorSeekbarShow = false;
                }
                break;


            //设置时间的颜色
            case R.id.white_time_color_iv:
                // Preset time colours tint both numeric time images and both day and week labels,
                // so the preview is right whichever layout is visible.
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.white_bg_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.white_bg_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.white_bg_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.white_bg_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.white_bg_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.white_bg_color));
                setTimeColor(1);
                break;
            case R.id.gray_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.wallpaper_gray_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.wallpaper_gray_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.wallpaper_gray_color));
                setTimeColor(2);
                break;
            case R.id.black_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.black));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.black));
                tvDayCustom.setTextColor(getResources().getColor(R.color.black));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.black));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.black));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.black));
                setTimeColor(3);
                break;
            case R.id.green_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.wallpaper_dark_green_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.wallpaper_dark_green_color));
                setTimeColor(4);
                break;
            case R.id.blue_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.wallpaper_blue_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.wallpaper_blue_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.wallpaper_blue_color));
                setTimeColor(5);
                break;
            case R.id.pink_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.wallpaper_pink_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.wallpaper_pink_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.wallpaper_pink_color));
                setTimeColor(6);
                break;
            case R.id.red_time_color_iv:
                ivTimeCustom.setColorFilter(getResources().getColor(R.color.wallpaper_red_color));
                ivTimeCustom2.setColorFilter(getResources().getColor(R.color.wallpaper_red_color));
                tvDayCustom.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                tvDayCustom2.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                tvWeekCustom.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                tvWeekCustom2.setTextColor(getResources().getColor(R.color.wallpaper_red_color));
                setTimeColor(7);
                break;
            case R.id.colorful_time_color_iv:  //时间彩色颜色
                // Highlight only; time RGB follows the seek bar, which this tap opens with time
                // routing or closes.
                setTimeColor(8);
                if (colorSeekbarShow) {
                    colorSeekbar.setVisibility(View.GONE);
                    colorSeekbarShow = false;
                    colorfulTimeColorIv.setBackground(null);
                    colorfulDataColorIv.setBackground(null);
                } else {
                    colorSeekbar.setVisibility(View.VISIBLE);
                    colorSeekbarShow = true;
                    timecolorSeekbarShow = true;
                }
                break;
        }
    }

    /**
     * Confirms before uploading. Any earlier confirmation dialog is cancelled first so only one is
     * open. The upload starts only if the link is connected at the moment of confirmation.
     */
    private void setCustomDial() {
        if (qmuiDialog != null) {
            qmuiDialog.cancel();
        }
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage(getString(R.string.sure_use_this_dial))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (isConnected) {
                        // Passes the current local path, which may be null when a URL or the saved
                        // default is the source; uploadImage resolves that.
                        uploadImage(photoPath);
                    } else {
                        showToast(getResources().getString(R.string.connection_dropped));
                    }
                })
                .create(R.style.QMUI_Dialog);
        qmuiDialog.show();
    }

    /**
     * 设置表盘的显示信息
     * dataType 表盘显示信息（0：都不显示    1：步数    2：心率   4：卡路里）
     */
    private void setDisplayInformation(int index) {
        switch (index) {
            case 1:  //步数
                if (stepHint) {
                    // With steps on (1) and heart rate on (2), dataType is 3; turning steps off
                    // subtracts 1 and leaves 2. The flag keeps each bit from being added or
                    // removed twice.
                    dataType--;
                    step_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
                    step_custom_tv.setTextColor(getResources().getColor(R.color.item_wallpaper_color));
                    stepCustomDv.setVisibility(View.INVISIBLE);
                    stepHint = false;
                } else {
                    dataType++;
                    step_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                    step_custom_tv.setTextColor(getResources().getColor(R.color.wallpaper_buttom_color));
                    stepCustomDv.setVisibility(View.VISIBLE);
                    stepHint = true;
                }
                setDialStyle();
                break;
            case 2://卡路里
                if (caloriesHint) {
                    // Calories are bit 4: steps plus calories gives 5, and removing calories gives
                    // 1.
                    dataType -= 4;
                    calories_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
                    calories_custom_tv.setTextColor(getResources().getColor(R.color.item_wallpaper_color));
                    caloriesCustomDv.setVisibility(View.INVISIBLE);
                    caloriesHint = false;
                } else {
                    dataType += 4;
                    calories_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                    calories_custom_tv.setTextColor(getResources().getColor(R.color.wallpaper_buttom_color));
                    caloriesCustomDv.setVisibility(View.VISIBLE);
                    caloriesHint = true;
                }
                setDialStyle();
                break;
            case 3://日期
                // The date has no bit in dataType; it reaches the device only through dateHint.
                // Which date view appears depends on the face type: the pointer face uses
                // customDateTv, and the numeric faces use the week/day rows.
                if (dateHint) {
                    dateCustom_tv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
                    dateCustom_tv.setTextColor(getResources().getColor(R.color.item_wallpaper_color));
                    llWeekDay.setVisibility(View.INVISIBLE);
                    llWeekDay2.setVisibility(View.INVISIBLE);
                    customDateTv.setVisibility(View.INVISIBLE);
                    dateHint = false;
                } else {
                    dateCustom_tv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                    dateCustom_tv.setTextColor(getResources().getColor(R.color.wallpaper_buttom_color));
                    if (numberDialSelect == 1) {
                        customDateTv.setVisibility(View.VISIBLE);
                    } else {
                        llWeekDay.setVisibility(View.VISIBLE);
                        llWeekDay2.setVisibility(View.VISIBLE);
                    }
                    dateHint = true;
                }
                setDialStyle();
                break;
            case 4://心率
                if (heartHint) {
                    // Heart rate is bit 2: steps plus heart rate gives 3, and removing heart rate
                    // gives 1.
                    dataType -= 2;
                    heart_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
                    heart_custom_tv.setTextColor(getResources().getColor(R.color.item_wallpaper_color));
                    heartRateCustomDv.setVisibility(View.INVISIBLE);
                    heartHint = false;
                } else {
                    dataType += 2;
                    heart_custom_tv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                    heart_custom_tv.setTextColor(getResources().getColor(R.color.wallpaper_buttom_color));
                    heartRateCustomDv.setVisibility(View.VISIBLE);
                    heartHint = true;
                }
                setDialStyle();
                break;
        }
    }

    /**
     * 设置数据的颜色
     */
    private void setDataColor(int index) {
        // The white swatch is reset to the grey background instead of null, so it keeps a visible
        // outline when it is not selected.
        whiteDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
        grayDataColorIv.setBackground(null);
        blackDataColorIv.setBackground(null);
        greenDataColorIv.setBackground(null);
        blueDataColorIv.setBackground(null);
        pinkDataColorIv.setBackground(null);
        redDataColorIv.setBackground(null);
        colorfulDataColorIv.setBackground(null);
        switch (index) {
            case 1:
                // White is 255,255,255, the same as the initial dataR/G/B values.
                dataR = 255;
                dataG = 255;
                dataB = 255;
                whiteDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 2:
                dataR = 89;
                dataG = 90;
                dataB = 85;
                grayDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 3:
                dataR = 0;
                dataG = 0;
                dataB = 0;
                blackDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 4:
                dataR = 85;
                dataG = 123;
                dataB = 66;
                greenDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 5:
                dataR = 52;
                dataG = 96;
                dataB = 229;
                blueDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 6:
                dataR = 225;
                dataG = 170;
                dataB = 149;
                pinkDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 7:
                dataR = 173;
                dataG = 28;
                dataB = 23;
                redDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 8:
                // No RGB change and no packet here; the seek-bar listener supplies the colour and
                // sends the packet.
                colorfulDataColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                break;
        }
    }

    /**
     * 设置时间的颜色
     */
    private void setTimeColor(int index) {
        whiteTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_grey_bg);
        grayTimeColorIv.setBackground(null);
        blackTimeColorIv.setBackground(null);
        greenTimeColorIv.setBackground(null);
        blueTimeColorIv.setBackground(null);
        pinkTimeColorIv.setBackground(null);
        redTimeColorIv.setBackground(null);
        colorfulTimeColorIv.setBackground(null);
        switch (index) {
            case 1:
                timeR = 255;
                timeG = 255;
                timeB = 255;
                whiteTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 2:
                timeR = 89;
                timeG = 90;
                timeB = 85;
                grayTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 3:
                timeR = 0;
                timeG = 0;
                timeB = 0;
                blackTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 4:
                timeR = 85;
                timeG = 123;
                timeB = 66;
                greenTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 5:
                timeR = 52;
                timeG = 96;
                timeB = 229;
                blueTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 6:
                timeR = 225;
                timeG = 170;
                timeB = 149;
                pinkTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 7:
                timeR = 173;
                timeG = 28;
                timeB = 23;
                redTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                setDialStyle();
                break;
            case 8:
                // Colourful time colour: the swatch is highlighted and the RGB is left to the seek
                // bar.
                colorfulTimeColorIv.setBackgroundResource(R.drawable.radius_wallpaper_bg);
                break;
        }
    }

    //上传图片本地图片或者拍照图片
    private void showActionSheetDialog() {
        ActionSheet.createBuilder(mActivity, getChildFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cancel))
                .setOtherButtonTitles(getResources().getString(R.string.gallery), getResources().getString(R.string.camera))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Falls back to a new bean so the size check runs without a null test.
                        // mWidth/mHeight change only when both reported dimensions are positive;
                        // otherwise the previous values stay.
                        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
                        if (devDialInfoBean == null) {
                            devDialInfoBean = new DevDialInfoBean();
                        }
                        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
                        if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
                            mWidth = devDialInfoBean.getWidth();
                            mHeight = devDialInfoBean.getHeight();
                        }
                        // The size must be refreshed before the permission request, because the
                        // camera or gallery call captures mWidth/mHeight when it runs.
                        requirePermission(index);
                    }
                })
                .show();
    }

    /**
     * 权限
     *
     * @param index 1：拍照  其他：相册
     */
    public void requirePermission(int index) {
        // Asks for camera and image-read access together and continues only when every permission
        // was granted. A partial or full denial does nothing further.
        XXPermissions.with(mActivity)
                .permission(Permission.CAMERA)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request((permissions, allGranted) -> {
                    //获取成功的权限
                    if (allGranted) {
                        //获取成功后，拍照或从相册获取图片
                        if (index == 1) {
                            // The inherited camera and gallery launchers receive the current
                            // target size and mSupportClassification, the same values later used
                            // by buildOptions in the crop step.
                            camera(mWidth, mHeight, mSupportClassification);
                        } else {
                            gallery(mWidth, mHeight, mSupportClassification);
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_CODE) {
                uri = data.getData();
                File cropFile = new File(FileDirMap.getFileDirPath(context, 1));
                // The timestamped file name lets each crop write a new file instead of overwriting
                // the previous one.
                Uri mDestinationUri = Uri.fromFile(new File(cropFile.getAbsolutePath(), "CROP_" + System.currentTimeMillis() + ".jpg"));
                UCrop.Options options = buildOptions(mWidth, mHeight, mSupportClassification);
                LogUtil.e(TAG + "截图宽高     mWidth======" + mWidth + ",,mHeight==>" + mHeight);
                UCrop uCrop = UCrop.of(uri, mDestinationUri);
                // Allows scaling and rotating the image while cropping, on top of the crop options
                // built for the target size.
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);// 设置裁剪图片可操作的手势
                uCrop.withOptions(options);
                // Starting UCrop against this fragment sends its result back to this
                // onActivityResult with UCrop.REQUEST_CROP.
                uCrop.start(requireContext(), this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                LogUtil.e(TAG + "截图回调     成功了==============");
                try {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        photoPath = new File(new URI(resultUri.toString())).getAbsolutePath();
                        // The cropped file now takes over from any URL, matching how onEvent
                        // clears photoPath.
                        imageUrl = null;
                        Glide.with(this).load(photoPath).into(customPhotoIv);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtil.e(TAG + "截图回调     出错了==============");
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> selectList) {
        // The URL is cleared before the empty check, so even an empty pick leaves no URL as the
        // source.
        imageUrl = null;
        if (selectList == null || selectList.size() < 1) {
            return;
        }
        // Uses the cropped path of the first selected item; any others are ignored.
        photoPath = selectList.get(0).getCutPath();
        LogUtil.e(TAG + "截图宽高     imagePath======" + selectList.get(0).getWidth() + ",,mHeight==>" + selectList.get(0).getHeight());
        Glide.with(this).load(photoPath).into(customPhotoIv);
    }

    /**
     * Prepares a DialImageBean, creates the progress dialog and starts the transfer. One path goes
     * through the Utils helpers, the other through DevImageUtils, selected by the stored
     * preference flag. The source is chosen in a different order on each path, as noted below.
     */
    private void uploadImage(String photoPath) {
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        if (devDialInfoBean == null) {
            devDialInfoBean = new DevDialInfoBean();
        }
        NpLog.log("图片路径" + photoPath);
        dialImageBean = new DialImageBean();

        NpLog.log("表盘数据:" + new Gson().toJson(devDialInfoBean));
        // These locals shadow the fields, so the size used here is taken fresh from the device
        // info or falls back to 240x240, and the fields are not changed.
        int mWidth;
        int mHeight;
        if (devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
            mWidth = devDialInfoBean.getWidth();
            mHeight = devDialInfoBean.getHeight();
        } else {
            mWidth = 240;
            mHeight = 240;
        }

        dialImageBean.setImageWidth(mWidth);
        dialImageBean.setImageHeight(mHeight);
        dialImageBean.setColorCfg(ColorCfg.RGB_565);
        // Each packet carries 16 data bytes by default, or 232 when the device reports support for
        // an MTU change.
        dialImageBean.setSinglePckDataLen(16);
        DevFunctionInfoBean info = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (info != null) {
            if (info.isSupportMTUChange()) {
                dialImageBean.setSinglePckDataLen(232);
            }
        }

        boolean isJieLi = SharedPreferencesJieLi.read();
        // uploadImage is reached from a dialog action on the UI thread, where runOnUiThread runs
        // immediately, so transportImageDialog exists before the branches below use it.
        mActivity.runOnUiThread(this::initCustomDeviceDial);
        // On this path the order is URL first, then local path, then a default image, and each
        // Utils helper gets the dialog to report progress.
        if (isJieLi) {
            if (imageUrl == null) {
                if (photoPath == null) {
                    // No user image is set, so a default image compressed to the target size is
                    // sent.
                    Utils.compressDefaultImg(context, mWidth, mHeight, transportImageDialog);
                } else {
                    transportImageDialog.showImage(photoPath);
                    Utils.startPngJieLi(context, photoPath, transportImageDialog);
                }
            } else {
                transportImageDialog.showImage(imageUrl);
                // The URL image is compressed to the device size and dial shape before sending.
                Utils.compressBitMap(context, imageUrl, mWidth, mHeight, devDialInfoBean.getDialShape(), transportImageDialog);
            }
        } else {
            // On this path the order is local path first, then URL, then the default image. A URL
            // is downloaded synchronously by returnBitMap.
            if (photoPath == null) {
                // Cleared before the download so a failed download leaves null instead of an older
                // image.
                bitmap = null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    LogUtil.e(TAG + " imageUrl=>" + imageUrl);
                    bitmap = returnBitMap(imageUrl, mWidth, mHeight);
                } else {
                    bitmap = Utils.returnCompressDefaultImg(context, mWidth, mHeight);
                }
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The bean carries either a bitmap or an image path, never both, depending on the
                // source chosen above.
                dialImageBean.setBitmap(bitmap);
                transportImageDialog.showImage(bitmap);
            } else {
                dialImageBean.setImagePath(photoPath);
                transportImageDialog.showImage(dialImageBean.getImagePath());
            }
            // Sets type 0, stores the bean in the shared DevImageUtils instance and starts it;
            // progress and completion arrive through the callback installed by
            // initCustomDeviceDial.
            dialImageBean.setType(0);
            DevImageUtils.getInstance().setDialImageBean(dialImageBean);
            DevImageUtils.getInstance().start();
        }
    }

    /**
     * Downloads and scales on a worker thread but joins it, so the caller blocks until the work
     * finishes. The result is passed back through the bitmap field, so this returns whatever that
     * field holds after the join, which is null in uploadImage when the download fails.
     */
    public Bitmap returnBitMap(final String url, int w, int h) {
        Thread thread = new Thread(() -> {
            URL imageUrl = null;
            try {
                imageUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL ends the worker without touching the bitmap field.
            if (imageUrl == null) {
                return;
            }
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) imageUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // The network image is decoded in one go; if it is not decodable, the worker stops
                // and the field stays as it was.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap == null) {
                    return;
                }
                int ww = bitmap.getWidth();
                int mh = bitmap.getHeight();
                float scaleWidth = (float) w / (float) ww;
                float scaleHeight = (float) h / (float) mh;
                // Taking the larger factor makes both sides at least the target size. Example: a
                // 480x320 source for 240x240 gives factors 0.5 and 0.75, so it is scaled to
                // 360x240.
                float factor = Math.max(scaleWidth, scaleHeight);
                int scaledWidth = (int) (factor * ww);
                int scaledHeight = (int) (factor * mh);

                //进行缩图操作
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                // Crops a centred horizontal window but starts vertically at 0. In the 360x240
                // example the crop spans x 60 to 300 and the full height. A 240x480 source keeps
                // factor 1 and only its top 240 rows.
                Rect rect = new Rect((bitmap.getWidth() - w) / 2, 0, (bitmap.getWidth() - w) / 2 + w, h);
                //进行裁剪操作
                this.bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                //关闭流
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                // Disconnects in finally so the connection is released on success and on
                // IOException alike.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
        thread.start();
        try {
            // Joining turns the threaded work into a blocking call; if interrupted, the method
            // returns whatever the field holds at that moment.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onConnState(NpBleConnState npBleConnState) {
        if (npBleConnState != NpBleConnState.CONNECTED) {
            isConnected = false;
            if (transportImageDialog != null && transportImageDialog.isShowing()) {
                transportImageDialog.dismiss();
                DevImageUtils.getInstance().stop();
            }
        } else {
            // Only the exact CONNECTED state re-enables uploads through setCustomDial.
            isConnected = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in initInitialization.
        EventBus.getDefault().unregister(this);
        // Undoes the connection callback registration, so link changes after destruction no longer
        // reach this fragment.
        NpBleManager.getInstance().unRegisterConnCallback(this);
        if (transportImageDialog != null) {
            transportImageDialog.dismiss();
            // Nulling the field makes the progress and finish callbacks skip the dialog from now
            // on.
            transportImageDialog = null;
        }
        LogUtil.e(TAG + " onDestroy");
    }

    /**
     * Creates the progress dialog once and reuses it for later uploads. The DevImageUtils callback
     * is replaced on every call, so only the latest upload's handlers are active.
     */
    public void initCustomDeviceDial() {
        if (transportImageDialog == null) {
            transportImageDialog = new TransportImageDialog(mActivity) {
                @Override
                protected void onCancel() {
                    // Cancelling only hides the dialog and opens the give-up confirmation; the
                    // transfer itself keeps running until the user gives up.
                    if (transportImageDialog != null) {
                        transportImageDialog.dismiss();
                    }
                    sureEndTransportImageProgress();
                }
            };
        }
        transportImageDialog.setCancelable(false);
        transportImageDialog.setCanceledOnTouchOutside(false);

        DevImageUtils.getInstance().setReceiveImageDataCallback(new ReceiveImageDataCallback() {
            @Override
            public void onProgress(float progress) {
                // Progress may arrive off the UI thread, so the dialog update is posted to it.
                mActivity.runOnUiThread(() -> {
                    LogUtil.e(TAG + "  下载进度 : " + progress);
                    if (transportImageDialog != null) {
                        transportImageDialog.updateProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish() {
                mActivity.runOnUiThread(() -> {
                    if (transportImageDialog != null) {
                        transportImageDialog.dismiss();
                    }
                });
                // Runs on the callback's own thread, while the dialog dismissal above is posted to
                // the UI thread. The style packet is re-sent only when this upload followed a
                // fresh photo pick.
                if (isCustomDeviceDial) {
                    setDialStyle();
                }
                isCustomDeviceDial = false;
                File file = new File(context.getFilesDir(), "VBand/bitmap");
                if (!file.exists()) {
                    file.mkdirs();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 80 has no effect on the output.
                dialImageBean.getBitmap().compress(Bitmap.CompressFormat.PNG, 80, baos);
                // Stored with the DEFAULT Base64 flags that getStartLocation uses to decode it, so
                // the next editor session starts with this image.
                SharedPrefereceWallPagerBg.save(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            }
        });
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_custom_photo;
    }
}
