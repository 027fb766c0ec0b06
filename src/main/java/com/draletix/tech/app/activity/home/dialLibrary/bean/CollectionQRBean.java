package com.draletix.tech.app.activity.home.dialLibrary.bean;

/**
 * Answer of /common/payCode: the payment code URL and how long it lasts.
 */
public class CollectionQRBean {
    public int expire;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
