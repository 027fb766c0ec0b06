/*
 * Binds the activity_follow_sleep_date_layout layout. Its LinearLayout root holds a CalendarView,
 * a TitleBar widget from torroTo.BaseCommon, two CardViews, three logo ImageViews, a divider view,
 * six hour and minute text views for awake, deep and light sleep, and three title text views.
 * inflate builds the view tree and passes its root to bind, which resolves seventeen children one
 * by one in a fixed order. Each lookup records its id before searching, so the first failure
 * leaves the block with that id and no later lookup runs. The binding is constructed only when all
 * seventeen are found, and it holds every view as a public final field.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityFollowSleepDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvDeepSleep;

  @NonNull
  public final CardView cvLightSleep;

  @NonNull
  public final ImageView ivAwakeSleepLogo;

  @NonNull
  public final ImageView ivLightSleepLogo;

  @NonNull
  public final ImageView ivSleepLogo;

  @NonNull
  public final TitleBar titleBarSleepDate;

  @NonNull
  public final View titleLine;

  /**
   * Hour and minute values have separate text views for each of awake, deep and light sleep, six
   * in all, each bound on its own.
   */
  @NonNull
  public final TextView tvAwakeSleepHourRelative;

  @NonNull
  public final TextView tvAwakeSleepMinuteRelative;

  @NonNull
  public final TextView tvAwakeSleepTitle;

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
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityFollowSleepDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CardView cvDeepSleep,
      @NonNull CardView cvLightSleep, @NonNull ImageView ivAwakeSleepLogo,
      @NonNull ImageView ivLightSleepLogo, @NonNull ImageView ivSleepLogo,
      @NonNull TitleBar titleBarSleepDate, @NonNull View titleLine,
      @NonNull TextView tvAwakeSleepHourRelative, @NonNull TextView tvAwakeSleepMinuteRelative,
      @NonNull TextView tvAwakeSleepTitle, @NonNull TextView tvDeepSleepHourRelative,
      @NonNull TextView tvDeepSleepMinuteRelative, @NonNull TextView tvLightSleepHourRelative,
      @NonNull TextView tvLightSleepMinuteRelative, @NonNull TextView tvLightSleepTitle,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cvDeepSleep = cvDeepSleep;
    this.cvLightSleep = cvLightSleep;
    this.ivAwakeSleepLogo = ivAwakeSleepLogo;
    this.ivLightSleepLogo = ivLightSleepLogo;
    this.ivSleepLogo = ivSleepLogo;
    this.titleBarSleepDate = titleBarSleepDate;
    this.titleLine = titleLine;
    this.tvAwakeSleepHourRelative = tvAwakeSleepHourRelative;
    this.tvAwakeSleepMinuteRelative = tvAwakeSleepMinuteRelative;
    this.tvAwakeSleepTitle = tvAwakeSleepTitle;
    this.tvDeepSleepHourRelative = tvDeepSleepHourRelative;
    this.tvDeepSleepMinuteRelative = tvDeepSleepMinuteRelative;
    this.tvLightSleepHourRelative = tvLightSleepHourRelative;
    this.tvLightSleepMinuteRelative = tvLightSleepMinuteRelative;
    this.tvLightSleepTitle = tvLightSleepTitle;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind; after inflate this is the view the inflater just created.
    return rootView;
  }

  @NonNull
  public static ActivityFollowSleepDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root takes no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSleepDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned root is this layout's LinearLayout; when
    // attachToParent is true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_follow_sleep_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSleepDateLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups start here, and their order decides which id is reported when several views are
      // missing: if both calendarView and tv_step_title are absent, the message names
      // calendarView.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_deep_sleep;
      CardView cvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (cvDeepSleep == null) {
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

      // If a view with this id exists but is not a TitleBar, the implicit cast throws
      // ClassCastException instead of the missing-view NullPointerException.
      id = R.id.titleBar_sleep_date;
      TitleBar titleBarSleepDate = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSleepDate == null) {
        break missingId;
      }

      // titleLine is requested as a plain View, so only its absence, not its class, can make this
      // step fail.
      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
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

      // Reached only after all seventeen checks pass; the root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityFollowSleepDateLayoutBinding((LinearLayout) rootView, calendarView,
          cvDeepSleep, cvLightSleep, ivAwakeSleepLogo, ivLightSleepLogo, ivSleepLogo,
          titleBarSleepDate, titleLine, tvAwakeSleepHourRelative, tvAwakeSleepMinuteRelative,
          tvAwakeSleepTitle, tvDeepSleepHourRelative, tvDeepSleepMinuteRelative,
          tvLightSleepHourRelative, tvLightSleepMinuteRelative, tvLightSleepTitle, tvStepTitle);
    }
    // id holds the first failed lookup, for example R.id.tv_light_sleep_title if that is the
    // earliest missing view, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
