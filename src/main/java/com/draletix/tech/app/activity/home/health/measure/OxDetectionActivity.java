/*
 * Runs a timed blood-oxygen measurement on a connected Bluetooth device and shows the live value
 * with the run's highest and lowest. A start click flips isMeasure, sends the OX start or stop
 * packet, and runs a 40-second countdown with a pulsing icon; updateViewState redraws the screen
 * from the flag. Readings come through DevMeasureCallback, registered in onResume, and are handled
 * on the UI thread, where getIntOx values fill measureList for max and min. Closing from the title
 * bar, the back key and destruction all pass through stopAndSaveData, which unregisters and stops
 * an active run on the device.
 */
package com.draletix.tech.app.activity.home.health.measure;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.bo.BOHistoryActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureBean;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureCallback;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil;
import com.draletix.tech.app.bleMoudle.measure.MeasureType;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import npwidget.nopointer.countDown.NpCountDownView;

/**
 * 血氧检测
 */
public class OxDetectionActivity extends TitleActivity implements DevMeasureCallback {

    /**
     * The icon that pulses through animatorSet during a run.
     */
    @BindView(R.id.hr_detection_heart_imgView)
    ImageView heartImgView;
    /**
     * Only its text changes here; clicks arrive through the view with id hr_detection_start_btn.
     */
    @BindView(R.id.measure_hr_btn)
    Button startBtn;
    private ObjectAnimator objectAnimatorOne, ObjectAnimatorTwo;
    private AnimatorSet animatorSet;
    /**
     * Run flag that chooses the packet sent and the view state drawn; every start and stop path
     * writes it.
     */
    private boolean isMeasure = false;
    @BindView(R.id.measure_load_view)
    View loadView;
    //当前检测获取的血氧值
    @BindView(R.id.hr_detection_heart_value_txtView)
    TextView tvRealHr;
    //最高血氧
    @BindView(R.id.hr_detection_max_value_txtView)
    TextView tvMaxHr;
    //最低血氧
    @BindView(R.id.hr_detection_min_value_txtView)
    TextView tvMinHr;
    @BindView(R.id.npCountDownView)
    NpCountDownView npCountDownView;
    /**
     * The countdown lasts 40 seconds, ten more than the heart-rate screen uses.
     */
    private int intTimeSecond = 40;
    private DevMeasureUtil devMeasureUtil;
    /**
     * Holds the oxygen readings of one run; emptied at each start and on exit.
     */
    private List<Integer> measureList = new ArrayList<>();
    private int lastHr;

    public OxDetectionActivity() {
        // Shared instance; it is registered on in onResume and released in stopAndSaveData.
        devMeasureUtil = DevMeasureUtil.getInstance();
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_ox_detection_layout;
    }

    @Override
    public void initView() {
        super.initView();
        //设置标题
        titleBar.setTitle(getResources().getString(R.string.ox_measure));
        titleBar.setRightImage(R.mipmap.icon_count_);
        // Opens the blood-oxygen history screen directly, without writing anything to the device
        // first.
        titleBar.setRightViewOnClickListener(v -> {

            startActivity(BOHistoryActivity.class);
        });
        titleBar.setLeftViewOnClickListener(v -> {
            stopAndSaveData();
            finish();
        });

        // Same dial ring as the heart-rate screen, with 10 dp ticks 1 dp wide, drawn in the oxygen
        // color.
        npCountDownView.setOutSideStyle(NpCountDownView.OutSideStyle.DIAL);
        npCountDownView.setDialLength(QMUIDisplayHelper.dp2px(this, 10));
        npCountDownView.setDialWidth(QMUIDisplayHelper.dp2px(this, 1));
        npCountDownView.setOutSideColor(getResources().getColor(R.color.boColor));
        npCountDownView.setCircleProgressBgColor(Color.LTGRAY);
        npCountDownView.setCircleProgressColor(getResources().getColor(R.color.boColor));
        npCountDownView.setProgressBarOutSideColor(getResources().getColor(R.color.boColor));
        npCountDownView.setProgressBarColor(getResources().getColor(R.color.boColor));
        npCountDownView.setProgressBarCircleColor(getResources().getColor(R.color.white));
        // On timeout the flag is cleared before the packet is built, so the OX packet sent is a
        // stop, and then the view reverts.
        npCountDownView.setNpCountDownListener(new NpCountDownView.NpCountDownListener() {
            @Override
            public void onCountdownFinished(float countDownTime) {
                isMeasure = false;
                NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.OX, isMeasure));
                updateViewState();
            }

            @Override
            public void onCountdownStop() {

            }
        });

        initAnimator();
    }

    @OnClick({R.id.hr_detection_start_btn})
    void click(View view) {

        switch (view.getId()) {
            case R.id.hr_detection_start_btn:
                // A click while disconnected is ignored and leaves the flag as it was.
                if (!isDeviceConn()) {
                    return;
                }
                // The toggled flag goes straight into the packet: true starts the oxygen
                // measurement and false stops it.
                isMeasure = !isMeasure;
                NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.OX, isMeasure));
                if (isMeasure) {
                    // Max and min must reflect only the new run.
                    measureList.clear();
                    startMeasure();
                } else {
                    stopMeasure();
                }
                updateViewState();

                break;


        }
    }


    /**
     * 初始化放大和缩小动画
     */
    private void initAnimator() {
        // Each axis scales between 1.2 and 0.8, repeating endlessly until the set is cancelled.
        objectAnimatorOne = ObjectAnimator.ofFloat(heartImgView, "scaleX", 1.2f, 0.8f);
        objectAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimatorTwo = ObjectAnimator.ofFloat(heartImgView, "scaleY", 1.2f, 0.8f);
        ObjectAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();

        //两个动画同时执行
        animatorSet.play(objectAnimatorOne).with(ObjectAnimatorTwo);

        // Applies to both axes, so one shrink lasts 1000 ms.
        animatorSet.setDuration(1000);
    }

    private void startMeasure() {
        npCountDownView.startCountDown(intTimeSecond);
        //开始动画
        animatorSet.cancel();
        // Starts the pulse fresh after the cancel above, even if it was already running.
        animatorSet.start();

    }

    private void stopMeasure() {
        // Only the countdown stops here; updateViewState cancels the pulse.
        npCountDownView.stopCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered only in stopAndSaveData.
        devMeasureUtil.registerCallback(this);
    }

    @Override
    public void onMeasureResult(DevMeasureBean devRealMeasureEntity) {

    }

    @Override
    public void onStartMeasure(MeasureType measureType) {
        // Confirms the device has started: marks the run active and blanks the values, on the UI
        // thread as Android requires for view changes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isMeasure = true;
                loadView.setVisibility(View.VISIBLE);
                tvRealHr.setText("--");
                tvMaxHr.setText("--");
                tvMinHr.setText("--");
            }
        });
    }

    @Override
    public void onMeasuring(DevMeasureBean devMeasureBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each oxygen reading is shown, stored, and folded into max and min; for example,
                // 97, 95 and 98 give a max of 98 and a min of 95.
                int i = devMeasureBean.getIntOx();

                tvRealHr.setText(i + "");
                measureList.add(i);
                updateMaxMin();
                lastHr = i;

            }
        });
    }


    @Override
    public void onStopMeasure(MeasureType measureType) {
        if (isMeasure && measureType == MeasureType.HR_OX_BLOOD || measureType == MeasureType.OX) {
            // Ends the run on the UI thread: clears the flag, stops the countdown and pulse, then
            // redraws idle.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isMeasure = false;
                    stopAnimation();
                    updateViewState();
                }
            });
        }

    }
    private void updateMaxMin(){
        // Collections.max and min throw on an empty list, so nothing is shown until the first
        // reading.
        if (measureList == null || measureList.size() <= 0) {
            return;
        }
        int max = Collections.max(measureList);
        tvMaxHr.setText(max+"");

        int min = Collections.min(measureList);
        tvMinHr.setText(min+"");
    }
    private void stopAnimation() {
        npCountDownView.stopCountDown();
        if (animatorSet != null) {
            // Removing listeners before the cancel keeps them from being notified of it.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Also covers exits that do not pass through the title bar or the back key.
        stopAndSaveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cleanup only; super still performs the default back handling.
            stopAndSaveData();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void stopAndSaveData() {
        // Common exit path: drop readings, stop the pulse, stop listening, and send the OX stop
        // packet only if a run is active.
        measureList.clear();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        devMeasureUtil.unRegisterCallback(this);

        if (isMeasure) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.OX, false));
        }
    }

    private void updateViewState() {
        // Active shows placeholders, the loading view and the stop label; idle shows the start
        // label, hides loading, cancels the pulse and keeps the last values.
        if (isMeasure) {
            tvRealHr.setText("--");
            tvMaxHr.setText("--");
            tvMinHr.setText("--");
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

}
