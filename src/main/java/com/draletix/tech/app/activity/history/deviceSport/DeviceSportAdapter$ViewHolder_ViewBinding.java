/*
 * Binds the twelve child views of one sport-record row onto the fields of a
 * DeviceSportAdapter.ViewHolder, looking each up by resource id under the row's root view. The
 * constructor fills every field at once. unbind nulls each field again so the holder no longer
 * references the views.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DeviceSportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private DeviceSportAdapter.ViewHolder target;

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is absent from source or the view is not
   * the stated class, so the row layout must contain all twelve ids with matching types.
   */
  public DeviceSportAdapter$ViewHolder_ViewBinding(DeviceSportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.device_sport_type_iv = Utils.findRequiredViewAsType(source, R.id.device_sport_type_iv, "field 'device_sport_type_iv'", ImageView.class);
    target.device_sport_name_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_name_tv, "field 'device_sport_name_tv'", TextView.class);
    target.device_sport_time_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_time_tv, "field 'device_sport_time_tv'", TextView.class);
    target.device_sport_data_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_data_tv, "field 'device_sport_data_tv'", TextView.class);
    target.device_sport_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_data_unit_tv, "field 'device_sport_data_unit_tv'", TextView.class);
    target.device_sport_hour_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_hour_tv, "field 'device_sport_hour_tv'", TextView.class);
    target.device_sport_minute_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_minute_tv, "field 'device_sport_minute_tv'", TextView.class);
    target.device_sport_second_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_second_tv, "field 'device_sport_second_tv'", TextView.class);
    target.device_sport_hr_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_hr_tv, "field 'device_sport_hr_tv'", TextView.class);
    target.device_sport_calorie_tv = Utils.findRequiredViewAsType(source, R.id.device_sport_calorie_tv, "field 'device_sport_calorie_tv'", TextView.class);
    // The trajectory arrow and the row container are bound here too; the adapter toggles the
    // arrow's visibility and sets or removes the container's click listener per row.
    target.ivTrajectoryMotionDetail = Utils.findRequiredViewAsType(source, R.id.iv_trajectory_motion_detail, "field 'ivTrajectoryMotionDetail'", ImageView.class);
    target.healthSportItem = Utils.findRequiredViewAsType(source, R.id.health_sport_item, "field 'healthSportItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSportAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order, so a field added
    // there must also be nulled here.
    target.device_sport_type_iv = null;
    target.device_sport_name_tv = null;
    target.device_sport_time_tv = null;
    target.device_sport_data_tv = null;
    target.device_sport_data_unit_tv = null;
    target.device_sport_hour_tv = null;
    target.device_sport_minute_tv = null;
    target.device_sport_second_tv = null;
    target.device_sport_hr_tv = null;
    target.device_sport_calorie_tv = null;
    target.ivTrajectoryMotionDetail = null;
    target.healthSportItem = null;
  }
}
