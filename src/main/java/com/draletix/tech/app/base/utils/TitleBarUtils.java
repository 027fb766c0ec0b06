/*
 * Styles a TitleBar: one helper sets a black title and black right text on a white background, and
 * the other hides the divider line placed beside the bar.
 */
package com.draletix.tech.app.base.utils;

import android.graphics.Color;
import android.view.View;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

/**
 * 当前类注释:titleBar 工具类
 */
public class TitleBarUtils {
    /**
     * 设置好当前统一的标题样式
     *
     * @param titleBar
     */
    public static void setTitleInThisApp(TitleBar titleBar) {
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setRightTextColor(Color.BLACK);
    }

    /**
     * 隐藏标题栏下方的分割线
     *
     * @param titleBar
     */
public static void hideLine(TitleBar titleBar) {
        if (titleBar == null || titleBar.getParent() == null) {
            return;
        }
        // The divider is looked up from the title bar's parent, so if titleLine is not there,
        // findViewById returns null and the resulting exception is caught and printed.
        View v = ((View) titleBar.getParent());
        try {
            v.findViewById(R.id.titleLine).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
