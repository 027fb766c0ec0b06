/*
 * Connects the dial type fragment to its layout in the Butter Knife style: the constructor finds
 * four views by id in the source view and assigns them to the fragment's fields, and unbind clears
 * those fields again.
 */
package com.draletix.tech.app.activity.home.dialLibrary;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DialTypeFragment_ViewBinding implements Unbinder {
  private DialTypeFragment target;

  /**
   * findRequiredViewAsType throws if a view is missing or has the wrong type, and its message
   * names the field.
   */
  public DialTypeFragment_ViewBinding(DialTypeFragment target, View source) {
    this.target = target;

    target.dialAgeGroup = Utils.findRequiredViewAsType(source, R.id.dial_ageGroup, "field 'dialAgeGroup'", RadioGroup.class);
    target.dialCustomWallpaper = Utils.findRequiredViewAsType(source, R.id.dial_custom_wallpaper, "field 'dialCustomWallpaper'", RadioButton.class);
    target.dialCustomWallList = Utils.findRequiredViewAsType(source, R.id.dial_custom_wallList, "field 'dialCustomWallList'", RadioButton.class);
    target.dialMarket = Utils.findRequiredViewAsType(source, R.id.dial_market, "field 'dialMarket'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DialTypeFragment target = this.target;
    // A second unbind throws, because the target reference is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialAgeGroup = null;
    target.dialCustomWallpaper = null;
    target.dialCustomWallList = null;
    target.dialMarket = null;
  }
}
