/*
 * Gives direct, typed references to the twenty required views of the activity_follow_sleep_layout
 * screen, so callers can read or set them without repeated id lookups. Callers either use inflate,
 * which inflates that layout and hands its root to bind, or call bind on a root that is already
 * inflated. bind finds each view by id beneath the root in a fixed order. Only when every lookup
 * succeeds does it pass the views and the root to the private constructor, which stores them in
 * final fields. If any view is absent, no binding is made and a NullPointerException naming the
 * first missing resource id is thrown.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityFollowSleepLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, and the same object bind received. getRoot hands it back, so
   * callers attach this view, not a child, when placing the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so a binding keeps
   * pointing at the views found at bind time. Each field is non-null because bind refuses to build
   * a binding when any lookup returns null.
   */
  @NonNull
  public final CardView cvDeepSleep;

  @NonNull
  public final CardView cvLightSleep;

  @NonNull
  public final ImageView ivAwakeSleepLogo;

  @NonNull
  public final ImageView ivDateFollow;

  @NonNull
  public final ImageView ivLightSleepLogo;

  @NonNull
  public final ImageView ivSleepLogo;

  @NonNull
  public final RelativeLayout rlItemBgSleep;

  @NonNull
  public final TitleBar titleBarSleep;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAllSleepTime;

  @NonNull
  public final TextView tvAwakeSleepHourRelative;

  @NonNull
  public final TextView tvAwakeSleepMinuteRelative;

  @NonNull
  public final TextView tvAwakeSleepTitle;

  @NonNull
  public final TextView tvDateFollow;

  @NonNull
  public final TextView tvDeepSleepHourRelative;

  @NonNull
  public final TextView tvDeepSleepMinuteRelative;

  @NonNull
  public final TextView tvLightSleepHourRelative;

  @NonNull
  public final TextView tvLightSleepMinuteRelative;

  @NonNull
  public final TextView tvLightSleepTitle;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Private so that bind is the only way to create an instance; it does no checks of its own and
   * relies on bind having verified every argument.
   */
  private ActivityFollowSleepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDeepSleep, @NonNull CardView cvLightSleep,
      @NonNull ImageView ivAwakeSleepLogo, @NonNull ImageView ivDateFollow,
      @NonNull ImageView ivLightSleepLogo, @NonNull ImageView ivSleepLogo,
      @NonNull RelativeLayout rlItemBgSleep, @NonNull TitleBar titleBarSleep,
      @NonNull View titleLine, @NonNull TextView tvAllSleepTime,
      @NonNull TextView tvAwakeSleepHourRelative, @NonNull TextView tvAwakeSleepMinuteRelative,
      @NonNull TextView tvAwakeSleepTitle, @NonNull TextView tvDateFollow,
      @NonNull TextView tvDeepSleepHourRelative, @NonNull TextView tvDeepSleepMinuteRelative,
      @NonNull TextView tvLightSleepHourRelative, @NonNull TextView tvLightSleepMinuteRelative,
      @NonNull TextView tvLightSleepTitle, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.cvDeepSleep = cvDeepSleep;
    this.cvLightSleep = cvLightSleep;
    this.ivAwakeSleepLogo = ivAwakeSleepLogo;
    this.ivDateFollow = ivDateFollow;
    this.ivLightSleepLogo = ivLightSleepLogo;
    this.ivSleepLogo = ivSleepLogo;
    this.rlItemBgSleep = rlItemBgSleep;
    this.titleBarSleep = titleBarSleep;
    this.titleLine = titleLine;
    this.tvAllSleepTime = tvAllSleepTime;
    this.tvAwakeSleepHourRelative = tvAwakeSleepHourRelative;
    this.tvAwakeSleepMinuteRelative = tvAwakeSleepMinuteRelative;
    this.tvAwakeSleepTitle = tvAwakeSleepTitle;
    this.tvDateFollow = tvDateFollow;
    this.tvDeepSleepHourRelative = tvDeepSleepHourRelative;
    this.tvDeepSleepMinuteRelative = tvDeepSleepMinuteRelative;
    this.tvLightSleepHourRelative = tvLightSleepHourRelative;
    this.tvLightSleepMinuteRelative = tvLightSleepMinuteRelative;
    this.tvLightSleepTitle = tvLightSleepTitle;
    this.tvStepTitle = tvStepTitle;
  }

  /**
   * Returns the stored root without a lookup, so every call yields the same LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root is left detached and the layout_ attributes on its
   * top element are not resolved against any container; the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActivityFollowSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, and attachToParent
   * decides whether the root is also added to it. Passing true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFollowSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent; attaching happens separately below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_follow_sleep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout: after all lookups succeed it is cast to that type, and a view
   * of another class throws ClassCastException.
   */
  @NonNull
  public static ActivityFollowSleepLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id is declared outside the labelled block so it still holds the failing id after a break.
    // The block can only be left by a break, because its last statement returns.
    missingId: {
      id = R.id.cv_deep_sleep;
      CardView cvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (cvDeepSleep == null) {
        // A break skips every later lookup, so only the first absent view in this order is named.
        // For example, with cv_deep_sleep present and both cv_light_sleep and iv_sleep_logo
        // missing, id equals R.id.cv_light_sleep when the block is left.
        break missingId;
      }

      id = R.id.cv_light_sleep;
      CardView cvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (cvLightSleep == null) {
        break missingId;
      }

      id = R.id.iv_awake_sleep_logo;
      ImageView ivAwakeSleepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwakeSleepLogo == null) {
        break missingId;
      }

      id = R.id.iv_date_follow;
      ImageView ivDateFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateFollow == null) {
        break missingId;
      }

      id = R.id.iv_light_sleep_logo;
      ImageView ivLightSleepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSleepLogo == null) {
        break missingId;
      }

      id = R.id.iv_sleep_logo;
      ImageView ivSleepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepLogo == null) {
        break missingId;
      }

      id = R.id.rl_item_bg_sleep;
      RelativeLayout rlItemBgSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBgSleep == null) {
        break missingId;
      }

      id = R.id.titleBar_sleep;
      TitleBar titleBarSleep = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSleep == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_all_sleep_time;
      TextView tvAllSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_awake_sleep_hour_relative;
      TextView tvAwakeSleepHourRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeSleepHourRelative == null) {
        break missingId;
      }

      id = R.id.tv_awake_sleep_minute_relative;
      TextView tvAwakeSleepMinuteRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeSleepMinuteRelative == null) {
        break missingId;
      }

      id = R.id.tv_awake_sleep_title;
      TextView tvAwakeSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_follow;
      TextView tvDateFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFollow == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_hour_relative;
      TextView tvDeepSleepHourRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepHourRelative == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_minute_relative;
      TextView tvDeepSleepMinuteRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepMinuteRelative == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_hour_relative;
      TextView tvLightSleepHourRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepHourRelative == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_minute_relative;
      TextView tvLightSleepMinuteRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepMinuteRelative == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_title;
      TextView tvLightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      return new ActivityFollowSleepLayoutBinding((LinearLayout) rootView, cvDeepSleep,
          cvLightSleep, ivAwakeSleepLogo, ivDateFollow, ivLightSleepLogo, ivSleepLogo,
          rlItemBgSleep, titleBarSleep, titleLine, tvAllSleepTime, tvAwakeSleepHourRelative,
          tvAwakeSleepMinuteRelative, tvAwakeSleepTitle, tvDateFollow, tvDeepSleepHourRelative,
          tvDeepSleepMinuteRelative, tvLightSleepHourRelative, tvLightSleepMinuteRelative,
          tvLightSleepTitle, tvStepTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view by its layout id. This call throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view becomes an immediate failure at bind time, not a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
