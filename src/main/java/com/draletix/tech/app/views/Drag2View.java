/*
 * Draggable layout that behaves exactly like DragView; it only adds constructors, so intercepting,
 * clamping and the release callback are all inherited.
 */
package com.draletix.tech.app.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二种时间样式的可拖动布局，拖动与坐标回调同 DragView。
 */
public class Drag2View extends DragView {

    public Drag2View(Context context) {
        super(context);
    }

    public Drag2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
