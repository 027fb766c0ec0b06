// Stand-in for the npWidget library (not served): one value of a chart column (columns stack their entries), with a tag
// (the caller's date or label) handed back on selection.
package npwidget.nopointer.chart.npChartColumnView;

public class NpColumnEntry {
    private float value;
    private Object tag;

    public NpColumnEntry(float value) {
        this.value = value;
    }

    public NpColumnEntry(float value, Object tag) {
        this.value = value;
        this.tag = tag;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public Object getTag() {
        return tag;
    }
}
