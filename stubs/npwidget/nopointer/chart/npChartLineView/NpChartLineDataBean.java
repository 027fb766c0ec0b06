// Stand-in for the npWidget library (not served): one line of NpChartLineView: its points, colour and thickness, and
// whether the area under it is filled (showShadow), as a startColor-to-endColor gradient when showGradient.
package npwidget.nopointer.chart.npChartLineView;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class NpChartLineDataBean {
    private List<NpLineEntry> npLineEntryList = new ArrayList<>();
    private int color = Color.BLUE, startColor = Color.BLUE, endColor = Color.TRANSPARENT;
    private float lineThickness = 3;
    private boolean showGradient, showShadow;

    public List<NpLineEntry> getNpLineEntryList() { return npLineEntryList; }
    public void setNpLineEntryList(List<NpLineEntry> npLineEntryList) { this.npLineEntryList = npLineEntryList; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getStartColor() { return startColor; }
    public void setStartColor(int startColor) { this.startColor = startColor; }
    public int getEndColor() { return endColor; }
    public void setEndColor(int endColor) { this.endColor = endColor; }
    public float getLineThickness() { return lineThickness; }
    public void setLineThickness(float lineThickness) { this.lineThickness = lineThickness; }
    public boolean isShowGradient() { return showGradient; }
    public void setShowGradient(boolean showGradient) { this.showGradient = showGradient; }
    public boolean isShowShadow() { return showShadow; }
    public void setShowShadow(boolean showShadow) { this.showShadow = showShadow; }
}
