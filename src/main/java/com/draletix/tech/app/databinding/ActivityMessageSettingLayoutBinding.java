/*
 * Binds the views of the activity_message_setting_layout resource into one object under a
 * LinearLayout root. Its public final fields give typed access to two Buttons, three
 * RelativeLayouts, a TextView and sixteen SwitchView toggles. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or hand an already inflated tree
 * straight to bind. bind resolves every id in a fixed order and only then runs the private
 * constructor, so an instance exists only when all twenty-two views were found. The fields are set
 * once and never reassigned, so the binding holds the same views for its whole life.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ActivityMessageSettingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allCloseBtn;

  @NonNull
  public final Button allOpenBtn;

  @NonNull
  public final RelativeLayout appNotifyPermissionItem;

  @NonNull
  public final SwitchView enableKakaotalk;

  @NonNull
  public final SwitchView facebookSwitchBtn;

  @NonNull
  public final SwitchView instagramSwitchBtn;

  @NonNull
  public final SwitchView lineSwitchBtn;

  @NonNull
  public final SwitchView lingyinSwitchBtn;

  @NonNull
  public final SwitchView messengerSwitchBtn;

  @NonNull
  public final TextView notifyStateTv;

  @NonNull
  public final SwitchView otherSwitchBtn;

  @NonNull
  public final RelativeLayout permissionLayuot;

  @NonNull
  public final SwitchView phoneSwitchBtn;

  @NonNull
  public final SwitchView qqSwitchBtn;

  @NonNull
  public final RelativeLayout rlTelegramSwitch;

  @NonNull
  public final SwitchView skypeSwitchBtn;

  @NonNull
  public final SwitchView smsSwitchBtn;

  @NonNull
  public final SwitchView telegramSwitchBtn;

  @NonNull
  public final SwitchView twiterSwitchBtn;

  @NonNull
  public final SwitchView viberSwitchBtn;

  @NonNull
  public final SwitchView whatAppSwitchBtn;

  @NonNull
  public final SwitchView wxSwitchBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument before calling this.
   */
  private ActivityMessageSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button allCloseBtn, @NonNull Button allOpenBtn,
      @NonNull RelativeLayout appNotifyPermissionItem, @NonNull SwitchView enableKakaotalk,
      @NonNull SwitchView facebookSwitchBtn, @NonNull SwitchView instagramSwitchBtn,
      @NonNull SwitchView lineSwitchBtn, @NonNull SwitchView lingyinSwitchBtn,
      @NonNull SwitchView messengerSwitchBtn, @NonNull TextView notifyStateTv,
      @NonNull SwitchView otherSwitchBtn, @NonNull RelativeLayout permissionLayuot,
      @NonNull SwitchView phoneSwitchBtn, @NonNull SwitchView qqSwitchBtn,
      @NonNull RelativeLayout rlTelegramSwitch, @NonNull SwitchView skypeSwitchBtn,
      @NonNull SwitchView smsSwitchBtn, @NonNull SwitchView telegramSwitchBtn,
      @NonNull SwitchView twiterSwitchBtn, @NonNull SwitchView viberSwitchBtn,
      @NonNull SwitchView whatAppSwitchBtn, @NonNull SwitchView wxSwitchBtn) {
    this.rootView = rootView;
    this.allCloseBtn = allCloseBtn;
    this.allOpenBtn = allOpenBtn;
    this.appNotifyPermissionItem = appNotifyPermissionItem;
    this.enableKakaotalk = enableKakaotalk;
    this.facebookSwitchBtn = facebookSwitchBtn;
    this.instagramSwitchBtn = instagramSwitchBtn;
    this.lineSwitchBtn = lineSwitchBtn;
    this.lingyinSwitchBtn = lingyinSwitchBtn;
    this.messengerSwitchBtn = messengerSwitchBtn;
    this.notifyStateTv = notifyStateTv;
    this.otherSwitchBtn = otherSwitchBtn;
    this.permissionLayuot = permissionLayuot;
    this.phoneSwitchBtn = phoneSwitchBtn;
    this.qqSwitchBtn = qqSwitchBtn;
    this.rlTelegramSwitch = rlTelegramSwitch;
    this.skypeSwitchBtn = skypeSwitchBtn;
    this.smsSwitchBtn = smsSwitchBtn;
    this.telegramSwitchBtn = telegramSwitchBtn;
    this.twiterSwitchBtn = twiterSwitchBtn;
    this.viberSwitchBtn = viberSwitchBtn;
    this.whatAppSwitchBtn = whatAppSwitchBtn;
    this.wxSwitchBtn = wxSwitchBtn;
  }

  /**
   * Returns the very LinearLayout that was passed to bind, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the root's XML layout
   * params are not resolved against any container, and the caller attaches the returned root
   * itself.
   */
  @NonNull
  public static ActivityMessageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only supplies the root's layout
   * params, and the root is added with addView when attachToParent is true. In that case parent
   * must be non-null, since addView is called on it directly. Example: inflate(inflater,
   * container, true) adds the new LinearLayout as the last child of container before bind runs.
   */
  @NonNull
  public static ActivityMessageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up the twenty-two ids under rootView in the order the fields are declared. The first
   * absent one ends the search, so the exception names only that id even if later ones are missing
   * too. rootView must be a LinearLayout, because the cast is made only after every lookup
   * succeeds and any other root type fails there with ClassCastException.
   */
  @NonNull
  public static ActivityMessageSettingLayoutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.all_close_btn;
      Button allCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCloseBtn == null) {
        break missingId;
      }

      id = R.id.all_open_btn;
      Button allOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenBtn == null) {
        break missingId;
      }

      // Example: if all_close_btn and all_open_btn are found but app_notify_permission_item is
      // not, id holds R.id.app_notify_permission_item when the break runs, and that is the id
      // reported.
      id = R.id.app_notify_permission_item;
      RelativeLayout appNotifyPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (appNotifyPermissionItem == null) {
        break missingId;
      }

      id = R.id.enable_kakaotalk;
      SwitchView enableKakaotalk = ViewBindings.findChildViewById(rootView, id);
      if (enableKakaotalk == null) {
        break missingId;
      }

      id = R.id.facebook_switchBtn;
      SwitchView facebookSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookSwitchBtn == null) {
        break missingId;
      }

      id = R.id.instagram_switchBtn;
      SwitchView instagramSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (instagramSwitchBtn == null) {
        break missingId;
      }

      id = R.id.line_switchBtn;
      SwitchView lineSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchBtn == null) {
        break missingId;
      }

      id = R.id.lingyin_switchBtn;
      SwitchView lingyinSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (lingyinSwitchBtn == null) {
        break missingId;
      }

      id = R.id.messenger_switchBtn;
      SwitchView messengerSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerSwitchBtn == null) {
        break missingId;
      }

      id = R.id.notifyStateTv;
      TextView notifyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyStateTv == null) {
        break missingId;
      }

      id = R.id.other_switchBtn;
      SwitchView otherSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherSwitchBtn == null) {
        break missingId;
      }

      id = R.id.permission_layuot;
      RelativeLayout permissionLayuot = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayuot == null) {
        break missingId;
      }

      id = R.id.phone_switchBtn;
      SwitchView phoneSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneSwitchBtn == null) {
        break missingId;
      }

      id = R.id.qq_switchBtn;
      SwitchView qqSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rl_telegram_switch;
      RelativeLayout rlTelegramSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlTelegramSwitch == null) {
        break missingId;
      }

      id = R.id.skype_switchBtn;
      SwitchView skypeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (skypeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.sms_switchBtn;
      SwitchView smsSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitchBtn == null) {
        break missingId;
      }

      id = R.id.telegram_switchBtn;
      SwitchView telegramSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (telegramSwitchBtn == null) {
        break missingId;
      }

      id = R.id.twiter_switchBtn;
      SwitchView twiterSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (twiterSwitchBtn == null) {
        break missingId;
      }

      id = R.id.viber_switchBtn;
      SwitchView viberSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viberSwitchBtn == null) {
        break missingId;
      }

      id = R.id.what_app_switchBtn;
      SwitchView whatAppSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatAppSwitchBtn == null) {
        break missingId;
      }

      id = R.id.wx_switchBtn;
      SwitchView wxSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxSwitchBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share the
      // SwitchView type and a swap would still compile.
      return new ActivityMessageSettingLayoutBinding((LinearLayout) rootView, allCloseBtn, allOpenBtn,
          appNotifyPermissionItem, enableKakaotalk, facebookSwitchBtn, instagramSwitchBtn,
          lineSwitchBtn, lingyinSwitchBtn, messengerSwitchBtn, notifyStateTv, otherSwitchBtn,
          permissionLayuot, phoneSwitchBtn, qqSwitchBtn, rlTelegramSwitch, skypeSwitchBtn,
          smsSwitchBtn, telegramSwitchBtn, twiterSwitchBtn, viberSwitchBtn, whatAppSwitchBtn,
          wxSwitchBtn);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
