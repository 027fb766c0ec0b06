/*
 * Binds the dial customisation screen after the parent binding runs. The date switch becomes a
 * typed field, and the two style views become fields that also send taps to click. The image item
 * sends taps to click without being stored on the activity. All listeners are debounced, and each
 * bound view is kept so unbind can detach its listener.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class CustomDeviceDialActivity_ViewBinding extends TitleActivity_ViewBinding {
  private CustomDeviceDialActivity target;

  private View view7f0902c9;

  private View view7f0902ca;

  private View view7f0900b8;

  /**
   * Searches the window's decor view, which covers the whole activity layout.
   */
  public CustomDeviceDialActivity_ViewBinding(CustomDeviceDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomDeviceDialActivity_ViewBinding(final CustomDeviceDialActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.show_date_switchBtn_view = Utils.findRequiredViewAsType(source, R.id.show_date_switchBtn_view, "field 'show_date_switchBtn_view'", SwitchView.class);
    // Each style view is both a field and a click source, so one lookup fills the activity field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.dial_style_number, "field 'dial_style_number' and method 'click'");
    target.dial_style_number = view;
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_style_point, "field 'dial_style_point' and method 'click'");
    target.dial_style_point = view;
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is kept only in the binding, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.choice_image_item, "method 'click'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing the target first makes a second unbind throw; fields are nulled and listeners
   * detached before the parent unbinds its own views.
   */
  @Override
  public void unbind() {
    CustomDeviceDialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_date_switchBtn_view = null;
    target.dial_style_number = null;
    target.dial_style_point = null;

    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;

    super.unbind();
  }
}
