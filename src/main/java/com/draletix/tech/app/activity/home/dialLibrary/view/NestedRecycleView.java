/*
 * Only onMeasure is changed, and it ignores the parent's height limit.
 */
package com.draletix.tech.app.activity.home.dialLibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在滚动布局里的 RecyclerView：高度展开到所有条目，由外层滚动。
 */
public class NestedRecycleView extends RecyclerView {

    public NestedRecycleView(Context context) {
        super(context);
    }

    public NestedRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode. AT_MOST with that size lets every row be laid out.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
