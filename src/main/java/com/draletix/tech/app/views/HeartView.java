/*
 * Draws a horizontal gauge: a gradient bar in the lower two thirds of the view, four value labels
 * spaced along it, and a downward triangle in the top third that marks curretProgess between
 * minValue and maxValue. onDraw recomputes all geometry from the canvas height through radio,
 * which is one third of that height. The constructors chain into the three-argument one. That
 * constructor reads the XML attributes before it builds the paints, because the paints take their
 * colors from those fields. setCurretProgess stores the value and triggers a redraw.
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

public class HeartView extends View {
    private Paint solidPaint;
    private Paint bottomTextPaint;
    private Paint progessPaint;
    private Paint textPaint;
    private int sceenWidth;
    private int sceenHeight;
    private int[] colorInt = {
            Color.rgb(255, 231, 134),
            Color.rgb(255, 231, 134),
            Color.rgb(255, 210, 134),
            Color.rgb(255, 210, 134),
            Color.rgb(255, 190, 134),
            Color.rgb(255, 190, 134),
            Color.rgb(255, 168, 134),
            Color.rgb(255, 168, 134),
            Color.rgb(255, 147, 134),
            Color.rgb(255, 147, 134)
    };
    private int progerssColor = Color.rgb(254, 148, 1);
    private int textColor = Color.rgb(255, 235, 218);
    private int bottomColor = Color.rgb(0, 0, 0);
    private int minValue = 0;
    private int maxValue = 200;
    private int curretProgess = 139;
    private int intervalNumber = 6;
    private float radio = 0;
    private String bottomString[] = {getContext().getString(R.string.heart_title_1_text),
            getContext().getString(R.string.heart_title_2_text),
            getContext().getString(R.string.heart_title_3_text),
            getContext().getString(R.string.heart_title_4_text),
            getContext().getString(R.string.heart_title_5_text)};

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttr must run before initValue, because each paint copies its color field when it is
        // created and later field changes do not reach it.
        initAttr(attrs);
        initValue();

    }

    private void initAttr(AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, the field defaults 0 and 200
        // stay. When attributes are present, a missing min or max falls back to 99 or 199 instead.
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.heartView);
        minValue = typedArray.getInt(R.styleable.heartView_min_value,99);
        maxValue = typedArray.getInt(R.styleable.heartView_max_value,199);
        bottomColor=typedArray.getColor(R.styleable.heartView_bottom_color,Color.rgb(0, 0, 0));
        textColor=typedArray.getColor(R.styleable.heartView_text_color,Color.rgb(255, 235, 218));
        progerssColor=typedArray.getColor(R.styleable.heartView_progress_color,Color.rgb(254, 148, 1));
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
        // This is integer division of the height, so a 100 px canvas gives radio 33.
        radio = sceenHeight / 3;
        solidPaint.setStrokeWidth(radio * 2);
        LinearGradient lg = new LinearGradient(radio, radio * 2, sceenWidth - radio, radio * 2, colorInt, null, Shader.TileMode.CLAMP);
        solidPaint.setShader(lg);
        // The round-capped stroke is 2*radio thick and centered at y = 2*radio, so it covers y
        // from radio to 3*radio. Each cap extends an end by radio, so the bar reaches from x 0 to
        // the full width.
        canvas.drawLine(radio, radio * 2, sceenWidth - radio, radio* 2, solidPaint);

        textPaint.setTextSize(radio * 4 / 3);
        //画底部文本
        for (int i = 1; i < intervalNumber - 1; i++) {
            // The loop draws labels for i = 1..4 out of intervalNumber-1 = 5 equal steps. For
            // 0..200 the step is 200/5 = 40, giving 40, 80, 120 and 160. The division happens
            // before the multiplication by i.
            String text = minValue + (maxValue - minValue) / (intervalNumber - 1) * i + "";
            // Subtracting half the measured text width centers each label on x = width*i/5.
            float x = (float) (sceenWidth * 1.0 / (intervalNumber - 1)) * i - textPaint.measureText(text) / 2;
            // The baseline sits two thirds of radio below the bar's center line.
            canvas.drawText(text, x, radio*2 +radio*2/3, textPaint);
        }

        Path path = new Path();
        //画等腰三角


        int progressPos = (int)((curretProgess-minValue)*sceenWidth/(maxValue-minValue));
        // progressPos, computed just above, maps curretProgess linearly across the full width: 139
        // on 0..200 in a 400 px view gives 139*400/200 = 278. maxValue must differ from minValue,
        // or this integer division throws ArithmeticException. The triangle's apex sits at
        // radio-2, just above the bar, and its base runs along y 0 with a width of 2*radio.
        path.moveTo(progressPos, radio-2);
        path.lineTo(progressPos-radio, 0);
        path.lineTo(progressPos+radio, 0);
        path.lineTo(progressPos, radio-2);
        canvas.drawPath(path, progessPaint);
    }

    /**
     * 设置当前进度
     */
    public void setCurretProgess(int curretProgess) {
        // The value is not clamped, so a value outside minValue..maxValue puts the triangle past
        // the view edges.
        this.curretProgess = curretProgess;
        invalidate();
    }
}
