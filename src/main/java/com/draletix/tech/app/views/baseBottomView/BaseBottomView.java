/*
 * A title-less dialog that shows the given layout pinned to the bottom edge of the screen at full
 * width, with its height wrapping the content.
 */
package com.draletix.tech.app.views.baseBottomView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的布局：把传入的布局铺满宽度贴在屏幕底部显示。
 */
public class BaseBottomView extends Dialog {

    public BaseBottomView(Context context, int layoutId) {
        super(context);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
