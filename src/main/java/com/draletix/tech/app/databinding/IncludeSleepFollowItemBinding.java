/*
 * Gives typed access to the views of the include_sleep_follow_item layout, a CardView holding two
 * ImageViews and three TextViews. Callers reach it through inflate, which builds the view tree and
 * passes its root to bind, or through bind on a tree already inflated. bind looks up every child
 * by id and builds the object only when all five are present. Each public field of a built binding
 * is therefore non-null and stays tied to that one tree.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class IncludeSleepFollowItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands it out so the caller can place it on screen when inflate
   * did not attach it.
   */
  @NonNull private final CardView rootView;

  @NonNull public final ImageView bloodOxygenIv;

  @NonNull public final ImageView ivSleepLogo;

  @NonNull public final TextView tvCurrentSleepHourRelative;

  @NonNull public final TextView tvCurrentSleepMinuteRelative;

  @NonNull public final TextView tvStepTitle;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private IncludeSleepFollowItemBinding(
      @NonNull CardView rootView,
      @NonNull ImageView bloodOxygenIv,
      @NonNull ImageView ivSleepLogo,
      @NonNull TextView tvCurrentSleepHourRelative,
      @NonNull TextView tvCurrentSleepMinuteRelative,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.bloodOxygenIv = bloodOxygenIv;
    this.ivSleepLogo = ivSleepLogo;
    this.tvCurrentSleepHourRelative = tvCurrentSleepHourRelative;
    this.tvCurrentSleepMinuteRelative = tvCurrentSleepMinuteRelative;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static IncludeSleepFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSleepFollowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build the root's layout params, and always with
    // false: attaching here would make inflate return parent instead of the layout root, and bind
    // would then search the wrong tree. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.include_sleep_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSleepFollowItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId:
    {
      id = R.id.blood_oxygen_iv;
      ImageView bloodOxygenIv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenIv == null) {
        break missingId;
      }

      id = R.id.iv_sleep_logo;
      ImageView ivSleepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepLogo == null) {
        break missingId;
      }

      id = R.id.tv_current_sleep_hour_relative;
      TextView tvCurrentSleepHourRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSleepHourRelative == null) {
        break missingId;
      }

      id = R.id.tv_current_sleep_minute_relative;
      TextView tvCurrentSleepMinuteRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSleepMinuteRelative == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new IncludeSleepFollowItemBinding(
          (CardView) rootView,
          bloodOxygenIv,
          ivSleepLogo,
          tvCurrentSleepHourRelative,
          tvCurrentSleepMinuteRelative,
          tvStepTitle);
    }
    // getResourceName gives the full form, for example "com.draletix.tech.app:id/iv_sleep_logo", so
    // the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
