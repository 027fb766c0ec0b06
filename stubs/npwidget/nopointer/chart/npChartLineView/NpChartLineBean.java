// Stand-in for the npWidget library (not served): what NpChartLineView draws: its lines, x labels, scale, label
// layout (NpShowDataType, labelSpaceWidth), axes and the selection mode.
package npwidget.nopointer.chart.npChartLineView;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.NpShowDataType;

public class NpChartLineBean {
    private List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
    private List<String> npLabelList = new ArrayList<>();
    private float minY = 0, maxY = 100, labelTextSize = 24, labelSpaceWidth = 100;
    private int bottomHeight = 60;
    private boolean showLabels = true, showXAxis = true, showYAxis;
    private NpShowDataType showDataType = NpShowDataType.Equal;
    private NpSelectMode npSelectMode = NpSelectMode.NONE;

    public List<NpChartLineDataBean> getNpChartLineDataBeans() { return npChartLineDataBeans; }
    public void setNpChartLineDataBeans(List<NpChartLineDataBean> beans) { this.npChartLineDataBeans = beans; }
    public List<String> getNpLabelList() { return npLabelList; }
    public void setNpLabelList(List<String> npLabelList) { this.npLabelList = npLabelList; }
    public float getMinY() { return minY; }
    public void setMinY(float minY) { this.minY = minY; }
    public float getMaxY() { return maxY; }
    public void setMaxY(float maxY) { this.maxY = maxY; }
    public float getLabelTextSize() { return labelTextSize; }
    public void setLabelTextSize(float labelTextSize) { this.labelTextSize = labelTextSize; }
    public float getLabelSpaceWidth() { return labelSpaceWidth; }
    public void setLabelSpaceWidth(float labelSpaceWidth) { this.labelSpaceWidth = labelSpaceWidth; }
    public int getBottomHeight() { return bottomHeight; }
    public void setBottomHeight(int bottomHeight) { this.bottomHeight = bottomHeight; }
    public boolean isShowLabels() { return showLabels; }
    public void setShowLabels(boolean showLabels) { this.showLabels = showLabels; }
    public boolean isShowXAxis() { return showXAxis; }
    public void setShowXAxis(boolean showXAxis) { this.showXAxis = showXAxis; }
    public boolean isShowYAxis() { return showYAxis; }
    public void setShowYAxis(boolean showYAxis) { this.showYAxis = showYAxis; }
    public NpShowDataType getShowDataType() { return showDataType; }
    public void setShowDataType(NpShowDataType showDataType) { this.showDataType = showDataType; }
    public NpSelectMode getNpSelectMode() { return npSelectMode; }
    public void setNpSelectMode(NpSelectMode npSelectMode) { this.npSelectMode = npSelectMode; }
}
