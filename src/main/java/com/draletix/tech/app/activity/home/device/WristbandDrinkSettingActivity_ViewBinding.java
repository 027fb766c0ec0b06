/*
 * Wires WristbandDrinkSettingActivity to its layout. The constructor looks up the four views the
 * activity reads and hooks the three tappable rows to its click method; unbind undoes this. The
 * parent binding runs first in the constructor and last in unbind, so the title bar is bound
 * before this screen's views and released after them. Each row's view is kept in a field so unbind
 * can remove its listener.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandDrinkSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  private WristbandDrinkSettingActivity target;

  private View view7f090234;

  private View view7f090232;

  private View view7f090237;

  public WristbandDrinkSettingActivity_ViewBinding(WristbandDrinkSettingActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WristbandDrinkSettingActivity_ViewBinding(final WristbandDrinkSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.drink_switchBtn_view, "field 'switchButton'", SwitchView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.drink_start_time_txtView, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.drink_end_time_txtView, "field 'tvEndTime'", TextView.class);
    target.sedentaryTimeTxtView = Utils.findRequiredViewAsType(source, R.id.drink_time_txtView, "field 'sedentaryTimeTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drink_start_time_view, "method 'click'");
    view7f090234 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens one
    // picker. It passes the tapped view on so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drink_end_time_view, "method 'click'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drink_time_view, "method 'click'");
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristbandDrinkSettingActivity target = this.target;
    // A second unbind fails here rather than clearing the fields twice. target is nulled before
    // the cleanup so this check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.sedentaryTimeTxtView = null;

    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;

    super.unbind();
  }
}
