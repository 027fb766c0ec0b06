/*
 * Gives direct references to the views of the activity_train_progress_layout layout, so callers
 * reach its buttons, containers and text fields without their own findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up fourteen child views by
 * id and stops at the first one it cannot find. Otherwise it hands all of them, with the root cast
 * to LinearLayout, to the private constructor. Every public field is final and set once, and
 * getRoot returns the same root view that bind received.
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

import com.draletix.tech.app.R;
import com.draletix.tech.app.views.TouchLoadingView;
import com.draletix.tech.app.views.circleView.CircleButton;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class ActivityTrainProgressLayoutBinding implements ViewBinding {
  /**
   * Private; outside code reaches it only through getRoot, which narrows the declared return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButton trainContinueBtn;

  @NonNull
  public final LinearLayout trainContinueOrStopView;

  @NonNull
  public final CircleButton trainFinishBtn;

  @NonNull
  public final LinearLayout trainFinishView;

  @NonNull
  public final LinearLayout trainMapView;

  /**
   * Bound from R.id.train_pause_btn and typed TouchLoadingView, unlike the CircleButton buttons
   * beside it.
   */
  @NonNull
  public final TouchLoadingView trainPauseBtn;

  /**
   * Bound from the separate id R.id.train_pause_btn_, so the layout must contain both pause views
   * for bind to succeed.
   */
  @NonNull
  public final CircleButton trainPauseBtn1;

  @NonNull
  public final RelativeLayout trainPauseView;

  @NonNull
  public final TextView trainStepCalorieValueTxtView;

  @NonNull
  public final TextView trainStepDistanceUnitTxtView;

  @NonNull
  public final TextView trainStepDistanceValueTxtView;

  @NonNull
  public final TextView trainStepValueTxtView;

  @NonNull
  public final CircleButton trainStopBtn;

  @NonNull
  public final TextView trainTimeTxtView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor itself does no checks.
   */
  private ActivityTrainProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton trainContinueBtn, @NonNull LinearLayout trainContinueOrStopView,
      @NonNull CircleButton trainFinishBtn, @NonNull LinearLayout trainFinishView,
      @NonNull LinearLayout trainMapView, @NonNull TouchLoadingView trainPauseBtn,
      @NonNull CircleButton trainPauseBtn1, @NonNull RelativeLayout trainPauseView,
      @NonNull TextView trainStepCalorieValueTxtView,
      @NonNull TextView trainStepDistanceUnitTxtView,
      @NonNull TextView trainStepDistanceValueTxtView, @NonNull TextView trainStepValueTxtView,
      @NonNull CircleButton trainStopBtn, @NonNull TextView trainTimeTxtView) {
    this.rootView = rootView;
    this.trainContinueBtn = trainContinueBtn;
    this.trainContinueOrStopView = trainContinueOrStopView;
    this.trainFinishBtn = trainFinishBtn;
    this.trainFinishView = trainFinishView;
    this.trainMapView = trainMapView;
    this.trainPauseBtn = trainPauseBtn;
    this.trainPauseBtn1 = trainPauseBtn1;
    this.trainPauseView = trainPauseView;
    this.trainStepCalorieValueTxtView = trainStepCalorieValueTxtView;
    this.trainStepDistanceUnitTxtView = trainStepDistanceUnitTxtView;
    this.trainStepDistanceValueTxtView = trainStepDistanceValueTxtView;
    this.trainStepValueTxtView = trainStepValueTxtView;
    this.trainStopBtn = trainStopBtn;
    this.trainTimeTxtView = trainTimeTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for it, and attaching by hand below keeps root as the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_train_progress_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a missing view surfaces from inflate as the
    // NullPointerException thrown there.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id and
    // skips the constructor. Code after the block runs only on failure, because the success path
    // returns from inside it.
    missingId: {
      id = R.id.train_continue_btn;
      // findChildViewById searches the children of rootView. The lookups run in this fixed order,
      // so when several views are absent the error names only the first, e.g. train_continue_btn.
      CircleButton trainContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainContinueBtn == null) {
        break missingId;
      }

      id = R.id.train_continue_or_stop_view;
      LinearLayout trainContinueOrStopView = ViewBindings.findChildViewById(rootView, id);
      if (trainContinueOrStopView == null) {
        break missingId;
      }

      id = R.id.train_finish_btn;
      CircleButton trainFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainFinishBtn == null) {
        break missingId;
      }

      id = R.id.train_finish_view;
      LinearLayout trainFinishView = ViewBindings.findChildViewById(rootView, id);
      if (trainFinishView == null) {
        break missingId;
      }

      id = R.id.train_map_view;
      LinearLayout trainMapView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapView == null) {
        break missingId;
      }

      id = R.id.train_pause_btn;
      TouchLoadingView trainPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainPauseBtn == null) {
        break missingId;
      }

      // This id ends in an underscore and fills trainPauseBtn1, not trainPauseBtn.
      id = R.id.train_pause_btn_;
      CircleButton trainPauseBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (trainPauseBtn1 == null) {
        break missingId;
      }

      id = R.id.train_pause_view;
      RelativeLayout trainPauseView = ViewBindings.findChildViewById(rootView, id);
      if (trainPauseView == null) {
        break missingId;
      }

      id = R.id.train_step_calorie_value_txtView;
      TextView trainStepCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepCalorieValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_step_distance_unit_txtView;
      TextView trainStepDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepDistanceUnitTxtView == null) {
        break missingId;
      }

      id = R.id.train_step_distance_value_txtView;
      TextView trainStepDistanceValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepDistanceValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_step_value_txtView;
      TextView trainStepValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_stop_btn;
      CircleButton trainStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (trainStopBtn == null) {
        break missingId;
      }

      id = R.id.train_time_txtView;
      TextView trainTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTxtView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityTrainProgressLayoutBinding((LinearLayout) rootView, trainContinueBtn,
          trainContinueOrStopView, trainFinishBtn, trainFinishView, trainMapView, trainPauseBtn,
          trainPauseBtn1, trainPauseView, trainStepCalorieValueTxtView,
          trainStepDistanceUnitTxtView, trainStepDistanceValueTxtView, trainStepValueTxtView,
          trainStopBtn, trainTimeTxtView);
    }
    // getResourceName turns the int id into its full resource name, so a missing
    // train_time_txtView gives a message ending in "<package>:id/train_time_txtView".
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a caller of bind or inflate gets either every
    // view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
