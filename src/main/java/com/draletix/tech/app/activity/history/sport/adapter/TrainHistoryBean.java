package com.draletix.tech.app.activity.history.sport.adapter;

import com.draletix.tech.app.database.train.TrainDataTable;

import java.util.List;

/**
 * One group of the training history: its day (name) and that day's records, and whether the group
 * is opened in the list.
 */
public class TrainHistoryBean {
    private String name;
    private List<TrainDataTable> trainDataTableList;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TrainDataTable> getTrainDataTableList() {
        return trainDataTableList;
    }

    public void setTrainDataTableList(List<TrainDataTable> trainDataTableList) {
        this.trainDataTableList = trainDataTableList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
