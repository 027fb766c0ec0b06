// Stand-in for the JieLi file browse SDK (vendor AAR, not served): one storage of the watch.
package com.jieli.jl_filebrowse.bean;

public class SDCardBean {
    private final int index;
    private final String name;

    public SDCardBean(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SDCardBean{index=" + index + ", name='" + name + "'}";
    }
}
