/*
 * Binds the activity_train_time_count_down_layout layout, whose root is a RelativeLayout holding
 * one required text view. Both inflate overloads pass the inflated root to bind, which either
 * returns the binding or throws naming the missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityTrainTimeCountDownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trainTimeCountDownTxtView;

  private ActivityTrainTimeCountDownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trainTimeCountDownTxtView) {
    this.rootView = rootView;
    this.trainTimeCountDownTxtView = trainTimeCountDownTxtView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainTimeCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTimeCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's RelativeLayout; attaching,
    // when asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_time_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTimeCountDownLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only lookup is the countdown text view, so on failure id always holds
    // R.id.train_time_count_down_txtView.
    missingId: {
      id = R.id.train_time_count_down_txtView;
      TextView trainTimeCountDownTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeCountDownTxtView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivityTrainTimeCountDownLayoutBinding((RelativeLayout) rootView,
          trainTimeCountDownTxtView);
    }
    // The resource name looks like "<package>:id/train_time_count_down_txtView" and is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
