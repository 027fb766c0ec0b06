/*
 * A plain data holder: each class has a name and a list of dials, and each dial has an id, a
 * preview imageUrl and a binUrl. The fields are public and also have getters and setters.
 */
package com.draletix.tech.app.activity.home.dialLibrary.bean;

import java.util.List;

/**
 * One dial class of /dial/classification with its dials.
 */
public class DevDialClassificationBean {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until set, so code that reads it must allow for that.
     */
    public List<ImageListBean> imageList;

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public static class ImageListBean {
        public String imageId;

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * The binary's URL, kept next to the preview image's imageUrl.
         */
        public String binUrl;

        public String getBinUrl() {
            return binUrl;
        }

        public void setBinUrl(String binUrl) {
            this.binUrl = binUrl;
        }
    }
}
