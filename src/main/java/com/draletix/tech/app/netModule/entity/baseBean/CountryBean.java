/*
 * Serializable holder of a country code and its two names; fields are public as well as behind
 * getters and setters, nothing is checked, and any field may be null.
 */
package com.draletix.tech.app.netModule.entity.baseBean;

import java.io.Serializable;

/**
 * One country of /common/countryList, with its Chinese and English name.
 */
public class CountryBean implements Serializable {
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String zh;

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String en;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
