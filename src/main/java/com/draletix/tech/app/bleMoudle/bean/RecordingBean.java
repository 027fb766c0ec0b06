/*
 * Holds one recording's details as plain fields with getters and setters and no logic; the filling
 * and ordering happen in the code that uses it.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

/**
 * One recording on the watch and its local wav/mp3 copies. date and time come from the file name
 * (yyyyMMdd_HHmmss) and order the list.
 */
public class RecordingBean implements Serializable {
    private String name;
    private int cluster;
    private String recording;
    private String recordingWav;
    private long fileTime;
    private int fileSize;
    private int index;
    /**
     * yyyyMMdd digits read as one int, so comparing two dates as numbers follows calendar order.
     */
    private int date;
    /**
     * HHmmss read as one int drops a leading zero, so 09:30:15 becomes 93015, yet numeric order
     * still follows time of day.
     */
    private int time;
    /**
     * Plain flags with no link between them; both start false.
     */
    private boolean load;
    private boolean stop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCluster() {
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }

    public String getRecordingWav() {
        return recordingWav;
    }

    public void setRecordingWav(String recordingWav) {
        this.recordingWav = recordingWav;
    }

    public long getFileTime() {
        return fileTime;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

}
