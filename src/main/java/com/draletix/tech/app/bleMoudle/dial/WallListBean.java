package com.draletix.tech.app.bleMoudle.dial;

import java.io.Serializable;

/**
 * A wallpaper offered by the server: its picture URL.
 */
public class WallListBean implements Serializable {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

}
