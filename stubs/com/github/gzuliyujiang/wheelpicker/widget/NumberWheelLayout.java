// Stand-in for AndroidPicker's WheelPicker (not served): a number wheel (an Android NumberPicker)
// over the range the layout gives with app:wheel_minNumber, app:wheel_maxNumber and
// app:wheel_stepNumber (0 to 100 by 1 when absent); reports each stop with its position and number.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

public class NumberWheelLayout extends LinearLayout {
    private final NumberPicker wheel;
    private final int min;
    private final int step;
    private OnNumberSelectedListener listener;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        min = intAttr(attrs, "wheel_minNumber", 0);
        int max = intAttr(attrs, "wheel_maxNumber", 100);
        step = Math.max(1, intAttr(attrs, "wheel_stepNumber", 1));
        String[] values = new String[Math.max(1, (max - min) / step + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(min + i * step);
        }
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) {
                listener.onNumberSelected(newVal, min + newVal * step);
            }
        });
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int intAttr(AttributeSet attrs, String name, int fallback) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeIntValue(i, fallback);
            }
        }
        return fallback;
    }

    public int getDefaultItemPosition() {
        return wheel.getValue();
    }

    /** Positions outside the range stop at its nearest end. */
    public void setDefaultItemPosition(int position) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(position, wheel.getMaxValue())));
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }
}
