/*
 * Lets the user drag a RelativeLayout around inside its parent. It takes every touch from its
 * children and moves itself on each move event by the finger's raw screen delta. The new position
 * is clamped to the parent's bounds and applied with layout(). On release or cancel it passes its
 * final edges to the listener.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 可拖动的布局：手指拖动时跟随移动（不超出父布局），松手后把新的位置交给 OnCoordinateListener。
 */
public class DragView extends RelativeLayout {

    public interface OnCoordinateListener {
        void onCoordinate(int left, int top, int right, int bottom);
    }

    private OnCoordinateListener onCoordinateListener;
    private float lastX, lastY;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCoordinateListener(OnCoordinateListener onCoordinateListener) {
        this.onCoordinateListener = onCoordinateListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event means children never receive touches, so the whole layout
        // acts as one drag handle and buttons inside it get no clicks.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-local coordinates would change each
                // time layout() moves the view, which would corrupt the next delta.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                moveBy(dx, dy);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onCoordinateListener != null) {
                    onCoordinateListener.onCoordinate(getLeft(), getTop(), getRight(), getBottom());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 移动 dx、dy，限制在父布局内
     */
    private void moveBy(int dx, int dy) {
        // Proposed new top-left corner; the size stays unchanged.
        int left = getLeft() + dx, top = getTop() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Example: in a 1080 px wide parent a 200 px wide view may sit at left 0..880, so a
            // proposed left of -15 becomes 0 and 900 becomes 880.
            left = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
            top = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
        }
        // Sets the bounds directly without touching the layout params.
        layout(left, top, left + getWidth(), top + getHeight());
    }
}
