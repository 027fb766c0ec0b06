/*
 * Gives typed access to the views of the activity_read_tag layout: a progress bar, a text view and
 * the root RelativeLayout. inflate builds the tree and passes its root to bind, which finds the
 * two child views by id and throws for the first one not found.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityReadTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarReadTag;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutReadTag;

  @NonNull
  public final TextView textViewReadTag;

  private ActivityReadTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarReadTag, @NonNull RelativeLayout relativeLayoutReadTag,
      @NonNull TextView textViewReadTag) {
    this.rootView = rootView;
    this.progressBarReadTag = progressBarReadTag;
    this.relativeLayoutReadTag = relativeLayoutReadTag;
    this.textViewReadTag = textViewReadTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent only supplies layout parameters, and
    // attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBarReadTag;
      ProgressBar progressBarReadTag = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReadTag == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail by lookup; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relativeLayoutReadTag = (RelativeLayout) rootView;

      id = R.id.textViewReadTag;
      TextView textViewReadTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadTag == null) {
        break missingId;
      }

      return new ActivityReadTagBinding((RelativeLayout) rootView, progressBarReadTag,
          relativeLayoutReadTag, textViewReadTag);
    }
    // id holds whichever of the two lookups returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
