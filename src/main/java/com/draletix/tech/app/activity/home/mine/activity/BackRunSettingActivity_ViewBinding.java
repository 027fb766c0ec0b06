/*
 * Wires three views of BackRunSettingActivity's layout to its click method through ButterKnife's
 * debouncing click listener. The one-argument constructor searches the whole window by using its
 * decor view as the source. The two-argument constructor finds each view, keeps it in a field and
 * attaches a listener that forwards the tapped view to target.click. unbind detaches those
 * listeners and clears the fields, then hands off to the superclass binding.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class BackRunSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BackRunSettingActivity target;

  private View view7f0905df;

  private View view7f0900b4;

  private View view7f0900b3;

  public BackRunSettingActivity_ViewBinding(BackRunSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackRunSettingActivity_ViewBinding(final BackRunSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_auto_start, "method 'click'");
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_run_battery, "method 'click'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_run_background, "method 'click'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;

    super.unbind();
  }
}
