/*
 * Draws a ring whose arcs split 360 degrees in proportion to the values given to setData, starting
 * at the top and going clockwise, with one colour per index. setData replaces the array and asks
 * for a redraw, and onDraw works out the ring again from the current view size each time.
 * Subclasses supply their own palette through the protected constructor.
 */
package com.draletix.tech.app.activity.history.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.draletix.tech.app.R;

/**
 * 睡眠环形图：按各段数值的占比画圆环（睡眠：深睡、浅睡、清醒三段），没有数据时画灰色圆环。
 */
public class AnnularChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts empty, so a chart drawn before setData shows the grey ring.
     */
    private float[] data = new float[0];
    private final int[] colors;

    public AnnularChartView(Context context) {
        this(context, null);
    }

    public AnnularChartView(Context context, AttributeSet attrs) {
        // The default palette has three colour resources, in the order setData's values are read.
        this(context, attrs, new int[]{context.getResources().getColor(R.color.deep_sleep),
                context.getResources().getColor(R.color.light_sleep),
                context.getResources().getColor(R.color.awake_sleep)});
    }

    /**
     * @param colors 各段的颜色，与 setData 的顺序一致
     */
    protected AnnularChartView(Context context, AttributeSet attrs, int[] colors) {
        super(context, attrs);
        this.colors = colors;
        paint.setStyle(Paint.Style.STROKE);
        // The ring is a 16dp stroke around an arc, not a filled wedge.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * @param data 深睡、浅睡、清醒（分钟）
     */
    public void setData(float[] data) {
        // Null is stored as an empty array, which onDraw treats as no data. The caller's array is
        // kept, not copied, so changing it later shows on the next draw.
        this.data = data == null ? new float[0] : data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 160dp square; resolveSize keeps that unless the parent's spec is exact or
        // smaller.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The radius is pulled in by half the stroke so the stroke's outer edge meets the view's
        // shorter side.
        float r = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        float total = 0;
        // Negative values add nothing to the total and are skipped below.
        for (float v : data) total += Math.max(0, v);
        // For example, data {0, 0, 0} gives a total of 0 and a full grey ring.
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(rect, 0, 360, false, paint);
            return;
        }
        // -90 degrees is twelve o'clock.
        float start = -90;
        for (int i = 0; i < data.length; i++) {
            if (data[i] <= 0) continue;
            // For example, {120, 240, 0} gives a total of 360, so the first arc sweeps 120°, the
            // second 240°, and the third is skipped.
            float sweep = data[i] / total * 360;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(rect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
