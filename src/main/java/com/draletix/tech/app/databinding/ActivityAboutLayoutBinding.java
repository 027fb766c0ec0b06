/*
 * Binds the views of the activity_about_layout layout under a LinearLayout root: rows for the
 * privacy, usage protocol, record number, update, audio address and device size entries, debug
 * text views, a logout button and two custom circle bar views. inflate creates the tree and passes
 * it to bind. bind walks the required ids in a fixed order and either builds the binding or throws
 * at the first id that is absent. Once built, the binding gives the screen typed access to every
 * view without further lookups.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;
import com.draletix.tech.app.views.CircleBarTextView;
import com.draletix.tech.app.views.CircleBarView;

public final class ActivityAboutLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutLogoSiv;

  @NonNull
  public final RelativeLayout aboutUpdateView;

  @NonNull
  public final TextView aboutVersionTxtView;

  /**
   * CircleBarTextView and CircleBarView are this app's own view classes, bound here like the
   * platform widgets.
   */
  @NonNull
  public final CircleBarTextView circleBarTextView;

  @NonNull
  public final CircleBarView circleBarView;

  @NonNull
  public final TextView debugBtn;

  @NonNull
  public final TextView debugEmotion;

  @NonNull
  public final TextView debugMac;

  @NonNull
  public final TextView debugRri;

  @NonNull
  public final TextView itemTextRecordNumber;

  /**
   * QMUIRoundButton comes from the QMUI widget library. Its id must point at a view of that class,
   * or the lookup's cast fails.
   */
  @NonNull
  public final QMUIRoundButton logoutBtn;

  @NonNull
  public final RelativeLayout minePrivacyView;

  @NonNull
  public final RelativeLayout mineRecordNumberView;

  @NonNull
  public final RelativeLayout mineUseProtocolView;

  @NonNull
  public final RelativeLayout rlAudioAddressAbout;

  @NonNull
  public final RelativeLayout rlDeviceSize;

  @NonNull
  public final TextView tvAudioAbout;

  @NonNull
  public final TextView tvDeviceSize;

  /**
   * Only reached from bind, after all eighteen lookups succeed, so every public field is non-null.
   */
  private ActivityAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutLogoSiv, @NonNull RelativeLayout aboutUpdateView,
      @NonNull TextView aboutVersionTxtView, @NonNull CircleBarTextView circleBarTextView,
      @NonNull CircleBarView circleBarView, @NonNull TextView debugBtn,
      @NonNull TextView debugEmotion, @NonNull TextView debugMac, @NonNull TextView debugRri,
      @NonNull TextView itemTextRecordNumber, @NonNull QMUIRoundButton logoutBtn,
      @NonNull RelativeLayout minePrivacyView, @NonNull RelativeLayout mineRecordNumberView,
      @NonNull RelativeLayout mineUseProtocolView, @NonNull RelativeLayout rlAudioAddressAbout,
      @NonNull RelativeLayout rlDeviceSize, @NonNull TextView tvAudioAbout,
      @NonNull TextView tvDeviceSize) {
    this.rootView = rootView;
    this.aboutLogoSiv = aboutLogoSiv;
    this.aboutUpdateView = aboutUpdateView;
    this.aboutVersionTxtView = aboutVersionTxtView;
    this.circleBarTextView = circleBarTextView;
    this.circleBarView = circleBarView;
    this.debugBtn = debugBtn;
    this.debugEmotion = debugEmotion;
    this.debugMac = debugMac;
    this.debugRri = debugRri;
    this.itemTextRecordNumber = itemTextRecordNumber;
    this.logoutBtn = logoutBtn;
    this.minePrivacyView = minePrivacyView;
    this.mineRecordNumberView = mineRecordNumberView;
    this.mineUseProtocolView = mineUseProtocolView;
    this.rlAudioAddressAbout = rlAudioAddressAbout;
    this.rlDeviceSize = rlDeviceSize;
    this.tvAudioAbout = tvAudioAbout;
    this.tvDeviceSize = tvDeviceSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent set to false lets the parent's layout params apply,
    // while attaching happens explicitly below only on request.
    View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so when any null check breaks out, the code after the block knows
    // which view was missing.
    missingId: {
      id = R.id.about_logo_siv;
      // findChildViewById is generic, so the declared local type decides the cast. A view of a
      // different class under this id throws ClassCastException rather than returning null.
      ImageView aboutLogoSiv = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogoSiv == null) {
        break missingId;
      }

      id = R.id.about_update_view;
      RelativeLayout aboutUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateView == null) {
        break missingId;
      }

      id = R.id.about_version_txtView;
      TextView aboutVersionTxtView = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTxtView == null) {
        break missingId;
      }

      id = R.id.circleBarTextView;
      CircleBarTextView circleBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleBarTextView == null) {
        break missingId;
      }

      id = R.id.circleBarView;
      CircleBarView circleBarView = ViewBindings.findChildViewById(rootView, id);
      if (circleBarView == null) {
        break missingId;
      }

      // The four debug text views are required like the rest, so the layout must always contain
      // them even if the screen hides them.
      id = R.id.debug_btn;
      TextView debugBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugBtn == null) {
        break missingId;
      }

      id = R.id.debug_emotion;
      TextView debugEmotion = ViewBindings.findChildViewById(rootView, id);
      if (debugEmotion == null) {
        break missingId;
      }

      id = R.id.debug_mac;
      TextView debugMac = ViewBindings.findChildViewById(rootView, id);
      if (debugMac == null) {
        break missingId;
      }

      id = R.id.debug_rri;
      TextView debugRri = ViewBindings.findChildViewById(rootView, id);
      if (debugRri == null) {
        break missingId;
      }

      id = R.id.item_text_record_number;
      TextView itemTextRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTextRecordNumber == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      QMUIRoundButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mine_privacy_view;
      RelativeLayout minePrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyView == null) {
        break missingId;
      }

      // The id keeps its mixed case, mine_Record_number_view, and must match the layout exactly.
      id = R.id.mine_Record_number_view;
      RelativeLayout mineRecordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (mineRecordNumberView == null) {
        break missingId;
      }

      id = R.id.mine_use_protocol_view;
      RelativeLayout mineUseProtocolView = ViewBindings.findChildViewById(rootView, id);
      if (mineUseProtocolView == null) {
        break missingId;
      }

      id = R.id.rl_audio_address_about;
      RelativeLayout rlAudioAddressAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioAddressAbout == null) {
        break missingId;
      }

      id = R.id.rl_device_size;
      RelativeLayout rlDeviceSize = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceSize == null) {
        break missingId;
      }

      id = R.id.tv_audio_about;
      TextView tvAudioAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAbout == null) {
        break missingId;
      }

      id = R.id.tv_device_size;
      TextView tvDeviceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSize == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityAboutLayoutBinding((LinearLayout) rootView, aboutLogoSiv, aboutUpdateView,
          aboutVersionTxtView, circleBarTextView, circleBarView, debugBtn, debugEmotion, debugMac,
          debugRri, itemTextRecordNumber, logoutBtn, minePrivacyView, mineRecordNumberView,
          mineUseProtocolView, rlAudioAddressAbout, rlDeviceSize, tvAudioAbout, tvDeviceSize);
    }
    // The resource name of the missing id, such as a "package:id/name" string, is added to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
