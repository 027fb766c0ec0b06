/*
 * Draws a semicircular gauge on the top half of a circle fitted into the view: a sweep-gradient
 * track, a progress arc over it, and a dot at the current progress angle. onDraw first sizes the
 * shared rectF, then runs the three draw helpers in order so the dot lands on top. progress and
 * maxProgress drive both the arc's sweep and the dot's angle. Each setter stores its value and
 * invalidates.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class PressureColorfulArcProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint dotPaint;
    /**
     * These are the circle's bounds, reset in every onDraw before the helpers draw into them.
     */
    private RectF rectF;
    private int[] color3 = new int[]{
            0xFFFF0000, // 红色
            0xFFFFFF00, // 黄色
            0xFF00FF00, // 绿色
            0xFF00FFFF, // 青色
            0xFF0000FF, // 蓝色
            0xFFFF00FF, // 紫色
            0xFFFF0000  // 回到红色
    };
    private int[] colors = new int[]{
            0xFFFF6C4A,
            0xFF56D46F,
            0xFFFF574A,
            0xFF78CB67,
            0xFFBEBA58,
            0xFFFFAB4A,
            0xFFFF6147
    };
    private float[] positions = new float[]{ 0f, 0.17f, 0.33f, 0.5f, 0.7f, 0.83f, 1f };
    private float strokeWidth = 50f;
    private float progress = 0f;
    private float maxProgress = 100f;
    private float dotRadius = 20f;

    public PressureColorfulArcProgressBar(Context context) {
        super(context);
        init();
    }

    public PressureColorfulArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PressureColorfulArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The paint stays transparent until setProgressColor is called, so by default only the dot
        // shows progress.
        progressPaint.setColor(Color.TRANSPARENT);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Subtracting half the stroke keeps the thick stroke inside the view: a 400x300 view with
        // a stroke of 50 gives a radius of 125.
        float radius = Math.min(width, height) / 2 - strokeWidth / 2;
        rectF.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);

        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
        drawProgressDot(canvas);
    }

    private void drawBackgroundArc(Canvas canvas) {
        // SweepGradient positions run one full clockwise turn starting at 3 o'clock. The arc
        // starts at 180 degrees and sweeps 180, covering the top half, so only the stops from 0.5
        // to 1 show on the track.
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2, colors, positions);
        backgroundPaint.setShader(sweepGradient);
        canvas.drawArc(rectF, 180, 180, false, backgroundPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        // Progress 25 of 100 sweeps 45 degrees, from 9 o'clock towards 12. maxProgress must be
        // nonzero. setProgress does not clamp, so a value above maxProgress sweeps past the half
        // circle.
        float sweepAngle = 180 * (progress / maxProgress);
        canvas.drawArc(rectF, 180, sweepAngle, false, progressPaint);
    }

    private void drawProgressDot(Canvas canvas) {
        // The angle matches the arc's end, measured from 3 o'clock. Progress 50 of 100 gives 270
        // degrees, where sin is -1; since y grows downward, the dot sits straight above the
        // center.
        float angle = 180 * (progress / maxProgress) + 180;
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // This must match the radius in onDraw so the dot lies on the stroke's center line.
        float radius = Math.min(getWidth(), getHeight()) / 2 - strokeWidth / 2;
        float dotX = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
        float dotY = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
        canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    public void setDotRadius(float radius) {
        this.dotRadius = radius;
        invalidate();
    }
}
