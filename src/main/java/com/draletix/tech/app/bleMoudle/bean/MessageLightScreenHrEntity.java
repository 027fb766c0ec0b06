/*
 * Groups the watch's notification and display options as plain fields with getters and setters and
 * no logic. Sixteen flags switch notifications per source, from calls and text messages through
 * the chat apps to boolEnableOther. One flag covers raise-to-wake, and a flag with an int covers
 * the periodic heart rate measurement. A new object has every flag false and intHrMeasureDuration
 * 0.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

/**
 * Notification switches per app, raise-to-wake and the periodic heart rate measurement, as packed
 * into and read back from the watch's 0x02 0x02 frame.
 */
public class MessageLightScreenHrEntity implements Serializable {
    /**
     * The sixteen notification flags run from here to boolEnableOther, and each is independent, so
     * turning one off leaves the others as they were.
     */
    private boolean boolEnableCall;
    private boolean boolEnableMessage;
    /**
     * Spelled Wecaht in the field and both accessors, so renaming it changes the accessor names
     * every caller uses and the serialized form.
     */
    private boolean boolEnableWecaht;
    private boolean boolEnableQQ;
    private boolean boolEnableKaKaoTalk;
    private boolean boolEnableFacebook;
    private boolean boolEnableTwitter;
    private boolean boolEnableWhatsApp;
    private boolean boolEnableLinkedin;
    private boolean boolEnableViber;
    private boolean boolEnableInstagram;
    private boolean boolEnableSkype;
    private boolean boolEnableLine;
    private boolean boolEnableMessenger;
    private boolean boolEnableTelegram;
    private boolean boolEnableOther;
    /**
     * Raise-to-wake stands apart from the notification flags. The class is Serializable without a
     * serialVersionUID, so adding, removing or renaming any field changes the computed version,
     * and copies serialized before then fail to read back.
     */
    private boolean boolEnableLightScreen;
    /**
     * The flag and its value are set separately, so turning the flag off keeps
     * intHrMeasureDuration.
     */
    private boolean boolHrMeasureCycle;
    /**
     * No unit or range is checked here, and the value is stored as given.
     */
    private int intHrMeasureDuration;

    public boolean isBoolEnableCall() {
        return boolEnableCall;
    }

    public void setBoolEnableCall(boolean boolEnableCall) {
        this.boolEnableCall = boolEnableCall;
    }

    public boolean isBoolEnableMessage() {
        return boolEnableMessage;
    }

    public void setBoolEnableMessage(boolean boolEnableMessage) {
        this.boolEnableMessage = boolEnableMessage;
    }

    public boolean isBoolEnableWecaht() {
        return boolEnableWecaht;
    }

    public void setBoolEnableWecaht(boolean boolEnableWecaht) {
        this.boolEnableWecaht = boolEnableWecaht;
    }

    public boolean isBoolEnableQQ() {
        return boolEnableQQ;
    }

    public void setBoolEnableQQ(boolean boolEnableQQ) {
        this.boolEnableQQ = boolEnableQQ;
    }

    public boolean isBoolEnableKaKaoTalk() {
        return boolEnableKaKaoTalk;
    }

    public void setBoolEnableKaKaoTalk(boolean boolEnableKaKaoTalk) {
        this.boolEnableKaKaoTalk = boolEnableKaKaoTalk;
    }

    public boolean isBoolEnableFacebook() {
        return boolEnableFacebook;
    }

    public void setBoolEnableFacebook(boolean boolEnableFacebook) {
        this.boolEnableFacebook = boolEnableFacebook;
    }

    public boolean isBoolEnableTwitter() {
        return boolEnableTwitter;
    }

    public void setBoolEnableTwitter(boolean boolEnableTwitter) {
        this.boolEnableTwitter = boolEnableTwitter;
    }

    public boolean isBoolEnableWhatsApp() {
        return boolEnableWhatsApp;
    }

    public void setBoolEnableWhatsApp(boolean boolEnableWhatsApp) {
        this.boolEnableWhatsApp = boolEnableWhatsApp;
    }

    public boolean isBoolEnableLinkedin() {
        return boolEnableLinkedin;
    }

    public void setBoolEnableLinkedin(boolean boolEnableLinkedin) {
        this.boolEnableLinkedin = boolEnableLinkedin;
    }

    public boolean isBoolEnableViber() {
        return boolEnableViber;
    }

    public void setBoolEnableViber(boolean boolEnableViber) {
        this.boolEnableViber = boolEnableViber;
    }

    public boolean isBoolEnableInstagram() {
        return boolEnableInstagram;
    }

    public void setBoolEnableInstagram(boolean boolEnableInstagram) {
        this.boolEnableInstagram = boolEnableInstagram;
    }

    public boolean isBoolEnableSkype() {
        return boolEnableSkype;
    }

    public void setBoolEnableSkype(boolean boolEnableSkype) {
        this.boolEnableSkype = boolEnableSkype;
    }

    public boolean isBoolEnableLine() {
        return boolEnableLine;
    }

    public void setBoolEnableLine(boolean boolEnableLine) {
        this.boolEnableLine = boolEnableLine;
    }

    public boolean isBoolEnableMessenger() {
        return boolEnableMessenger;
    }

    public void setBoolEnableMessenger(boolean boolEnableMessenger) {
        this.boolEnableMessenger = boolEnableMessenger;
    }

    public boolean isBoolEnableTelegram() {
        return boolEnableTelegram;
    }

    public void setBoolEnableTelegram(boolean boolEnableTelegram) {
        this.boolEnableTelegram = boolEnableTelegram;
    }

    public boolean isBoolEnableOther() {
        return boolEnableOther;
    }

    public void setBoolEnableOther(boolean boolEnableOther) {
        this.boolEnableOther = boolEnableOther;
    }

    public boolean isBoolEnableLightScreen() {
        return boolEnableLightScreen;
    }

    public void setBoolEnableLightScreen(boolean boolEnableLightScreen) {
        this.boolEnableLightScreen = boolEnableLightScreen;
    }

    public boolean isBoolHrMeasureCycle() {
        return boolHrMeasureCycle;
    }

    public void setBoolHrMeasureCycle(boolean boolHrMeasureCycle) {
        this.boolHrMeasureCycle = boolHrMeasureCycle;
    }

    public int getIntHrMeasureDuration() {
        return intHrMeasureDuration;
    }

    public void setIntHrMeasureDuration(int intHrMeasureDuration) {
        this.intHrMeasureDuration = intHrMeasureDuration;
    }

}
