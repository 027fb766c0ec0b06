/*
 * Edits one alarm. It reads a DevClockEntity from the "data" extra, or starts from a new one, and
 * shows its hour and minute in two wheel pickers, its name in a text field and its repeat days as
 * a label. The repeat row copies the current picker and name values into the entity, sends it to
 * WeekActivity, and rebuilds the screen from the entity that comes back. Save copies the same
 * values in and returns the entity under "data" with RESULT_OK.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;

import torroTo.BaseCommon.util.log.LogUtil;

public class AlarmClockSettingActivity extends TitleActivity {
    /**
     * Request code for the WeekActivity round trip; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.repeat_value_txtView)
    TextView repeatTxtView;
    @BindView(R.id.clock_name_editTxt)
    EditText clockNameEditTxt;

    /**
     * The alarm being edited. It is replaced whole by the entity returned from WeekActivity, so
     * edits must be copied into it before that screen opens.
     */
    private DevClockEntity devClockEntity = null;
    private NumberPickerView hourPicker, minutePicker;
    /**
     * Picker labels, where index i holds i padded to two digits, so a picker index equals the hour
     * or minute it shows.
     */
    private String[] hours, minutes;

    @Override
    public int loadLayout() {
        return R.layout.activity_alarm_clock_setting;
    }

    @Override
    public void initView() {
        super.initView();
        if ((devClockEntity = (DevClockEntity) getIntent().getSerializableExtra("data")) == null)
            devClockEntity = new DevClockEntity();
        titleBar.setTitle(R.string.wristband_setting_alarm_clock);
        titleBar.setRightText(R.string.save);
        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                devClockEntity.setName(clockNameEditTxt.getText().toString());
                // Parsing the label at the picker index gives back the index itself, e.g. index 7
                // shows "07" and stores 7.
                devClockEntity.setStartHour(Integer.valueOf(hours[hourPicker.getValue()]));
                devClockEntity.setStartMinute(Integer.valueOf(minutes[minutePicker.getValue()]));

                Intent intent = new Intent();
                intent.putExtra("data", devClockEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Must run before the pickers are set up: hours and minutes are null until here, and
        // setMaxValue reads their lengths.
        initData();
        hourPicker = findViewById(R.id.hour_picker);

        hourPicker.setDisplayedValues(hours);
        hourPicker.setMinValue(0);
        // This gives a range of 0 to 23 for hours; the minute picker below gets 0 to 59.
        hourPicker.setMaxValue(hours.length - 1);

        minutePicker = findViewById(R.id.minute_picker);

        minutePicker.setDisplayedValues(minutes);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minutes.length - 1);
        refreshUI();
    }

    private void initData() {
        hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = String.format("%02d", i);
        }
        minutes = new String[60];
        for (int j = 0; j < 60; j++) {
            minutes[j] = String.format("%02d", j);
        }
    }

    @OnClick(value = {R.id.clock_repeat_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.clock_repeat_view:
                // The time from the pickers and the typed name are copied into the entity before
                // the repeat screen opens. The entity that comes back in onActivityResult then
                // still holds them.
                devClockEntity.setStartHour(Integer.valueOf(hours[hourPicker.getValue()]));
                devClockEntity.setStartMinute(Integer.valueOf(minutes[minutePicker.getValue()]));
                devClockEntity.setName(clockNameEditTxt.getText().toString());
                LogUtil.e("debug=fuck闹钟:" + new Gson().toJson(devClockEntity));
                Intent intent = new Intent(this, WeekActivity.class);
                intent.putExtra("data", devClockEntity);
                startActivityForResult(intent, REQUEST_CODE);
                break;

        }
    }

    private void refreshUI() {
        // Uses the stored hour directly as the picker index, which works because the labels are
        // laid out so that index equals value.
        hourPicker.setValue(devClockEntity.getStartHour());
        minutePicker.setValue(devClockEntity.getStartMinute());
        repeatTxtView.setText(WeekNameUtils.getWeekRepeatModeName(devClockEntity.getCycle()));
        clockNameEditTxt.setText(devClockEntity.getName());
        // Places the cursor after the last character of the name.
        clockNameEditTxt.setSelection(clockNameEditTxt.length());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            devClockEntity = (DevClockEntity) data.getSerializableExtra("data");
            refreshUI();
        }
    }

}
