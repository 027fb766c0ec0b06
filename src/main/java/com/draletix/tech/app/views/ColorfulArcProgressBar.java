/*
 * Draws the upper half of a circle as a progress bar, centred in the view with a radius that keeps
 * the stroke inside its smaller side. Each draw paints a background semicircle with a sweep
 * gradient, then a solid progress arc from the left end (transparent until setProgressColor is
 * called), then a dot at the progress end. Every setter stores its value and invalidates, so the
 * next onDraw recomputes all geometry from the current size.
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

public class ColorfulArcProgressBar extends View {

    private int[] color3 = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private int[] colors = {0xFFF27E0A, 0xFFF61C9E, 0xFFF61C9E, 0xFFF61C9E, 0xFFF61C9E, 0xFF00B3F2, 0xFFF27E0A};
    /**
     * The gradient wraps the full circle while the arc covers only 180° to 360°, so only the stops
     * from 0.50 to 1 appear on the bar.
     */
    private float[] positions = {0f, 0.17f, 0.33f, 0.50f, 0.70f, 0.83f, 1f};  // 颜色的位置

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint dotPaint;
    private RectF rectF;
    private float strokeWidth = 50;
    private float progress = 0;
    private float maxProgress = 100;
    private float dotRadius = 20;

    public ColorfulArcProgressBar(Context context) {
        super(context);
        init();
    }

    public ColorfulArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorfulArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        progressPaint.setColor(0);  // 透明颜色

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFFFFFFFF);  // 默认白色

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // min / 2 is integer division, so an odd side loses half a pixel. Subtracting half the
        // stroke keeps the stroke within the view.
        float radius = Math.min(width, height) / 2 - strokeWidth / 2;
        rectF.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);

        drawBackgroundArc(canvas);
        drawProgressArc(canvas);
        drawProgressDot(canvas);
    }

    private void drawBackgroundArc(Canvas canvas) {
        // A new gradient is created on every draw, so it always follows the view's current centre.
        SweepGradient gradient = new SweepGradient(getWidth() / 2, getHeight() / 2, colors, positions);
        backgroundPaint.setShader(gradient);
        canvas.drawArc(rectF, 180, 180, false, backgroundPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        // progress is not clamped, so values above maxProgress sweep past the right end and
        // negative values sweep backwards.
        float sweepAngle = (progress / maxProgress) * 180;
        canvas.drawArc(rectF, 180, sweepAngle, false, progressPaint);
    }

    private void drawProgressDot(Canvas canvas) {
        // Example: progress 50 of 100 gives 270°, where cos is 0 and sin is -1, so the dot sits at
        // the top centre of the arc.
        float angle = 180 + (progress / maxProgress) * 180;
        // The radius is computed again here and matches the one used for rectF, so the dot stays
        // centred on the stroke.
        float dotX = getWidth() / 2 + (Math.min(getWidth(), getHeight()) / 2 - strokeWidth / 2) *
                (float) Math.cos(Math.toRadians(angle));
        float dotY = getHeight() / 2 + (Math.min(getWidth(), getHeight()) / 2 - strokeWidth / 2) *
                (float) Math.sin(Math.toRadians(angle));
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
