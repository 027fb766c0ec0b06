package com.draletix.tech.app.activity.history.sport;

/**
 * One day (yyyy-MM-dd) that has training records.
 */
public class TrainHistoryGroupBean {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
