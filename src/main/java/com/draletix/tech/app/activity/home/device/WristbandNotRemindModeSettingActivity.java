/*
 * Lets the user turn a do-not-disturb window on or off and pick its start and end times, saving
 * and sending every change at once. initView loads the shared LongSitNotRemindDrinkEntity, or a
 * new one if none is stored, and fills the switch and the two time labels from it. The switch
 * listener and the two time pickers each edit that one entity in place and then call writeData.
 * writeData saves the entity and passes a packed copy to NpBleManager.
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

public class WristbandNotRemindModeSettingActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.not_remind_mode_switchBtn_view)
    SwitchView sbNotRemindpEnable;
    @BindView(R.id.sleep_mode_start_time_txtView)
    TextView tvStartTime;
    @BindView(R.id.sleep_mode_end_time_txtView)
    TextView tvEndTime;

    /**
     * Single in-memory copy of the stored settings that every edit on this screen changes. It also
     * holds the long-sit and drink fields, so each save and send carries their values unchanged
     * from when the screen loaded.
     */
    private LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_not_remind_mode_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // read() may return null; in that case a new default entity is used, and the first edit
        // then saves it.
        longSitNotRemindDrinkEntity = SharedPrefereceLongSitNotRemindDrink.read();
        if (longSitNotRemindDrinkEntity == null) {
            longSitNotRemindDrinkEntity = new LongSitNotRemindDrinkEntity();
        }
        titleBar.setTitle(R.string.wristband_setting_not_remind);

        //开启
        sbNotRemindpEnable.setOpened(longSitNotRemindDrinkEntity.isBoolEnableNotRemind());
        // The entity takes whatever opened state the switch reports when clicked, and the change
        // is saved and sent at once. This listener is separate from the row onClick below.
        sbNotRemindpEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                longSitNotRemindDrinkEntity.setBoolEnableNotRemind(sbNotRemindpEnable.isOpened());
                writeData();

            }
        });
        // Labels show the stored times zero-padded, e.g. hour 9 and minute 5 show as 09:05.
        tvStartTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntNotRemindStartHour(), longSitNotRemindDrinkEntity.getIntNotRemindStartMinute()));
        tvEndTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntNotRemindEndHour(), longSitNotRemindDrinkEntity.getIntNotRemindEndMinute()));
    }

    /**
     * Handles taps on the two time rows, which the binding routes here; the row id decides which
     * pair of entity fields the picker edits.
     */
    @Override
    @OnClick({R.id.sleep_mode_start_time_view, R.id.sleep_mode_end_time_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sleep_mode_start_time_view:
                // The picker opens preset to the stored start time. On confirm, options1 is taken
                // as the hour and options2 as the minute; the label is updated, then the entity is
                // saved and sent. options3 is not used.
                PickerBuilderUtils.getOptionTimePickerView(WristbandNotRemindModeSettingActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v1) {
                        tvStartTime.setText(getFormatTime(options1, options2));

                        longSitNotRemindDrinkEntity.setIntNotRemindStartHour(options1);
                        longSitNotRemindDrinkEntity.setIntNotRemindStartMinute(options2);
                        writeData();

                    }
                }, getString(R.string.start_time), longSitNotRemindDrinkEntity.getIntNotRemindStartHour(), longSitNotRemindDrinkEntity.getIntNotRemindStartMinute()).show();
                break;
            case R.id.sleep_mode_end_time_view:
                // Same flow as the start picker, but for the end hour and minute. Nothing compares
                // end against start, so a window such as 22:00 to 06:00 is stored as chosen.
                PickerBuilderUtils.getOptionTimePickerView(WristbandNotRemindModeSettingActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v1) {
                        tvEndTime.setText(getFormatTime(options1, options2));

                        longSitNotRemindDrinkEntity.setIntNotRemindEndHour(options1);
                        longSitNotRemindDrinkEntity.setIntNotRemindEndMinute(options2);
                        writeData();

                    }
                }, getString(R.string.end_time), longSitNotRemindDrinkEntity.getIntNotRemindEndHour(), longSitNotRemindDrinkEntity.getIntNotRemindEndMinute()).show();


                break;

            default:
                break;
        }
    }

    /**
     * Saves through SharedPrefereceLongSitNotRemindDrink first, then sends the whole entity packed
     * by arrBytePackData, so the stored and sent values match after each edit.
     */
    private void writeData() {
        SharedPrefereceLongSitNotRemindDrink.save(longSitNotRemindDrinkEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(longSitNotRemindDrinkEntity));
    }

    /**
     * Two-digit, zero-padded hour:minute with no range check, e.g. 7 and 30 give 07:30.
     */
    private String getFormatTime(int hour, int minute) {
        return String.format("%02d:%02d", hour, minute);
    }
}
