/*
 * Gives typed access to the activity_hisroty_emotion_layout resource: a content RelativeLayout,
 * the two date widgets, and an included sub-layout exposed as its own
 * IncludeHistoryEmotionSelectShowLayoutBinding. inflate produces the root and hands it to bind.
 * bind resolves the children in order and binds the included view before moving on. It constructs
 * an instance only once every lookup is non-null.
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

public final class ActivityHisrotyEmotionLayoutBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    /**
     * Nested binding built by passing the history_select_show view to
     * IncludeHistoryEmotionSelectShowLayoutBinding.bind, rather than the raw View.
     */
    public final IncludeHistoryEmotionSelectShowLayoutBinding historySelectShow;
    public final NpDateChooseView npDateChooseView;
    public final NpDateTypeSelectView npDateTypeSelectView;
    private final LinearLayout rootView;

    private ActivityHisrotyEmotionLayoutBinding(LinearLayout rootView, RelativeLayout contentLayout, IncludeHistoryEmotionSelectShowLayoutBinding historySelectShow, NpDateChooseView npDateChooseView, NpDateTypeSelectView npDateTypeSelectView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.historySelectShow = historySelectShow;
        this.npDateChooseView = npDateChooseView;
        this.npDateTypeSelectView = npDateTypeSelectView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHisrotyEmotionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHisrotyEmotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the flag below, so with attachToParent true the parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_hisroty_emotion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHisrotyEmotionLayoutBinding bind(View rootView) {
        int i = R.id.content_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (relativeLayout != null) {
            i = R.id.history_select_show;
            // Fetched as a plain View because it is wrapped in its own binding on the next step
            // rather than stored directly.
            View historySelectShowView = ViewBindings.findChildViewById(rootView, R.id.history_select_show);
            if (historySelectShowView != null) {
                // Bound as soon as the included view is found, before the date widgets are looked
                // up. It is therefore done even if a later lookup fails and the method throws.
                IncludeHistoryEmotionSelectShowLayoutBinding historySelectShowBinding = IncludeHistoryEmotionSelectShowLayoutBinding.bind(historySelectShowView);
                i = R.id.npDateChooseView;
                NpDateChooseView npDateChooseView = (NpDateChooseView) ViewBindings.findChildViewById(rootView, R.id.npDateChooseView);
                if (npDateChooseView != null) {
                    i = R.id.npDateTypeSelectView;
                    NpDateTypeSelectView npDateTypeSelectView = (NpDateTypeSelectView) ViewBindings.findChildViewById(rootView, R.id.npDateTypeSelectView);
                    if (npDateTypeSelectView != null) {
                        return new ActivityHisrotyEmotionLayoutBinding((LinearLayout) rootView, relativeLayout, historySelectShowBinding, npDateChooseView, npDateTypeSelectView);
                    }
                }
            }
        }
        // i holds the id whose lookup failed, e.g. history_select_show when content_layout exists
        // but the included view does not. getResourceName renders that id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
