/*
 * Holds typed references to the views of the fragment_device_layout layout, whose LinearLayout
 * root contains a CardView, fourteen image views, a linear layout, an included sub-layout,
 * thirteen relative layouts and four views typed only as View. Both inflate overloads inflate
 * without attaching and pass the root to bind. bind resolves each child by ID in a fixed order,
 * wraps the included sub-layout in its own IncludeBandleDeviceBinding, and builds the instance
 * only after every step succeeds. The first missing ID aborts the whole bind with an exception,
 * and no partial instance is ever returned. All fields are final and assigned once in the
 * constructor.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class FragmentDeviceLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout to
   * match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddDevice;

  @NonNull
  public final ImageView ivAIVoice;

  @NonNull
  public final ImageView ivBackRun;

  @NonNull
  public final ImageView ivDailyAlarmClock;

  @NonNull
  public final ImageView ivDialSelection;

  @NonNull
  public final ImageView ivEBookSetting;

  @NonNull
  public final ImageView ivFirmwareUpdate;

  @NonNull
  public final ImageView ivIconSetting;

  @NonNull
  public final ImageView ivMessagePush;

  @NonNull
  public final ImageView ivMusicSetting;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final ImageView ivOtherSetting;

  @NonNull
  public final ImageView ivPhotoContro;

  @NonNull
  public final ImageView ivRecordingSetting;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final LinearLayout llUnbandleDevice;

  /**
   * Unlike every other field, this holds a nested binding object rather than a view. Views of the
   * included sub-layout are reached through it instead of directly on this class.
   */
  @NonNull
  public final IncludeBandleDeviceBinding myDeviceLayoutItem;

  @NonNull
  public final RelativeLayout rlAIVoice;

  @NonNull
  public final RelativeLayout rlBackRun;

  /**
   * Typed as plain View, so any view class at this ID satisfies bind without a cast failure. The
   * same holds for rlDailyAlarmClockLine, rlDialSelectionLine and rlMessagePushLine.
   */
  @NonNull
  public final View rlBackRunLine;

  @NonNull
  public final RelativeLayout rlDailyAlarmClock;

  @NonNull
  public final View rlDailyAlarmClockLine;

  @NonNull
  public final RelativeLayout rlDialSelection;

  @NonNull
  public final View rlDialSelectionLine;

  @NonNull
  public final RelativeLayout rlEBookSetting;

  @NonNull
  public final RelativeLayout rlFirmwareUpdate;

  @NonNull
  public final RelativeLayout rlIconSetting;

  @NonNull
  public final RelativeLayout rlMessagePush;

  @NonNull
  public final View rlMessagePushLine;

  @NonNull
  public final RelativeLayout rlMusicSetting;

  @NonNull
  public final RelativeLayout rlNavigation;

  @NonNull
  public final RelativeLayout rlOtherSetting;

  @NonNull
  public final RelativeLayout rlPhotoControl;

  @NonNull
  public final RelativeLayout rlRecordingSetting;

  /**
   * Parameter order matches field order and the lookup order in bind. Many parameters share a type
   * (fourteen ImageViews, thirteen RelativeLayouts), so two swapped arguments of the same type
   * would still compile; the call in bind must stay aligned with this list.
   */
  private FragmentDeviceLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAddDevice,
      @NonNull ImageView ivAIVoice, @NonNull ImageView ivBackRun,
      @NonNull ImageView ivDailyAlarmClock, @NonNull ImageView ivDialSelection,
      @NonNull ImageView ivEBookSetting, @NonNull ImageView ivFirmwareUpdate,
      @NonNull ImageView ivIconSetting, @NonNull ImageView ivMessagePush,
      @NonNull ImageView ivMusicSetting, @NonNull ImageView ivNavigation,
      @NonNull ImageView ivOtherSetting, @NonNull ImageView ivPhotoContro,
      @NonNull ImageView ivRecordingSetting, @NonNull ImageView ivScanCode,
      @NonNull LinearLayout llUnbandleDevice, @NonNull IncludeBandleDeviceBinding myDeviceLayoutItem,
      @NonNull RelativeLayout rlAIVoice, @NonNull RelativeLayout rlBackRun,
      @NonNull View rlBackRunLine, @NonNull RelativeLayout rlDailyAlarmClock,
      @NonNull View rlDailyAlarmClockLine, @NonNull RelativeLayout rlDialSelection,
      @NonNull View rlDialSelectionLine, @NonNull RelativeLayout rlEBookSetting,
      @NonNull RelativeLayout rlFirmwareUpdate, @NonNull RelativeLayout rlIconSetting,
      @NonNull RelativeLayout rlMessagePush, @NonNull View rlMessagePushLine,
      @NonNull RelativeLayout rlMusicSetting, @NonNull RelativeLayout rlNavigation,
      @NonNull RelativeLayout rlOtherSetting, @NonNull RelativeLayout rlPhotoControl,
      @NonNull RelativeLayout rlRecordingSetting) {
    this.rootView = rootView;
    this.cvAddDevice = cvAddDevice;
    this.ivAIVoice = ivAIVoice;
    this.ivBackRun = ivBackRun;
    this.ivDailyAlarmClock = ivDailyAlarmClock;
    this.ivDialSelection = ivDialSelection;
    this.ivEBookSetting = ivEBookSetting;
    this.ivFirmwareUpdate = ivFirmwareUpdate;
    this.ivIconSetting = ivIconSetting;
    this.ivMessagePush = ivMessagePush;
    this.ivMusicSetting = ivMusicSetting;
    this.ivNavigation = ivNavigation;
    this.ivOtherSetting = ivOtherSetting;
    this.ivPhotoContro = ivPhotoContro;
    this.ivRecordingSetting = ivRecordingSetting;
    this.ivScanCode = ivScanCode;
    this.llUnbandleDevice = llUnbandleDevice;
    this.myDeviceLayoutItem = myDeviceLayoutItem;
    this.rlAIVoice = rlAIVoice;
    this.rlBackRun = rlBackRun;
    this.rlBackRunLine = rlBackRunLine;
    this.rlDailyAlarmClock = rlDailyAlarmClock;
    this.rlDailyAlarmClockLine = rlDailyAlarmClockLine;
    this.rlDialSelection = rlDialSelection;
    this.rlDialSelectionLine = rlDialSelectionLine;
    this.rlEBookSetting = rlEBookSetting;
    this.rlFirmwareUpdate = rlFirmwareUpdate;
    this.rlIconSetting = rlIconSetting;
    this.rlMessagePush = rlMessagePush;
    this.rlMessagePushLine = rlMessagePushLine;
    this.rlMusicSetting = rlMusicSetting;
    this.rlNavigation = rlNavigation;
    this.rlOtherSetting = rlOtherSetting;
    this.rlPhotoControl = rlPhotoControl;
    this.rlRecordingSetting = rlRecordingSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, the same object bind received as
    // rootView.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes; the
    // three-argument form avoids that when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's LayoutParams from parent
    // without adding it. Attachment happens only in the branch below, so bind always sees the
    // layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup and read only after a break, so the message always names
    // the lookup that failed. For example, if iv_navigation is absent, the lookups from
    // iv_other_setting onward never run, no nested binding is created, and the exception names
    // iv_navigation.
    missingId: {
      id = R.id.cv_add_device;
      // findChildViewById is generic, so each result is cast to the declared local type on
      // assignment. A view of the wrong class at an ID throws ClassCastException instead of
      // reaching the missingId break.
      CardView cvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_AI_voice;
      ImageView ivAIVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAIVoice == null) {
        break missingId;
      }

      id = R.id.iv_back_run;
      ImageView ivBackRun = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRun == null) {
        break missingId;
      }

      id = R.id.iv_daily_alarm_clock;
      ImageView ivDailyAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyAlarmClock == null) {
        break missingId;
      }

      id = R.id.iv_dial_selection;
      ImageView ivDialSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivDialSelection == null) {
        break missingId;
      }

      id = R.id.iv_e_book_setting;
      ImageView ivEBookSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivEBookSetting == null) {
        break missingId;
      }

      id = R.id.iv_firmware_update;
      ImageView ivFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.iv_icon_setting;
      ImageView ivIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSetting == null) {
        break missingId;
      }

      id = R.id.iv_message_push;
      ImageView ivMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePush == null) {
        break missingId;
      }

      id = R.id.iv_music_setting;
      ImageView ivMusicSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSetting == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.iv_other_setting;
      ImageView ivOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSetting == null) {
        break missingId;
      }

      id = R.id.iv_photo_contro;
      ImageView ivPhotoContro = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoContro == null) {
        break missingId;
      }

      id = R.id.iv_recording_setting;
      ImageView ivRecordingSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingSetting == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ll_unbandle_device;
      LinearLayout llUnbandleDevice = ViewBindings.findChildViewById(rootView, id);
      if (llUnbandleDevice == null) {
        break missingId;
      }

      id = R.id.my_device_layout_item;
      // Fetched as a plain View because only its presence is checked here. The typed access comes
      // from the nested binding built on the next line.
      View myDeviceLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceLayoutItem == null) {
        break missingId;
      }
      // This nested bind runs before the thirteen relative-layout and four View lookups below, so
      // a failure inside it ends the method first. Any exception it throws is not caught here and
      // leaves this method directly, bypassing the missingId handler.
      IncludeBandleDeviceBinding binding_myDeviceLayoutItem = IncludeBandleDeviceBinding.bind(myDeviceLayoutItem);

      // id is reassigned before each later lookup, so a miss from here on is reported under its
      // own ID rather than my_device_layout_item.
      id = R.id.rl_AI_voice;
      RelativeLayout rlAIVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlAIVoice == null) {
        break missingId;
      }

      id = R.id.rl_back_run;
      RelativeLayout rlBackRun = ViewBindings.findChildViewById(rootView, id);
      if (rlBackRun == null) {
        break missingId;
      }

      id = R.id.rl_back_run_line;
      // No cast narrower than View is applied here, so this lookup can only fail by returning
      // null, never by a class mismatch.
      View rlBackRunLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBackRunLine == null) {
        break missingId;
      }

      id = R.id.rl_daily_alarm_clock;
      RelativeLayout rlDailyAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyAlarmClock == null) {
        break missingId;
      }

      id = R.id.rl_daily_alarm_clock_line;
      View rlDailyAlarmClockLine = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyAlarmClockLine == null) {
        break missingId;
      }

      id = R.id.rl_dial_selection;
      RelativeLayout rlDialSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlDialSelection == null) {
        break missingId;
      }

      id = R.id.rl_dial_selection_line;
      View rlDialSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (rlDialSelectionLine == null) {
        break missingId;
      }

      id = R.id.rl_e_book_setting;
      RelativeLayout rlEBookSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlEBookSetting == null) {
        break missingId;
      }

      id = R.id.rl_firmware_update;
      RelativeLayout rlFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.rl_icon_setting;
      RelativeLayout rlIconSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlIconSetting == null) {
        break missingId;
      }

      id = R.id.rl_message_push;
      RelativeLayout rlMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (rlMessagePush == null) {
        break missingId;
      }

      id = R.id.rl_message_push_line;
      View rlMessagePushLine = ViewBindings.findChildViewById(rootView, id);
      if (rlMessagePushLine == null) {
        break missingId;
      }

      id = R.id.rl_music_setting;
      RelativeLayout rlMusicSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicSetting == null) {
        break missingId;
      }

      id = R.id.rl_navigation;
      RelativeLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigation == null) {
        break missingId;
      }

      id = R.id.rl_other_setting;
      RelativeLayout rlOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherSetting == null) {
        break missingId;
      }

      id = R.id.rl_photo_control;
      RelativeLayout rlPhotoControl = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoControl == null) {
        break missingId;
      }

      id = R.id.rl_recording_setting;
      RelativeLayout rlRecordingSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordingSetting == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups and the nested bind succeed. The
      // myDeviceLayoutItem slot receives the nested binding, not the raw included View, and the
      // cast requires the layout's root to be a LinearLayout.
      return new FragmentDeviceLayoutBinding((LinearLayout) rootView, cvAddDevice, ivAIVoice,
          ivBackRun, ivDailyAlarmClock, ivDialSelection, ivEBookSetting, ivFirmwareUpdate, ivIconSetting,
          ivMessagePush, ivMusicSetting, ivNavigation, ivOtherSetting, ivPhotoContro,
          ivRecordingSetting, ivScanCode, llUnbandleDevice, binding_myDeviceLayoutItem, rlAIVoice,
          rlBackRun, rlBackRunLine, rlDailyAlarmClock, rlDailyAlarmClockLine, rlDialSelection,
          rlDialSelectionLine, rlEBookSetting, rlFirmwareUpdate, rlIconSetting, rlMessagePush,
          rlMessagePushLine, rlMusicSetting, rlNavigation, rlOtherSetting, rlPhotoControl,
          rlRecordingSetting);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, so the
    // NullPointerException message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
