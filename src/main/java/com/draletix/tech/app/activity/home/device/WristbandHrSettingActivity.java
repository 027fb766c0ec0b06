/*
 * Screen for the wristband's periodic heart-rate measurement. It loads the saved entity, or a
 * fresh one, and shows whether cyclic measuring is on and the interval; the user can change
 * either. Each change updates the single entity, which is stored in shared preferences and then
 * sent as packed bytes to the BLE device.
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
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.utils.PickerBuilderUtils;

public class WristbandHrSettingActivity extends TitleActivity {


    @BindView(R.id.hr_switchBtn_view)
    SwitchView switchButton;

    @BindView(R.id.drink_time_txtView)
    TextView sedentaryTimeTxtView;

    /**
     * Interval as text, used for the label and to preselect the matching row in the heart-rate
     * picker.
     */
    private String time;
    private MessageLightScreenHrEntity messageLightScreenHrEntity = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_hr_setting_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // A null read means nothing has been saved yet; the default entity means later calls never
        // dereference null.
        messageLightScreenHrEntity = SharedPrefereceMessageHrLightScreen.read();
        if (messageLightScreenHrEntity == null) {
            messageLightScreenHrEntity = new MessageLightScreenHrEntity();
        }

        titleBar.setTitle(R.string.wristband_setting_hr);
        switchButton.setOpened(messageLightScreenHrEntity.isBoolHrMeasureCycle());
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the switch's current state, then saves and resends the whole entity.
                messageLightScreenHrEntity.setBoolHrMeasureCycle(switchButton.isOpened());
                writeData();
            }
        });
        time = messageLightScreenHrEntity.getIntHrMeasureDuration() + "";
        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
    }

    @OnClick({ R.id.hr_time_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.hr_time_view:
                // options1 indexes getHrDataArrayList, and that entry's text is parsed as minutes.
                // For example, picking "10" stores 10 and shows "10" with the minute label.
                // indexOf(time) gives -1 when the stored interval is not in the list.
                PickerBuilderUtils.getHrTimePickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        time = PickerBuilderUtils.getHrDataArrayList().get(options1);
                        messageLightScreenHrEntity.setIntHrMeasureDuration(Integer.valueOf(time));
                        writeData();
                        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
                    }

                }, getString(R.string.minute_text), "", PickerBuilderUtils.getHrDataArrayList().indexOf(time)).show();
                break;
        }
    }

    /**
     * The local save comes before the BLE send, and the packet is built from the full entity.
     */
    private void writeData() {
        SharedPrefereceMessageHrLightScreen.save(messageLightScreenHrEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(messageLightScreenHrEntity));
    }

    //转换格式
    private String getFormatTime(int h, int m) {
        // Pads both parts to two digits, e.g. 9 and 0 give "09:00".
        return String.format("%02d:%02d", Integer.valueOf(h), Integer.valueOf(m));
    }
}
