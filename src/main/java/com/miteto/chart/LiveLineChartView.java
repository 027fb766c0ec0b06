/*
 * A live line chart. setData sets the tick values, which fix the vertical range, and clears the
 * points. addPoint appends a value, widens the range if autoRange is on, and trims the oldest
 * points so that only those fitting the plot width remain. onDraw places the labels on the left,
 * draws a dashed line at each tick, and draws the points pointSpace apart from the left edge of
 * the plot. As a result the newest point sits at the right once the plot is full.
 */
package com.miteto.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时折线图：纵轴范围取 setData 给的刻度的最小/最大值（autoRange 时再扩到包含所有点，否则超出范围的点画在边上），
 * 每个刻度一条虚线；addPoint 追加的点从左往右排，
 * 排满宽度后整体左移只显示最新的点；setDrawCurve(true) 时以平滑曲线连接。
 */
public class LiveLineChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Values in the order they were added; index 0 is drawn at the plot's left edge.
     */
    private final List<Integer> points = new ArrayList<>();
    private final List<AxisInfo> axisInfos = new ArrayList<>();
    private boolean drawCurve;
    private boolean autoRange;
    private String unit = "";
    private float pointSpace;
    /**
     * The value range mapped onto the plot height. It must keep maxY > minY because toY divides by
     * the difference.
     */
    private float minY = 0, maxY = 1;

    public LiveLineChartView(Context context) {
        this(context, null);
    }

    public LiveLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The horizontal gap between neighbouring points, 2 dp.
        pointSpace = 2 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        linePaint.setColor(Color.parseColor("#FF4C4C"));
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setStrokeWidth(density);
        limitPaint.setColor(Color.LTGRAY);
        limitPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setDrawCurve(boolean drawCurve) {
        this.drawCurve = drawCurve;
        invalidate();
    }

    /**
     * @param axisInfos     纵轴刻度
     * @param autoRange     纵轴范围是否随点扩大
     * @param unit          纵轴单位
     */
    public void setData(List<AxisInfo> axisInfos, boolean autoRange, String unit) {
        this.axisInfos.clear();
        if (axisInfos != null) this.axisInfos.addAll(axisInfos);
        this.autoRange = autoRange;
        this.unit = unit == null ? "" : unit;
        // The range starts at opposite extremes so the loop below finds the real minimum and
        // maximum.
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (AxisInfo info : this.axisInfos) {
            minY = Math.min(minY, info.getValue());
            maxY = Math.max(maxY, info.getValue());
        }
        if (this.axisInfos.isEmpty()) {
            // With no ticks the range falls back to 0..1.
            minY = 0;
            maxY = 1;
        } else if (maxY == minY) {
            // A single distinct tick value gets a range of 1 so toY never divides by zero.
            maxY = minY + 1;
        }
        points.clear();
        invalidate();
    }

    public void addPoint(int value) {
        points.add(value);
        // autoRange only widens the range. Points trimmed later do not narrow it again until the
        // next setData.
        if (autoRange) {
            minY = Math.min(minY, value);
            maxY = Math.max(maxY, value);
        }
        int max = maxPointCount();
        // 只保留一屏能显示的点
        while (max > 0 && points.size() > max) points.remove(0);
        invalidate();
    }

    private float chartLeft() {
        float width = textPaint.measureText(unit);
        for (AxisInfo info : axisInfos) width = Math.max(width, textPaint.measureText(info.getText()));
        // The plot starts after the widest label, whether the unit or a tick text, plus a gap of
        // half the text size.
        return getPaddingLeft() + width + textPaint.getTextSize() / 2;
    }

    private int maxPointCount() {
        float width = getWidth() - getPaddingRight() - chartLeft();
        // The +1 counts the point at the left edge. Example: a 300 px plot with 6 px spacing holds
        // 51 points, from x 0 to x 300.
        return width <= 0 ? 0 : (int) (width / pointSpace) + 1;
    }

    private float toY(float value, float top, float bottom) {
        // Values outside the range are clamped, so they are drawn on the top or bottom edge.
        float v = Math.max(minY, Math.min(maxY, value));
        // Example: with a range of 40..200, top 30 and bottom 330, a value of 120 maps to y 330 −
        // 0.5 × 300 = 180.
        return bottom - (v - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = chartLeft(), right = getWidth() - getPaddingRight();
        // The top leaves room for the unit text drawn above the plot.
        float top = getPaddingTop() + textPaint.getTextSize() * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() / 2;
        canvas.drawText(unit, getPaddingLeft(), getPaddingTop() + textPaint.getTextSize(), textPaint);
        for (AxisInfo info : axisInfos) {
            float y = toY(info.getValue(), top, bottom);
            // Moving the baseline down a third of the text size roughly centres the label on its
            // dashed line.
            canvas.drawText(info.getText(), getPaddingLeft(), y + textPaint.getTextSize() / 3, textPaint);
            canvas.drawLine(left, y, right, y, limitPaint);
        }
        if (points.isEmpty()) return;
        path.reset();
        float prevX = left, prevY = toY(points.get(0), top, bottom);
        path.moveTo(prevX, prevY);
        for (int i = 1; i < points.size(); i++) {
            float x = left + i * pointSpace, y = toY(points.get(i), top, bottom);
            if (drawCurve) {
                float midX = (prevX + x) / 2;
                // Both control points sit at the horizontal midpoint, one at each end's height.
                // This makes the curve flat at every data point, and it never goes above or below
                // the two neighbouring values.
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        canvas.drawPath(path, linePaint);
    }
}
