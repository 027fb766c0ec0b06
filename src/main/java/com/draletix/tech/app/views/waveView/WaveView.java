/*
 * A ripple view that draws expanding, fading circles. While running, a runnable adds a start time
 * every speed ms. onDraw works out each circle's radius and alpha from its age divided by
 * duration, and drops circles older than duration. It keeps redrawing about every 16 ms while any
 * circle remains, so circles already started finish expanding after stop().
 */
package com.draletix.tech.app.views.waveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹（扫描动画）：start() 后每 speed 毫秒从中心生出一个圆，duration 毫秒内按插值器扩散到边缘并淡出；
 * stop() 后不再生成新圆，已有的圆扩散完为止。
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only start times are stored; each circle's size and alpha are recomputed on every draw.
     */
    private final List<Long> circleStartTimes = new ArrayList<>();
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean isRunning;

    private final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            // A tick already posted before stop() adds no circle and stops the loop.
            if (!isRunning) return;
            newCircle();
            postDelayed(this, speed);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void start() {
        // Ignored while running, so repeated calls cannot start two loops.
        if (isRunning) return;
        isRunning = true;
        removeCallbacks(createCircle);
        post(createCircle);
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(createCircle);
    }

    private void newCircle() {
        // Wall-clock time, the same clock onDraw uses to age the circles.
        circleStartTimes.add(System.currentTimeMillis());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by half the stroke so a stroked circle at full size stays inside the view.
        float maxRadius = Math.min(cx, cy) - paint.getStrokeWidth() / 2;
        int baseAlpha = Color.alpha(paint.getColor());
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circleStartTimes.iterator();
        while (iterator.hasNext()) {
            // Example: with duration 2000 and a circle 500 ms old, fraction is 0.25. A linear
            // interpolator then gives a quarter of the maximum radius at 75 % of the base alpha.
            float fraction = (now - iterator.next()) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            // Clamped at 0 so a circle whose start time is ahead of now is not given a negative
            // size.
            float value = interpolator.getInterpolation(Math.max(0f, fraction));
            paint.setAlpha((int) (baseAlpha * (1f - value)));
            canvas.drawCircle(cx, cy, maxRadius * value, paint);
        }
        // Restores the colour's own alpha so the next frame, and the setters, start from the base
        // value.
        paint.setAlpha(baseAlpha);
        // Redrawing stops by itself once the last circle has expired.
        if (!circleStartTimes.isEmpty()) postInvalidateDelayed(16);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops creating circles when the view leaves the window, so the runnable stops reposting
        // itself.
        stop();
        super.onDetachedFromWindow();
    }
}
