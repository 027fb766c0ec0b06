package com.draletix.tech.app.bleMoudle.bean;

/**
 * A local audio file from the media store. duration is in milliseconds, size in bytes.
 */
public class Song {
    public String song;
    public String singer;
    public String path;
    public int duration;
    public long size;

    public String getSong() {
        return song;
    }

    public String getSinger() {
        return singer;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
