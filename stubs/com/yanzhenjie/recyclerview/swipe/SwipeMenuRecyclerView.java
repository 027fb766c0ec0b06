// Stand-in for recyclerview-swipe 1.1.4 (served, but built on android.support, so it can't be used
// with androidx): the list view the app's layouts name, an androidx RecyclerView. The app adds no
// swipe menus to it.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
