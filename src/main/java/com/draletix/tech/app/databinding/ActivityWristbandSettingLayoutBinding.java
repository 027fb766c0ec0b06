/*
 * Holds typed references to the views of the wristband settings layout, so callers reach each row,
 * switch and label without repeated lookups. Instances come only from the static methods. inflate
 * builds R.layout.activity_wristband_setting_layout and passes its root to bind. bind resolves all
 * 37 children by id and hands them to the private constructor. Every reference is final and
 * checked non-null before construction, so the fields need no null checks once an instance exists.
 * If a required child is absent, bind throws instead of returning a partial binding, and getRoot
 * returns the LinearLayout that was bound.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ActivityWristbandSettingLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the bound hierarchy. bind casts the view it is given to LinearLayout before
   * it is stored here, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 6 TextView fields. Its id is the first one bind checks, so a layout missing this
   * label is reported by this id regardless of what else is missing.
   */
  @NonNull
  public final TextView bandWristbandDeviceBatteryTv;

  /**
   * First of 23 RelativeLayout fields. Because they share one type, the compiler cannot tell them
   * apart, and correct wiring depends entirely on matching ids in bind and on argument order in
   * the constructor call.
   */
  @NonNull
  public final RelativeLayout wristbandAlarmClockView;

  @NonNull
  public final RelativeLayout wristbandBrightScreenView;

  @NonNull
  public final RelativeLayout wristbandHrSettingView;

  @NonNull
  public final RelativeLayout wristbandItemBusiness;

  @NonNull
  public final RelativeLayout wristbandItemReceipt;

  @NonNull
  public final RelativeLayout wristbandSettingAntiLostView;

  /**
   * First of 7 SwitchView fields, a type from the com.github.iielse.switchbutton library. bind
   * requires the view at each such id to be of that class.
   */
  @NonNull
  public final SwitchView wristbandSettingBloodFatSwitchBtn;

  @NonNull
  public final RelativeLayout wristbandSettingBloodFatView;

  @NonNull
  public final SwitchView wristbandSettingBrightScreenSwitchBtn;

  @NonNull
  public final SwitchView wristbandSettingDisHintSwitchBtn;

  @NonNull
  public final TextView wristbandSettingDrinkEnableTv;

  @NonNull
  public final RelativeLayout wristbandSettingDrinkView;

  @NonNull
  public final RelativeLayout wristbandSettingFindView;

  @NonNull
  public final RelativeLayout wristbandSettingFirmwareVersionView;

  @NonNull
  public final TextView wristbandSettingHrEnableTv;

  /**
   * A LinearLayout found below the root by its own id. Lookups search only descendants, so this
   * field and rootView never refer to the same view.
   */
  @NonNull
  public final LinearLayout wristbandSettingLayout;

  @NonNull
  public final TextView wristbandSettingNotremindEnableTv;

  @NonNull
  public final RelativeLayout wristbandSettingNotremindView;

  @NonNull
  public final RelativeLayout wristbandSettingPowerView;

  @NonNull
  public final SwitchView wristbandSettingPressureSwitchBtn;

  @NonNull
  public final RelativeLayout wristbandSettingPressureView;

  @NonNull
  public final RelativeLayout wristbandSettingRemindView;

  @NonNull
  public final RelativeLayout wristbandSettingResetView;

  @NonNull
  public final TextView wristbandSettingSedentaryEnableTv;

  @NonNull
  public final RelativeLayout wristbandSettingSedentaryView;

  @NonNull
  public final SwitchView wristbandSettingSugarSwitchBtn;

  @NonNull
  public final RelativeLayout wristbandSettingSugarView;

  @NonNull
  public final RelativeLayout wristbandSettingTakePhotoView;

  @NonNull
  public final TextView wristbandSettingTempEnableTv;

  @NonNull
  public final SwitchView wristbandSettingTimeFormat24SwitchBtn;

  @NonNull
  public final RelativeLayout wristbandSettingUnitView;

  @NonNull
  public final SwitchView wristbandSettingUricAcidSwitchBtn;

  @NonNull
  public final RelativeLayout wristbandSettingUricAcidView;

  @NonNull
  public final RelativeLayout wristbandSyncContactsView;

  @NonNull
  public final RelativeLayout wristbandTempSettingView;

  @NonNull
  public final RelativeLayout wristbandTimeFormatView;

  /**
   * Private, so every instance passes through bind, which has already verified each argument. The
   * constructor only stores references and performs no lookup or validation of its own.
   */
  private ActivityWristbandSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bandWristbandDeviceBatteryTv,
      @NonNull RelativeLayout wristbandAlarmClockView,
      @NonNull RelativeLayout wristbandBrightScreenView,
      @NonNull RelativeLayout wristbandHrSettingView,
      @NonNull RelativeLayout wristbandItemBusiness,
      @NonNull RelativeLayout wristbandItemReceipt,
      @NonNull RelativeLayout wristbandSettingAntiLostView,
      @NonNull SwitchView wristbandSettingBloodFatSwitchBtn,
      @NonNull RelativeLayout wristbandSettingBloodFatView,
      @NonNull SwitchView wristbandSettingBrightScreenSwitchBtn,
      @NonNull SwitchView wristbandSettingDisHintSwitchBtn,
      @NonNull TextView wristbandSettingDrinkEnableTv,
      @NonNull RelativeLayout wristbandSettingDrinkView,
      @NonNull RelativeLayout wristbandSettingFindView,
      @NonNull RelativeLayout wristbandSettingFirmwareVersionView,
      @NonNull TextView wristbandSettingHrEnableTv,
      @NonNull LinearLayout wristbandSettingLayout,
      @NonNull TextView wristbandSettingNotremindEnableTv,
      @NonNull RelativeLayout wristbandSettingNotremindView,
      @NonNull RelativeLayout wristbandSettingPowerView,
      @NonNull SwitchView wristbandSettingPressureSwitchBtn,
      @NonNull RelativeLayout wristbandSettingPressureView,
      @NonNull RelativeLayout wristbandSettingRemindView,
      @NonNull RelativeLayout wristbandSettingResetView,
      @NonNull TextView wristbandSettingSedentaryEnableTv,
      @NonNull RelativeLayout wristbandSettingSedentaryView,
      @NonNull SwitchView wristbandSettingSugarSwitchBtn,
      @NonNull RelativeLayout wristbandSettingSugarView,
      @NonNull RelativeLayout wristbandSettingTakePhotoView,
      @NonNull TextView wristbandSettingTempEnableTv,
      @NonNull SwitchView wristbandSettingTimeFormat24SwitchBtn,
      @NonNull RelativeLayout wristbandSettingUnitView,
      @NonNull SwitchView wristbandSettingUricAcidSwitchBtn,
      @NonNull RelativeLayout wristbandSettingUricAcidView,
      @NonNull RelativeLayout wristbandSyncContactsView,
      @NonNull RelativeLayout wristbandTempSettingView,
      @NonNull RelativeLayout wristbandTimeFormatView) {
    // The order of these assignments does not matter, but the caller's argument order must match
    // the parameter list exactly. A swapped pair of same-typed arguments would compile and
    // silently bind the wrong views.
    this.rootView = rootView;
    this.bandWristbandDeviceBatteryTv = bandWristbandDeviceBatteryTv;
    this.wristbandAlarmClockView = wristbandAlarmClockView;
    this.wristbandBrightScreenView = wristbandBrightScreenView;
    this.wristbandHrSettingView = wristbandHrSettingView;
    this.wristbandItemBusiness = wristbandItemBusiness;
    this.wristbandItemReceipt = wristbandItemReceipt;
    this.wristbandSettingAntiLostView = wristbandSettingAntiLostView;
    this.wristbandSettingBloodFatSwitchBtn = wristbandSettingBloodFatSwitchBtn;
    this.wristbandSettingBloodFatView = wristbandSettingBloodFatView;
    this.wristbandSettingBrightScreenSwitchBtn = wristbandSettingBrightScreenSwitchBtn;
    this.wristbandSettingDisHintSwitchBtn = wristbandSettingDisHintSwitchBtn;
    this.wristbandSettingDrinkEnableTv = wristbandSettingDrinkEnableTv;
    this.wristbandSettingDrinkView = wristbandSettingDrinkView;
    this.wristbandSettingFindView = wristbandSettingFindView;
    this.wristbandSettingFirmwareVersionView = wristbandSettingFirmwareVersionView;
    this.wristbandSettingHrEnableTv = wristbandSettingHrEnableTv;
    this.wristbandSettingLayout = wristbandSettingLayout;
    this.wristbandSettingNotremindEnableTv = wristbandSettingNotremindEnableTv;
    this.wristbandSettingNotremindView = wristbandSettingNotremindView;
    this.wristbandSettingPowerView = wristbandSettingPowerView;
    this.wristbandSettingPressureSwitchBtn = wristbandSettingPressureSwitchBtn;
    this.wristbandSettingPressureView = wristbandSettingPressureView;
    this.wristbandSettingRemindView = wristbandSettingRemindView;
    this.wristbandSettingResetView = wristbandSettingResetView;
    this.wristbandSettingSedentaryEnableTv = wristbandSettingSedentaryEnableTv;
    this.wristbandSettingSedentaryView = wristbandSettingSedentaryView;
    this.wristbandSettingSugarSwitchBtn = wristbandSettingSugarSwitchBtn;
    this.wristbandSettingSugarView = wristbandSettingSugarView;
    this.wristbandSettingTakePhotoView = wristbandSettingTakePhotoView;
    this.wristbandSettingTempEnableTv = wristbandSettingTempEnableTv;
    this.wristbandSettingTimeFormat24SwitchBtn = wristbandSettingTimeFormat24SwitchBtn;
    this.wristbandSettingUnitView = wristbandSettingUnitView;
    this.wristbandSettingUricAcidSwitchBtn = wristbandSettingUricAcidSwitchBtn;
    this.wristbandSettingUricAcidView = wristbandSettingUricAcidView;
    this.wristbandSyncContactsView = wristbandSyncContactsView;
    this.wristbandTempSettingView = wristbandTempSettingView;
    this.wristbandTimeFormatView = wristbandTimeFormatView;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy. With no parent, the root's layout_ attributes are not resolved
   * against any container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityWristbandSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWristbandSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create the root's layout params
    // from the parent's type, while the flag below alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_wristband_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; when both apply, the lookups run after
    // addView.
    return bind(root);
  }

  /**
   * Works on any already-inflated hierarchy whose outermost view is a LinearLayout. Any other root
   * type passes every lookup and then throws ClassCastException at construction.
   */
  @NonNull
  public static ActivityWristbandSettingLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Each step assigns id before its lookup, so a null result leaves exactly that id for the
    // error message. Only the first missing view is reported, even when several are absent.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so a match on the
      // root's own id would still count as missing.
      id = R.id.band_wristband_device_battery_tv;
      // Assigning the generic result to a TextView local inserts a runtime cast. A view with this
      // id of an unrelated class therefore throws ClassCastException here rather than the
      // missing-view error.
      TextView bandWristbandDeviceBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (bandWristbandDeviceBatteryTv == null) {
        break missingId;
      }

      id = R.id.wristband_alarm_clock_view;
      RelativeLayout wristbandAlarmClockView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandAlarmClockView == null) {
        break missingId;
      }

      id = R.id.wristband_bright_screen_view;
      RelativeLayout wristbandBrightScreenView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandBrightScreenView == null) {
        break missingId;
      }

      id = R.id.wristband_hr_setting_view;
      RelativeLayout wristbandHrSettingView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandHrSettingView == null) {
        break missingId;
      }

      id = R.id.wristband_item_business;
      RelativeLayout wristbandItemBusiness = ViewBindings.findChildViewById(rootView, id);
      if (wristbandItemBusiness == null) {
        break missingId;
      }

      id = R.id.wristband_item_receipt;
      RelativeLayout wristbandItemReceipt = ViewBindings.findChildViewById(rootView, id);
      if (wristbandItemReceipt == null) {
        break missingId;
      }

      id = R.id.wristband_setting_anti_lost_view;
      RelativeLayout wristbandSettingAntiLostView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingAntiLostView == null) {
        break missingId;
      }

      // The checks follow field order, not position in the layout, so the reported id depends on
      // this sequence. For example, a layout lacking both the pressure and blood-fat switches
      // reports the blood-fat id.
      id = R.id.wristband_setting_blood_fat_switchBtn;
      // A view with this id that is not a SwitchView fails with ClassCastException, not with the
      // missing-view error.
      SwitchView wristbandSettingBloodFatSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingBloodFatSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_blood_fat_view;
      RelativeLayout wristbandSettingBloodFatView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingBloodFatView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_bright_screen_switchBtn;
      SwitchView wristbandSettingBrightScreenSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingBrightScreenSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_dis_hint_switchBtn;
      SwitchView wristbandSettingDisHintSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingDisHintSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_drink_enable_tv;
      TextView wristbandSettingDrinkEnableTv = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingDrinkEnableTv == null) {
        break missingId;
      }

      id = R.id.wristband_setting_drink_view;
      RelativeLayout wristbandSettingDrinkView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingDrinkView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_find_view;
      RelativeLayout wristbandSettingFindView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingFindView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_firmware_version_view;
      RelativeLayout wristbandSettingFirmwareVersionView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingFirmwareVersionView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_hr_enable_tv;
      TextView wristbandSettingHrEnableTv = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingHrEnableTv == null) {
        break missingId;
      }

      id = R.id.wristband_setting_layout;
      LinearLayout wristbandSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingLayout == null) {
        break missingId;
      }

      id = R.id.wristband_setting_notremind_enable_tv;
      TextView wristbandSettingNotremindEnableTv = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingNotremindEnableTv == null) {
        break missingId;
      }

      id = R.id.wristband_setting_notremind_view;
      RelativeLayout wristbandSettingNotremindView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingNotremindView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_power_view;
      RelativeLayout wristbandSettingPowerView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingPowerView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_pressure_switchBtn;
      SwitchView wristbandSettingPressureSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingPressureSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_pressure_view;
      RelativeLayout wristbandSettingPressureView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingPressureView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_remind_view;
      RelativeLayout wristbandSettingRemindView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingRemindView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_reset_view;
      RelativeLayout wristbandSettingResetView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingResetView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_sedentary_enable_tv;
      TextView wristbandSettingSedentaryEnableTv = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingSedentaryEnableTv == null) {
        break missingId;
      }

      id = R.id.wristband_setting_sedentary_view;
      RelativeLayout wristbandSettingSedentaryView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingSedentaryView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_sugar_switchBtn;
      SwitchView wristbandSettingSugarSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingSugarSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_sugar_view;
      RelativeLayout wristbandSettingSugarView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingSugarView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_take_photo_view;
      RelativeLayout wristbandSettingTakePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingTakePhotoView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_temp_enable_tv;
      TextView wristbandSettingTempEnableTv = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingTempEnableTv == null) {
        break missingId;
      }

      id = R.id.wristband_setting_time_format_24_switchBtn;
      SwitchView wristbandSettingTimeFormat24SwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingTimeFormat24SwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_unit_view;
      RelativeLayout wristbandSettingUnitView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingUnitView == null) {
        break missingId;
      }

      id = R.id.wristband_setting_uric_acid_switchBtn;
      SwitchView wristbandSettingUricAcidSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingUricAcidSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wristband_setting_uric_acid_view;
      RelativeLayout wristbandSettingUricAcidView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSettingUricAcidView == null) {
        break missingId;
      }

      id = R.id.wristband_sync_contacts_view;
      RelativeLayout wristbandSyncContactsView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandSyncContactsView == null) {
        break missingId;
      }

      id = R.id.wristband_temp_setting_view;
      RelativeLayout wristbandTempSettingView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandTempSettingView == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control leaves the checks and reaches construction instead of
      // the error path below.
      id = R.id.wristband_time_format_view;
      RelativeLayout wristbandTimeFormatView = ViewBindings.findChildViewById(rootView, id);
      if (wristbandTimeFormatView == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast to LinearLayout is the final
      // check, and the arguments must line up one for one with the constructor's parameters.
      return new ActivityWristbandSettingLayoutBinding((LinearLayout) rootView,
          bandWristbandDeviceBatteryTv, wristbandAlarmClockView, wristbandBrightScreenView,
          wristbandHrSettingView, wristbandItemBusiness, wristbandItemReceipt,
          wristbandSettingAntiLostView, wristbandSettingBloodFatSwitchBtn,
          wristbandSettingBloodFatView, wristbandSettingBrightScreenSwitchBtn,
          wristbandSettingDisHintSwitchBtn, wristbandSettingDrinkEnableTv,
          wristbandSettingDrinkView, wristbandSettingFindView,
          wristbandSettingFirmwareVersionView, wristbandSettingHrEnableTv, wristbandSettingLayout,
          wristbandSettingNotremindEnableTv, wristbandSettingNotremindView,
          wristbandSettingPowerView, wristbandSettingPressureSwitchBtn,
          wristbandSettingPressureView, wristbandSettingRemindView, wristbandSettingResetView,
          wristbandSettingSedentaryEnableTv, wristbandSettingSedentaryView,
          wristbandSettingSugarSwitchBtn, wristbandSettingSugarView,
          wristbandSettingTakePhotoView, wristbandSettingTempEnableTv,
          wristbandSettingTimeFormat24SwitchBtn, wristbandSettingUnitView,
          wristbandSettingUricAcidSwitchBtn, wristbandSettingUricAcidView,
          wristbandSyncContactsView, wristbandTempSettingView, wristbandTimeFormatView);
    }
    // id still holds the value whose lookup failed. getResourceName turns it into
    // package:type/entry form; for example, a missing alarm-clock row gives
    // "<package>:id/wristband_alarm_clock_view". An id with no resource name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as this NullPointerException, never as a null return. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
