/*
 * Draws a horizontal scale: a rounded-bar outline with a filled segment for the current range, and
 * evenly spaced numeric labels along the bottom. Bounds default to 90–600 with 5 labels and orange
 * paints, and the bloodView XML attributes can override them. setCurretMinValue clamps a range
 * into the bounds and triggers a redraw. onDraw works out every size from the canvas height and
 * width each time it runs.
 */
package com.draletix.tech.app.database.UricAcid;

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

public class BloodUricAcidView extends View {

    public BloodUricAcidView(Context context) {
        this(context, null);
    }

    public BloodUricAcidView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public BloodUricAcidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttr has to run before initValue, because the paints copy the colours that the
        // attributes may have changed.
        initAttr(attrs);
        initValue();
    }

    /**
     * Created once in initValue and reused on every draw; only the stroke width and the text size
     * change per draw.
     */
    private Paint strokePaint;
    private Paint textPaint;
    private Paint solidPaint;
    /**
     * Overwritten from the canvas size at the start of every onDraw.
     */
    private int sceenHeight;
    private int sceenWidth;
    /**
     * 边框颜色
     */
    private int strokeColor = Color.rgb(0xfe, 0x94, 0x01);

    /***
     * 实心颜色
     */
    private int solidColor = Color.rgb(0xfe, 0x94, 0x01);
    /**
     * 文字颜色
     */
    private int textColor = Color.rgb(0xfe, 0x94, 0x01);

    /**
     * 可选取的最大值和最小值
     */
    private float minValue = 90;
    private float maxValue = 600;

    /**
     * 当前选取的最大值和最小值
     */
    private float curretMinValue = 0;

    /**
     * Both start at 0. With the default minimum of 90, onDraw's check minValue < curretMaxValue
     * fails, so no fill is drawn until a range is set.
     */
    private float curretMaxValue = 0;
    /**
     * 显示几个值
     */
    private int intervalNumber = 5;
    /**
     * The base unit for the bar and the text, set in onDraw to the height divided by 6.
     */
    private float radio = 0;

    /**
     * @param curretMinValue the curretMinValue to set
     * @param curretMaxValue the curretMaxValue to set
     */
    public void setCurretMinValue(float curretMinValue, float curretMaxValue) {
        // Raises the low end to at least minValue and caps the high end at maxValue: with the
        // defaults, (50, 700) becomes (90, 600). Nothing checks that low is not above high.
        this.curretMinValue = curretMinValue > minValue ? curretMinValue : minValue;
        this.curretMaxValue = curretMaxValue < maxValue ? curretMaxValue : maxValue;
        invalidate();
    }

    private void initAttr(AttributeSet attrs) {
        // Views built in code with no attributes keep the field defaults.
        if (null == attrs) return;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.bloodView);
        // Bounds are read as integers and then stored as floats.
        minValue = ta.getInt(R.styleable.bloodView_minValue, 90);
        maxValue = ta.getInt(R.styleable.bloodView_maxValue, 600);
        intervalNumber = ta.getInt(R.styleable.bloodView_intervalNumber, 5);
        strokeColor = ta.getColor(R.styleable.bloodView_strokeColor, Color.rgb(0xfe, 0x94, 0x01));
        solidColor = ta.getColor(R.styleable.bloodView_solidColor, Color.rgb(0xfe, 0x94, 0x01));
        textColor = ta.getColor(R.styleable.bloodView_textColor, Color.rgb(0xfe, 0x94, 0x01));
        ta.recycle();
    }


    private void initValue() {
        /**初始化画笔**/
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        /**初始化实心画笔**/
        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setColor(solidColor);
        solidPaint.setStyle(Paint.Style.FILL);
        /**初始化文字画笔**/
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
        // sceenHeight / 6 is integer division: a height of 125 gives radio 20, not 20.83. With
        // radio 20 the stroke is 2 wide and the text size is 20 × 4 / 3 ≈ 26.67.
        radio = sceenHeight / 6;
        /**设置边框画笔的粗细**/
        strokePaint.setStrokeWidth(radio / 10);
        /**绘制出一个圆角矩形**/
        Path path = new Path();
        // The bar runs from y = radio to y = 3 × radio, so it is 2 × radio tall. Its corner radius
        // of radio makes the ends fully round.
        path.addRoundRect(0, radio, sceenWidth, radio * 3, radio, radio, Path.Direction.CCW);
        canvas.drawPath(path, strokePaint);
        textPaint.setTextSize(radio * 4 / 3);
        for (int i = 0; i < intervalNumber; i++) {
            // With the defaults the step is (600 − 90) / 4 = 127.5, giving labels 90.0, 217.5,
            // 345.0, 472.5 and 600.0. Float concatenation always shows a decimal part.
            float labelValue = minValue + (maxValue - minValue) / (intervalNumber - 1) * i;
            String valueStr = (labelValue
                    + "");
            float textWidth = textPaint.measureText(valueStr);
            // sceenWidth / (intervalNumber - 1) is integer division, so a width of 400 with 5
            // labels gives slots 100 apart. The first label starts at x = 0.
            if (i == 0) {
                // The baseline sits 3 px above the bottom edge.
                canvas.drawText(valueStr, sceenWidth / (intervalNumber - 1) * i, sceenHeight - 3, textPaint);
            } else if (i == intervalNumber) {
                canvas.drawText(valueStr, sceenWidth / (intervalNumber - 1) * i - textWidth / 2, sceenHeight - 3, textPaint);

            } else {
                // These labels are right-aligned to their slot, so the last one ends at the right
                // edge (x = 400 in the example).
                canvas.drawText(valueStr, sceenWidth / (intervalNumber - 1) * i - textWidth, sceenHeight - 3, textPaint);
            }
        }
        if (minValue < curretMaxValue) {
            // Maps each value to x by its share of the bounds. With bounds 90–600, width 400 and
            // range 200–400: left = 110 / 510 × 400 ≈ 86.3 and right = 310 / 510 × 400 ≈ 243.1.
            // The fill uses the same vertical span as the outline.
            RectF rectf = new RectF((float) ((curretMinValue - minValue) * 1.0 / (maxValue - minValue) * sceenWidth), radio, (float) ((curretMaxValue - minValue) * 1.0 / (maxValue - minValue) * sceenWidth), radio * 3);
            canvas.drawRoundRect(rectf, radio, radio, solidPaint);
        }
    }
}
