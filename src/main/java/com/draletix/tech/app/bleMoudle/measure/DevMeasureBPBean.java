/*
 * Serializable holder for two string values, a high one and a low one, with getters, setters and a
 * toString that prints both.
 */
package com.draletix.tech.app.bleMoudle.measure;

import java.io.Serializable;

public class DevMeasureBPBean implements Serializable {
    private String StringBpH;
    private String StringBpL;
    public String getStringBpH() {
        return StringBpH;
    }

    public void setStringBpH(String stringBpH) {
        StringBpH = stringBpH;
    }

    public String getStringBpL() {
        return StringBpL;
    }

    /**
     * Stores the given string as the low value; toString prints null for a value never set.
     */
    public void setStringBpL(String intBpL) {
        StringBpL = intBpL;
    }

    @Override
    public String toString() {
        return "DevMeasureBPBean{"+
                "StringBpH=" + StringBpH +
                ", StringBpL=" + StringBpL +
                '}';
    }
}
