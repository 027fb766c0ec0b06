/*
 * Draws an integer-valued range bar: a rounded outline track, evenly spaced scale labels along the
 * bottom edge, and a filled rounded segment for the current range. XML attributes set the bounds,
 * the label count and the colours, and initValue turns those colours into paints, so it runs after
 * initAttr. setCurretMinValue clamps the current range to the scale and requests a redraw. onDraw
 * rebuilds all geometry from the canvas size each time.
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
 * 数值范围View
 */

public class BloodView extends View {

    private int sceenHeight;

    private Paint strokePaint, solidPaint, textPaint;
    private int strokeColor = Color.rgb(0xfe, 0x94, 0x01);
    private int solidColor = Color.rgb(0xfe, 0x94, 0x01);
    private int textColor = Color.rgb(0xfe, 0x94, 0x01);
    private int minValue = 0;//区间最小值
    private int maxValue = 200;//区间最大值
    private int curretMinValue = 0;//当前最小值
    private int  curretMaxValue=0;//当前最大值
    private int intervalNumber = 5;//区间个数
    private int sceenWidth;

    /**
     * This is one sixth of the canvas height and scales everything vertical: the track from radio
     * to 3×radio, the corner radius, a stroke of radio/10 and text of 4/3 × radio.
     */
    private float radio=0;
    public BloodView(Context context) {
        this(context, null);
    }

    public BloodView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: the paints take their colours from fields that initAttr fills.
        initAttr(attrs);
        initValue();
    }

    private void initAttr(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.bloodView);

        minValue = typedArray.getInt(2, 0);
        // This default of 100 replaces the field's 200 whenever an AttributeSet exists but omits
        // the max attribute.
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
        // This is int division, so height 100 gives 16, not 16.67.
        radio=sceenHeight / 6;
        strokePaint.setStrokeWidth(radio/10);
        Path path = new Path();
        path.addRoundRect(0, radio, sceenWidth, radio * 3, radio, radio,  Path.Direction.CCW );
        canvas.drawPath(path, strokePaint);

        textPaint.setTextSize(radio * 4 / 3);
        for (int i = 0;i<intervalNumber; i++) {
            // Label arithmetic is all int, so the step truncates: 0 to 10 with 4 labels gives a
            // step of 3 and labels 0, 3, 6, 9.
            String number = (minValue + (maxValue - minValue)/(intervalNumber-1) * i) + "";
            float bounds =textPaint.measureText(number);
            if (i == 0) {
                canvas.drawText(number, i * (sceenWidth / (intervalNumber - 1)), sceenHeight - 3, textPaint);
            }else if (i==intervalNumber){
                canvas.drawText(number, i* (sceenWidth / (intervalNumber-1))-bounds/2, sceenHeight - 3, textPaint);
            }else {
                // Labels after the first end at their tick x. With width 400 and 5 labels the
                // ticks fall at 0, 100, 200, 300, 400.
                canvas.drawText(number, i * (sceenWidth / (intervalNumber - 1))-bounds, sceenHeight - 3, textPaint);
            }
        }

        if(minValue<curretMaxValue){
            // The multiplication by 1.0 forces double arithmetic so the ratio is not truncated:
            // scale 0 to 100 on width 300 with a current range of 20 to 60 fills x 60 to 180.
            RectF  rectF2 = new RectF((float) ((curretMinValue -minValue)*1.0/(maxValue-minValue)*sceenWidth), radio,
                    (float) ((curretMaxValue -minValue)*1.0/(maxValue-minValue)*sceenWidth), radio * 3);
            canvas.drawRoundRect(rectF2, radio,radio,  solidPaint);
        }



    }

    public void setCurretMinValue(int min,int max) {
        // The current min is clamped up to the scale min and the current max down to the scale max
        // before the redraw.
        this.curretMinValue = min>minValue?min:minValue;
        this.curretMaxValue=max<maxValue?max:maxValue;
        invalidate();
    }


}
