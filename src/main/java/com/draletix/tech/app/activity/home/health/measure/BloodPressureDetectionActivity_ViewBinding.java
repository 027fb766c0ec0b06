/*
 * Binds the annotated views of the blood-pressure activity into its fields and routes clicks on
 * the three mode/settings views to its `click` method. `unbind` reverses all of it once and then
 * calls the parent's `unbind`.
 */
package com.draletix.tech.app.activity.home.health.measure;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

import npwidget.nopointer.countDown.NpCountDownView;

public class BloodPressureDetectionActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BloodPressureDetectionActivity target;

  /**
   * The clickable views are kept here only so `unbind` can remove their listeners.
   */
  private View view7f0900cd;

  private View view7f0900d4;

  private View view7f0900d2;

  public BloodPressureDetectionActivity_ViewBinding(BloodPressureDetectionActivity target) {
    // Binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureDetectionActivity_ViewBinding(final BloodPressureDetectionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout changes
    // fail at bind time.
    target.heartImgView = Utils.findRequiredViewAsType(source, R.id.bp_detection_heart_imgView, "field 'heartImgView'", ImageView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.measure_blood_btn, "field 'startBtn'", Button.class);
    target.tvBP = Utils.findRequiredViewAsType(source, R.id.bp_detection_bp_value_txtView, "field 'tvBP'", TextView.class);
    target.loadView = Utils.findRequiredView(source, R.id.measure_load_view, "field 'loadView'");
    target.npCountDownView = Utils.findRequiredViewAsType(source, R.id.npCountDownView, "field 'npCountDownView'", NpCountDownView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.blood_general_model, "method 'click'");
    view7f0900cd = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one before
    // forwarding to `click`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_private_model, "method 'click'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_pressure_settings, "method 'click'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureDetectionActivity target = this.target;
    // Clearing `target` first makes a second `unbind` throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartImgView = null;
    target.startBtn = null;
    target.tvBP = null;
    target.loadView = null;
    target.npCountDownView = null;

    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;

    super.unbind();
  }
}
