/*
 * Builds a typed holder for the view_hr_day_week_month_year layout. inflate creates the tree, and
 * bind looks up one NpChartLineView under a LinearLayout root. It returns the holder, or throws a
 * NullPointerException naming the missing ID.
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

public final class ViewHrDayWeekMonthYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; a view of another class under this ID causes ClassCastException in bind.
   */
  @NonNull
  public final NpChartLineView npChartLineView;

  private ViewHrDayWeekMonthYearBinding(@NonNull LinearLayout rootView,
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
  public static ViewHrDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHrDayWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and attaching happens through
    // the addView call below.
    View root = inflater.inflate(R.layout.view_hr_day_week_month_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHrDayWeekMonthYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.npChartLineView;
      NpChartLineView npChartLineView = ViewBindings.findChildViewById(rootView, id);
      if (npChartLineView == null) {
        break missingId;
      }

      // Both the child lookup and the root cast must succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewHrDayWeekMonthYearBinding((LinearLayout) rootView, npChartLineView);
    }
    // Only one ID is checked, so whenever this line runs, the message names npChartLineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
