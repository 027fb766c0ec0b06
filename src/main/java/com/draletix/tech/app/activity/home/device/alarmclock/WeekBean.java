package com.draletix.tech.app.activity.home.device.alarmclock;

/**
 * One day of the alarm's repeat: its bit in the repeat mask (1 week_1 .. 64 week_7), its name and
 * whether it is picked.
 */
public class WeekBean {
    private int value;
    private String weekName;
    private boolean selected;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
