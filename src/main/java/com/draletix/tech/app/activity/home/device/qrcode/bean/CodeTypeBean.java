package com.draletix.tech.app.activity.home.device.qrcode.bean;

/**
 * One kind of code (business card, receipt code) on the code type lists: its icon and its name.
 */
public class CodeTypeBean {
    private final int iconResId;
    private final int textResId;

    public CodeTypeBean(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
