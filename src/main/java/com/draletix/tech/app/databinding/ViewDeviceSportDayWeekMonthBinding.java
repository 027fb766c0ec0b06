/*
 * Builds a typed holder for the view_device_sport_day_week_month layout, whose LinearLayout root
 * must contain a RecyclerView and a TextView under fixed IDs. inflate creates the tree and passes
 * it to bind. bind checks the RecyclerView first and then the TextView, and throws a
 * NullPointerException naming the first one missing.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ViewDeviceSportDayWeekMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is bound here; no adapter or layout manager is set, so the list shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView deviceSportRecyclerView;

  @NonNull
  public final TextView totalCalorieTv;

  private ViewDeviceSportDayWeekMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceSportRecyclerView, @NonNull TextView totalCalorieTv) {
    this.rootView = rootView;
    this.deviceSportRecyclerView = deviceSportRecyclerView;
    this.totalCalorieTv = totalCalorieTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSportDayWeekMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSportDayWeekMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_device_sport_day_week_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSportDayWeekMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deviceSportRecyclerView;
      RecyclerView deviceSportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportRecyclerView == null) {
        break missingId;
      }

      id = R.id.total_calorie_tv;
      TextView totalCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorieTv == null) {
        break missingId;
      }

      return new ViewDeviceSportDayWeekMonthBinding((LinearLayout) rootView,
          deviceSportRecyclerView, totalCalorieTv);
    }
    // If deviceSportRecyclerView is missing, id still holds that ID and the message names it, even
    // when total_calorie_tv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
