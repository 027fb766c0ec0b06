/*
 * Plain data holder for one dial entry as delivered by the network layer: eleven fields, each with
 * a getter and setter, plus a toString for logging. It does no parsing or validation, so sizes and
 * dimensions come out exactly as they were set, and any field may be null.
 */
package com.draletix.tech.app.netModule.entity.dial;

public class MoreDialEntity {

    private String imageId;
    /**
     * Width and height are kept as strings and nothing here converts or checks them, so callers
     * that need numbers must parse them themselves.
     */
    private String displayWidth;
    private String displayHeight;
    private String agreementType;
    private String skinStyle;
    private String imageUrl;
    private String binUrl;
    /**
     * This is the only numeric field. As a primitive long it defaults to 0 when never set, while
     * every String field defaults to null.
     */
    private long binSize;
    private String ChineseName;
    private String EnglishName;
    private String rand;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(String displayWidth) {
        this.displayWidth = displayWidth;
    }

    public String getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(String displayHeight) {
        this.displayHeight = displayHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getSkinStyle() {
        return skinStyle;
    }

    public void setSkinStyle(String skinStyle) {
        this.skinStyle = skinStyle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public long getBinSize() {
        return binSize;
    }

    public void setBinSize(long binSize) {
        this.binSize = binSize;
    }

    public String getChineseName() {
        return ChineseName;
    }

    public void setChineseName(String chineseName) {
        // The field name starts with a capital letter and the parameter with a lower-case one, so
        // this plain assignment reaches the field without needing this.
        ChineseName = chineseName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and binSize is not, and a null field prints as the
        // text null inside the quotes, e.g. imageId='null'.
        return "MoreDialEntity{" +
                "imageId='" + imageId + '\'' +
                ", displayWidth='" + displayWidth + '\'' +
                ", displayHeight='" + displayHeight + '\'' +
                ", agreementType='" + agreementType + '\'' +
                ", skinStyle='" + skinStyle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", binUrl='" + binUrl + '\'' +
                ", binSize=" + binSize +
                ", ChineseName='" + ChineseName + '\'' +
                ", EnglishName='" + EnglishName + '\'' +
                ", rand='" + rand + '\'' +
                '}';
    }
}
