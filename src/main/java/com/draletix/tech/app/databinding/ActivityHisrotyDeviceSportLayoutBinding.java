/*
 * Gives typed access to the activity_hisroty_device_sport_layout resource, which holds only a
 * content RelativeLayout and the two date widgets under a LinearLayout root. Each inflate overload
 * inflates the layout and passes the root to bind. bind looks the three children up in order and
 * builds an instance only when none is missing.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotyDeviceSportLayoutBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final NpDateChooseView npDateChooseView;
    public final NpDateTypeSelectView npDateTypeSelectView;
    private final LinearLayout rootView;

    private ActivityHisrotyDeviceSportLayoutBinding(LinearLayout rootView, RelativeLayout contentLayout, NpDateChooseView npDateChooseView, NpDateTypeSelectView npDateTypeSelectView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.npDateChooseView = npDateChooseView;
        this.npDateTypeSelectView = npDateTypeSelectView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHisrotyDeviceSportLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHisrotyDeviceSportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself. The root is added to parent only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_hisroty_device_sport_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHisrotyDeviceSportLayoutBinding bind(View rootView) {
        // i follows the lookup in progress, so if content_layout is found but npDateChooseView is
        // not, the exception names npDateChooseView.
        int i = R.id.content_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (relativeLayout != null) {
            i = R.id.npDateChooseView;
            NpDateChooseView npDateChooseView = (NpDateChooseView) ViewBindings.findChildViewById(rootView, R.id.npDateChooseView);
            if (npDateChooseView != null) {
                i = R.id.npDateTypeSelectView;
                NpDateTypeSelectView npDateTypeSelectView = (NpDateTypeSelectView) ViewBindings.findChildViewById(rootView, R.id.npDateTypeSelectView);
                if (npDateTypeSelectView != null) {
                    // rootView must itself be a LinearLayout for this cast to succeed.
                    return new ActivityHisrotyDeviceSportLayoutBinding((LinearLayout) rootView, relativeLayout, npDateChooseView, npDateTypeSelectView);
                }
            }
        }
        // Reached when any of the three lookups returned null; the message carries the full
        // resource name of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
