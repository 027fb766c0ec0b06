/*
 * Edits the sedentary reminder: an on/off switch, a duration in minutes, and start and end times.
 * It shares LongSitNotRemindDrinkEntity and its stored copy with the do-not-disturb screen. The
 * entity is loaded once in initView and then changed in place by the switch listener and the three
 * pickers. Every change goes through writeData, which saves the entity and sends it, packed by
 * DevDataBaleUtils, to NpBleManager. The duration is kept both in the entity and as text in time,
 * which the picker uses to preselect its row.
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

public class WristbandSedentarySettingActivity extends TitleActivity {
    @BindView(R.id.sedentary_time_txtView)
    TextView sedentaryTimeTxtView;
    @BindView(R.id.sedentary_switchBtn_view)
    SwitchView switchButton;
    @BindView(R.id.longsit_start_time_txtView)
    TextView tvStartTime;
    @BindView(R.id.longsit_end_time_txtView)
    TextView tvEndTime;
    /**
     * Duration as the text of a picker entry, e.g. a stored 45 becomes "45". It must equal an
     * entry of getSedentaryDataArrayList() for indexOf to find the current row.
     */
    private String time;
    /**
     * Loaded in initView; all edits change this instance, so the do-not-disturb and drink values
     * loaded with it are sent back unchanged with each write.
     */
    private LongSitNotRemindDrinkEntity longSitNotRemindDrinkEntity = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_sedentary_setting_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // A null from read() falls back to a default entity, which the first edit then saves.
        longSitNotRemindDrinkEntity = SharedPrefereceLongSitNotRemindDrink.read();
        if (longSitNotRemindDrinkEntity == null) {
            longSitNotRemindDrinkEntity = new LongSitNotRemindDrinkEntity();
        }
        titleBar.setTitle(R.string.wristband_setting_sedentary);
        
        //开启
        switchButton.setOpened(longSitNotRemindDrinkEntity.isBoolEnableLongSit());
        // The long-sit flag follows the opened state the switch reports at click time, and is
        // saved and sent at once.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                longSitNotRemindDrinkEntity.setBoolEnableLongSit(switchButton.isOpened());
                writeData();
            }
        });

        // Concatenating with "" turns the stored int into the string the picker list is searched
        // with, e.g. 30 becomes "30" and is shown followed by the minute label.
        time = longSitNotRemindDrinkEntity.getIntLongSitDuration() + "";
        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.simple_minute_text));

        tvStartTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntLongSitStartHour(), longSitNotRemindDrinkEntity.getIntLongSitStartMinute()));
        tvEndTime.setText(getFormatTime(longSitNotRemindDrinkEntity.getIntLongSitEndHour(), longSitNotRemindDrinkEntity.getIntLongSitEndMinute()));
    }

    /**
     * Butter Knife routes taps on the three rows here; the row id picks which picker opens and
     * which entity fields its result updates.
     */
    @OnClick({R.id.sedentary_time_view, R.id.longsit_start_time_view, R.id.longsit_end_time_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.sedentary_time_view:
                // The picker opens on the row whose text equals time. indexOf returns -1 when the
                // stored duration is not one of the entries.
                PickerBuilderUtils.getSedentaryTimePickerView(WristbandSedentarySettingActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is an index into the sedentary list. The entry is kept as text
                        // and parsed into the entity, so each entry must be a plain integer or
                        // Integer.valueOf throws NumberFormatException.
                        time = PickerBuilderUtils.getSedentaryDataArrayList().get(options1);
                        longSitNotRemindDrinkEntity.setIntLongSitDuration(Integer.valueOf(time));
                        writeData();
                        sedentaryTimeTxtView.setText(time + getResources().getString(R.string.simple_minute_text));
                    }
                }, getString(R.string.simple_minute_text), "", PickerBuilderUtils.getSedentaryDataArrayList().indexOf(time)).show();
                break;
            case R.id.longsit_start_time_view:
                // On confirm, options1 is the hour and options2 the minute; the label is set
                // first, then the entity is updated and written. options3 is not used.
                PickerBuilderUtils.getOptionTimePickerView(WristbandSedentarySettingActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v1) {
                        tvStartTime.setText(getFormatTime(options1, options2));

                        longSitNotRemindDrinkEntity.setIntLongSitStartHour(options1);
                        longSitNotRemindDrinkEntity.setIntLongSitStartMinute(options2);
                        writeData();
                    }
                }, getString(R.string.start_time), longSitNotRemindDrinkEntity.getIntLongSitStartHour(), longSitNotRemindDrinkEntity.getIntLongSitStartMinute()).show();
                break;
            case R.id.longsit_end_time_view:
                // The end time follows the same flow as the start time. Nothing orders end after
                // start, so e.g. 22:00 to 06:00 is kept as chosen.
                PickerBuilderUtils.getOptionTimePickerView(WristbandSedentarySettingActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v1) {
                        tvEndTime.setText(getFormatTime(options1, options2));

                        longSitNotRemindDrinkEntity.setIntLongSitEndHour(options1);
                        longSitNotRemindDrinkEntity.setIntLongSitEndMinute(options2);
                        writeData();
                    }
                }, getString(R.string.end_time), longSitNotRemindDrinkEntity.getIntLongSitEndHour(), longSitNotRemindDrinkEntity.getIntLongSitEndMinute()).show();


                break;
            default:
                break;
        }
    }

    /**
     * Saves before sending so the stored copy matches what was last sent; the whole entity is
     * packed each time, not only the field that changed.
     */
    private void writeData() {
        SharedPrefereceLongSitNotRemindDrink.save(longSitNotRemindDrinkEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.arrBytePackData(longSitNotRemindDrinkEntity));
    }

    /**
     * Zero-pads both parts, e.g. 8 and 0 become 08:00.
     */
    private String getFormatTime(int hour, int minute) {
        return String.format("%02d:%02d", hour, minute);
    }
}
