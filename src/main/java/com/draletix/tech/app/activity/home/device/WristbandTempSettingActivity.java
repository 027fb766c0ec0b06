/*
 * Screen for the wristband's temperature settings: the enable switch, the interval in minutes, and
 * a display of the temperature unit. On start it loads the stored settings, or defaults to a
 * 30-minute interval when none are saved, and shows them. Each change is saved to shared
 * preferences and then sent to the device through NpBleManager. It also registers with ObjObserver
 * and asks the device for its dial data; when a GET_DEVICE_DIAL event arrives it shows the unit
 * stored in the device-other-info preferences. The observer registration made in initView is
 * removed in onDestroy.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTempSetting;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.sharedpreferences.entity.TempSettingEntity;
import com.draletix.tech.app.utils.PickerBuilderUtils;

public class WristbandTempSettingActivity extends TitleActivity implements ObjObserver.ObjCallback {

    @BindView(R.id.hr_switchBtn_view)
    SwitchView switchButton;
    @BindView(R.id.drink_time_txtView)
    TextView sedentaryTimeTxtView;

    @BindView(R.id.temp_unit_tv)
    TextView temp_unit_tv ;

    private String time;
    private int tempIndex = 0;

    private TempSettingEntity tempSettingEntity = null;
    private DeviceOtherInfoEntity deviceOtherInfoEntity = null ;

    @Override
    public int loadLayout() {
        return R.layout.activity_temp_setting_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.temp_settings);
        tempSettingEntity = SharedPrefereceTempSetting.read();
        // When nothing is stored, a fresh entity with a 30-minute interval is used; it is not
        // saved until the user changes something.
        if (tempSettingEntity == null) {
            tempSettingEntity = new TempSettingEntity();
            tempSettingEntity.setTimeSpace(30);
        }

        deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read() ;
        if(deviceOtherInfoEntity ==null) {
            deviceOtherInfoEntity = new DeviceOtherInfoEntity() ;
            deviceOtherInfoEntity.setTempIndex(0);
        }

        switchButton.setOpened(tempSettingEntity.isEnable());
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity takes whatever state the switch reports at click time, and writeData
                // then persists it and sends the whole temperature setting to the device.
                tempSettingEntity.setEnable(switchButton.isOpened());
                writeData();
            }
        });

        // The interval is kept as a string because the picker is preselected by finding this exact
        // string in its list; for example, a stored 30 matches the entry "30", while a value not
        // in the list gives index -1.
        time = tempSettingEntity.getTimeSpace() + "";
        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
        // The callback is registered before the read request goes out, so the device's reply can
        // be received.
        ObjObserver.getInstance().registerCallback(this);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevDial());

    }

    @OnClick({R.id.hr_time_view})
    void click(View v) {
        switch (v.getId()) {
            case R.id.hr_time_view:
                PickerBuilderUtils.getHrTimePickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The first option index selects the minute string from the same list the
                        // picker shows, and that string is parsed to store the interval.
                        time = PickerBuilderUtils.getHrDataArrayList().get(options1);
                        tempSettingEntity.setTimeSpace(Integer.valueOf(time));
                        writeData();
                        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
                    }
                }, getString(R.string.minute_text), "", PickerBuilderUtils.getHrDataArrayList().indexOf(time)).show();
                break;
        }
    }

    private void writeData() {
        // Settings are saved locally before being sent, so the stored copy reflects the change
        // even if the device does not receive it.
        SharedPrefereceTempSetting.save(tempSettingEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packTempSetting(tempSettingEntity));
    }

    private void writeTempUnit() {
        SharedPrefereceDeviceOtherInfo.save(deviceOtherInfoEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packData(deviceOtherInfoEntity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the observer from calling back into a destroyed activity.
        ObjObserver.getInstance().unRegisterCallback(this);
    }

    @Override
    public void onObserver(ObjType objType, Object o) {
        switch (objType) {
            case GET_DEVICE_DIAL:
                // The event may come on a thread other than the UI thread, so view updates are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // The unit is read from stored preferences rather than from the event's
                        // object, so it shows whatever was last saved; with nothing saved the
                        // label stays unchanged.
                        DeviceOtherInfoEntity entity = SharedPrefereceDeviceOtherInfo.read();
                        if (entity != null) {
                            // The stored index selects the label directly; for example, index 0
                            // shows the first entry of the unit list.
                            String string = PickerBuilderUtils.getTempUnitTextArrayList().get(entity.getTempIndex());
                            temp_unit_tv.setText(string);
                        }
                    }
                });
                break;
        }
    }
}
