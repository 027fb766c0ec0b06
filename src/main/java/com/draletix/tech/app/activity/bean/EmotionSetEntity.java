package com.draletix.tech.app.activity.bean;

import java.util.Objects;

/**
 * One row of the sentiment analysis list: an emotion label (affect), its description (decode)
 * and the time (HH:mm) it was seen. Equal when the affect is equal, so a set holds each emotion once.
 */
public class EmotionSetEntity {
    private String affect;
    private String decode;
    private String time;

    public String getAffect() {
        return affect;
    }

    public void setAffect(String affect) {
        this.affect = affect;
    }

    public String getDecode() {
        return decode;
    }

    public void setDecode(String decode) {
        this.decode = decode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmotionSetEntity && Objects.equals(affect, ((EmotionSetEntity) o).affect);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(affect);
    }
}
