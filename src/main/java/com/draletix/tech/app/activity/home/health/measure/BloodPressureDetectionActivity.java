/*
 * Runs the blood-pressure measuring screen. A tap on the start button flips `isMeasure` and writes
 * a start or stop packet over BLE, then runs a countdown dial and a pulsing heart animation.
 * Device callbacks from `DevMeasureUtil` then show live readings and end the session; the
 * countdown finishing also sends a stop. When the device reports private-mode support, it sends a
 * read request and waits for an `ObjObserver` notification. It then applies the saved high/low
 * values, which repacks and rewrites the calibration parameters. `isMeasure` is shared by user
 * taps, device callbacks and the countdown, and it gates mode changes.
 */
package com.draletix.tech.app.activity.home.health.measure;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.bp.BPHistoryActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureBean;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureCallback;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil;
import com.draletix.tech.app.bleMoudle.measure.MeasureType;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.DevDataResolveUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatCalibration;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureAuto;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidCalibration;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import npwidget.nopointer.countDown.NpCountDownView;

/**
 * 血压检测
 */
public class BloodPressureDetectionActivity extends TitleActivity implements DevMeasureCallback, DevFunctionAndInfoHelper.DeviceFunctionCallback, ObjObserver.ObjCallback {

    private static final String TAG = BloodPressureDetectionActivity.class.getSimpleName(); // 设置日志TAG
    @BindView(R.id.bp_detection_heart_imgView)
    ImageView heartImgView;                 // 动画
    @BindView(R.id.measure_blood_btn)
    Button startBtn;                        // 开始检测按钮
    @BindView(R.id.bp_detection_bp_value_txtView)
    TextView tvBP;                          // 血压值
    @BindView(R.id.measure_load_view)
    View loadView;

    /**
     * True between a start and a stop. It is set by taps, by device callbacks and by countdown
     * completion, and it decides whether leaving the screen must send a stop packet.
     */
    private boolean isMeasure = false;
    private final DevMeasureUtil devMeasureUtil = DevMeasureUtil.getInstance();
    private AnimatorSet animatorSet;                        // 动画集合
    private ObjectAnimator objectAnimatorOne;
    private ObjectAnimator ObjectAnimatorTwo;

    /**
     * The most recent reading that passed the range filter in `onMeasuring`; both are reset to 0
     * when a new measurement starts.
     */
    private int lastBpH = 0;
    private int lastBpL = 0;

    /**
     * Defaults used only until `getShareDataHl` or `onObserver` overwrites them with saved values.
     */
    private int bloodLow = 90;//血压低压
    private int bloodHeight = 120;//血压高压
    private RelativeLayout rlBloodMode;//通用、私人血压模式
    private TextView bloodGeneralModel;//通用模式
    private TextView bloodPrivateModel;//私人模式
    private TextView bloodPressureSettings;//血压模式设置
    private RelativeLayout bpDetectionStartBtn;//开始测量按钮
    private RelativeLayout bpWarnSetBtn;//开始血压告警设置
    @BindView(R.id.npCountDownView)
    NpCountDownView npCountDownView;

    /**
     * Lookup table for `decode`: a lowercase hex digit's index in this string is its 4-bit value.
     */
    private static final String hexString = "0123456789abcdef";

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(getResources().getString(R.string.bp_detection));
        titleBar.setRightImage(R.mipmap.icon_count_);
        // The right icon opens the blood-pressure history; the left button first stops any running
        // measurement, then closes the screen.
        titleBar.setRightViewOnClickListener((view) -> startActivity(BPHistoryActivity.class));
        titleBar.setLeftViewOnClickListener((view) -> {
            stopAndSaveData();
            finish();
        });

        rlBloodMode = findViewById(R.id.rl_blood_mode);
        bloodGeneralModel = findViewById(R.id.blood_general_model);
        bloodPrivateModel = findViewById(R.id.blood_private_model);
        bloodPressureSettings = findViewById(R.id.blood_pressure_settings);
        bpDetectionStartBtn = findViewById(R.id.bp_detection_start_btn);
        bpWarnSetBtn = findViewById(R.id.bp_warn_set_btn);
        // The alert-settings button is shown only when the stored 4G-support flag is true.
        if (SharedPreferencesIsSupport4G.read()) {
            bpWarnSetBtn.setVisibility(View.VISIBLE);
        } else {
            bpWarnSetBtn.setVisibility(View.GONE);
        }

        npCountDownView.setOutSideStyle(NpCountDownView.OutSideStyle.DIAL);
        npCountDownView.setDialLength(QMUIDisplayHelper.dp2px(this, 10));
        npCountDownView.setDialWidth(QMUIDisplayHelper.dp2px(this, 1));
        npCountDownView.setOutSideColor(getResources().getColor(R.color.bpColor)); // 外边圈颜色
        npCountDownView.setCircleProgressBgColor(Color.LTGRAY); // 设置进度圈背景色
        npCountDownView.setCircleProgressColor(getResources().getColor(R.color.bpColor)); // 设置进度圈颜色
        npCountDownView.setProgressBarOutSideColor(getResources().getColor(R.color.bpColor));// 进度条外边颜色
        npCountDownView.setProgressBarColor(getResources().getColor(R.color.bpColor)); // 设置进度条颜色
        npCountDownView.setProgressBarCircleColor(getResources().getColor(R.color.white)); // 设置进度条圈的颜色
        bpDetectionStartBtn.setOnClickListener(view -> startDetection());
        bpWarnSetBtn.setOnClickListener(view -> startActivity(BloodPressurePushSettingsActivity.class));

        npCountDownView.setNpCountDownListener(new NpCountDownView.NpCountDownListener() {
            @Override
            public void onCountdownFinished(float progress) {
                // Only a countdown that reached full progress ends the measurement here. It clears
                // `isMeasure` before packing so the device gets a stop packet, then resets the
                // button and loading view.
                if (progress == 1f) {
                    isMeasure = false;
                    NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.BLOOD, isMeasure));
                    updateViewState();
                }
            }

            @Override
            public void onCountdownStop() {

            }
        });
        // Must run before any `startMeasure`, which uses `animatorSet` without a null check.
        initAnimator();

        // 根据设备功能显示血压模式
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
        // Applies the function info already cached. `onGetFunction` handles info that arrives
        // later, and the callback is removed in `onDestroy`.
        updateFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_bp_detection_layout;
    }

    @OnClick({R.id.blood_general_model, R.id.blood_private_model, R.id.blood_pressure_settings})
    void click(View view) {
        switch (view.getId()) {
            case R.id.blood_general_model:
                if (WaitingTip()) {
                    return;
                }
                setGeneralModel();
                break;
            case R.id.blood_private_model:
                if (WaitingTip()) {
                    return;
                }
                setPrivateModel();
                break;
            case R.id.blood_pressure_settings:
                if (WaitingTip()) {
                    return;
                }
                startActivity(BloodPressureSettingsActivity.class);
                break;
        }
    }

    /**
     * 开始/停止测量
     */
    private void startDetection() {
        // With no device connected, nothing changes, not even `isMeasure`.
        if (!isDeviceConn()) {
            return;
        } else {
            // The flag is toggled before packing so the packet carries the new state: true asks
            // the device to start, false to stop.
            isMeasure = !isMeasure;
            NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.BLOOD, isMeasure));
            if (isMeasure) {
                startMeasure();
            } else {
                stopMeasure();
            }
            updateViewState();
        }
    }

    /**
     * 私人模式
     */
    private void setPrivateModel() {
        // The UI switches to private mode before the saved values are checked. If `getShareDataHl`
        // finds a zero value, the screen shows private mode but nothing is saved or sent.
        bloodPressureSettings.setVisibility(View.VISIBLE);
        rlBloodMode.setBackground(getResources().getDrawable(R.mipmap.blood_pressure_pattern2));
        bloodPrivateModel.setTextColor(getResources().getColor(R.color.white));
        bloodGeneralModel.setTextColor(getResources().getColor(R.color.blood_color));
        if (getShareDataHl()) return;
        // Mode 1 marks private mode. The packed command is parsed straight back into beans, which
        // are saved and combined with every other stored setting into one calibration packet for
        // the device.
        List<DevPressureHLBean> socketBeans = DevDataResolveUtils.getDevPressureHighLow(DevDataBaleUtils.arrBytePackDataPressureMode(1, bloodHeight, bloodLow));
        SharedPreferecePressureHL.save(socketBeans);
        byte[] bytes = DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), SharedPrefereceSugarAuto.read(), socketBeans, SharedPrefereceUricAcidAuto.read(), SharedPrefereceUricAcidCalibration.read(), SharedPrefereceBloodFatAuto.read(), SharedPrefereceBloodFatCalibration.read(), SharedPreferecePressureAuto.read());
        NpBleManager.getInstance().writeData(bytes);

    }

    /**
     * 读取保存的高低压，任一值为0时返回true
     */
    private boolean getShareDataHl() {
        // Copies each saved bean's high and low values into the fields, so the last bean wins. It
        // stops at the first bean holding a zero. A null list leaves the fields unchanged and
        // returns false; an empty list also returns false. Example: a single saved bean of 130/85
        // sets the fields to 130 and 85 and returns false.
        List<DevPressureHLBean> socketBeans = SharedPreferecePressureHL.read();
        if (socketBeans == null) return false;
        for (DevPressureHLBean devPressureHLBean : socketBeans) {
            bloodLow = devPressureHLBean.getBloodLow() ;
            bloodHeight = devPressureHLBean.getBloodHeight();
            if (bloodLow == 0 || bloodHeight == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 通用模式
     */
    private void setGeneralModel() {
        // Mirror of `setPrivateModel`: hides the settings link and sends mode 0 with the current
        // high/low values.
        bloodPressureSettings.setVisibility(View.GONE);
        rlBloodMode.setBackground(getResources().getDrawable(R.mipmap.blood_pressure_pattern1));
        bloodPrivateModel.setTextColor(getResources().getColor(R.color.blood_color));
        bloodGeneralModel.setTextColor(getResources().getColor(R.color.white));
        if (getShareDataHl()) return;
        List<DevPressureHLBean> socketBeans = DevDataResolveUtils.getDevPressureHighLow(DevDataBaleUtils.arrBytePackDataPressureMode(0, bloodHeight, bloodLow));
        SharedPreferecePressureHL.save(socketBeans);
        byte[] bytes = DevDataBaleUtils.packDataCalibrationParameter(SharedPrefereceTelegramtPush.read(), SharedPrefereceSugarAuto.read(), socketBeans, SharedPrefereceUricAcidAuto.read(), SharedPrefereceUricAcidCalibration.read(), SharedPrefereceBloodFatAuto.read(), SharedPrefereceBloodFatCalibration.read(), SharedPreferecePressureAuto.read());
        NpBleManager.getInstance().writeData(bytes);

    }

    /**
     * True, after showing a "please wait" toast, while a measurement runs; callers return early on
     * true.
     */
    private boolean WaitingTip() {
        if (isMeasure) {
            showToast(getResources().getString(R.string.Testing_wait));
            return true;
        }
        return false;
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        // Scales the heart from 1.2 to 0.8 on both axes together, repeating forever. The 1000 ms
        // set on the `AnimatorSet` applies to both child animators.
        objectAnimatorOne = ObjectAnimator.ofFloat(heartImgView, "scaleX", 1.2f, 0.8f);
        objectAnimatorOne.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimatorTwo = ObjectAnimator.ofFloat(heartImgView, "scaleY", 1.2f, 0.8f);
        ObjectAnimatorTwo.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorOne).with(ObjectAnimatorTwo);
        animatorSet.setDuration(1000);
    }

    /**
     * 开始检测
     */
    private void startMeasure() {
        // Uses a longer countdown (75 instead of 50) when the stored real-blood-pressure flag is
        // set.
        if (SharedPrefereceIsHasRealBloodPressure.read()) {
            npCountDownView.startCountDown(75);
        } else {
            npCountDownView.startCountDown(50);
        }

        // Cancelling first makes a repeated start restart the pulse from the beginning.
        animatorSet.cancel();
        animatorSet.start();
    }

    /**
     * 停止检测
     */
    private void stopMeasure() {
        npCountDownView.stopCountDown();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed only in `stopAndSaveData`, so device callbacks
        // reach this screen from the first resume until exit.
        devMeasureUtil.registerCallback(this);
    }

    @Override
    public void onStartMeasure(MeasureType type) {
        // Set on the callback's thread so `WaitingTip` blocks mode changes at once. The display
        // reset is posted to the UI thread.
        isMeasure = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastBpH = 0;
                lastBpL = 0;
                tvBP.setText("--/--");
            }
        });
    }

    @Override
    public void onMeasuring(final DevMeasureBean info) {
        runOnUiThread(() -> {
            int intbph = info.getIntBpH();
            int intbpl = info.getIntBpL();
            // Accepts a pair only when high is 80–200 and low is 40–200. Example: 120/80 is shown,
            // while 70/50 is ignored because 70 < 80, and the previous value stays on screen.
            if ((intbph >= 80 && intbph <= 200) && (intbpl >= 40 && intbpl <= 200)) {
                lastBpH = intbph;
                lastBpL = intbpl;
                tvBP.setText(lastBpH + "/" + lastBpL);

            }
        });
    }

    @Override
    public void onMeasureResult(DevMeasureBean info) {
    }

    @Override
    public void onStopMeasure(MeasureType type) {
        // A blood-only stop always ends the session. A combined heart-rate/oxygen/blood stop ends
        // it only if this screen was measuring.
        if (type == MeasureType.BLOOD || (type == MeasureType.HR_OX_BLOOD && isMeasure)) {
            isMeasure = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopAnimation();
                    updateViewState();
                }
            });
        }
    }

    private void stopAnimation() {
        // Stops the dial too, so a device-side stop does not leave the countdown running.
        npCountDownView.stopCountDown();
        if (animatorSet != null) {
            heartImgView.clearAnimation();
            animatorSet.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exit path besides back key and title-bar back: detaches from measure callbacks, sends a
        // stop if measuring, and removes the function callback.
        stopAndSaveData();
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops the measurement before the default back handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopAndSaveData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels the animation, detaches from measure callbacks and, if measuring, tells the device
     * to stop. It does not clear `isMeasure`.
     */
    private void stopAndSaveData() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        devMeasureUtil.unRegisterCallback(this);
        // 退出后，停止检测
        if (isMeasure) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.BLOOD, false));
        }
    }

    /**
     * Switches the button label and loading view to match `isMeasure`; the stopped branch also
     * halts the heart animation.
     */
    private void updateViewState() {
        if (isMeasure) {
            loadView.setVisibility(View.VISIBLE);
            startBtn.setText(R.string.stop_measure);
        } else {
            startBtn.setText(R.string.start_detection);
            loadView.setVisibility(View.GONE);
            if (animatorSet != null) {
                heartImgView.clearAnimation();
                animatorSet.cancel();
            }
        }
    }

    @Override
    public void onGetFunction(DevFunctionInfoBean devFunctionInfo) {
        // Null info is ignored, since `updateFunction` reads it without a check.
        if (devFunctionInfo != null) {
            updateFunction(devFunctionInfo);
        }
    }

    private void updateFunction(DevFunctionInfoBean devFunctionInfo) {
        // Shows a loading dialog and registers for observer notifications before writing the read
        // request, so `onObserver` can dismiss the dialog when the reply arrives.
        if (devFunctionInfo.isSupportBloodPressurePriMode()) {
            rlBloodMode.setVisibility(View.VISIBLE);
            showLoadingDialog("");
            ObjObserver.getInstance().registerCallback(this);
            NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw());
        } else {
            rlBloodMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onObserver(ObjType type, Object obj) {
        // The dialog is dismissed for any notification type, but only `GET_DEV_PRESSURE_HL`
        // applies the saved values.
        dismissLoadingDialog();
        runOnUiThread(() -> {
            if (type == ObjType.GET_DEV_PRESSURE_HL) {
                List<DevPressureHLBean> socketBeans = SharedPreferecePressureHL.read();
                if (socketBeans == null) return;
                // For each saved bean, picks the mode from its switch flag. That call reloads the
                // same saved values through `getShareDataHl`, then re-saves and rewrites the
                // calibration packet, so the last bean decides the final mode.
                for (DevPressureHLBean devPressureHLBean : socketBeans) {
                    boolean isBloodSwitch = devPressureHLBean.getBloodSwitch();
                    bloodHeight = devPressureHLBean.getBloodHeight();
                    bloodLow = devPressureHLBean.getBloodLow();
                    if (isBloodSwitch) {
                        setPrivateModel();
                    } else {
                        setGeneralModel();
                    }
                }
            }

        });
    }


    /**
     * Turns each pair of lowercase hex digits into one byte, high digit shifted left by 4, then
     * decodes the bytes as GBK. Example: "4a" gives 4<<4 | 10 = 74. An odd-length input throws
     * when `charAt(i + 1)` runs past the end.
     */
    public static String decode(String bytes) throws UnsupportedEncodingException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes.length() / 2);
        // 将每2位16进制整数组装成一个字节
        for (int i = 0; i < bytes.length(); i += 2)
            baos.write((hexString.indexOf(bytes.charAt(i)) << 4 | hexString.indexOf(bytes.charAt(i + 1))));
        return new String(baos.toString("GBK"));
    }
}
