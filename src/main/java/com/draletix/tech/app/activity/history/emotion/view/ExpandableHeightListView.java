/*
 * Makes the list measure the full height of all its rows rather than just the visible part, so a
 * scrolling parent scrolls the whole list as one block.
 */
package com.draletix.tech.app.activity.history.emotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：高度展开到所有条目，由外层滚动。
 */
public class ExpandableHeightListView extends ListView {

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is replaced with AT_MOST and a huge size that still fits a MeasureSpec, so
        // ListView sums every row's height instead of stopping at the parent's limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
