/*
 * Binds the temperature settings screen's switch, interval text and unit text to
 * WristbandTempSettingActivity fields, and sends debounced taps on the interval row to its click
 * method. The parent title-bar binding runs first, and unbind clears the three fields, detaches
 * the row's listener and then releases the parent.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandTempSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  private WristbandTempSettingActivity target;

  private View view7f090303;

  public WristbandTempSettingActivity_ViewBinding(WristbandTempSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root is the activity's decor view unless another is given, so the layout must already be
   * inflated.
   */
  public WristbandTempSettingActivity_ViewBinding(final WristbandTempSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class throws at once, with a message that names the
    // field.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.hr_switchBtn_view, "field 'switchButton'", SwitchView.class);
    target.sedentaryTimeTxtView = Utils.findRequiredViewAsType(source, R.id.drink_time_txtView, "field 'sedentaryTimeTxtView'", TextView.class);
    target.temp_unit_tv = Utils.findRequiredViewAsType(source,R.id.temp_unit_tv,"field 'temp_unit_tv'", TextView.class);
    View view;
    // The row is held only here, not on the activity, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.hr_time_view, "method 'click'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristbandTempSettingActivity target = this.target;
    // Clearing the target first makes a second unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.sedentaryTimeTxtView = null;
    target.temp_unit_tv = null ;
    // Detaching the listener drops the reference its anonymous class holds to the activity.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;

    super.unbind();
  }
}
