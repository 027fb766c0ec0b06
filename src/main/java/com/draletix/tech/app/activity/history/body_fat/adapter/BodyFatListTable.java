/*
 * Holds the four display strings of one body-composition row: metric name, status, value and
 * analysis text. They are plain settable fields that start as null. The class is Serializable so
 * lists of it can travel through Android's Bundle and Intent extras, and toString prints all four
 * fields.
 */
package com.draletix.tech.app.activity.history.body_fat.adapter;

import java.io.Serializable;

public class BodyFatListTable implements Serializable {

    private String itemName;
    private String itemStatus;
    private String itemValue;
    private String itemAnalysis;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemAnalysis() {
        return itemAnalysis;
    }

    public void setItemAnalysis(String itemAnalysis) {
        this.itemAnalysis = itemAnalysis;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "BodyFatListTable{" +
                "itemName='" + itemName + '\'' +
                ", itemStatus='" + itemStatus + '\'' +
                ", itemValue='" + itemValue + '\'' +
                ", itemAnalysis='" + itemAnalysis + '\'' +
                '}';
    }
}
