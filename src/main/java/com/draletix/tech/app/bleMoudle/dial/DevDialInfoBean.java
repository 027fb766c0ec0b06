/*
 * Plain data holder for a dial's properties, filled and read through getters and setters. Beyond
 * storage, getRequestType turns the supportDialMode bit mask into a comma-separated list of the
 * decimal values of its set bits. It checks bits 0x1 through 0x8000 in ascending order.
 */
package com.draletix.tech.app.bleMoudle.dial;

public class DevDialInfoBean {
    private int width;
    private int height;
    private boolean isSupportNumberDial;
    private boolean isSupportPointDial;
    private boolean wallpaperLocation;
    private int imageType;
    private boolean hadCustomBg;
    private int currentCustomType;
    /**
     * Bit mask read by getRequestType; at its default of 0 that method returns an empty string.
     */
    private int supportDialMode = 0;
    private int moreDialBinSizeMax;
    private int dialShape;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isSupportNumberDial() {
        return isSupportNumberDial;
    }

    public void setSupportNumberDial(boolean supportNumberDial) {
        isSupportNumberDial = supportNumberDial;
    }

    public boolean isSupportPointDial() {
        return isSupportPointDial;
    }

    public void setSupportPointDial(boolean supportPointDial) {
        isSupportPointDial = supportPointDial;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public boolean isHadCustomBg() {
        return hadCustomBg;
    }

    public void setHadCustomBg(boolean hadCustomBg) {
        this.hadCustomBg = hadCustomBg;
    }

    public int getCurrentCustomType() {
        return currentCustomType;
    }

    public void setCurrentCustomType(int currentCustomType) {
        this.currentCustomType = currentCustomType;
    }

    public int getSupportDialMode() {
        return supportDialMode;
    }

    public void setSupportDialMode(int supportDialMode) {
        this.supportDialMode = supportDialMode;
    }

    public int getMoreDialBinSizeMax() {
        return moreDialBinSizeMax;
    }

    public void setMoreDialBinSizeMax(int moreDialBinSizeMax) {
        this.moreDialBinSizeMax = moreDialBinSizeMax;
    }

    public int getDialShape() {
        return dialShape;
    }

    public void setDialShape(int dialShape) {
        this.dialShape = dialShape;
    }

    public boolean getWallpaperLocation() {
        return wallpaperLocation;
    }

    public void setWallpaperLocation(boolean wallpaperLocation) {
        this.wallpaperLocation = wallpaperLocation;
    }

    /**
     * Example: supportDialMode 0x13 (19) has bits 1, 2 and 16 set, so the builder holds "1,2,16,"
     * and the result is "1,2,16". Only the low sixteen bits are tested; any higher bits add
     * nothing to the result.
     */
    public String getRequestType() {
        StringBuilder stringBuilder = new StringBuilder();
        if((supportDialMode & 0x1) == 0x1){
            stringBuilder.append("1,");
        }
        if((supportDialMode & 0x2) == 0x2){
            stringBuilder.append("2,");
        }
        if((supportDialMode & 0x4) == 0x4){
            stringBuilder.append("4,");
        }
        if((supportDialMode & 0x8) == 0x8){
            stringBuilder.append("8,");
        }
        if((supportDialMode & 0x10) == 0x10){
            stringBuilder.append("16,");
        }
        if((supportDialMode & 0x20) == 0x20){
            stringBuilder.append("32,");
        }
        if((supportDialMode & 0x40) == 0x40){
            stringBuilder.append("64,");
        }
        if((supportDialMode & 0x80) == 0x80){
            stringBuilder.append("128,");
        }
        if((supportDialMode & 0x100) == 0x100){
            stringBuilder.append("256,");
        }
        if((supportDialMode & 0x200) == 0x200){
            stringBuilder.append("512,");
        }
        if((supportDialMode & 0x400) == 0x400){
            stringBuilder.append("1024,");
        }
        if((supportDialMode & 0x800) == 0x800){
            stringBuilder.append("2048,");
        }
        if((supportDialMode & 0x1000) == 0x1000){
            stringBuilder.append("4096,");
        }
        if((supportDialMode & 0x2000) == 0x2000){
            stringBuilder.append("8192,");
        }
        if((supportDialMode & 0x4000) == 0x4000){
            stringBuilder.append("16384,");
        }
        if((supportDialMode & 0x8000) == 0x8000){
            stringBuilder.append("32768,");
        }
        // Every appended entry is at least two characters and ends with a comma, so length > 1
        // means at least one entry, and only then is the trailing comma removed. With no bits set
        // the empty string is returned.
        if(stringBuilder.length() > 1){
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    /**
     * Lists every field except wallpaperLocation.
     */
    @Override
    public String toString() {
        return "DevDialInfoBean{" +
                "width=" + width +
                ", height=" + height +
                ", isSupportNumberDial=" + isSupportNumberDial +
                ", isSupportPointDial=" + isSupportPointDial +
                ", imageType=" + imageType +
                ", hadCustomBg=" + hadCustomBg +
                ", currentCustomType=" + currentCustomType +
                ", supportDialMode=" + supportDialMode +
                ", moreDialBinSizeMax=" + moreDialBinSizeMax +
                ", dialShape=" + dialShape +
                '}';
    }
}
