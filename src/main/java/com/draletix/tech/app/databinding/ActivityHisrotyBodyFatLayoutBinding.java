/*
 * Gives typed access to the views of the activity_hisroty_body_fat_layout resource. Either inflate
 * overload inflates the layout and passes the new root to bind. bind can also be called on a tree
 * the caller already holds. bind looks up eight required children by id in a fixed order and
 * builds the object only when every lookup succeeds, so each public field of an instance is
 * non-null. getRoot returns the same LinearLayout that bind received.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotyBodyFatLayoutBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final NpDateChooseView npDateChooseView;
    public final NpDateTypeSelectView npDateTypeSelectView;
    private final LinearLayout rootView;
    public final TextView selectTimeTv;
    public final TextView selectValueTv;
    public final TextView selectValueUnitTv;
    public final TextView tvBodyFatValue;
    public final TextView tvSuggestWeightValue;

    private ActivityHisrotyBodyFatLayoutBinding(LinearLayout rootView, RelativeLayout contentLayout, NpDateChooseView npDateChooseView, NpDateTypeSelectView npDateTypeSelectView, TextView selectTimeTv, TextView selectValueTv, TextView selectValueUnitTv, TextView tvBodyFatValue, TextView tvSuggestWeightValue) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.npDateChooseView = npDateChooseView;
        this.npDateTypeSelectView = npDateTypeSelectView;
        this.selectTimeTv = selectTimeTv;
        this.selectValueTv = selectValueTv;
        this.selectValueUnitTv = selectValueUnitTv;
        this.tvBodyFatValue = tvBodyFatValue;
        this.tvSuggestWeightValue = tvSuggestWeightValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHisrotyBodyFatLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityHisrotyBodyFatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the root is added by hand below when asked. A
        // non-null parent still lets the inflater give the root layout params from it. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_hisroty_body_fat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHisrotyBodyFatLayoutBinding bind(View rootView) {
        // i tracks the id being looked up, so the final throw names the first missing view. For
        // example, if content_layout and npDateChooseView are found but npDateTypeSelectView is
        // not, i still holds R.id.npDateTypeSelectView when control falls out of the nested
        // checks.
        int i = R.id.content_layout;
        // findChildViewById returns null when no view under rootView carries the id, and each
        // nested check relies on that.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (relativeLayout != null) {
            i = R.id.npDateChooseView;
            NpDateChooseView npDateChooseView = (NpDateChooseView) ViewBindings.findChildViewById(rootView, R.id.npDateChooseView);
            if (npDateChooseView != null) {
                i = R.id.npDateTypeSelectView;
                NpDateTypeSelectView npDateTypeSelectView = (NpDateTypeSelectView) ViewBindings.findChildViewById(rootView, R.id.npDateTypeSelectView);
                if (npDateTypeSelectView != null) {
                    i = R.id.select_time_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_time_tv);
                    if (textView != null) {
                        i = R.id.select_value_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_value_tv);
                        if (textView2 != null) {
                            i = R.id.select_value_unit_tv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_value_unit_tv);
                            if (textView3 != null) {
                                i = R.id.tv_Body_fat_value;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_Body_fat_value);
                                if (textView4 != null) {
                                    i = R.id.tv_suggest_weight_value;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_suggest_weight_value);
                                    if (textView5 != null) {
                                        // The cast also requires rootView itself to be a
                                        // LinearLayout; otherwise this throws ClassCastException
                                        // even with all children present.
                                        return new ActivityHisrotyBodyFatLayoutBinding((LinearLayout) rootView, relativeLayout, npDateChooseView, npDateTypeSelectView, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
