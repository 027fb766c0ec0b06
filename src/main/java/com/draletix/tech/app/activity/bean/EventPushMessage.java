package com.draletix.tech.app.activity.bean;

/**
 * EventBus message of a push: message is the text of an arrived notification, content the text of
 * a clicked one.
 */
public class EventPushMessage {

    private String content;
    private String message;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
