/*
 * Draws a horizontal gauge: a thick band shaded through ten warm colors, three evenly spaced value
 * labels across it, and a triangular marker above the band at the current value. initAttr copies
 * range limits and colors from XML into the fields before initValue builds the paints from them,
 * so that order matters. onDraw derives all geometry from the canvas height on every pass.
 * setCurretProgess stores a new value and requests a redraw.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.draletix.tech.app.R;

public class PressureTestingView extends View {
    //绘制底部线色值
    private int[] colorInt = new int[]{
            Color.rgb(255, 231, 134),
            Color.rgb(255, 231, 134),
            Color.rgb(255, 210, 134),
            Color.rgb(255, 210, 134),
            Color.rgb(255, 190, 134),
            Color.rgb(255, 190, 134),
            Color.rgb(255, 168, 134),
            Color.rgb(255, 168, 134),
            Color.rgb(255, 147, 134),
            Color.rgb(255, 147, 134),
    };
    //进度颜色
    private Paint bottomTextPaint;
    private int progerssColor = Color.rgb(152, 243, 247);

    //绘制颜色,
    private Paint progessPaint;
    private int textColor = Color.rgb(255, 235, 218);
    private int bottomColor = Color.rgb(0, 0, 0);
    private int minValue = 0;
    private int maxValue = 200;
    private int curretProgess = 139;
    private int intervalNumber = 5;
    /**
     * Field initializers run after the View super constructor has stored the context, so
     * getContext() already works here.
     */
    private String[] bottomString = new String[]{getContext().getString(R.string.heart_title_1_text),
            getContext().getString(R.string.heart_title_2_text),
            getContext().getString(R.string.heart_title_3_text),
            getContext().getString(R.string.heart_title_4_text),
            getContext().getString(R.string.heart_title_5_text)};
    private Paint textPaint;
    private Paint solidPaint;
    private int sceenHeight;
    private int sceenWidth;
    private float radio = 0;

    public PressureTestingView(Context context) {
        this(context, null);
    }

    public PressureTestingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PressureTestingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        initValue();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.heartView);
        minValue = typedArray.getInt(R.styleable.heartView_min_value, 0);
        // When attributes exist but max_value is absent, the upper limit becomes 99; the field
        // default of 200 holds only on the one-argument constructor path, where attrs is null.
        maxValue = typedArray.getInt(R.styleable.heartView_max_value, 99);
        bottomColor = typedArray.getColor(R.styleable.heartView_bottom_color, Color.rgb(0, 0, 0));
        textColor = typedArray.getColor(R.styleable.heartView_text_color, Color.rgb(255, 235, 218));
        progerssColor = typedArray.getColor(R.styleable.heartView_progress_color, Color.rgb(152, 243, 247));
        typedArray.recycle();
    }

    private void initValue() {
        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(bottomColor);
        bottomTextPaint.setStyle(Paint.Style.FILL);
        bottomTextPaint.setAntiAlias(true);

        progessPaint = new Paint();
        progessPaint.setAntiAlias(true);
        progessPaint.setColor(progerssColor);
        progessPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setStrokeCap(Paint.Cap.ROUND);
        solidPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sceenHeight = canvas.getHeight();
        sceenWidth = canvas.getWidth();
        // radio is a third of the height, divided as integers before being stored as a float; the
        // marker uses the top third and the band the lower two.
        radio = sceenHeight / 3;
        //绘制底部线条
        solidPaint.setStrokeWidth(radio * 2);
        // A stroke 2*radio wide centred at y=2*radio spans from radio down to 3*radio, the bottom
        // edge; the round cap extends each end by radio, so insetting the endpoints by radio lets
        // the band reach both sides of the view.
        LinearGradient linearGradient = new LinearGradient(radio, radio * 2, sceenWidth - radio, radio * 2, colorInt, null, Shader.TileMode.CLAMP);
        solidPaint.setShader(linearGradient);
        canvas.drawLine(radio, radio * 2, sceenWidth - radio, radio * 2, solidPaint);
        //绘制文字
        textPaint.setTextSize(radio * 4 / 3);

        // With intervalNumber 5 only the three inner ticks get labels: min 0 and max 200 give 50,
        // 100 and 150 at a quarter, half and three quarters of the width, each centred by
        // subtracting half its measured width. The step uses integer division.
        for (int i = 1; i < intervalNumber - 1; i++) {
            String s = "" + (minValue + (maxValue - minValue) / (intervalNumber - 1) * i);
            float offWidth = (float) (1.0 * sceenWidth / (intervalNumber - 1)) * i - textPaint.measureText(s) / 2;
            canvas.drawText(s, offWidth, radio * 2 + radio * 2 / 3, textPaint);
        }
        //绘制进度条颜色
        int progressPos = (curretProgess - minValue) * sceenWidth / (maxValue - minValue);
        // The value maps to x in integer math, e.g. value 139, range 0 to 200 and width 400 give
        // 139*400/200 = 278. The triangle's tip sits 2 px above the band's top, and its base,
        // 2*radio wide, runs along the top edge.
        Path mPath = new Path();
        mPath.moveTo(progressPos, radio - 2);
        mPath.lineTo(progressPos - radio, 0);
        mPath.lineTo(progressPos + radio, 0);
        mPath.lineTo(progressPos, radio - 2);
        canvas.drawPath(mPath, progessPaint);

    }


    /**
     * The value is stored as given with no clamping; onDraw maps it linearly over the width.
     */
    public void setCurretProgess(int curretProgess) {
        this.curretProgess = curretProgess;
        invalidate();
    }
}
