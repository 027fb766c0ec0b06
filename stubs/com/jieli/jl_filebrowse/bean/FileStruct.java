// Stand-in for the JieLi file browse SDK (vendor AAR, not served): a file or folder on a watch storage.
package com.jieli.jl_filebrowse.bean;

public class FileStruct {
    private final String path;
    private final int cluster;
    private final boolean file;
    private final int size;

    public FileStruct(String path, int cluster, boolean file, int size) {
        this.path = path;
        this.cluster = cluster;
        this.file = file;
        this.size = size;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public int getCluster() {
        return cluster;
    }

    public boolean isFile() {
        return file;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FileStruct{path='" + path + "', cluster=" + cluster + ", file=" + file + ", size=" + size + '}';
    }
}
