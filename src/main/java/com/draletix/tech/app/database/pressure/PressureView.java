/*
 * Draws a horizontal range bar with three parts: an outlined rounded track across the full width,
 * evenly spaced numeric labels along the bottom edge, and a filled rounded segment marking the
 * current range. The scale limits, label count and colours come from the bloodView styleable
 * attributes, and the three paints are built once in the constructor. Geometry is recomputed from
 * the canvas size on every onDraw. setCurretMinValue clamps the current range into the scale and
 * triggers a redraw.
 */
package com.draletix.tech.app.database.pressure;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.draletix.tech.app.R;

public class PressureView extends View {
    private Paint solidPaint;
    private Paint strokePaint;
    private Paint textPaint;


    private int sceenHeight;
    private int sceenWidth;
    private int strokeColor = Color.rgb(254, 148, 1);

    private int solidColor = Color.rgb(254, 148, 1);

    private int textColor = Color.rgb(254, 148, 1);
    /**
     * Scale limits: minValue maps to the left edge and maxValue to the right edge.
     */
    private float minValue = 1;
    private float maxValue = 10;

    /**
     * The current range starts at 0 to 0, so with the default 1 to 10 scale nothing is filled
     * until setCurretMinValue is called.
     */
    private float curretMinValue = 0;
    private float curretMaxValue = 0;
    /**
     * Label count; it must be at least 2, because label spacing divides the width by
     * intervalNumber - 1 as an integer.
     */
    private int intervalNumber = 5;
    /**
     * Unit length set in onDraw: a sixth of the canvas height.
     */
    private float radio = 0;

    public PressureView(Context context) {
        this(context, null);
    }

    public PressureView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PressureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        initValue();
    }

    /**
     * Without attributes the field defaults stay in place; min and max are read as integers even
     * though they are stored as floats.
     */
    private void initAttr(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.bloodView);
        minValue = typedArray.getInt(R.styleable.bloodView_minValue, 1);
        maxValue = typedArray.getInt(R.styleable.bloodView_maxValue, 10);
        intervalNumber = typedArray.getInt(R.styleable.bloodView_intervalNumber, 5);
        strokeColor = typedArray.getColor(R.styleable.bloodView_strokeColor, Color.rgb(254, 148, 1));
        solidColor = typedArray.getColor(R.styleable.bloodView_solidColor, Color.rgb(254, 148, 1));
        textColor = typedArray.getColor(R.styleable.bloodView_textColor, Color.rgb(254, 148, 1));
        typedArray.recycle();
    }

    private void initValue() {
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(solidColor);
        solidPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sceenHeight = canvas.getHeight();
        sceenWidth = canvas.getWidth();
        // sceenHeight / 6 is integer division, so a 125 px canvas gives radio 20. The track then
        // spans y 20 to 60 with a stroke width of 2 and a label text size of about 26.7.
        radio = sceenHeight / 6;
        strokePaint.setStrokeWidth(radio / 10);
        Path path = new Path();
        path.addRoundRect(0, radio, sceenWidth, radio * 3, radio, radio, Path.Direction.CCW);
        canvas.drawPath(path, strokePaint);
        textPaint.setTextSize(radio * 4 / 3);
        for (int i = 0; i < intervalNumber; i++) {
            // Evenly spaced label values: with a 1 to 10 scale and 5 labels the step is 2.25,
            // giving 1.0, 3.25, 5.5, 7.75 and 10.0.
            float value = minValue + (maxValue - minValue) / (intervalNumber - 1) * i;
            String text = value + "";
            float textwidth = textPaint.measureText(text);
            // Tick x positions use integer width / (intervalNumber - 1), so a 400 px width places
            // ticks at 0, 100, 200, 300 and 400. The first label starts at its tick and the rest
            // end at theirs, which keeps the last one inside the view; baselines sit 3 px above
            // the bottom.
            if (i == 0) {
                canvas.drawText(text, sceenWidth / (intervalNumber - 1) * i, sceenHeight - 3, textPaint);
            } else if (i == intervalNumber) {
                canvas.drawText(text, sceenWidth / (intervalNumber - 1) * i - textwidth / 2, sceenHeight - 3, textPaint);
            } else {
                canvas.drawText(text, sceenWidth / (intervalNumber - 1) * i - textwidth, sceenHeight - 3, textPaint);
            }


        }
        // The fill maps values linearly onto the width: on a 1 to 10 scale at 450 px, a range of 4
        // to 7 fills x 150 to 300, using the track's height and corner radius.
        if (minValue < curretMaxValue) {
            RectF rectF = new RectF((float) ((curretMinValue - minValue) * 1.0 / (maxValue - minValue) * sceenWidth), radio, (float) ((curretMaxValue - minValue) * 1.0 / (maxValue - minValue) * sceenWidth), radio * 3);
            canvas.drawRoundRect(rectF, radio, radio, solidPaint);
        }


    }

    /**
     * Clamps the lower value up to minValue and the upper value down to maxValue, so -2 and 15 on
     * a 1 to 10 scale become 1 and 10, then calls invalidate to redraw.
     */
    public void setCurretMinValue(float curretMinValue, float curretMaxValue) {
        this.curretMinValue = curretMinValue > minValue ? curretMinValue : minValue;
        this.curretMaxValue = curretMaxValue < maxValue ? curretMaxValue : maxValue;
        invalidate();
    }
}
