/*
 * Turns touch events into horizontal scroll steps for a ruler view. During a drag it reports
 * finger movement directly. A fast release starts a fling that a main-thread runnable plays back
 * in small deltas. Each run ends with onJustify and then onFinished, in that order. The justified
 * flag lets onJustify start one more scroll before the run counts as finished.
 */
package com.draletix.tech.app.views.rulerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * RulerView 的横向滚动器：拖动时把手指的位移交给 onScroll，松手后按速度惯性滚动，停下时 onJustify 对齐刻度，
 * 全部结束后 onFinished。scroll(distance, time) 让内容在 time 毫秒内移动 distance（onScroll 收到 -distance）。
 */
public class RulerViewScroller {

    public interface ScrollingListener {
        void onScroll(int distance);

        void onStarted();

        void onFinished();

        void onJustify();
    }

    private final ScrollingListener listener;
    private final Scroller scroller;
    /**
     * Tied to the main looper, so listener callbacks from animation steps run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int minFlingVelocity, maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouchX;
    private int lastScrollX;
    private boolean isScrollingPerformed, justified;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            // Advances the scroller to the current time; running is false once it has reached its
            // end.
            boolean running = scroller.computeScrollOffset();
            int currX = scroller.getCurrX();
            // The delta is the previous x minus the current x, so content moves against the
            // scroller. A scroll(distance) therefore reports steps that add up to -distance, and a
            // fling toward negative x moves content to the right.
            int delta = lastScrollX - currX;
            lastScrollX = currX;
            if (delta != 0) listener.onScroll(delta);
            if (running && !scroller.isFinished()) {
                // Reposting through the handler gives one step per pass of the message loop until
                // the scroller ends.
                handler.post(this);
            } else {
                onStopped();
            }
        }
    };

    public RulerViewScroller(Context context, ScrollingListener listener) {
        this.listener = listener;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 内容在 time 毫秒内移动 distance 像素
     */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        handler.removeCallbacks(animation);
        // Restarts delta tracking from 0, because the scroller always starts at x 0 here.
        lastScrollX = 0;
        scroller.startScroll(0, 0, distance, 0, time);
        startScrolling();
        handler.post(animation);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Touching down stops a running fling or scroll at once.
                scroller.forceFinished(true);
                handler.removeCallbacks(animation);
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (event.getX() - lastTouchX);
                if (distance != 0) {
                    startScrolling();
                    listener.onScroll(distance);
                    // Adds the whole-pixel step instead of taking the raw x, so the fractional
                    // part of a movement carries into the next event.
                    lastTouchX += distance;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                // The tracker is recycled once per gesture and obtained again on the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                // Only an up event faster than the minimum fling speed flings. A cancel or a slow
                // release goes straight to the stop sequence.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(velocityX) > minFlingVelocity) {
                    lastScrollX = 0;
                    // The velocity is negated so that, after the delta inversion, content keeps
                    // moving the way the finger did. The ±Integer.MAX_VALUE/2 bounds put no
                    // practical limit on travel.
                    scroller.fling(0, 0, (int) -velocityX, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                    startScrolling();
                    handler.post(animation);
                } else {
                    onStopped();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        // onStarted runs only once per run, and each new run clears justified so it gets its own
        // justify step.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            justified = false;
            listener.onStarted();
        }
    }

    /**
     * 滚动停下：先对齐刻度（可能再次滚动），对齐滚动结束后才算完成
     */
    private void onStopped() {
        // Example: onJustify may call scroll() to snap to a tick, which restarts the animation and
        // returns here while the scroller is busy. When that scroll ends, onStopped runs again and
        // skips onJustify because justified is already set. It then calls onFinished.
        if (!justified) {
            justified = true;
            listener.onJustify();
            if (!scroller.isFinished()) return;
        }
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            listener.onFinished();
        }
    }
}
