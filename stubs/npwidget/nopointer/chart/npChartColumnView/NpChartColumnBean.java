// Stand-in for the npWidget library (not served): what NpChartColumnView draws: its columns, x labels, scale,
// margins, axis and label colours and the selection mode and colour.
package npwidget.nopointer.chart.npChartColumnView;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.chart.NpSelectMode;

public class NpChartColumnBean {
    private List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
    private List<String> npLabelList = new ArrayList<>();
    private float minY = 0, maxY = 100;
    private float marginLeft, marginRight;
    private int bottomHeight = 60, columnWidth = 20, labelTextSize = 24;
    private int labelTextColor = Color.GRAY, xAxisLineColor = Color.BLACK, yAxisLineColor = Color.BLACK;
    private int selectColumnColor = 0x80FFFFFF;
    private boolean showLabels = true, showXAxis = true, showYAxis;
    private NpSelectMode npSelectMode = NpSelectMode.NONE;

    public List<NpChartColumnDataBean> getNpChartColumnDataBeans() { return npChartColumnDataBeans; }
    public void setNpChartColumnDataBeans(List<NpChartColumnDataBean> beans) { this.npChartColumnDataBeans = beans; }
    public List<String> getNpLabelList() { return npLabelList; }
    public void setNpLabelList(List<String> npLabelList) { this.npLabelList = npLabelList; }
    public float getMinY() { return minY; }
    public void setMinY(float minY) { this.minY = minY; }
    public float getMaxY() { return maxY; }
    public void setMaxY(float maxY) { this.maxY = maxY; }
    public float getMarginLeft() { return marginLeft; }
    public void setMarginLeft(float marginLeft) { this.marginLeft = marginLeft; }
    public float getMarginRight() { return marginRight; }
    public void setMarginRight(float marginRight) { this.marginRight = marginRight; }
    public int getBottomHeight() { return bottomHeight; }
    public void setBottomHeight(int bottomHeight) { this.bottomHeight = bottomHeight; }
    public int getColumnWidth() { return columnWidth; }
    public void setColumnWidth(int columnWidth) { this.columnWidth = columnWidth; }
    public int getLabelTextSize() { return labelTextSize; }
    public void setLabelTextSize(int labelTextSize) { this.labelTextSize = labelTextSize; }
    public int getLabelTextColor() { return labelTextColor; }
    public void setLabelTextColor(int labelTextColor) { this.labelTextColor = labelTextColor; }
    public int getXAxisLineColor() { return xAxisLineColor; }
    public void setXAxisLineColor(int color) { this.xAxisLineColor = color; }
    public int getYAxisLineColor() { return yAxisLineColor; }
    public void setYAxisLineColor(int color) { this.yAxisLineColor = color; }
    public int getSelectColumnColor() { return selectColumnColor; }
    public void setSelectColumnColor(int selectColumnColor) { this.selectColumnColor = selectColumnColor; }
    public boolean isShowLabels() { return showLabels; }
    public void setShowLabels(boolean showLabels) { this.showLabels = showLabels; }
    public boolean isShowXAxis() { return showXAxis; }
    public void setShowXAxis(boolean showXAxis) { this.showXAxis = showXAxis; }
    public boolean isShowYAxis() { return showYAxis; }
    public void setShowYAxis(boolean showYAxis) { this.showYAxis = showYAxis; }
    public NpSelectMode getNpSelectMode() { return npSelectMode; }
    public void setNpSelectMode(NpSelectMode npSelectMode) { this.npSelectMode = npSelectMode; }
}
