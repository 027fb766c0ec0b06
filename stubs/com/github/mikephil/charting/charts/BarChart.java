// Stand-in for MPAndroidChart (not served): a bar chart view drawn in code: y grid lines and
// labels, one bar per entry in its data set's colour, x labels from the axis formatter. No
// touch gestures (the callers turn them all off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private BarData data;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleXEnabled = true, scaleYEnabled = true;
    private boolean highlightPerTap = true, highlightPerDrag = true, highlightFullBar;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    /**
     * The legend is kept but never drawn here; the library draws it when enabled, which is its
     * default.
     */
    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(0xFFF7BD33);
            textPaint.setTextSize(px(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Only one y axis is sized and labelled here, the left one when enabled and otherwise the
        // right; the library draws each enabled axis on its own side.
        YAxis y = axisLeft.isEnabled() ? axisLeft : axisRight;
        // Always pads the x range by half a unit on each side; the library pads by half the bar
        // width only with setFitBars(true) and otherwise uses the bare data range.
        xAxis.calculate(data.getXMin() - 0.5f, data.getXMax() + 0.5f);
        y.calculate(Math.min(0f, data.getYMin()), data.getYMax());

        textPaint.setTextSize(px(y.getTextSize()));
        float left = y.isEnabled() ? textPaint.measureText(y.getFormattedLabel(y.getAxisMaximum())) + px(8) : px(4);
        float right = getWidth() - px(4);
        float top = px(8);
        float bottom = getHeight() - (xAxis.isEnabled() ? px(xAxis.getTextSize()) + px(10) : px(4));
        if (right <= left || bottom <= top) {
            return;
        }
        float xMin = xAxis.getAxisMinimum(), xSpan = xAxis.getAxisMaximum() - xMin;
        float yMin = y.getAxisMinimum(), ySpan = y.getAxisMaximum() - yMin;

        // y grid and labels
        int count = y.getLabelCount();
        textPaint.setColor(y.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = yMin + ySpan * i / (count - 1);
            float py = bottom - (bottom - top) * i / (count - 1);
            if (y.isDrawGridLinesEnabled()) {
                linePaint.setColor(y.getGridColor());
                linePaint.setStrokeWidth(px(y.getGridLineWidth()));
                float[] dash = y.getGridDash();
                linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                canvas.drawLine(left, py, right, py, linePaint);
            }
            if (y.isEnabled()) {
                canvas.drawText(y.getFormattedLabel(value), left - px(4), py + textPaint.getTextSize() / 3, textPaint);
            }
        }
        linePaint.setPathEffect(null);

        // bars
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float base = Math.max(yMin, Math.min(0f, y.getAxisMaximum()));
                bar.set(left + (e.getX() - half - xMin) / xSpan * (right - left),
                        bottom - (Math.max(e.getY(), base) - yMin) / ySpan * (bottom - top),
                        left + (e.getX() + half - xMin) / xSpan * (right - left),
                        bottom - (Math.min(e.getY(), base) - yMin) / ySpan * (bottom - top));
                canvas.drawRect(bar, barPaint);
            }
        }

        // x axis line and labels
        linePaint.setColor(xAxis.getAxisLineColor());
        linePaint.setStrokeWidth(px(1));
        canvas.drawLine(left, bottom, right, bottom, linePaint);
        // The x labels always go below the plot here; the library places them by the axis
        // position, which defaults to the top.
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(px(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            for (float v = (float) Math.ceil(xMin / step) * step; v <= xAxis.getAxisMaximum(); v += step) {
                String label = xAxis.getFormattedLabel(v);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, left + (v - xMin) / xSpan * (right - left), bottom + px(xAxis.getTextSize()) + px(4), textPaint);
                }
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(px(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - px(4), textPaint);
        }
    }
}
