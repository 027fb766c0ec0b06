// Stand-in for the npWidget library (not served): a line chart drawn on its canvas from the NpChartLineBean handed
// to it: each data bean a line in its colour and thickness through its points between minY and maxY (the area under
// it filled when asked), x labels under the points, optional axes. Points spread over the width (Equal) or sit
// labelSpaceWidth apart with the chart dragged sideways (Slide). A touched point (or the one the NpSelectMode picks
// when data arrives) is marked and reported to the OnLineSelectListener with the lines that have a point there.
package npwidget.nopointer.chart.npChartLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.NpShowDataType;

public class NpChartLineView extends View {

    public interface OnLineSelectListener {
        void onSelectLine(List<NpChartLineDataBean> npChartLineDataBeans, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NpChartLineBean bean;
    private String noDataText = "";
    private OnLineSelectListener listener;
    private int selectIndex = -1;
    private float offset = -1, downX, lastX;
    private boolean dragging;

    public NpChartLineView(Context context) {
        super(context);
    }

    public NpChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setOnLineSelectListener(OnLineSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setChartBean(NpChartLineBean bean) {
        this.bean = bean;
        selectIndex = -1;
        offset = -1;
        int n = count();
        NpSelectMode mode = bean == null ? null : bean.getNpSelectMode();
        if (n > 0 && mode != null) {
            switch (mode) {
                case SELECT_LAST:
                    selectIndex = n - 1;
                    break;
                case SELECT_LAST_NOT_NULL:
                    for (int i = n - 1; i >= 0 && selectIndex < 0; i--) if (max(i) != 0) selectIndex = i;
                    break;
                case SELECT_MAX:
                    for (int i = 0; i < n; i++) if (selectIndex < 0 || max(i) > max(selectIndex)) selectIndex = i;
                    break;
                default:
                    break;
            }
        }
        if (selectIndex >= 0) fireSelect();
        invalidate();
    }

    private List<NpChartLineDataBean> lines() {
        List<NpChartLineDataBean> list = bean == null ? null : bean.getNpChartLineDataBeans();
        return list == null ? Collections.<NpChartLineDataBean>emptyList() : list;
    }

    private static List<NpLineEntry> entries(NpChartLineDataBean line) {
        return line == null || line.getNpLineEntryList() == null ? Collections.<NpLineEntry>emptyList() : line.getNpLineEntryList();
    }

    private int count() {
        int n = 0;
        for (NpChartLineDataBean line : lines()) n = Math.max(n, entries(line).size());
        return n;
    }

    /** Highest value at index i over all lines. */
    private float max(int i) {
        float m = -Float.MAX_VALUE;
        for (NpChartLineDataBean line : lines()) {
            List<NpLineEntry> e = entries(line);
            if (i < e.size() && e.get(i) != null) m = Math.max(m, e.get(i).getValue());
        }
        return m == -Float.MAX_VALUE ? 0 : m;
    }

    private boolean slide() {
        return bean.getShowDataType() == NpShowDataType.Slide;
    }

    private float left() {
        return getPaddingLeft() + bean.getLabelTextSize();
    }

    private float right() {
        return getWidth() - getPaddingRight() - bean.getLabelTextSize();
    }

    private float space() {
        return slide() ? bean.getLabelSpaceWidth() : (right() - left()) / Math.max(1, count());
    }

    private float maxOffset() {
        return slide() ? Math.max(0, space() * count() - (right() - left())) : 0;
    }

    private float x(int i) {
        if (offset < 0) offset = maxOffset();
        return left() + space() * (i + 0.5f) - (slide() ? offset : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bean == null || count() == 0) {
            if (bean != null) drawAxesAndLabels(canvas);
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setShader(null);
                paint.setColor(Color.GRAY);
                paint.setTextSize(36);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float top = getPaddingTop() + bean.getLabelTextSize(), bottom = bottom();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        for (NpChartLineDataBean line : lines()) {
            List<NpLineEntry> e = entries(line);
            if (e.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < e.size(); i++) {
                float y = y(e.get(i) == null ? bean.getMinY() : e.get(i).getValue(), top, bottom);
                if (i == 0) path.moveTo(x(i), y);
                else path.lineTo(x(i), y);
            }
            if (line.isShowShadow()) {
                Path area = new Path(path);
                area.lineTo(x(e.size() - 1), bottom);
                area.lineTo(x(0), bottom);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                if (line.isShowGradient()) {
                    paint.setShader(new LinearGradient(0, top, 0, bottom, line.getStartColor(), line.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    paint.setColor((line.getColor() & 0x00FFFFFF) | 0x40000000);
                }
                canvas.drawPath(area, paint);
                paint.setShader(null);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineThickness());
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        if (selectIndex >= 0 && selectIndex < count()) {
            float sx = x(selectIndex);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(sx, top, sx, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            for (NpChartLineDataBean line : lines()) {
                List<NpLineEntry> e = entries(line);
                if (selectIndex >= e.size() || e.get(selectIndex) == null) continue;
                paint.setColor(line.getColor());
                canvas.drawCircle(sx, y(e.get(selectIndex).getValue(), top, bottom), line.getLineThickness() * 2 + 4, paint);
            }
        }
        canvas.restore();
        drawAxesAndLabels(canvas);
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - bean.getBottomHeight();
    }

    private float y(float v, float top, float bottom) {
        float range = bean.getMaxY() - bean.getMinY();
        float f = range <= 0 ? 0 : (v - bean.getMinY()) / range;
        return bottom - Math.max(0, Math.min(1, f)) * (bottom - top);
    }

    private void drawAxesAndLabels(Canvas canvas) {
        float top = getPaddingTop() + bean.getLabelTextSize(), bottom = bottom();
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        if (bean.isShowXAxis()) canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
        if (bean.isShowYAxis()) canvas.drawLine(left(), top, left(), bottom, paint);
        List<String> labels = bean.getNpLabelList();
        if (!bean.isShowLabels() || labels == null || labels.isEmpty()) return;
        paint.setTextSize(bean.getLabelTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = bottom + bean.getBottomHeight() / 2f + bean.getLabelTextSize() / 3f;
        float step = (right() - left()) / labels.size();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i) == null) continue;
            canvas.drawText(labels.get(i), slide() ? x(i) : left() + step * (i + 0.5f), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bean == null || count() == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                if (!slide()) select(event.getX());
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!slide()) {
                    select(event.getX());
                } else if (dragging || Math.abs(event.getX() - downX) > 16) {
                    dragging = true;
                    offset = Math.max(0, Math.min(maxOffset(), offset - (event.getX() - lastX)));
                    invalidate();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (slide() && !dragging) select(event.getX());
                break;
            default:
                break;
        }
        return true;
    }

    private void select(float touchX) {
        int best = -1;
        for (int i = 0; i < count(); i++) if (best < 0 || Math.abs(x(i) - touchX) < Math.abs(x(best) - touchX)) best = i;
        if (best >= 0 && best != selectIndex) {
            selectIndex = best;
            fireSelect();
            invalidate();
        }
    }

    private void fireSelect() {
        if (listener == null) return;
        List<NpChartLineDataBean> legal = new ArrayList<>();
        for (NpChartLineDataBean line : lines()) if (selectIndex < entries(line).size()) legal.add(line);
        listener.onSelectLine(legal, selectIndex);
    }
}
