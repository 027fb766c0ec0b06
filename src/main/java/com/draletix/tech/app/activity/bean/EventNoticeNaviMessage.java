package com.draletix.tech.app.activity.bean;

/**
 * EventBus message with the width, height and byte size of the navigation picture the watch asks for.
 */
public class EventNoticeNaviMessage {

    private int width;
    private int height;
    private int size;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "EventNoticeNaviMessage{width=" + width + ", height=" + height + ", size=" + size + '}';
    }
}
