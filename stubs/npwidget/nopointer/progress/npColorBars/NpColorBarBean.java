// Stand-in for the npWidget library (not served): what NpColorBarProgressView draws: its parts, range, current
// value, cursor, optional progress overlay, value text and colours.
package npwidget.nopointer.progress.npColorBars;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.base.NpPosition;
import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorType;

public class NpColorBarBean {
    private List<NpColorBarEntity> npColorBarEntityList = new ArrayList<>();
    private float minValue, maxValue, currentValue;
    private int cursorColor = Color.RED, floatProgressColor = 0x80FFFFFF, valueColor = Color.GRAY;
    private boolean showCursor = true, showFloatProgress, useRoundMode;
    private NpColorType npColorType = NpColorType.TYPE_GRADIENT;
    private NpPosition valuePosition = NpPosition.TOP;

    public List<NpColorBarEntity> getNpColorBarEntityList() { return npColorBarEntityList; }
    public void setNpColorBarEntityList(List<NpColorBarEntity> list) { this.npColorBarEntityList = list; }
    public float getMinValue() { return minValue; }
    public void setMinValue(float minValue) { this.minValue = minValue; }
    public float getMaxValue() { return maxValue; }
    public void setMaxValue(float maxValue) { this.maxValue = maxValue; }
    public float getCurrentValue() { return currentValue; }
    public void setCurrentValue(float currentValue) { this.currentValue = currentValue; }
    public int getCursorColor() { return cursorColor; }
    public void setCursorColor(int cursorColor) { this.cursorColor = cursorColor; }
    public int getFloatProgressColor() { return floatProgressColor; }
    public void setFloatProgressColor(int color) { this.floatProgressColor = color; }
    public int getValueColor() { return valueColor; }
    public void setValueColor(int valueColor) { this.valueColor = valueColor; }
    public boolean isShowCursor() { return showCursor; }
    public void setShowCursor(boolean showCursor) { this.showCursor = showCursor; }
    public boolean isShowFloatProgress() { return showFloatProgress; }
    public void setShowFloatProgress(boolean showFloatProgress) { this.showFloatProgress = showFloatProgress; }
    public boolean isUseRoundMode() { return useRoundMode; }
    public void setUseRoundMode(boolean useRoundMode) { this.useRoundMode = useRoundMode; }
    public NpColorType getNpColorType() { return npColorType; }
    public void setNpColorType(NpColorType npColorType) { this.npColorType = npColorType; }
    public NpPosition getValuePosition() { return valuePosition; }
    public void setValuePosition(NpPosition valuePosition) { this.valuePosition = valuePosition; }
}
