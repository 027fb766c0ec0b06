/*
 * Serializable set of boolean flags, one per measurement or feature (blood pressure, steps, heart
 * rate, sleep, blood oxygen, electrocardiogram, pressure, location, real-time positioning). Each
 * flag has a plain getter and setter. The LiteOrm primary-key annotation sits on the first flag
 * field.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class IMEIBean implements Serializable {
    /**
     * The annotation applies to the next field declaration, bp, despite the blank line between
     * them.
     */
    @PrimaryKey(AssignType.BY_MYSELF)

    private boolean bp;
    private boolean step;
    private boolean heartRate;
    private boolean sleep;
    /**
     * The capitalised field names are kept as declared. Their setters assign without "this"
     * because the parameter names differ in case.
     */
    private boolean BloodOxygen;
    private boolean Electrocardiogram;
    private boolean pressure;
    private boolean location;

    public boolean isMessageRealPositioning() {
        return messageRealPositioning;
    }

    public void setMessageRealPositioning(boolean messageRealPositioning) {
        this.messageRealPositioning = messageRealPositioning;
    }

    /**
     * Declared after its accessors and left out of toString.
     */
    private boolean messageRealPositioning;
    public boolean isBp() {
        return bp;
    }

    public void setBp(boolean bp) {
        this.bp = bp;
    }

    public boolean isStep() {
        return step;
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public boolean isHeartRate() {
        return heartRate;
    }

    public void setHeartRate(boolean heartRate) {
        this.heartRate = heartRate;
    }

    public boolean isSleep() {
        return sleep;
    }

    public void setSleep(boolean sleep) {
        this.sleep = sleep;
    }

    public boolean isBloodOxygen() {
        return BloodOxygen;
    }

    /**
     * Parameter bloodOxygen differs from field BloodOxygen only in case, so the plain assignment
     * reaches the field.
     */
    public void setBloodOxygen(boolean bloodOxygen) {
        BloodOxygen = bloodOxygen;
    }

    public boolean isElectrocardiogram() {
        return Electrocardiogram;
    }

    public void setElectrocardiogram(boolean electrocardiogram) {
        Electrocardiogram = electrocardiogram;
    }

    public boolean isPressure() {
        return pressure;
    }

    public void setPressure(boolean pressure) {
        this.pressure = pressure;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }


    /**
     * Lists eight flags; messageRealPositioning is not printed.
     */
    @Override
    public String toString() {
        return "IMEIBean{" +
                "bp=" + bp +
                ", step=" + step +
                ", heartRate=" + heartRate +
                ", sleep=" + sleep +
                ", BloodOxygen=" + BloodOxygen +
                ", Electrocardiogram=" + Electrocardiogram +
                ", pressure=" + pressure +
                ", location=" + location +
                '}';
    }
}
