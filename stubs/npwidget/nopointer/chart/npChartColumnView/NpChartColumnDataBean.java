// Stand-in for the npWidget library (not served): one column of NpChartColumnView: its entries, stacked from the
// bottom, entry i painted in colorList[i].
package npwidget.nopointer.chart.npChartColumnView;

import java.util.ArrayList;
import java.util.List;

public class NpChartColumnDataBean {
    private List<NpColumnEntry> npColumnEntryList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();

    public List<NpColumnEntry> getNpColumnEntryList() {
        return npColumnEntryList;
    }

    public void setNpColumnEntryList(List<NpColumnEntry> npColumnEntryList) {
        this.npColumnEntryList = npColumnEntryList;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    /** Sum of the entries' values (the column's height). */
    public float total() {
        float sum = 0;
        if (npColumnEntryList != null) for (NpColumnEntry e : npColumnEntryList) if (e != null) sum += e.getValue();
        return sum;
    }
}
