/*
 * Binds the activity_ai_voice layout: a LinearLayout root holding a radio group with two radio
 * buttons, a bottom RelativeLayout, a FrameLayout and a plain divider View. inflate produces the
 * tree and bind resolves each required id in turn, returning a filled binding or throwing a
 * NullPointerException that names the first id it could not find. The public final fields give
 * callers direct typed access.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityAiVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton chatGpt;

  @NonNull
  public final RadioGroup dialAgeGroupAi;

  @NonNull
  public final RadioButton dialAi;

  @NonNull
  public final RelativeLayout refBottom;

  /**
   * The FrameLayout is bound only as a view here; what goes into it is decided elsewhere.
   */
  @NonNull
  public final FrameLayout rlFragmentContainerAi;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleLine;

  private ActivityAiVoiceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton chatGpt,
      @NonNull RadioGroup dialAgeGroupAi, @NonNull RadioButton dialAi,
      @NonNull RelativeLayout refBottom, @NonNull FrameLayout rlFragmentContainerAi,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.chatGpt = chatGpt;
    this.dialAgeGroupAi = dialAgeGroupAi;
    this.dialAi = dialAi;
    this.refBottom = refBottom;
    this.rlFragmentContainerAi = rlFragmentContainerAi;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is added to the parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it pointing at the missing view for
    // the error message.
    missingId: {
      id = R.id.chat_gpt;
      RadioButton chatGpt = ViewBindings.findChildViewById(rootView, id);
      if (chatGpt == null) {
        break missingId;
      }

      // The id is written dial_ageGroup_ai with mixed case and is used exactly as the layout
      // declares it.
      id = R.id.dial_ageGroup_ai;
      RadioGroup dialAgeGroupAi = ViewBindings.findChildViewById(rootView, id);
      if (dialAgeGroupAi == null) {
        break missingId;
      }

      id = R.id.dial_ai;
      RadioButton dialAi = ViewBindings.findChildViewById(rootView, id);
      if (dialAi == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      id = R.id.rl_fragment_container_ai;
      FrameLayout rlFragmentContainerAi = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentContainerAi == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout, so the
      // layout's top element must be one.
      return new ActivityAiVoiceBinding((LinearLayout) rootView, chatGpt, dialAgeGroupAi, dialAi,
          refBottom, rlFragmentContainerAi, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
