/*
 * Serializable holder pairing a heart rate value with its date-time text. Its number getter reads
 * null or empty as "0", while toString prints the raw stored value.
 */
package com.draletix.tech.app.database.hr;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.NotNull;

import java.io.Serializable;

public class HrDataBean implements Serializable {
    @NotNull
    private String number;
    private String dateTimeStr;

    public String getNumber() {
        // Both null and "" read as "0" here, but the field itself keeps whatever was set.
        return TextUtils.isEmpty(number)?"0":number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    @Override
    public String toString() {
        return "HRBean{" +
                ", number='" + number + '\'' +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                '}';
    }
}
