// Stand-in for Android-PickerView (not served): a date/time picker with one wheel for each of
// year, month, day, hour, minute and second that the builder's type shows.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final int startYear;
    private final int endYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < 6; i++) {
            if (options.type.length > i && options.type[i]) {
                wheels[i] = addWheel(options.labels.length > i ? options.labels[i] : null);
                wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                    readWheels();
                    clamp();
                    refresh();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                    }
                });
            }
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null && i > 2) {
                current.set(FIELDS[i], 0);
            }
        }
        clamp();
        refresh();
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    /** Builds the current date from the shown wheels; a day past the month's end becomes its last day. */
    private void readWheels() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i] == null ? current.get(FIELDS[i])
                    : i == 0 ? startYear + wheels[i].getValue() : i == 2 ? wheels[i].getValue() + 1 : wheels[i].getValue();
        }
        current.set(v[0], v[1], 1, v[3], v[4], v[5]);
        current.set(Calendar.DAY_OF_MONTH, Math.min(v[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void clamp() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.get(Calendar.YEAR) < startYear || current.get(Calendar.YEAR) > endYear) {
            current.set(Calendar.YEAR, Math.max(startYear, Math.min(endYear, current.get(Calendar.YEAR))));
        }
    }

    private void refresh() {
        int[] counts = {endYear - startYear + 1, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 24, 60, 60};
        int[] firsts = {startYear, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            String[] values = new String[counts[i]];
            for (int k = 0; k < counts[i]; k++) {
                values[k] = i == 0 ? String.valueOf(firsts[i] + k) : String.format("%02d", firsts[i] + k);
            }
            int value = current.get(FIELDS[i]);
            fill(wheels[i], values, i == 0 ? value - startYear : i == 1 ? value : value - firsts[i]);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = current.getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, submit);
        }
    }
}
