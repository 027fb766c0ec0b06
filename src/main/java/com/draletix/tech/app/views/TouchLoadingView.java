/*
 * A round press-and-hold button. A press starts a runnable that reposts itself every FRAME ms and
 * derives progress from the time elapsed since the press. Progress is drawn as a clockwise ring
 * around a filled circle. When progress reaches 1 the listener fires, and releasing at any point
 * resets the ring to empty.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 长按完成的按钮（暂停运动）：按住时外圈进度走满 PRESS_TIME 后回调 onPressCompleted，中途松手进度清零。
 */
public class TouchLoadingView extends View {

    public interface OnPressCompletedListener {
        void onPressCompleted();
    }

    /**
     * Hold time in ms needed to fill the ring and fire the listener.
     */
    private static final long PRESS_TIME = 1500;
    /**
     * Repost interval in ms, about 60 redraws per second.
     */
    private static final long FRAME = 16;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private OnPressCompletedListener onPressCompletedListener;
    private long pressStart;
    private float progress;//0~1

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Progress comes from elapsed time, not from counting ticks, so late frames do not
            // slow the ring. For example, 750 ms after the press it is 0.5, a half ring.
            progress = Math.min(1f, (float) (android.os.SystemClock.uptimeMillis() - pressStart) / PRESS_TIME);
            invalidate();
            // The runnable is not reposted once full, so the listener fires once per press and the
            // ring stays full until release.
            if (progress >= 1f) {
                if (onPressCompletedListener != null) onPressCompletedListener.onPressCompleted();
            } else {
                postDelayed(this, FRAME);
            }
        }
    };

    public TouchLoadingView(Context context) {
        this(context, null);
    }

    public TouchLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#F5A623"));
        ringPaint.setColor(Color.parseColor("#FF233E"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    public void setOnPressCompletedListener(OnPressCompletedListener onPressCompletedListener) {
        this.onPressCompletedListener = onPressCompletedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressStart = android.os.SystemClock.uptimeMillis();
                progress = 0;
                // Clears any pending tick so a repeated down event does not run two loops at once.
                removeCallbacks(tick);
                post(tick);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(tick);
                progress = 0;
                invalidate();
                return true;
        }
        // Claims every other event too, so the view keeps receiving the gesture through to its up
        // event.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ring radius is inset by half the stroke so the stroke stays inside the view. The
        // fill is inset another half stroke so it meets the ring's inner edge. Example: an 80 dp
        // view with a 4 dp stroke gives a ring at radius 38 and a fill of radius 36.
        float half = ringPaint.getStrokeWidth() / 2, r = Math.min(cx, cy) - half;
        canvas.drawCircle(cx, cy, r - half, circlePaint);
        if (progress > 0) {
            ringRect.set(cx - r, cy - r, cx + r, cy + r);
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise by 360 × progress.
            canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
        }
    }
}
