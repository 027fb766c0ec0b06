/*
 * Screen for the wristband's drink reminder. It loads the saved reminder entity, or a fresh one,
 * and shows its on/off state, start and end times and interval. The user changes each one through
 * the switch or a picker. Every change goes into the one entity held by the activity, and
 * writeData then stores it in shared preferences and sends it as packed bytes to the BLE device.
 * initView must run before any click, since the listeners and handlers read the entity it creates.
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
import com.draletix.tech.app.bleMoudle.bean.LongSitNotRemindDrinkEntity;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceLongSitNotRemindDrink;
import com.draletix.tech.app.utils.PickerBuilderUtils;

public class WristbandDrinkSettingActivity extends TitleActivity {


    @BindView(R.id.drink_switchBtn_view)
    SwitchView switchButton;

    @BindView(R.id.drink_time_txtView)
    TextView sedentaryTimeTxtView;

    @BindView(R.id.drink_start_time_txtView)
    TextView tvStartTime;

    @BindView(R.id.drink_end_time_txtView)
    TextView tvEndTime;

    /**
     * Interval as text, e.g. 45 becomes "45". It feeds the label and picks the preselected row of
     * the interval picker, so it is compared against that picker's entries.
     */
    private String time;
    /**
     * The single settings object that every handler changes; it is null only until initView runs.
     */
    private LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_drink_setting_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // When nothing has been saved yet, a new entity with its default values is used instead,
        // so the getters below never dereference null.
        longSitNotRemindDrinkEntity = SharedPrefereceLongSitNotRemindDrink.read();
        if (longSitNotRemindDrinkEntity == null) {
            longSitNotRemindDrinkEntity = new LongSitNotRemindDrinkEntity();
        }

        titleBar.setTitle(R.string.wristband_setting_drink);
        switchButton.setOpened(longSitNotRemindDrinkEntity.isBoolEnableDrink());
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the switch's current open state into the entity, then stores and sends
                // the whole entity, not just this flag.
                longSitNotRemindDrinkEntity.setBoolEnableDrink(switchButton.isOpened());
                writeData();
            }
        });

        tvStartTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntDrinkStartHour(), longSitNotRemindDrinkEntity.getIntDrinkStartMinute()));
        tvEndTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntDrinkEndHour(), longSitNotRemindDrinkEntity.getIntDrinkEndMinute()));

        time = longSitNotRemindDrinkEntity.getIntDrinkDuration() + "";
        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
    }

    @OnClick({R.id.drink_start_time_view, R.id.drink_end_time_view, R.id.drink_time_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.drink_start_time_view:
                // The picker opens at the stored hour and minute. On confirm, options1 and
                // options2 are stored as the hour and minute values themselves, with no lookup
                // into a list.
                PickerBuilderUtils.getOptionTimePickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvStartTime.setText(getFormatTime(options1, options2));
                        longSitNotRemindDrinkEntity.setIntDrinkStartHour(options1);
                        longSitNotRemindDrinkEntity.setIntDrinkStartMinute(options2);
                        writeData();
                    }

                }, getString(R.string.start_time),
                longSitNotRemindDrinkEntity.getIntDrinkStartHour(),
                longSitNotRemindDrinkEntity.getIntDrinkStartMinute()).show();
                break;
            case R.id.drink_end_time_view:
                // Same flow as the start time, but it reads and writes the end hour and minute
                // fields.
                PickerBuilderUtils.getOptionTimePickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvEndTime.setText(getFormatTime(options1, options2));
                        longSitNotRemindDrinkEntity.setIntDrinkEndHour(options1);
                        longSitNotRemindDrinkEntity.setIntDrinkEndMinute(options2);
                        writeData();
                    }

                }, getString(R.string.end_time),
                longSitNotRemindDrinkEntity.getIntDrinkEndHour(),
                longSitNotRemindDrinkEntity.getIntDrinkEndMinute()).show();
                break;
            case R.id.drink_time_view:
                // Here options1 is an index into getDrinkDataArrayList, and that entry's text is
                // parsed as the new interval. For example, picking an entry "30" stores 30 and
                // shows "30" followed by the minute label. The preselected index comes from
                // indexOf(time), which is -1 when the stored interval is not one of the entries.
                PickerBuilderUtils.getDrinkTimePickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        time = PickerBuilderUtils.getDrinkDataArrayList().get(options1);
                        longSitNotRemindDrinkEntity.setIntDrinkDuration(Integer.valueOf(time));
                        writeData();
                        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.minute_text));
                    }

                }, getString(R.string.minute_text), "", PickerBuilderUtils.getDrinkDataArrayList().indexOf(time)).show();
                break;
        }
    }

    /**
     * Saves locally before sending over BLE through the shared manager instance. The packet is
     * built from the whole entity on every call.
     */
    private void writeData() {
        SharedPrefereceLongSitNotRemindDrink.save(longSitNotRemindDrinkEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(longSitNotRemindDrinkEntity));
    }

    //转换格式
    private String getFormatTime(int h, int m) {
        // Zero-pads both parts to two digits, e.g. h=7, m=5 gives "07:05". Values of 100 or more
        // keep all their digits.
        return String.format("%02d:%02d", Integer.valueOf(h), Integer.valueOf(m));
    }
}
