/*
 * A vertical-axis tick: a value plus an optional label text.
 */
package com.miteto.chart;

/**
 * 纵轴上的一个刻度：数值及其文字（默认为数值本身）。
 */
public class AxisInfo {

    private final float value;
    private final String text;

    public AxisInfo(float value) {
        this(value, null);
    }

    public AxisInfo(float value, String text) {
        this.value = value;
        this.text = text;
    }

    public float getValue() {
        return value;
    }

    public String getText() {
        if (text != null) return text;
        // Whole numbers print without decimals, so 60f gives "60" while 36.5f gives "36.5".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
