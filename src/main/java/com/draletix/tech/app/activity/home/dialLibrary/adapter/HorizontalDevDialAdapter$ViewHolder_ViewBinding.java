/*
 * Connects the two ImageView fields of HorizontalDevDialAdapter.ViewHolder to views found by id in
 * the item layout, and clears them again on unbind.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class HorizontalDevDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalDevDialAdapter.ViewHolder target;

  public HorizontalDevDialAdapter$ViewHolder_ViewBinding(HorizontalDevDialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not an
    // ImageView, rather than leaving the field null.
    target.device_style_ui_image_preview = Utils.findRequiredViewAsType(source, R.id.device_style_ui_image_preview, "field 'device_style_ui_image_preview'", ImageView.class);
    target.device_style_ui_choice = Utils.findRequiredViewAsType(source, R.id.device_style_ui_choice, "field 'device_style_ui_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HorizontalDevDialAdapter.ViewHolder target = this.target;
    // unbind may run only once. The target reference is dropped before the fields are cleared, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_style_ui_image_preview = null;
    target.device_style_ui_choice = null;
  }
}
