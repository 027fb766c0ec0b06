package com.draletix.tech.app.activity.bean;

/**
 * EventBus message with the width and height of the picture the watch asks for (0xBC).
 */
public class EventMessage {

    private int width;
    private int height;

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
}
