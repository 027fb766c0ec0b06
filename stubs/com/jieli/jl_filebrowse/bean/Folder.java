// Stand-in for the JieLi file browse SDK (vendor AAR, not served): the folder being browsed and the
// children read from it so far.
package com.jieli.jl_filebrowse.bean;

import java.util.ArrayList;
import java.util.List;

public class Folder {
    private final String path;
    private final List<FileStruct> children = new ArrayList<>();
    private boolean loadFinished;

    public Folder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<FileStruct> getChildFileStructs() {
        return children;
    }

    /** Whether every child has been read (the flag is not used by this stand-in). */
    public boolean isLoadFinished(boolean flag) {
        return loadFinished;
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished = loadFinished;
    }
}
