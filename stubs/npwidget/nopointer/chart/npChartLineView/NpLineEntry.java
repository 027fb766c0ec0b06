// Stand-in for the npWidget library (not served): one point of a chart line: its value and a tag (the caller's
// date or time label) handed back on selection.
package npwidget.nopointer.chart.npChartLineView;

public class NpLineEntry {
    private float value;
    private Object tag;

    public NpLineEntry(float value, Object tag) {
        this.value = value;
        this.tag = tag;
    }

    public float getValue() {
        return value;
    }

    public Object getTag() {
        return tag;
    }
}
