/*
 * The emotion progress bar under another class name; it only forwards its constructors to
 * ProgressViewNew.
 */
package com.draletix.tech.app.views.emotion;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 情绪进度条的旧名字，绘制同 ProgressViewNew。
 */
public class ProgressView extends ProgressViewNew {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
