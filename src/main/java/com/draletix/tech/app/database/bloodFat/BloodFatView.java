/*
 * Draws a horizontal gauge: a rounded outline band across the full width, evenly spaced scale
 * labels along the bottom from minValue to maxValue, and a filled rounded segment for the current
 * range. setCurretMinValue clamps that range to the scale and calls invalidate to trigger a
 * redraw. Optional XML attributes replace the default scale, segment count and colours.
 */
package com.draletix.tech.app.database.bloodFat;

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

public class BloodFatView extends View {
    private int strokeColor = Color.rgb(0xFE, 0x94, 0x01);
    private int solidColor = Color.rgb(0xFE, 0x94, 0x01);
    private int textColor = Color.rgb(0xFE, 0x94, 0x01);
    private Paint strokePaint, solidPaint, textPaint;
    private float minValue = (float) 1.0, maxValue = (float) 10.0;//刻度尺范围
    private float curretMinValue = (float) 0.0, curretMaxValue = (float) 0.0;//显示的范围
    private int intervalNumber = 5;//刻度分成几段
    private int sceenHeight;
    private int sceenWidth;
    private float radio = 0;//圆角半径

    public BloodFatView(Context context) {
        this(context, null);
    }

    public BloodFatView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BloodFatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        initValue();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.bloodView);
        // getInt is used here, so scale bounds coming from XML are whole numbers.
        minValue = ta.getInt(R.styleable.bloodView_minValues, 1);
        maxValue = ta.getInt(R.styleable.bloodView_maxValues, 10);
        intervalNumber = ta.getInt(R.styleable.bloodView_intervalNumbers, 5);
        strokeColor = ta.getColor(R.styleable.bloodView_strokeColors, Color.rgb(0xFE, 0x94, 0x01));
        solidColor = ta.getColor(R.styleable.bloodView_solidColors, Color.rgb(0xFE, 0x94, 0x01));
        textColor = ta.getColor(R.styleable.bloodView_textColors, Color.rgb(0xFE, 0x94, 0x01));
        ta.recycle();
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
        //定义一个与屏幕等宽的圆角矩形
        radio = sceenHeight / 6;
        //与屏幕等宽的空心圆角矩形边框
        strokePaint.setStrokeWidth(radio / 10);
        Path path = new Path();
        path.addRoundRect(0, radio, sceenWidth, radio * 3, radio, radio, Path.Direction.CCW);
        canvas.drawPath(path, strokePaint);
        //画刻度文字
        //文字大小
        textPaint.setTextSize(radio * 4 / 3);
        for (int i = 0; i < intervalNumber; i++) {
            // Labels step evenly between the bounds, so intervalNumber must be at least 2 because
            // it divides by intervalNumber-1. With min 1, max 10 and 5 labels, the step is 2.25,
            // giving 1.0, 3.25, 5.5, 7.75 and 10.0.
            String text = "" + (minValue + (maxValue-minValue)/(float)(intervalNumber-1)*i);
            float textLength = textPaint.measureText(text);
            if (i == 0) {
                // The first label starts at x 0 and the other labels end at their tick. With a
                // width of 1000 and 5 labels, ticks sit every 250 pixels and the last label ends
                // at 1000.
                canvas.drawText(text, sceenWidth / (intervalNumber-1) * i, sceenHeight - 3, textPaint);
            } else if (i == intervalNumber) {
                canvas.drawText(text, sceenWidth / (intervalNumber-1) * i - (textLength / 2), sceenHeight - 3, textPaint);
            } else {
                canvas.drawText(text, sceenWidth / (intervalNumber-1) * i - (textLength), sceenHeight - 3, textPaint);
            }
        }
        //画实心
        // 边界值判断
        if (minValue < curretMaxValue) {
            // Values map linearly onto the width: with a scale of 1 to 10, width 900 and a range
            // of 4 to 7, the segment spans x 300 to 600.
            RectF rect = new RectF(
                    (float) (1.0 * (curretMinValue - minValue) / (maxValue - minValue) * sceenWidth),
                    radio,
                    (float) (1.0 * (curretMaxValue - minValue) / (maxValue - minValue) * sceenWidth),
                    radio * 3);
            canvas.drawRoundRect(rect, radio, radio, solidPaint);
        }
    }

    public void setCurretMinValue(float min, float max) {
        // Clamps the range into the scale, so (0.5, 12) on a 1 to 10 scale becomes (1, 10).
        this.curretMinValue = min > minValue ? min : minValue;
        this.curretMaxValue = max < maxValue ? max : maxValue;
        invalidate();
    }
}
