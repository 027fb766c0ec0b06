/*
 * Holds three reminder settings as plain fields with getters and setters and no logic. Long-sit
 * and drink each have an on flag, a duration and a daily window, while do-not-disturb has only an
 * on flag and a window. Each window is split into start and end hour and minute, so 08:30 to 12:00
 * is start 8 and 30, end 12 and 0. No setter checks ranges or that start comes before end, and a
 * new object has every flag false and every number 0.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

/**
 * Long-sit, do-not-disturb and drink reminders, as packed into and read back from the watch's 0x02 0x04
 * frame. Durations are in minutes.
 */
public class LongSitNotRemindDrinkEntity implements Serializable {
    /**
     * Long-sit group: flag, duration, then window start and end. The class is Serializable without
     * a serialVersionUID, so adding, removing or renaming a field changes the computed version and
     * older serialized copies fail to read back.
     */
    private boolean boolEnableLongSit;
    private int intLongSitDuration;
    private int intLongSitStartHour;
    private int intLongSitStartMinute;
    /**
     * End is kept apart from start, so a window that crosses midnight, such as 22:00 to 07:00, can
     * be stored with an end hour lower than the start hour.
     */
    private int intLongSitEndHour;
    private int intLongSitEndMinute;
    /**
     * Do-not-disturb has no duration field, only the flag and window.
     */
    private boolean boolEnableNotRemind;
    private int intNotRemindStartHour;
    private int intNotRemindStartMinute;
    private int intNotRemindEndHour;
    private int intNotRemindEndMinute;
    /**
     * The drink group mirrors the long-sit group field for field.
     */
    private boolean boolEnableDrink;
    private int intDrinkDuration;
    private int intDrinkStartHour;
    private int intDrinkStartMinute;
    private int intDrinkEndHour;
    private int intDrinkEndMinute;

    public boolean isBoolEnableLongSit() {
        return boolEnableLongSit;
    }

    /**
     * Setters store values as given, and turning a flag off leaves its duration and window
     * untouched, so they are still there when it is turned on again.
     */
    public void setBoolEnableLongSit(boolean boolEnableLongSit) {
        this.boolEnableLongSit = boolEnableLongSit;
    }

    public int getIntLongSitDuration() {
        return intLongSitDuration;
    }

    public void setIntLongSitDuration(int intLongSitDuration) {
        this.intLongSitDuration = intLongSitDuration;
    }

    public int getIntLongSitStartHour() {
        return intLongSitStartHour;
    }

    public void setIntLongSitStartHour(int intLongSitStartHour) {
        this.intLongSitStartHour = intLongSitStartHour;
    }

    public int getIntLongSitStartMinute() {
        return intLongSitStartMinute;
    }

    public void setIntLongSitStartMinute(int intLongSitStartMinute) {
        this.intLongSitStartMinute = intLongSitStartMinute;
    }

    public int getIntLongSitEndHour() {
        return intLongSitEndHour;
    }

    public void setIntLongSitEndHour(int intLongSitEndHour) {
        this.intLongSitEndHour = intLongSitEndHour;
    }

    public int getIntLongSitEndMinute() {
        return intLongSitEndMinute;
    }

    public void setIntLongSitEndMinute(int intLongSitEndMinute) {
        this.intLongSitEndMinute = intLongSitEndMinute;
    }

    public boolean isBoolEnableNotRemind() {
        return boolEnableNotRemind;
    }

    public void setBoolEnableNotRemind(boolean boolEnableNotRemind) {
        this.boolEnableNotRemind = boolEnableNotRemind;
    }

    public int getIntNotRemindStartHour() {
        return intNotRemindStartHour;
    }

    public void setIntNotRemindStartHour(int intNotRemindStartHour) {
        this.intNotRemindStartHour = intNotRemindStartHour;
    }

    public int getIntNotRemindStartMinute() {
        return intNotRemindStartMinute;
    }

    public void setIntNotRemindStartMinute(int intNotRemindStartMinute) {
        this.intNotRemindStartMinute = intNotRemindStartMinute;
    }

    public int getIntNotRemindEndHour() {
        return intNotRemindEndHour;
    }

    public void setIntNotRemindEndHour(int intNotRemindEndHour) {
        this.intNotRemindEndHour = intNotRemindEndHour;
    }

    public int getIntNotRemindEndMinute() {
        return intNotRemindEndMinute;
    }

    public void setIntNotRemindEndMinute(int intNotRemindEndMinute) {
        this.intNotRemindEndMinute = intNotRemindEndMinute;
    }

    public boolean isBoolEnableDrink() {
        return boolEnableDrink;
    }

    public void setBoolEnableDrink(boolean boolEnableDrink) {
        this.boolEnableDrink = boolEnableDrink;
    }

    public int getIntDrinkDuration() {
        return intDrinkDuration;
    }

    public void setIntDrinkDuration(int intDrinkDuration) {
        this.intDrinkDuration = intDrinkDuration;
    }

    public int getIntDrinkStartHour() {
        return intDrinkStartHour;
    }

    public void setIntDrinkStartHour(int intDrinkStartHour) {
        this.intDrinkStartHour = intDrinkStartHour;
    }

    public int getIntDrinkStartMinute() {
        return intDrinkStartMinute;
    }

    public void setIntDrinkStartMinute(int intDrinkStartMinute) {
        this.intDrinkStartMinute = intDrinkStartMinute;
    }

    public int getIntDrinkEndHour() {
        return intDrinkEndHour;
    }

    public void setIntDrinkEndHour(int intDrinkEndHour) {
        this.intDrinkEndHour = intDrinkEndHour;
    }

    public int getIntDrinkEndMinute() {
        return intDrinkEndMinute;
    }

    public void setIntDrinkEndMinute(int intDrinkEndMinute) {
        this.intDrinkEndMinute = intDrinkEndMinute;
    }

}
