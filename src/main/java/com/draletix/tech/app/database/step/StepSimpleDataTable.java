/*
 * Serializable LiteOrm entity holding an int key, stepSimple, and two long values, date and
 * dateTime, with only accessors and a toString.
 */
package com.draletix.tech.app.database.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class StepSimpleDataTable implements Serializable {
    /**
     * With BY_MYSELF the ORM does not generate this key, so the caller must set stepSimple before
     * saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int stepSimple;
    private long date;

    private long dateTime;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getStepSimple() {
        return stepSimple;
    }

    public void setStepSimple(int stepSimple) {
        this.stepSimple = stepSimple;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "StepSimpleDataTable{" +
                "stepSimple=" + stepSimple +
                ", date=" + date +
                ", dateTime=" + dateTime +
                '}';
    }
}
