/*
 * A ListView whose rows can slide left to reveal a delete area. On each press it finds the ZQView
 * under the finger and collapses any other row left open. It then routes the gesture to that row
 * first and falls back to normal list handling when the row does not claim it.
 */
package com.draletix.tech.app.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 支持左滑删除的 ListView：把触摸转给手指下的 ZQView，按下别的行时收回已展开的行。
 */
public class ZQListView extends ListView {

    private ZQView focusedItem;

    public ZQListView(Context context) {
        super(context);
    }

    public ZQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            // pointToPosition gives an adapter position, and subtracting the first visible
            // position turns it into a child index.
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            ZQView item = child instanceof ZQView ? (ZQView) child : null;
            // Pressing another row, or empty space, collapses the row that was open.
            if (focusedItem != null && focusedItem != item) focusedItem.shrink();
            focusedItem = item;
        }
        if (focusedItem != null && focusedItem.onSlide(event)) {
            // While the row is sliding, move events are not passed to the list, so the list does
            // not scroll.
            if (event.getAction() == MotionEvent.ACTION_MOVE) return true;
            // On release or cancel of a horizontal slide, the list gets a cancel instead, so it
            // drops its pressed state and fires no item click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
