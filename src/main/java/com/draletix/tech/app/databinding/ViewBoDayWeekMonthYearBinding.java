/*
 * Binds the view_bo_day_week_month_year layout, whose one required child is an NpChartLineView
 * with ID npChartLineView under a LinearLayout root. inflate produces the tree, and bind looks the
 * chart up and returns a holder that never changes. If the chart is absent, bind throws a
 * NullPointerException naming that ID instead of returning.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public final class ViewBoDayWeekMonthYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NpChartLineView npChartLineView;

  private ViewBoDayWeekMonthYearBinding(@NonNull LinearLayout rootView,
      @NonNull NpChartLineView npChartLineView) {
    this.rootView = rootView;
    this.npChartLineView = npChartLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that inflate returns the layout root. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_bo_day_week_month_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoDayWeekMonthYearBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.npChartLineView;
      NpChartLineView npChartLineView = ViewBindings.findChildViewById(rootView, id);
      if (npChartLineView == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ViewBoDayWeekMonthYearBinding((LinearLayout) rootView, npChartLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
