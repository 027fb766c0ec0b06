package com.draletix.tech.app.activity.bean;

/**
 * A txt file found on the phone, by its path.
 */
public class TxtFileBean {

    private final String path;

    public TxtFileBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
