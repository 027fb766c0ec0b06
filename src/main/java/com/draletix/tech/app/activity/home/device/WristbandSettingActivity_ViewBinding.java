/*
 * Connects the wristband settings screen's views to fields of a WristbandSettingActivity and sends
 * taps on its rows to the activity's single click method. The constructor runs the parent
 * TitleActivity binding first, then looks up every view by id in the source view: 13 typed
 * widgets, 4 plain rows, 7 rows that are both stored and clickable, and 8 rows that are only
 * clickable. The binding keeps its own reference to each of the 15 clickable views so that unbind
 * can detach their listeners. Call unbind exactly once; a second call throws.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is also how a repeated
   * unbind is detected.
   */
  private WristbandSettingActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed in unbind,
   * including rows the activity never stores.
   */
  private View view7f0908aa;
  private View view7f0908ac;
  private View view7f0908ad;
  private View view7f0908c6;
  private View view7f0908cc;
  private View view7f0908cd;
  private View view7f0908c9;
  private View view7f0908b7;
  private View view7f0908bc;
  private View view7f0908c3;
  private View view7f0908b6;
  private View view7f0908c0;
  private View view7f0908a8;
  private View view7f0908b8;
  private View view7f0908c1;

  public WristbandSettingActivity_ViewBinding(WristbandSettingActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public WristbandSettingActivity_ViewBinding(final WristbandSettingActivity target, View source) {
    // The parent binding for the title bar runs before any of this screen's views are looked up.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is missing
    // from the layout or the view is not of the given class, so a layout change surfaces here
    // rather than as a later null.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.band_wristband_device_battery_tv, "field 'tvBattery'", TextView.class);
    target.sbDisConnHint = Utils.findRequiredViewAsType(source, R.id.wristband_setting_dis_hint_switchBtn, "field 'sbDisConnHint'", SwitchView.class);
    target.sbTurnHandLight = Utils.findRequiredViewAsType(source, R.id.wristband_setting_bright_screen_switchBtn, "field 'sbTurnHandLight'", SwitchView.class);
    target.tvLongSit = Utils.findRequiredViewAsType(source, R.id.wristband_setting_sedentary_enable_tv, "field 'tvLongSit'", TextView.class);
    target.tvNotRemind = Utils.findRequiredViewAsType(source, R.id.wristband_setting_notremind_enable_tv, "field 'tvNotRemind'", TextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.wristband_setting_drink_enable_tv, "field 'tvDrink'", TextView.class);
    target.tvHr = Utils.findRequiredViewAsType(source, R.id.wristband_setting_hr_enable_tv, "field 'tvHr'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.wristband_setting_temp_enable_tv, "field 'tvTemp'", TextView.class);
    target.wristband_setting_time_format_24_switchBtn = Utils.findRequiredViewAsType(source, R.id.wristband_setting_time_format_24_switchBtn, "field 'wristband_setting_time_format_24_switchBtn'", SwitchView.class);
    target.wristband_sugar_setting_view = Utils.findRequiredViewAsType(source, R.id.wristband_setting_sugar_switchBtn, "field 'wristband_sugar_setting_view'", SwitchView.class);
    target.wristband_pressure_switchBtn  = Utils.findRequiredViewAsType(source, R.id.wristband_setting_pressure_switchBtn, "field 'wristband_pressure_switchBtn'", SwitchView.class);
    target.wristband_bloodFatSettingView = Utils.findRequiredViewAsType(source, R.id.wristband_setting_blood_fat_switchBtn, "field 'wristband_bloodFatSettingView'", SwitchView.class);
    target.wristband_uric_acid_setting_view = Utils.findRequiredViewAsType(source, R.id.wristband_setting_uric_acid_switchBtn, "field 'wristband_uric_acid_setting_view'", SwitchView.class);


    // One local is reused for each clickable row: it is stored on the activity when a field is
    // named, kept in a binding field, and given a debouncing listener.
    View view;
    view = Utils.findRequiredView(source, R.id.wristband_hr_setting_view, "field 'wristband_hr_setting_view' and method 'click'");
    target.wristband_hr_setting_view = view;
    view7f0908aa = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap cannot start the same action twice; every row goes to the same click method,
    // which must tell rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_item_business, "field 'wristband_item_business' and method 'click'");
    target.wristband_item_business = view;
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_item_receipt, "field 'wristband_item_receipt' and method 'click'");
    target.wristband_item_receipt = view;
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description names the field 'cameraItemView', not the id, so an error message for this
    // row shows a different name from its layout id.
    view = Utils.findRequiredView(source, R.id.wristband_setting_take_photo_view, "field 'cameraItemView' and method 'click'");
    target.cameraItemView = view;
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_sync_contacts_view, "field 'wristband_sync_contacts_view' and method 'click'");
    target.wristband_sync_contacts_view = view;
    view7f0908cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_temp_setting_view, "field 'wristband_temp_setting_view' and method 'click'");
    target.wristband_temp_setting_view = view;
    view7f0908cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_unit_view, "field 'wristband_setting_unit_view' and method 'click'");
    target.wristband_setting_unit_view = view;
    view7f0908c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four rows are only stored, with no listener, so unbind clears them on the activity and
    // has nothing to detach.
    target.wristband_setting_sugar_view = Utils.findRequiredView(source, R.id.wristband_setting_sugar_view, "field 'wristband_setting_sugar_view'");
    target.wristband_pressure_view  = Utils.findRequiredView(source, R.id.wristband_setting_pressure_view, "field 'wristband_pressure_view'");
    target.wristband_setting_uric_acid_view = Utils.findRequiredView(source, R.id.wristband_setting_uric_acid_view, "field 'wristband_setting_uric_acid_view'");
    target.wristband_setting_blood_fat_view = Utils.findRequiredView(source, R.id.wristband_setting_blood_fat_view, "field 'wristband_setting_blood_fat_view'");
    // From here on, rows are bound only for clicks: the description mentions just the method, and
    // the view is held only by this binding.
    view = Utils.findRequiredView(source, R.id.wristband_setting_find_view, "method 'click'");
    view7f0908b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_notremind_view, "method 'click'");
    view7f0908bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_sedentary_view, "method 'click'");
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_drink_view, "method 'click'");
    view7f0908b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_remind_view, "method 'click'");
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_alarm_clock_view, "method 'click'");
    view7f0908a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wristband_setting_firmware_version_view, "method 'click'");
    view7f0908b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last clickable row; unbind detaches listeners for these same 15 views, so any new row needs
    // both a field here and a matching line there.
    view = Utils.findRequiredView(source, R.id.wristband_setting_reset_view, "method 'click'");
    view7f0908c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind hits the null check and throws.
    WristbandSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means any code that runs after unbind and touches them gets
    // null.
    target.tvBattery = null;
    target.sbDisConnHint = null;
    target.sbTurnHandLight = null;
    target.tvLongSit = null;
    target.tvNotRemind = null;
    target.tvDrink = null;
    target.tvHr = null;
    target.tvTemp = null;
    target.wristband_setting_time_format_24_switchBtn = null;
    target.wristband_sugar_setting_view  = null;
    target.wristband_pressure_switchBtn = null;
    target.wristband_bloodFatSettingView = null;
    target.wristband_uric_acid_setting_view = null;
    target.wristband_hr_setting_view = null;
    target.wristband_item_business = null;
    target.wristband_item_receipt = null;
    target.cameraItemView = null;
    target.wristband_sync_contacts_view = null;
    target.wristband_temp_setting_view = null;
    target.wristband_setting_unit_view = null;
    target.wristband_setting_sugar_view = null;
    target.wristband_pressure_view = null;
    target.wristband_setting_uric_acid_view = null;
    target.wristband_setting_blood_fat_view = null;
    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    view7f0908cc.setOnClickListener(null);
    view7f0908cc = null;
    view7f0908cd.setOnClickListener(null);
    view7f0908cd = null;
    view7f0908c9.setOnClickListener(null);
    view7f0908c9 = null;
    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
    view7f0908bc.setOnClickListener(null);
    view7f0908bc = null;
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f0908b6.setOnClickListener(null);
    view7f0908b6 = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
    view7f0908a8.setOnClickListener(null);
    view7f0908a8 = null;
    view7f0908b8.setOnClickListener(null);
    view7f0908b8 = null;
    view7f0908c1.setOnClickListener(null);
    view7f0908c1 = null;

    // The parent's bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
