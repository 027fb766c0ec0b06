/*
 * Runs a timed heart-rate measurement on a connected Bluetooth device and shows the live reading
 * with the run's highest and lowest values. A start click flips isMeasure and sends the matching
 * start or stop packet through NpBleManager. It also starts or stops a 30-second countdown and a
 * pulsing heart, and updateViewState then redraws the button, placeholders and loading view from
 * that flag. Readings arrive through DevMeasureCallback, which is registered in onResume, and are
 * handled on the UI thread, where they fill measureList for the max and min. Leaving by the title
 * bar, the back key or destruction goes through stopAndSaveData, which unregisters and stops a run
 * that is still active.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.hr.HRHistoryActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureBean;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureCallback;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil;
import com.draletix.tech.app.bleMoudle.measure.MeasureType;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import npwidget.nopointer.countDown.NpCountDownView;

/**
 * 心率检测
 */
public class HeartRateDetectionActivity extends TitleActivity implements DevMeasureCallback {

    /**
     * Scaled up and down in an endless loop by animatorSet while a run is active.
     */
    @BindView(R.id.hr_detection_heart_imgView)
    ImageView heartImgView;
    /**
     * Only its label is driven here, in updateViewState; click() reacts to the view with id
     * hr_detection_start_btn.
     */
    @BindView(R.id.measure_hr_btn)
    Button startBtn;
    /**
     * The two halves of the pulse: one scales X and the other Y, and animatorSet plays them
     * together.
     */
    private ObjectAnimator objectAnimatorOne, ObjectAnimatorTwo;
    private AnimatorSet animatorSet;
    /**
     * The single run flag. Start clicks and onStartMeasure set it; stop clicks, the countdown
     * finishing and onStopMeasure clear it. It decides which packet is sent and which view state
     * is drawn.
     */
    private boolean isMeasure = false;
    @BindView(R.id.measure_load_view)
    View loadView;
    //当前检测获取的心率值
    @BindView(R.id.hr_detection_heart_value_txtView)
    TextView tvRealHr;
    //最高心率
    @BindView(R.id.hr_detection_max_value_txtView)
    TextView tvMaxHr;
    //最小心率
    @BindView(R.id.hr_detection_min_value_txtView)
    TextView tvMinHr;
    @BindView(R.id.npCountDownView)
    NpCountDownView npCountDownView;
    @BindView(R.id.hr_detection_set_rl)
    RelativeLayout hrDetectionSetRl;
    /**
     * Countdown length in seconds, passed to npCountDownView at each start.
     */
    private int intTimeSecond = 30;
    private DevMeasureUtil devMeasureUtil;
    /**
     * Holds every reading of the current run; cleared when a run starts and on exit, and scanned
     * for the max and min shown.
     */
    private List<Integer> measureList = new ArrayList<>();
    private int lastHr;

    public HeartRateDetectionActivity() {
        // Shared instance; this activity registers on it in onResume and unregisters in
        // stopAndSaveData.
        devMeasureUtil = DevMeasureUtil.getInstance();
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_hr_detection_layout;
    }

    @Override
    public void initView() {
        super.initView();
        //设置标题
        titleBar.setTitle(getResources().getString(R.string.hr_detection));
        titleBar.setRightImage(R.mipmap.icon_count_);
        // Writes the packet built by createHistoryHealthData(0) to the device, then opens the
        // heart-rate history screen.
        titleBar.setRightViewOnClickListener(v -> {
            //同步
            NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistoryHealthData(0));
            startActivity(HRHistoryActivity.class);
        });
        // Runs the same cleanup as the back key before closing, so the device is told to stop if a
        // run is still active.
        titleBar.setLeftViewOnClickListener(v -> {
            stopAndSaveData();
            finish();
        });

        // The settings row shows only when the stored 4G flag is true; otherwise GONE also removes
        // its space from the layout.
        boolean support4g = SharedPreferencesIsSupport4G.read();
        if (support4g) {
            hrDetectionSetRl.setVisibility(View.VISIBLE);
        } else {
            hrDetectionSetRl.setVisibility(View.GONE);
        }

        // Draws the countdown ring with a dial of 10 dp ticks, each 1 dp wide, in the heart-rate
        // color over a light grey track.
        npCountDownView.setOutSideStyle(NpCountDownView.OutSideStyle.DIAL);
        npCountDownView.setDialLength(QMUIDisplayHelper.dp2px(this, 10));
        npCountDownView.setDialWidth(QMUIDisplayHelper.dp2px(this, 1));
        npCountDownView.setOutSideColor(getResources().getColor(R.color.hrColor));
        npCountDownView.setCircleProgressBgColor(Color.LTGRAY);
        npCountDownView.setCircleProgressColor(getResources().getColor(R.color.hrColor));
        npCountDownView.setProgressBarOutSideColor(getResources().getColor(R.color.hrColor));
        npCountDownView.setProgressBarColor(getResources().getColor(R.color.hrColor));
        npCountDownView.setProgressBarCircleColor(getResources().getColor(R.color.white));

        // When the countdown runs out, the run ends. The flag is cleared first so the packet built
        // from it is a stop command, and then the view reverts.
        npCountDownView.setNpCountDownListener(new NpCountDownView.NpCountDownListener() {
            @Override
            public void onCountdownFinished(float countDownTime) {
                isMeasure = false;
                NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.HR, isMeasure));
                updateViewState();
            }

            @Override
            public void onCountdownStop() {

            }
        });
        initAnimator();
    }

    @OnClick({R.id.hr_detection_start_btn, R.id.hr_detection_set_rl})
    void click(View view) {

        switch (view.getId()) {
            case R.id.hr_detection_start_btn:
                // With no connected device the click does nothing and the flag stays unchanged.
                if (!isDeviceConn()) {
                    return;
                }
                // Flipped before writing so the packet carries the new state: true starts the
                // device measurement and false stops it.
                isMeasure = !isMeasure;
                NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.HR, isMeasure));
                if (isMeasure) {
                    // A new run starts from an empty list, so max and min cover only this run's
                    // readings.
                    measureList.clear();
                    startMeasure();
                } else {
                    stopMeasure();
                }
                updateViewState();

                break;
            case R.id.hr_detection_set_rl:
                startActivity(HrSettingsActivity.class);
                break;
        }
    }


    /**
     * 初始化放大和缩小动画
     */
    private void initAnimator() {
        // Each axis goes from 1.2 to 0.8 of full size and repeats forever, so the heart keeps
        // beating until the set is cancelled.
        objectAnimatorOne = ObjectAnimator.ofFloat(heartImgView, "scaleX", 1.2f, 0.8f);
        objectAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimatorTwo = ObjectAnimator.ofFloat(heartImgView, "scaleY", 1.2f, 0.8f);
        ObjectAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();

        //两个动画同时执行
        animatorSet.play(objectAnimatorOne).with(ObjectAnimatorTwo);

        // The set's duration applies to both children, so each shrink takes 1000 ms.
        animatorSet.setDuration(1000);
    }

    private void startMeasure() {
        npCountDownView.startCountDown(intTimeSecond);
        //开始动画
        animatorSet.cancel();
        // Cancelling first resets the set, so a restart begins the pulse from its first frame.
        animatorSet.start();

    }

    private void stopMeasure() {

        // Stops only the countdown; the pulse is cancelled afterwards by updateViewState.
        npCountDownView.stopCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume; the only unregistering is in stopAndSaveData.
        devMeasureUtil.registerCallback(this);
    }

    @Override
    public void onMeasureResult(DevMeasureBean devRealMeasureEntity) {

    }

    @Override
    public void onStartMeasure(MeasureType measureType) {
        // The device confirmed a start, so the run is marked active and the values are blanked.
        // This is posted to the UI thread because Android lets only that thread change views.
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
                // For each reading: show it, append it, then refresh max and min. For example,
                // readings 72, 80 and 68 give a max of 80 and a min of 68.
                int i = devMeasureBean.getIntHr();

                tvRealHr.setText(i + "");
                measureList.add(i);
                updateMaxMin();
                lastHr = i;

            }
        });
    }


    private void updateMaxMin(){
        // This guard is needed because Collections.max and min throw on an empty list.
        if (measureList == null || measureList.size() <= 0) {
            return;
        }
        int max = Collections.max(measureList);
        tvMaxHr.setText(max+"");

        int min = Collections.min(measureList);
        tvMinHr.setText(min+"");
    }
    @Override
    public void onStopMeasure(MeasureType measureType) {
        if (isMeasure && measureType == MeasureType.HR_OX_BLOOD || measureType == MeasureType.HR) {
            // Ends the run on the UI thread: clears the flag, stops the countdown and pulse, then
            // reverts the view.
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

    private void stopAnimation() {
        npCountDownView.stopCountDown();

        if (animatorSet != null) {
            // Listeners are removed first so none of them hear the cancel.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers exits that bypass the title bar and the back key.
        stopAndSaveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cleanup only; returning super keeps the normal back behaviour of closing the screen.
            stopAndSaveData();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void stopAndSaveData() {
        // Shared exit path: clear the readings, stop the pulse, stop listening, and send a stop
        // packet only while a run is active.
        measureList.clear();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        devMeasureUtil.unRegisterCallback(this);

        if (isMeasure) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(MeasureType.HR, false));
        }
    }

    private void updateViewState() {
        // Active: placeholders, loading view and stop label. Idle: start label, loading view
        // hidden, pulse cancelled, and the last values stay on screen.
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
