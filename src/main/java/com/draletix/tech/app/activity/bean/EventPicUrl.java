package com.draletix.tech.app.activity.bean;

/**
 * EventBus message with the url of the wallpaper picked for a custom dial.
 */
public class EventPicUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
