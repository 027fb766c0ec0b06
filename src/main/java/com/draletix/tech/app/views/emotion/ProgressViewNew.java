/*
 * Draws a half-circle gauge: a grey 180° track, a colour-gradient arc over it whose sweep is
 * currentAngle, and the count as bold text below. setCurrentCount maps a value to an angle between
 * 0 and 180 and animates from the current angle. Each animation frame stores the angle and
 * invalidates, so onDraw repaints with the new sweep. onMeasure uses the offered size unless the
 * parent leaves it unspecified.
 */
package com.draletix.tech.app.views.emotion;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.draletix.tech.app.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProgressViewNew extends View {


    private static final float DEFAULT_BORDER_WIDTH = 40;
    private static final int DEFAULT_MIN_WIDTH = 200;

    /**
     * Pixel sizes are computed in field initialisers, which run after the View constructor, so
     * getContext is already set.
     */
    private int DEFAULT_LITLE_WIDTH = dipToPx(5);
    private float textSize = dipToPx(20);
    private float BIM_textSize = dipToPx(16);
    private float Number_textSize = dipToPx(30);
    private int padding = dipToPx(10);
    /**
     * Inset of the arc bounds from the view edges. At density 3, textSize is 60px, so this is
     * max(40, 60) = 60.
     */
    private int marging = (int) Math.max(DEFAULT_BORDER_WIDTH, textSize);

    /**
     * Sweep of the coloured arc in degrees, changed only by the animator.
     */
    private float currentAngle = 0;
    private String countText = "";//总提示的数字

    /**
     * The value that fills the full 180°.
     */
    private float maxCount = 100;
    private float currentCount = 0;
    private float startAngle = 0;
    /**
     * Only used to pass the start angle to setAnimation.
     */
    private float lastAngle = 180;

    private int aniSpeed = 1000;

    private ValueAnimator progressAnimator;

    /**
     * The US locale keeps '.' as the decimal sign so Float.parseFloat can read the formatted text
     * back.
     */
    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    /**
     * Gradient colours, read from resources when the view is built.
     */
    private int colors[] = {getResources().getColor(R.color.happiness_emotion),
            getResources().getColor(R.color.calm_emotion),
            getResources().getColor(R.color.Unpleasant_emotion)
    };

    /**
     * Gradient stops; all zero until onDraw fills them.
     */
    private float positions[] = new float[colors.length];
    /**
     * Thresholds divided by maxCount to become gradient stops; only the first three are read. For
     * example, 24 / 100 = 0.24 is formatted as 0.2.
     */
    private double[] position_line = new double[]{0, 18.5, 24, 28, 35};//临界点


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = Math.min(getHeight() / 2, getWidth() / 2);
        Paint paint = new Paint(); //不透明底色圈画笔
        paint.setColor(getResources().getColor(R.color.gray)); //底色圆
        paint.setStrokeCap(Paint.Cap.SQUARE); //线条末端为方形
        // Integer maths from the height: a height of 400 with marging 60 gives (400 - 120) / 2 =
        // 140, so the oval spans 60 to 340.
        float circle_radius = ((getHeight() - marging * 2) / 2);
        RectF oval_back = new RectF(marging, marging, circle_radius * 2 + marging, circle_radius * 2 + marging);
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DEFAULT_BORDER_WIDTH);
        // Android measures angles clockwise from 3 o'clock, so starting at 180 and sweeping 180
        // traces the upper half from left to right.
        int startangle = 180;
        int sweepangle = 180;
        canvas.drawArc(oval_back, startangle, sweepangle, false, paint); //第二个参数是：起始角度。第三个参数是：扫过的角度


        Paint paint_rect = new Paint();
        paint_rect.setStyle(Paint.Style.STROKE);

        paint_rect.setAntiAlias(true);
        paint_rect.setStrokeWidth(DEFAULT_BORDER_WIDTH);
        paint_rect.setStrokeCap(Paint.Cap.SQUARE);

        LinearGradient lg = new LinearGradient(0, 0, getWidth(), getWidth(), colors, positions, Shader.TileMode.MIRROR);


        // Stops are recomputed each frame and rounded to one decimal.
        positions[0] = Float.parseFloat(df.format(position_line[0] / maxCount));
        positions[1] = Float.parseFloat(df.format(position_line[1] / maxCount));
        positions[2] = Float.parseFloat(df.format(position_line[2] / maxCount));
        // The gradient is centred on the arc's centre.
        SweepGradient sweepGradient = new SweepGradient((circle_radius + marging), (circle_radius + marging), colors, positions);
        Matrix matrix = new Matrix();
        // Rotating by 130° moves the sweep gradient's start away from 3 o'clock, which sets where
        // each colour falls along the upper half.
        matrix.setRotate(130, circle_radius + marging, circle_radius + marging);
        sweepGradient.setLocalMatrix(matrix);
        paint_rect.setShader(sweepGradient);

        // Same start as the track, so the coloured part grows clockwise from the left end over the
        // grey.
        canvas.drawArc(oval_back, startangle, currentAngle, false, paint_rect); //第二个参数是：起始角度。第三个参数是：扫过的角度


        //数字
        Paint paint_Number = new Paint();
        paint_Number.setTextSize(textSize);
        paint_Number.setColor(Color.BLACK);
        paint_Number.setAntiAlias(true);
        paint_Number.setTextAlign(Paint.Align.CENTER);
        paint_Number.setTextSize(Number_textSize);
        paint_Number.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        int width = getWidth();
        // Text baseline: with circle_radius 140, marging 60 and textSize 60, (200 / 3) * 2.5 + 60
        // gives 226.
        float a = (circle_radius + marging) / 3;
        int number = (int) (a * 2.5 + textSize);
        canvas.drawText(countText, width / 2, number, paint_Number);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measure(widthMeasureSpec, true), measure(heightMeasureSpec, false));
    }

    private int measure(int origin, boolean isWidth) {
        int result;
        int mode = View.MeasureSpec.getMode(origin);
        int size = View.MeasureSpec.getSize(origin);
        // EXACTLY and AT_MOST both take the full offered size. UNSPECIFIED takes min(200, size),
        // and a size of 0 becomes 200.
        if (mode == View.MeasureSpec.EXACTLY || mode == View.MeasureSpec.AT_MOST) {
            result = size;
        } else {
            result = Math.min(DEFAULT_MIN_WIDTH, size);
            if (result == 0) {
                result = DEFAULT_MIN_WIDTH;
            }
        }
        return result;
    }


    public ProgressViewNew(Context context) {
        super(context);
    }

    public ProgressViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * dip转换px
     */
    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 5 dip at density 2.75 is 13.75 + 0.5, which truncates to 14.
        return (int) (dip * density + (dip >= 0 ? 0.5f * 1 : -0.5f * 1));
    }


    /**
     * 设置当前数值
     *
     * @param currentCount 当前数值
     */
    public void setCurrentCount(float currentCount) {
        // The fraction is rounded to one decimal, so the arc moves in 18° steps: 47 / 100 = 0.47
        // becomes 0.5, or 90°. Values above maxCount are capped at 180°.
        String num_s = df.format(currentCount / maxCount);
        float num = Float.parseFloat(num_s);
        if (num > 1l)
            num = 1l;
        float angle = 180f * num;
        // The label shows the raw value truncated, not the rounded fraction.
        countText = (int) currentCount + "";
        // Starting from the angle shown now lets an interrupted animation carry on from where it
        // stopped.
        lastAngle = currentAngle;
        setAnimation(lastAngle, angle, aniSpeed);
    }

    /**
     * 设置动画
     *
     * @param last 起始角度
     * @param current 目标角度
     */
    private void setAnimation(float last, float current, int length) {
        // Stops any running animator so two of them don't both write currentAngle.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(last, current);
        Log.e("last=====", last + "");
        Log.e("current=====", current + "");
        progressAnimator.setDuration(length);

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle and invalidates, which triggers onDraw.
                currentAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        progressAnimator.start();
    }

}
