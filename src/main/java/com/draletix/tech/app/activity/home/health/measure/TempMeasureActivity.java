/*
 * Runs a temperature measurement screen over Bluetooth. The start/stop button toggles isMeasure,
 * sends the matching command through NpBleManager, and starts or stops a six-frame animation
 * posted on handler. Readings arrive through the DevMeasureCallback methods, and each one switches
 * to the UI thread with runOnUiThread before it touches views or isMeasure. The callback is
 * registered in onResume and removed in stopAndSaveData. The left title button, the back key and
 * onDestroy all call stopAndSaveData, and it sends the stop command only while isMeasure is still
 * true, so repeated calls write that command at most once.
 */
package com.draletix.tech.app.activity.home.health.measure;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.temp.TempHistoryActivity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureBean;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureCallback;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil;
import com.draletix.tech.app.bleMoudle.measure.MeasureType;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.ResouceUtils;

public class TempMeasureActivity extends TitleActivity implements DevMeasureCallback {


    @BindView(R.id.measure_gifs)
    ImageView measure_gifs;


    @BindView(R.id.measure_temp_btn)
    Button startBtn;


    @BindView(R.id.measure_load_view)
    View loadView;

    @BindView(R.id.current_temp_tv)
    TextView current_temp_tv;


    @BindView(R.id.temp_unit_tv)
    TextView temp_unit_tv;


    /**
     * True while a measurement runs; the animation runnable reads it on each frame to decide
     * whether to post itself again.
     */
    private boolean isMeasure = false;

    /**
     * Index of the next frame to show, wrapping from 5 back to 0; loadImage must fill images
     * before the first frame is drawn.
     */
    private int currentIndex = 0;
    private int[] images = new int[6];

    /**
     * The animation frames and debugData's delayed posts share this one handler, so
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between animation frames, about three frames a second.
     */
    private int timSpace = 300;


    private DevMeasureUtil devMeasureUtil = DevMeasureUtil.getInstance();

    private DeviceOtherInfoEntity deviceOtherInfoEntity;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(getResources().getString(R.string.temp_measure));
        titleBar.setRightImage(R.mipmap.icon_count_);
        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history request with argument 0 is written before the history screen is
                // started.
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistoryTempData(0));
                startActivity(TempHistoryActivity.class);
            }
        });

        titleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndSaveData();
                finish();
            }
        });
        loadImage();

        deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();

        if (deviceOtherInfoEntity == null) {
            deviceOtherInfoEntity = new DeviceOtherInfoEntity();
        }

        // An index of 0 shows the Celsius label and any other value shows Fahrenheit, the same
        // test onMeasuring uses to format the number.
        if(deviceOtherInfoEntity.getTempIndex() == 0){
            //c
            temp_unit_tv.setText(R.string.unit_temp_c);
        }else{
            //f
            temp_unit_tv.setText(R.string.unit_temp_f);
        }
    }

    private void loadImage() {
        images[0] = R.mipmap.measure_1;
        images[1] = R.mipmap.measure_2;
        images[2] = R.mipmap.measure_3;
        images[3] = R.mipmap.measure_4;
        images[4] = R.mipmap.measure_5;
        images[5] = R.mipmap.measure_6;
    }


    @OnClick(R.id.temp_detection_start_btn)
    void click(View v) {

        if (v.getId() == R.id.temp_detection_start_btn) {
            //开始或停止检测体温
            isMeasure = !isMeasure;

            // The command uses the already toggled flag, so true starts and false stops the device
            // measurement before the local UI follows.
            NpBleManager.getInstance().writeData(DevDataBaleUtils.measureTemp(isMeasure));

            if (isMeasure) {
                //开始检测
                startMeasure();
            } else {
                //停止检测
                stopMeasure();
            }
            updateViewState();
        }
    }

    private void updateViewState() {
        if (isMeasure) {
            loadView.setVisibility(View.VISIBLE);
            startBtn.setText(R.string.stop_measure);
        } else {
            startBtn.setText(R.string.start_detection);
            loadView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAndSaveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopAndSaveData();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startMeasure() {
        current_temp_tv.setText("--");
        // Each run shows one frame and posts itself again after timSpace ms while isMeasure holds;
        // once the flag is false, the next run empties the handler queue instead.
        handler.post(new Runnable() {
            @Override
            public void run() {

                measure_gifs.setImageResource(images[currentIndex]);
                currentIndex++;
                if (currentIndex >= images.length) {
                    currentIndex = 0;
                }

                if (isMeasure) {
                    handler.postDelayed(this, timSpace);
                } else {
                    handler.removeCallbacksAndMessages(null);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        devMeasureUtil.registerCallback(this);
    }

    private void stopMeasure() {
        currentIndex = 0;
        measure_gifs.setImageResource(images[0]);
        handler.removeCallbacksAndMessages(null);

        updateViewState();
    }

    /**
     * Can run more than once, for example from the back key and then onDestroy; only the first
     * call writes the stop command, and later calls just clear the handler and unregister again.
     */
    private void stopAndSaveData() {
        if (isMeasure) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.measureTemp(false));
            isMeasure = false;
        }
        handler.removeCallbacksAndMessages(null);
        devMeasureUtil.unRegisterCallback(this);
    }


    @Override
    public void onStartMeasure(MeasureType measureType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the measurement as running and shows the loading view, but posts no
                // animation frames; only startMeasure does that.
                isMeasure = true;
                loadView.setVisibility(View.VISIBLE);
                current_temp_tv.setText("--");
            }
        });
    }

    @Override
    public void onMeasuring(DevMeasureBean devMeasureBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置颜色
                float temp = devMeasureBean.getTemp();

                // The reading is shown as-is or passed through temperatureC2F, so it is treated as
                // Celsius, and it is formatted to one decimal place.
                if(TempMeasureActivity.this.deviceOtherInfoEntity.getTempIndex() == 0) {
                    current_temp_tv.setText(String.format("%.1f", temp));
                }else {
                    current_temp_tv.setText(String.format("%.1f",UnitChangeHelper.temperatureC2F(temp)));
                }

                current_temp_tv.setTextColor(ResouceUtils.getColor(R.color.gray));
                // The colour bands compare the raw Celsius value whatever unit is shown: 38.1 and
                // above is high fever, 37.3 up to 38.1 is low fever, and anything lower is no
                // fever; for example, 37.5 gets the low-fever colour.
                if (temp >= 38.1) {
                    current_temp_tv.setTextColor(ResouceUtils.getColor(R.color.high_fever_color));
                } else if (temp >= 37.3) {
                    //低烧
                    current_temp_tv.setTextColor(ResouceUtils.getColor(R.color.low_fever_color));
                } else {
                    //无烧
                    current_temp_tv.setTextColor(ResouceUtils.getColor(R.color.no_fever_color));
                }

                // These checks replace the text after the colour is set: 31.0 shows LO in the
                // no-fever colour, and 44.0 shows HI in the high-fever colour.
                if(temp<=32f){
                    current_temp_tv.setText("LO");
                }

                if(temp>=43f){
                    current_temp_tv.setText("HI");
                }

            }
        });
    }

    @Override
    public void onStopMeasure(MeasureType measureType) {
        // Nothing happens unless this screen is measuring and the stop is for TEMP, so a stop for
        // another measurement type leaves this screen running.
        if (isMeasure && measureType == MeasureType.TEMP) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isMeasure = false;
                    stopMeasure();
                }
            });
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_temp_detection_layout;
    }


    protected void debugData() {

        // Feeds two fixed byte packets into NpBleManager's receive path after 8 and 15 seconds;
        // both are posted on handler, so stopAndSaveData cancels any that are still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NpBleManager.getInstance().onDataReceive(new byte[]{(byte) (0xEB), (byte) (0x01), (byte) (0x68)}, null);
            }
        }, 8000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NpBleManager.getInstance().onDataReceive(new byte[]{(byte) (0xEA), (byte) (0x00), (byte) (0x01)}, null);
            }
        }, 15000);

    }


    @Override
    public void onMeasureResult(DevMeasureBean devRealMeasureEntity) {

    }
}
