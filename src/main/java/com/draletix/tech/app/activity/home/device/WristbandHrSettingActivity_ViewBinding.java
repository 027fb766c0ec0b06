/*
 * Binds WristbandHrSettingActivity's switch and interval label from the layout and routes taps on
 * the interval row to click, after the parent binding has bound the title bar. unbind clears those
 * fields and the row's listener before handing back to the parent, and throws if called a second
 * time.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandHrSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  private WristbandHrSettingActivity target;

  private View view7f090303;

  public WristbandHrSettingActivity_ViewBinding(WristbandHrSettingActivity target) {
    // The decor view serves as the root for every lookup, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WristbandHrSettingActivity_ViewBinding(final WristbandHrSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.hr_switchBtn_view, "field 'switchButton'", SwitchView.class);
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.sedentaryTimeTxtView = Utils.findRequiredViewAsType(source, R.id.drink_time_txtView, "field 'sedentaryTimeTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hr_time_view, "method 'click'");
    view7f090303 = view;
    // Debounced so quick repeat taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristbandHrSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.sedentaryTimeTxtView = null;

    // The row view is kept only so its listener can be removed here.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;

    super.unbind();
  }
}
