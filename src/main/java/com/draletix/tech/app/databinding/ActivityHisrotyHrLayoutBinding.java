/*
 * Gives typed access to the views of the activity_hisroty_hr_layout resource: the content
 * RelativeLayout, three hr_count TextViews, the two date widgets and three select TextViews. The
 * inflate overloads create the tree and delegate to bind. bind checks the nine children one by one
 * and returns an instance only when all exist. A missing child aborts with a NullPointerException
 * whose message gives the resource name of the first absent id, and getRoot returns the
 * LinearLayout at the top of the tree.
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

public final class ActivityHisrotyHrLayoutBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final TextView hrCountAvgValueTxtView;
    public final TextView hrCountMaxValueTxtView;
    public final TextView hrCountMinValueTxtView;
    public final NpDateChooseView npDateChooseView;
    public final NpDateTypeSelectView npDateTypeSelectView;
    /**
     * Held privately and returned through getRoot, whose LinearLayout return type narrows the View
     * required by ViewBinding.
     */
    private final LinearLayout rootView;
    public final TextView selectTimeTv;
    public final TextView selectValueTv;
    public final TextView selectValueUnitTv;

    /**
     * Reached only from bind once all nine views are non-null, so callers can use any public field
     * without a null check.
     */
    private ActivityHisrotyHrLayoutBinding(LinearLayout rootView, RelativeLayout contentLayout, TextView hrCountAvgValueTxtView, TextView hrCountMaxValueTxtView, TextView hrCountMinValueTxtView, NpDateChooseView npDateChooseView, NpDateTypeSelectView npDateTypeSelectView, TextView selectTimeTv, TextView selectValueTv, TextView selectValueUnitTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.hrCountAvgValueTxtView = hrCountAvgValueTxtView;
        this.hrCountMaxValueTxtView = hrCountMaxValueTxtView;
        this.hrCountMinValueTxtView = hrCountMinValueTxtView;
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

    public static ActivityHisrotyHrLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is returned unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityHisrotyHrLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. The manual addView below does
        // the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hisroty_hr_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHisrotyHrLayoutBinding bind(View rootView) {
        // Each lookup first stores its id in i. If content_layout and hr_count_avg_value_txtView
        // are found but hr_count_max_value_txtView is missing, control skips the rest and the
        // throw reports hr_count_max_value_txtView.
        int i = R.id.content_layout;
        // findChildViewById returns null for an id not present under rootView, and the cast
        // assumes the found view has the declared widget type.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (relativeLayout != null) {
            i = R.id.hr_count_avg_value_txtView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hr_count_avg_value_txtView);
            if (textView != null) {
                i = R.id.hr_count_max_value_txtView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hr_count_max_value_txtView);
                if (textView2 != null) {
                    i = R.id.hr_count_min_value_txtView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hr_count_min_value_txtView);
                    if (textView3 != null) {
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
                                            // Builds the binding from the found views; the
                                            // LinearLayout cast requires the root given to bind to
                                            // be a LinearLayout.
                                            return new ActivityHisrotyHrLayoutBinding((LinearLayout) rootView, relativeLayout, textView, textView2, textView3, npDateChooseView, npDateTypeSelectView, textView4, textView5, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup; getResourceName expands i into its full resource name,
        // for instance select_value_unit_tv's if that TextView is the one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
