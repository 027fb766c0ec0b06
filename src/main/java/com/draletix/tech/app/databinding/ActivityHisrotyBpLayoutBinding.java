/*
 * Gives typed access to the views of the activity_hisroty_bp_layout resource: three bp_count
 * TextViews, the content RelativeLayout, the two date widgets and the three select TextViews. Both
 * inflate overloads inflate the layout and end in bind. bind resolves the nine children by id and
 * constructs an instance only once all are found. The first missing one stops the chain with a
 * NullPointerException naming it, and getRoot hands back the LinearLayout root for attaching to a
 * window or container.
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

public final class ActivityHisrotyBpLayoutBinding implements ViewBinding {
    public final TextView bpCountAvgValueTxtView;
    public final TextView bpCountMaxValueTxtView;
    public final TextView bpCountMinValueTxtView;
    public final RelativeLayout contentLayout;
    public final NpDateChooseView npDateChooseView;
    public final NpDateTypeSelectView npDateTypeSelectView;
    /**
     * Private root kept alongside the public children; getRoot is the only way out and narrows the
     * ViewBinding return type to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView selectTimeTv;
    public final TextView selectValueTv;
    public final TextView selectValueUnitTv;

    /**
     * Private so instances come only from bind, after every argument has been checked non-null.
     */
    private ActivityHisrotyBpLayoutBinding(LinearLayout rootView, TextView bpCountAvgValueTxtView, TextView bpCountMaxValueTxtView, TextView bpCountMinValueTxtView, RelativeLayout contentLayout, NpDateChooseView npDateChooseView, NpDateTypeSelectView npDateTypeSelectView, TextView selectTimeTv, TextView selectValueTv, TextView selectValueUnitTv) {
        this.rootView = rootView;
        this.bpCountAvgValueTxtView = bpCountAvgValueTxtView;
        this.bpCountMaxValueTxtView = bpCountMaxValueTxtView;
        this.bpCountMinValueTxtView = bpCountMinValueTxtView;
        this.contentLayout = contentLayout;
        this.npDateChooseView = npDateChooseView;
        this.npDateTypeSelectView = npDateTypeSelectView;
        this.selectTimeTv = selectTimeTv;
        this.selectValueTv = selectValueTv;
        this.selectValueUnitTv = selectValueUnitTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHisrotyBpLayoutBinding inflate(LayoutInflater inflater) {
        // No parent means the root is left detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityHisrotyBpLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When attachToParent is true the root is added to parent
        // afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_hisroty_bp_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHisrotyBpLayoutBinding bind(View rootView) {
        // i is updated before each lookup so that, if one fails, the throw below reports that
        // exact id. With the three bp_count views present but content_layout missing, the message
        // names content_layout.
        int i = R.id.bp_count_avg_value_txtView;
        // findChildViewById yields null rather than throwing when the id is absent below rootView,
        // so a missing view is detected by these checks.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bp_count_avg_value_txtView);
        if (textView != null) {
            i = R.id.bp_count_max_value_txtView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bp_count_max_value_txtView);
            if (textView2 != null) {
                i = R.id.bp_count_min_value_txtView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bp_count_min_value_txtView);
                if (textView3 != null) {
                    i = R.id.content_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
                    if (relativeLayout != null) {
                        i = R.id.npDateChooseView;
                        NpDateChooseView npDateChooseView = (NpDateChooseView) ViewBindings.findChildViewById(rootView, R.id.npDateChooseView);
                        if (npDateChooseView != null) {
                            i = R.id.npDateTypeSelectView;
                            NpDateTypeSelectView npDateTypeSelectView = (NpDateTypeSelectView) ViewBindings.findChildViewById(rootView, R.id.npDateTypeSelectView);
                            if (npDateTypeSelectView != null) {
                                i = R.id.select_time_tv;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_time_tv);
                                if (textView4 != null) {
                                    i = R.id.select_value_tv;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_value_tv);
                                    if (textView5 != null) {
                                        i = R.id.select_value_unit_tv;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_value_unit_tv);
                                        if (textView6 != null) {
                                            // Runs only when all nine lookups succeeded; the
                                            // LinearLayout cast demands that the root passed to
                                            // bind is itself a LinearLayout.
                                            return new ActivityHisrotyBpLayoutBinding((LinearLayout) rootView, textView, textView2, textView3, relativeLayout, npDateChooseView, npDateTypeSelectView, textView4, textView5, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, and getResourceName turns the id left in i
        // into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
