// Stand-in for the npWidget library (not served): a sleep chart drawn on its canvas from the NpSleepStateAreaBean:
// each part a block in its colour, as wide as its share of the night (first start to last end) and in its row
// (SPLIT_HEIGHT), with the left/right texts underneath. When parts can be tapped, the tapped part is marked, the
// callback's drawText for it is shown on top and onSelect reports it.
package npwidget.nopointer.sleepView.sleepStateAreaView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import npwidget.nopointer.sleepView.NpSleepEntry;

public class NpSleepStateAreaView extends View {

    public interface PartSelectCallback {
        String drawText(NpSleepEntry npSleepEntry);

        void onSelect(int index, NpSleepEntry npSleepEntry);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NpSleepStateAreaBean bean;
    private PartSelectCallback partSelectCallback;
    private int selectIndex = -1;

    public NpSleepStateAreaView(Context context) {
        super(context);
    }

    public NpSleepStateAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNpStateBean(NpSleepStateAreaBean bean) {
        this.bean = bean;
        selectIndex = -1;
        invalidate();
    }

    public void setPartSelectCallback(PartSelectCallback partSelectCallback) {
        this.partSelectCallback = partSelectCallback;
    }

    private List<NpSleepEntry> parts() {
        return bean == null ? null : bean.getDataList();
    }

    private long first() {
        long t = Long.MAX_VALUE;
        for (NpSleepEntry e : parts()) t = Math.min(t, e.getStartTime());
        return t;
    }

    private long span() {
        long end = Long.MIN_VALUE;
        for (NpSleepEntry e : parts()) end = Math.max(end, e.getStartTime() + e.getDuration() * 60);
        return Math.max(1, end - first());
    }

    private float textSize() {
        return bean.getLeftRightTextSize();
    }

    private float partLeft(NpSleepEntry e) {
        return (e.getStartTime() - first()) / (float) span() * getWidth();
    }

    private float partRight(NpSleepEntry e) {
        return (e.getStartTime() + e.getDuration() * 60 - first()) / (float) span() * getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<NpSleepEntry> parts = parts();
        if (parts == null || parts.isEmpty()) return;
        float top = textSize() * 1.6f, bottom = getHeight() - textSize() * 1.6f;
        int rows = 1;
        for (NpSleepEntry e : parts) rows = Math.max(rows, e.getPosition() + 1);
        boolean split = bean.getStateAreaType() == NpSleepStateAreaBean.StateAreaType.SPLIT_HEIGHT;
        float rowH = (bottom - top) / rows;
        paint.setStyle(Paint.Style.FILL);
        if (selectIndex >= 0 && selectIndex < parts.size()) {
            paint.setColor(bean.getSelectPartRectColor());
            canvas.drawRect(partLeft(parts.get(selectIndex)), top, partRight(parts.get(selectIndex)), bottom, paint);
        }
        for (NpSleepEntry e : parts) {
            paint.setColor(e.getColor());
            float t = split ? top + e.getPosition() * rowH : top, b = split ? t + rowH : bottom;
            canvas.drawRect(partLeft(e), t, Math.max(partLeft(e) + 1, partRight(e) - bean.getClipLineWidth()), b, paint);
        }
        paint.setTextSize(textSize());
        paint.setColor(bean.getLeftTextColor());
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(bean.getLeftText(), 0, getHeight() - textSize() * 0.4f, paint);
        paint.setColor(bean.getRightTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(bean.getRightText(), getWidth(), getHeight() - textSize() * 0.4f, paint);
        if (selectIndex >= 0 && selectIndex < parts.size() && partSelectCallback != null) {
            String text = partSelectCallback.drawText(parts.get(selectIndex));
            if (text != null) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                float x = (partLeft(parts.get(selectIndex)) + partRight(parts.get(selectIndex))) / 2;
                float half = paint.measureText(text) / 2;
                canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), textSize(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<NpSleepEntry> parts = parts();
        if (parts == null || parts.isEmpty() || !bean.isEnableClickPart()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < parts.size(); i++) {
                NpSleepEntry e = parts.get(i);
                if (event.getX() >= partLeft(e) && event.getX() <= partRight(e) && i != selectIndex) {
                    selectIndex = i;
                    if (partSelectCallback != null) partSelectCallback.onSelect(i, e);
                    invalidate();
                    break;
                }
            }
        }
        return true;
    }
}
