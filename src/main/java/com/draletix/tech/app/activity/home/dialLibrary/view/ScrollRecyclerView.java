/*
 * The gesture is claimed on ACTION_DOWN, then kept or released on each move by comparing the
 * distance from the down point; up and cancel hand control back to the parent.
 */
package com.draletix.tech.app.activity.home.dialLibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动的 RecyclerView（预置表盘）：横向拖动时不让外层滚动布局拦截。
 */
public class ScrollRecyclerView extends RecyclerView {

    private float downX, downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claimed at once, before a direction is known, so the parent cannot take the
                // first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties count as horizontal: a move of 10 px across and 10 down keeps the gesture,
                // while 5 across and 12 down lets the parent scroll.
                boolean horizontal = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
