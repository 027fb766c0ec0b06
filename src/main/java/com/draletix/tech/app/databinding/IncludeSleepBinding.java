/*
 * Binds the include_sleep layout: a CardView root with an ImageView, three TextViews, a
 * RelativeLayout and an NpSleepStateAreaView. Both inflate overloads end in bind. bind resolves
 * the six children in a fixed order, throws NullPointerException naming the first absent id, and
 * only then calls the private constructor. The holder does not change after construction, and
 * every field is final and non-null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

public final class IncludeSleepBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout's root element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSleepLogo;

  @NonNull
  public final TextView noSleepDataTv;

  @NonNull
  public final RelativeLayout sleepTableViewView;

  @NonNull
  public final TextView todaySleepHourTv;

  @NonNull
  public final TextView todaySleepMinuteTv;

  @NonNull
  public final NpSleepStateAreaView todaySleepStateAreaView;

  private IncludeSleepBinding(@NonNull CardView rootView, @NonNull ImageView ivSleepLogo,
      @NonNull TextView noSleepDataTv, @NonNull RelativeLayout sleepTableViewView,
      @NonNull TextView todaySleepHourTv, @NonNull TextView todaySleepMinuteTv,
      @NonNull NpSleepStateAreaView todaySleepStateAreaView) {
    this.rootView = rootView;
    this.ivSleepLogo = ivSleepLogo;
    this.noSleepDataTv = noSleepDataTv;
    this.sleepTableViewView = sleepTableViewView;
    this.todaySleepHourTv = todaySleepHourTv;
    this.todaySleepMinuteTv = todaySleepMinuteTv;
    this.todaySleepStateAreaView = todaySleepStateAreaView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card root, not the parent; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_sleep, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sleep_logo;
      ImageView ivSleepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepLogo == null) {
        break missingId;
      }

      id = R.id.no_sleep_data_tv;
      TextView noSleepDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noSleepDataTv == null) {
        break missingId;
      }

      // Ids mix case, as in sleep_tableView_view. They must match the layout exactly, or the
      // lookup returns null and this id is reported.
      id = R.id.sleep_tableView_view;
      RelativeLayout sleepTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTableViewView == null) {
        break missingId;
      }

      id = R.id.today_sleep_hour_tv;
      TextView todaySleepHourTv = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepHourTv == null) {
        break missingId;
      }

      id = R.id.today_sleep_minute_tv;
      TextView todaySleepMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepMinuteTv == null) {
        break missingId;
      }

      id = R.id.today_sleep_state_areaView;
      // If the view with this id is of another class, the assignment fails with
      // ClassCastException, not with the missing-view exception.
      NpSleepStateAreaView todaySleepStateAreaView = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepStateAreaView == null) {
        break missingId;
      }

      return new IncludeSleepBinding((CardView) rootView, ivSleepLogo, noSleepDataTv,
          sleepTableViewView, todaySleepHourTv, todaySleepMinuteTv, todaySleepStateAreaView);
    }
    // Example: if no_sleep_data_tv is absent, the lookup for iv_sleep_logo passes, id holds
    // R.id.no_sleep_data_tv, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
