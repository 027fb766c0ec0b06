/*
 * Binds the single line chart of the view_sugar_day_week_month_year layout to a typed field beside
 * its root LinearLayout. Both inflate overloads inflate that layout and call bind, which looks up
 * npChartLineView and passes it with the root to the private constructor. If the chart is absent,
 * bind throws a NullPointerException naming its id.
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

/**
 * Sugar - day + week + month + year
 */
public final class ViewSugarDayWeekMonthYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind throws instead of building an instance without it.
   */
  @NonNull
  public final NpChartLineView npChartLineView;

  private ViewSugarDayWeekMonthYearBinding(@NonNull LinearLayout rootView,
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
  public static ViewSugarDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSugarDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sugar_day_week_month_year, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSugarDayWeekMonthYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With only one lookup, the failure path after this block can only ever report the
    // npChartLineView id.
    missingId: {
      id = R.id.npChartLineView;
      NpChartLineView npChartLineView = ViewBindings.findChildViewById(rootView, id);
      if (npChartLineView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewSugarDayWeekMonthYearBinding((LinearLayout) rootView, npChartLineView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
