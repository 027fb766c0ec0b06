/*
 * Gives typed access to the two EditText views of the feedback layout, feedbackContextEditTxt and
 * feedbackTelEditTxt. inflate builds R.layout.activity_feedback_layout and passes the root to
 * bind. bind either returns a binding holding both views or throws, naming the first one it cannot
 * find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContextEditTxt;

  @NonNull
  public final EditText feedbackTelEditTxt;

  private ActivityFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContextEditTxt, @NonNull EditText feedbackTelEditTxt) {
    this.rootView = rootView;
    this.feedbackContextEditTxt = feedbackContextEditTxt;
    this.feedbackTelEditTxt = feedbackTelEditTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // feedback_context_editTxt is checked before feedback_tel_editTxt, so if both are absent the
    // exception names feedback_context_editTxt.
    missingId: {
      id = R.id.feedback_context_editTxt;
      EditText feedbackContextEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContextEditTxt == null) {
        break missingId;
      }

      id = R.id.feedback_tel_editTxt;
      EditText feedbackTelEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTelEditTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackLayoutBinding((LinearLayout) rootView, feedbackContextEditTxt,
          feedbackTelEditTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
