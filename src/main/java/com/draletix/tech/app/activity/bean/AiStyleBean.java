package com.draletix.tech.app.activity.bean;

import java.util.List;

/**
 * One picture style of the AI service (parsed from its JSON list): style is the id a picture
 * request names, sampleImages the URLs of its sample pictures.
 */
public class AiStyleBean {
    private String name;
    private String style;
    private List<String> sampleImages;
    private List<String> tags;
    private String tips;

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public List<String> getSampleImages() {
        return sampleImages;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTips() {
        return tips;
    }
}
