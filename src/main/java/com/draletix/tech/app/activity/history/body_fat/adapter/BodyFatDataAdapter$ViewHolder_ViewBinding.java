/*
 * Wires the nine view fields of a body-fat row holder to the matching views inside one row layout,
 * and later releases them. The constructor looks up each id inside the given row view and stores
 * the result directly in the holder's package-visible fields, so the layout must contain every id
 * with the stated widget type. unbind is the only way back: it drops the holder reference and
 * nulls each field, and it can run just once per binding.
 */
package com.draletix.tech.app.activity.history.body_fat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class BodyFatDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BodyFatDataAdapter.ViewHolder target;

  public BodyFatDataAdapter$ViewHolder_ViewBinding(BodyFatDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when an id is absent or
    // its view is of another class, so a layout change shows up here at bind time rather than as a
    // null field later.
    target.ivNameItem = Utils.findRequiredViewAsType(source, R.id.iv_name_item, "field 'ivNameItem'", ImageView.class);
    target.tvNameItem = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tvNameItem'", TextView.class);
    target.tv_body_fat_item_status = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_item_status, "field 'tv_body_fat_item_status'", TextView.class);
    target.tv_body_fat_item_value = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_item_value, "field 'tv_body_fat_item_value'", TextView.class);
    target.body_fat_item_analysis_tv = Utils.findRequiredViewAsType(source, R.id.body_fat_item_analysis_tv, "field 'body_fat_item_analysis_tv'", TextView.class);
    target.iv_progress_blue_triangle = Utils.findRequiredViewAsType(source, R.id.iv_progress_blue_triangle, "field 'iv_progress_blue_triangle'", ImageView.class);
    target.iv_progress_yellow_triangle = Utils.findRequiredViewAsType(source, R.id.iv_progress_yellow_triangle, "field 'iv_progress_yellow_triangle'", ImageView.class);
    target.iv_progress_red_triangle = Utils.findRequiredViewAsType(source, R.id.iv_progress_red_triangle, "field 'iv_progress_red_triangle'", ImageView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BodyFatDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind reaches the check above and
    // throws instead of silently doing nothing.
    this.target = null;

    target.ivNameItem = null;
    target.tvNameItem = null;
    target.tv_body_fat_item_status = null;
    target.tv_body_fat_item_value = null;
    target.body_fat_item_analysis_tv = null;
    target.iv_progress_blue_triangle = null;
    target.iv_progress_yellow_triangle = null;
    target.iv_progress_red_triangle = null;
    target.ll_progress = null;
  }
}
