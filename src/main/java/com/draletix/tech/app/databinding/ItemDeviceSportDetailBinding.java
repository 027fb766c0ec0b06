/*
 * Binds the item_device_sport_detail resource, whose root is a CardView, to thirteen typed child
 * views: nine TextViews, two ImageViews, a RelativeLayout and a LinearLayout. The inflate methods
 * create the tree and pass its root to bind, which can also be called on a root inflated
 * elsewhere. bind resolves the thirteen ids one by one in the same order as the constructor
 * parameters and throws at the first one it cannot find, so a binding is only returned when all
 * thirteen are present.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemDeviceSportDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deviceSportCalorieTv;

  @NonNull
  public final TextView deviceSportDataTv;

  @NonNull
  public final TextView deviceSportDataUnitTv;

  @NonNull
  public final TextView deviceSportHourTv;

  @NonNull
  public final TextView deviceSportHrTv;

  @NonNull
  public final TextView deviceSportMinuteTv;

  @NonNull
  public final TextView deviceSportNameTv;

  @NonNull
  public final TextView deviceSportSecondTv;

  @NonNull
  public final TextView deviceSportTimeTv;

  @NonNull
  public final ImageView deviceSportTypeIv;

  /**
   * A RelativeLayout child bound like the other views; it is not the root, which is the CardView.
   */
  @NonNull
  public final RelativeLayout healthSportItem;

  @NonNull
  public final ImageView ivTrajectoryMotionDetail;

  @NonNull
  public final LinearLayout refRight;

  /**
   * Private, so bind is the only way to build one; the argument order matches the order of the
   * lookups in bind.
   */
  private ItemDeviceSportDetailBinding(@NonNull CardView rootView,
      @NonNull TextView deviceSportCalorieTv, @NonNull TextView deviceSportDataTv,
      @NonNull TextView deviceSportDataUnitTv, @NonNull TextView deviceSportHourTv,
      @NonNull TextView deviceSportHrTv, @NonNull TextView deviceSportMinuteTv,
      @NonNull TextView deviceSportNameTv, @NonNull TextView deviceSportSecondTv,
      @NonNull TextView deviceSportTimeTv, @NonNull ImageView deviceSportTypeIv,
      @NonNull RelativeLayout healthSportItem, @NonNull ImageView ivTrajectoryMotionDetail,
      @NonNull LinearLayout refRight) {
    this.rootView = rootView;
    this.deviceSportCalorieTv = deviceSportCalorieTv;
    this.deviceSportDataTv = deviceSportDataTv;
    this.deviceSportDataUnitTv = deviceSportDataUnitTv;
    this.deviceSportHourTv = deviceSportHourTv;
    this.deviceSportHrTv = deviceSportHrTv;
    this.deviceSportMinuteTv = deviceSportMinuteTv;
    this.deviceSportNameTv = deviceSportNameTv;
    this.deviceSportSecondTv = deviceSportSecondTv;
    this.deviceSportTimeTv = deviceSportTimeTv;
    this.deviceSportTypeIv = deviceSportTypeIv;
    this.healthSportItem = healthSportItem;
    this.ivTrajectoryMotionDetail = ivTrajectoryMotionDetail;
    this.refRight = refRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so it takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the root; the addView below then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_sport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that a break from any of the thirteen checks
      // leaves the failed id there for the message after the block.
      id = R.id.device_sport_calorie_tv;
      TextView deviceSportCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportCalorieTv == null) {
        break missingId;
      }

      id = R.id.device_sport_data_tv;
      TextView deviceSportDataTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportDataTv == null) {
        break missingId;
      }

      id = R.id.device_sport_data_unit_tv;
      TextView deviceSportDataUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportDataUnitTv == null) {
        break missingId;
      }

      id = R.id.device_sport_hour_tv;
      TextView deviceSportHourTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportHourTv == null) {
        break missingId;
      }

      id = R.id.device_sport_hr_tv;
      TextView deviceSportHrTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportHrTv == null) {
        break missingId;
      }

      id = R.id.device_sport_minute_tv;
      TextView deviceSportMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportMinuteTv == null) {
        break missingId;
      }

      id = R.id.device_sport_name_tv;
      TextView deviceSportNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportNameTv == null) {
        break missingId;
      }

      id = R.id.device_sport_second_tv;
      TextView deviceSportSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportSecondTv == null) {
        break missingId;
      }

      id = R.id.device_sport_time_tv;
      TextView deviceSportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportTimeTv == null) {
        break missingId;
      }

      id = R.id.device_sport_type_iv;
      ImageView deviceSportTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSportTypeIv == null) {
        break missingId;
      }

      // healthSportItem is looked up under the root like the others; if it is absent, none of the
      // later lookups run and the message names health_sport_item.
      id = R.id.health_sport_item;
      RelativeLayout healthSportItem = ViewBindings.findChildViewById(rootView, id);
      if (healthSportItem == null) {
        break missingId;
      }

      id = R.id.iv_trajectory_motion_detail;
      ImageView ivTrajectoryMotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTrajectoryMotionDetail == null) {
        break missingId;
      }

      id = R.id.ref_right;
      LinearLayout refRight = ViewBindings.findChildViewById(rootView, id);
      if (refRight == null) {
        break missingId;
      }

      // The cast to CardView expects that root type; a root of another type makes bind throw
      // ClassCastException instead of the NullPointerException below.
      return new ItemDeviceSportDetailBinding((CardView) rootView, deviceSportCalorieTv,
          deviceSportDataTv, deviceSportDataUnitTv, deviceSportHourTv, deviceSportHrTv,
          deviceSportMinuteTv, deviceSportNameTv, deviceSportSecondTv, deviceSportTimeTv,
          deviceSportTypeIv, healthSportItem, ivTrajectoryMotionDetail, refRight);
    }
    // With, say, device_sport_calorie_tv present but device_sport_data_tv absent, the second check
    // breaks, id holds R.id.device_sport_data_tv, and the exception message ends in
    // id/device_sport_data_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
