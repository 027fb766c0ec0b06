/*
 * Binds the views of the activity_about_emotion layout: a ConstraintLayout root, an included title
 * bar and five text views. inflate builds the view tree and hands it to bind. bind looks up every
 * required child by id and either returns a binding that holds them or throws, naming the first id
 * it could not find. Callers reach the views through the public final fields and place getRoot()
 * on screen.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityAboutEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAboutEmotion1;

  @NonNull
  public final TextView tvAboutEmotion2;

  @NonNull
  public final TextView tvAboutEmotion3;

  @NonNull
  public final TextView tvAboutEmotionStatus;

  @NonNull
  public final TextView tvAboutEmotionStatus2;

  /**
   * Only bind calls this constructor, and only after every view was found, so no field is ever
   * null.
   */
  private ActivityAboutEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView tvAboutEmotion1,
      @NonNull TextView tvAboutEmotion2, @NonNull TextView tvAboutEmotion3,
      @NonNull TextView tvAboutEmotionStatus, @NonNull TextView tvAboutEmotionStatus2) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAboutEmotion1 = tvAboutEmotion1;
    this.tvAboutEmotion2 = tvAboutEmotion2;
    this.tvAboutEmotion3 = tvAboutEmotion3;
    this.tvAboutEmotionStatus = tvAboutEmotionStatus;
    this.tvAboutEmotionStatus2 = tvAboutEmotionStatus2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but it is not
    // attached here; the next step adds it only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_about_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutEmotionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before checking the result, so after a break out of this block,
    // id names the view that was missing.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      // The title bar uses a nesting if rather than a break, but a null still falls through to the
      // same exception with id still set to title_bar.
      if (titleBar != null) {
        // The included layout is wrapped in its own binding, so its views are reached through the
        // titleBar field.
        IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);
        id = R.id.tv_about_emotion1;
        TextView tvAboutEmotion1 = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutEmotion1 == null) {
          break missingId;
        }

        id = R.id.tv_about_emotion2;
        TextView tvAboutEmotion2 = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutEmotion2 == null) {
          break missingId;
        }

        id = R.id.tv_about_emotion3;
        TextView tvAboutEmotion3 = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutEmotion3 == null) {
          break missingId;
        }

        id = R.id.tv_about_emotion_status;
        TextView tvAboutEmotionStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutEmotionStatus == null) {
          break missingId;
        }

        id = R.id.tv_about_emotion_status2;
        TextView tvAboutEmotionStatus2 = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutEmotionStatus2 == null) {
          break missingId;
        }

        // The cast relies on the top element of the layout being a ConstraintLayout.
        return new ActivityAboutEmotionBinding((ConstraintLayout) rootView, binding_titleBar,
            tvAboutEmotion1, tvAboutEmotion2, tvAboutEmotion3, tvAboutEmotionStatus,
            tvAboutEmotionStatus2);
      }
    }
    // getResourceName turns the numeric id into its resource name so the error message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
