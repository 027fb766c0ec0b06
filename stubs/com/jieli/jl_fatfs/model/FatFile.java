// Stand-in for the JieLi FAT file system SDK (vendor AAR, not served): one file on the watch's FAT storage.
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String name;
    private final String path;
    private final int size;

    public FatFile(String name, String path, int size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FatFile{path='" + path + "', size=" + size + '}';
    }
}
