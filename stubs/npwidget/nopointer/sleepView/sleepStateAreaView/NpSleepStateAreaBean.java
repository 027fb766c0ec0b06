// Stand-in for the npWidget library (not served): what NpSleepStateAreaView draws: the sleep parts, how their heights
// are laid out (SPLIT_HEIGHT: one row per position; FULL_HEIGHT: all full height), the gap between parts, the texts
// under the left and right ends, and whether parts can be tapped.
package npwidget.nopointer.sleepView.sleepStateAreaView;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import npwidget.nopointer.sleepView.NpSleepEntry;

public class NpSleepStateAreaBean {
    public enum StateAreaType {
        SPLIT_HEIGHT, FULL_HEIGHT
    }

    private List<NpSleepEntry> dataList = new ArrayList<>();
    private StateAreaType stateAreaType = StateAreaType.SPLIT_HEIGHT;
    private String leftText = "", rightText = "";
    private int leftTextColor = Color.BLACK, rightTextColor = Color.BLACK, selectPartRectColor = Color.LTGRAY;
    private float clipLineWidth = 1, leftRightTextSize = 30;
    private boolean enableClickPart;

    public List<NpSleepEntry> getDataList() { return dataList; }
    public void setDataList(List<NpSleepEntry> dataList) { this.dataList = dataList; }
    public StateAreaType getStateAreaType() { return stateAreaType; }
    public void setStateAreaType(StateAreaType stateAreaType) { this.stateAreaType = stateAreaType; }
    public String getLeftText() { return leftText; }
    public void setLeftText(String leftText) { this.leftText = leftText; }
    public String getRightText() { return rightText; }
    public void setRightText(String rightText) { this.rightText = rightText; }
    public int getLeftTextColor() { return leftTextColor; }
    public void setLeftTextColor(int leftTextColor) { this.leftTextColor = leftTextColor; }
    public int getRightTextColor() { return rightTextColor; }
    public void setRightTextColor(int rightTextColor) { this.rightTextColor = rightTextColor; }
    public int getSelectPartRectColor() { return selectPartRectColor; }
    public void setSelectPartRectColor(int color) { this.selectPartRectColor = color; }
    public float getClipLineWidth() { return clipLineWidth; }
    public void setClipLineWidth(float clipLineWidth) { this.clipLineWidth = clipLineWidth; }
    public float getLeftRightTextSize() { return leftRightTextSize; }
    public void setLeftRightTextSize(float size) { this.leftRightTextSize = size; }
    public boolean isEnableClickPart() { return enableClickPart; }
    public void setEnableClickPart(boolean enableClickPart) { this.enableClickPart = enableClickPart; }
}
