package com.draletix.tech.app.service.bean;

/**
 * Payload of a push message: title and text.
 */
public class ReceiveMessageBean {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
