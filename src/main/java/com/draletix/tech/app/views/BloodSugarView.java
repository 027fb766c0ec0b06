/*
 * Draws a horizontal range bar: a rounded outline track, evenly spaced scale labels along the
 * bottom edge, and a filled rounded segment for the current range. XML attributes set the scale
 * bounds, the label count and three colours, and initValue then builds one paint per colour from
 * them. setCurretMinValue clamps the current range to the scale and requests a redraw. onDraw
 * recomputes every size from the canvas on each pass.
 */
package com.draletix.tech.app.views;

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

/**
 * 血糖范围View
 */

public class BloodSugarView extends View {

    private int sceenHeight;

    private Paint strokePaint,solidPaint, textPaint;
    private int strokeColor = Color.rgb(0xfe, 0x94, 0x01);
    private int solidColor = Color.rgb(0xfe, 0x94, 0x01);
    private int textColor = Color.rgb(0xfe, 0x94, 0x01);
    private float minValue = 0;//区间最小值
    private float maxValue = 200;//区间最大值
    private float curretMinValue = 0;//当前最小值
    private float  curretMaxValue=0;//当前最大值
    private int intervalNumber = 5;//区间个数
    private int sceenWidth;

    /**
     * This is the unit for all vertical geometry, one sixth of the canvas height: the track spans
     * radio to 3×radio, the corners use radius radio, the stroke is radio/10 and the text size is
     * 4/3 × radio.
     */
    private float radio=0;
    public BloodSugarView(Context context) {
        this(context, null);
    }

    public BloodSugarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodSugarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initValue, because the paints copy the colour fields when
        // they are created.
        initAttr(attrs);
        initValue();
    }

    private void initAttr(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.bloodView);

        minValue = typedArray.getInt(2, 0);
        // Without a max attribute in XML this yields 100, not the field default of 200, which only
        // holds when no AttributeSet is given.
        maxValue = typedArray.getInt(1, 100);
        intervalNumber = typedArray.getInt(0, 5);
        strokeColor = typedArray.getColor(4, Color.rgb(0xfe, 0x94, 0x01));
        solidColor = typedArray.getColor(3, Color.rgb(0xfe, 0x94, 0x01));
        textColor = typedArray.getColor(5, Color.rgb(0xfe, 0x94, 0x01));
        typedArray.recycle();
    }

    private void initValue() {
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);//设置抗锯齿
        solidPaint.setColor(solidColor);
        solidPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);//设置抗锯齿
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sceenHeight = canvas.getHeight();
        sceenWidth = canvas.getWidth();
        // The division is done on ints before widening: height 100 gives radio 16, so the track
        // spans y 16 to 48.
        radio=sceenHeight / 6;
        strokePaint.setStrokeWidth(radio/10);
        Path path = new Path();
        path.addRoundRect(0, radio, sceenWidth, radio * 3, radio, radio,  Path.Direction.CCW );
        canvas.drawPath(path, strokePaint);

        textPaint.setTextSize(radio * 4 / 3);
        for (int i = 0;i<intervalNumber; i++) {
            // Labels step evenly from min to max in float: 0 to 200 with 5 labels gives 0.0, 50.0,
            // 100.0, 150.0, 200.0.
            String number = (minValue + (maxValue - minValue)/(intervalNumber-1) * i) + "";
            float bounds =textPaint.measureText(number);
            if (i == 0) {
                canvas.drawText(number, i * (sceenWidth / (intervalNumber - 1)), sceenHeight - 3, textPaint);
            }else if (i==intervalNumber){
                canvas.drawText(number, i* (sceenWidth / (intervalNumber-1))-bounds/2, sceenHeight - 3, textPaint);
            }else {
                // Labels after the first are right-aligned on their tick. The tick step is
                // integer-divided: width 402 with 5 labels gives a step of 100, so the last label
                // ends at x 400.
                canvas.drawText(number, i * (sceenWidth / (intervalNumber - 1))-bounds, sceenHeight - 3, textPaint);
            }
        }

        if(minValue<curretMaxValue){
            // Values map linearly to x as (v - min) / (max - min) × width: scale 0 to 200 on width
            // 400 with a current range of 50 to 150 fills x 100 to 300.
            RectF  rectF2 = new RectF((float) ((curretMinValue -minValue)*1.0/(maxValue-minValue)*sceenWidth), radio,
                    (float) ((curretMaxValue -minValue)*1.0/(maxValue-minValue)*sceenWidth), radio * 3);
            canvas.drawRoundRect(rectF2, radio,radio,  solidPaint);
        }



    }

    public void setCurretMinValue(float min,float max) {
        // A min below the scale is raised to the scale min, and a max above it is lowered to the
        // scale max. invalidate then schedules onDraw.
        this.curretMinValue = min>minValue?min:minValue;
        this.curretMaxValue=max<maxValue?max:maxValue;
        invalidate();
    }


}
