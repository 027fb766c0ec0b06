package com.draletix.tech.app.activity.home.mine.bean;

/**
 * Per-follow fence push setting kept as JSON under the follow id: switch state (b) and the fence name (message).
 */
public class FenceFunctionBean {
    public boolean b;

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
