/*
 * Connects a DeviceFragment to the views of its inflated layout and sends taps on 18 views to its
 * single click(View) handler. The constructor looks up each view by id in the source tree and
 * stores most of them in the fragment's fields. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind must be called once, after the
 * constructor: it nulls every fragment field assigned here and detaches each listener, and a
 * second call throws.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.progress.battery.NpBatteryView;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DeviceFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind can clear its listener. Six of
   * them, photo control through back run, have no matching fragment field.
   */
  private View deviceNameTvView;

  private View deviceChanceMacTvView;

  private View rlDialSelectionView;

  private View rlMessagePushView;

  private View rlDailyAlarmClockView;

  private View ivScanCodeView;

  private View rlMusicSettingView;

  private View rlRecordingSettingView;

  private View rlEBookSettingView;

  private View rlNavigationView;

  private View rlIconSettingView;

  private View rlAiVoiceView;

  private View rlPhotoControlView;

  private View rlOtherSettingView;

  private View rlFirmwareUpdateView;

  private View cvAddDeviceView;

  private View unbindDeviceButtonView;

  private View rlBackRunView;

  /**
   * Precondition: source must contain every id used below, or Utils.findRequiredView throws an
   * IllegalStateException whose message includes the quoted field or method description. castView
   * and findRequiredViewAsType likewise fail if a view is not of the requested class.
   */
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found once, cast into the fragment field,
    // remembered for unbind and given its listener before the next lookup overwrites it.
    View view;
    target.my_device_layout_item = Utils.findRequiredView(source, R.id.my_device_layout_item, "field 'my_device_layout_item'");
    target.ll_unbandle_device = Utils.findRequiredView(source, R.id.ll_unbandle_device, "field 'll_unbandle_device'");
    view = Utils.findRequiredView(source, R.id.device_name_tv, "field 'device_name_tv' and method 'click'");
    target.device_name_tv = Utils.castView(view, R.id.device_name_tv, "field 'device_name_tv'", TextView.class);
    deviceNameTvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has handled the previous one, so two quick taps on any bound views give one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.click, which must tell
        // the views apart by the id of p0.
        target.click(p0);
      }
    });
    target.device_mac_tv = Utils.findRequiredViewAsType(source, R.id.device_mac_tv, "field 'device_mac_tv'", TextView.class);
    target.device_imei_tv = Utils.findRequiredViewAsType(source, R.id.device_imei_tv, "field 'device_imei_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_chance_mac_tv, "field 'device_chance_mac_tv' and method 'click'");
    target.device_chance_mac_tv = Utils.castView(view, R.id.device_chance_mac_tv, "field 'device_chance_mac_tv'", TextView.class);
    deviceChanceMacTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.device_battery_tv = Utils.findRequiredViewAsType(source, R.id.device_battery_tv, "field 'device_battery_tv'", TextView.class);
    target.device_conn_state_tv = Utils.findRequiredViewAsType(source, R.id.device_conn_state_tv, "field 'device_conn_state_tv'", TextView.class);
    target.device_image_iv = Utils.findRequiredViewAsType(source, R.id.device_image_iv, "field 'device_image_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dial_selection, "field 'rl_dial_selection' and method 'click'");
    // rl_dial_selection is stored as a plain View without castView, so the fragment field only
    // needs to be a View. The message push and alarm clock rows below work the same way.
    target.rl_dial_selection = view;
    rlDialSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The *_line views are looked up for the fragment but get no listener, so unbind only nulls
    // their fragment fields.
    target.rl_dial_selection_line = Utils.findRequiredView(source, R.id.rl_dial_selection_line, "field 'rl_dial_selection_line'");
    view = Utils.findRequiredView(source, R.id.rl_message_push, "field 'rl_message_push' and method 'click'");
    target.rl_message_push = view;
    rlMessagePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_message_push_line = Utils.findRequiredView(source, R.id.rl_message_push_line, "field 'rl_message_push_line'");
    view = Utils.findRequiredView(source, R.id.rl_daily_alarm_clock, "field 'rl_daily_alarm_clock' and method 'click'");
    target.rl_daily_alarm_clock = view;
    rlDailyAlarmClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_daily_alarm_clock_line = Utils.findRequiredView(source, R.id.rl_daily_alarm_clock_line, "field 'rl_daily_alarm_clock_line'");
    // npBatteryView comes from the npwidget library, and findRequiredViewAsType fails if the
    // layout declares another class under this id.
    target.npBatteryView = Utils.findRequiredViewAsType(source, R.id.npBatteryView, "field 'npBatteryView'", NpBatteryView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'click'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    ivScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_music_setting, "field 'rlMusicSetting' and method 'click'");
    target.rlMusicSetting = Utils.castView(view, R.id.rl_music_setting, "field 'rlMusicSetting'", RelativeLayout.class);
    rlMusicSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recording_setting, "field 'rlRecordingSetting' and method 'click'");
    target.rlRecordingSetting = Utils.castView(view, R.id.rl_recording_setting, "field 'rlRecordingSetting'", RelativeLayout.class);
    rlRecordingSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_e_book_setting, "field 'rlEBookSetting' and method 'click'");
    target.rlEBookSetting = Utils.castView(view, R.id.rl_e_book_setting, "field 'rlEBookSetting'", RelativeLayout.class);
    rlEBookSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_navigation, "field 'rlNavigation' and method 'click'");
    target.rlNavigation = Utils.castView(view, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
    rlNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_icon_setting, "field 'rlIconSetting' and method 'click'");
    target.rlIconSetting = Utils.castView(view, R.id.rl_icon_setting, "field 'rlIconSetting'", RelativeLayout.class);
    rlIconSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_AI_voice, "field 'rlAiVoice' and method 'click'");
    target.rlAiVoice = Utils.castView(view, R.id.rl_AI_voice, "field 'rlAiVoice'", RelativeLayout.class);
    rlAiVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, the views are only wired to click and are not exposed on the fragment, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_photo_control, "method 'click'");
    rlPhotoControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other_setting, "method 'click'");
    rlOtherSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_firmware_update, "method 'click'");
    rlFirmwareUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_add_device, "method 'click'");
    cvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_device_button, "method 'click'");
    unbindDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_run, "method 'click'");
    rlBackRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Copies target into a local before nulling the field, so the fragment's fields can still be
   * cleared after the binding marks itself unbound.
   */
  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A repeated unbind throws instead of doing nothing, so callers must pair each constructor
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor assigned, so the fragment holds no views once
    // unbound. The six click-only views were never assigned to the fragment and need no entry
    // here.
    target.my_device_layout_item = null;
    target.ll_unbandle_device = null;
    target.device_name_tv = null;
    target.device_mac_tv = null;
    target.device_imei_tv = null;
    target.device_chance_mac_tv = null;
    target.device_battery_tv = null;
    target.device_conn_state_tv = null;
    target.device_image_iv = null;
    target.rl_dial_selection = null;
    target.rl_dial_selection_line = null;
    target.rl_message_push = null;
    target.rl_message_push_line = null;
    target.rl_daily_alarm_clock = null;
    target.rl_daily_alarm_clock_line = null;
    target.npBatteryView = null;
    target.ivScanCode = null;
    target.rlMusicSetting = null;
    target.rlRecordingSetting = null;
    target.rlEBookSetting = null;
    target.rlNavigation = null;
    target.rlIconSetting = null;
    target.rlAiVoice = null;

    // Removing each listener detaches the anonymous listener, which captured the final target,
    // from its view. The field is then nulled so this binding holds no views either.
    deviceNameTvView.setOnClickListener(null);
    deviceNameTvView = null;
    deviceChanceMacTvView.setOnClickListener(null);
    deviceChanceMacTvView = null;
    rlDialSelectionView.setOnClickListener(null);
    rlDialSelectionView = null;
    rlMessagePushView.setOnClickListener(null);
    rlMessagePushView = null;
    rlDailyAlarmClockView.setOnClickListener(null);
    rlDailyAlarmClockView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    rlMusicSettingView.setOnClickListener(null);
    rlMusicSettingView = null;
    rlRecordingSettingView.setOnClickListener(null);
    rlRecordingSettingView = null;
    rlEBookSettingView.setOnClickListener(null);
    rlEBookSettingView = null;
    rlNavigationView.setOnClickListener(null);
    rlNavigationView = null;
    rlIconSettingView.setOnClickListener(null);
    rlIconSettingView = null;
    rlAiVoiceView.setOnClickListener(null);
    rlAiVoiceView = null;
    rlPhotoControlView.setOnClickListener(null);
    rlPhotoControlView = null;
    rlOtherSettingView.setOnClickListener(null);
    rlOtherSettingView = null;
    rlFirmwareUpdateView.setOnClickListener(null);
    rlFirmwareUpdateView = null;
    cvAddDeviceView.setOnClickListener(null);
    cvAddDeviceView = null;
    unbindDeviceButtonView.setOnClickListener(null);
    unbindDeviceButtonView = null;
    rlBackRunView.setOnClickListener(null);
    rlBackRunView = null;
  }
}
