package com.draletix.tech.app.activity.home.device.aichat.fragment.chat;

/**
 * One chat message, kept as JSON in the chat history: content is the text (or an image path),
 * type 1 is sent by the user and 0 received from the AI.
 */
public class Msg {
    private String content;
    private int type;

    public Msg(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
