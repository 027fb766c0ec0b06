/*
 * Gives typed access to the activity_setting_sports_target_layout layout: an included title bar
 * and a NumberPickerView under a RelativeLayout root. inflate builds the tree and passes its root
 * to bind. bind finds both views by id, wraps the title bar in its own binding and throws for the
 * first id not found.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.draletix.tech.app.R;

public final class ActivitySettingSportsTargetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included title bar, made by IncludeTitleBarBinding.bind from the view found
   * under ref_title.
   */
  @NonNull
  public final IncludeTitleBarBinding refTitle;

  @NonNull
  public final NumberPickerView sportsTargetPicker;

  private ActivitySettingSportsTargetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBarBinding refTitle, @NonNull NumberPickerView sportsTargetPicker) {
    this.rootView = rootView;
    this.refTitle = refTitle;
    this.sportsTargetPicker = sportsTargetPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSportsTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSportsTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the parent only supplies layout parameters, and attaching
    // below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_setting_sports_target_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSportsTargetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ref_title;
      View refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }
      // Runs before the picker lookup, so an exception thrown while binding the title bar's own
      // children leaves this method before sports_target_picker is checked.
      IncludeTitleBarBinding binding_refTitle = IncludeTitleBarBinding.bind(refTitle);

      id = R.id.sports_target_picker;
      NumberPickerView sportsTargetPicker = ViewBindings.findChildViewById(rootView, id);
      if (sportsTargetPicker == null) {
        break missingId;
      }

      return new ActivitySettingSportsTargetLayoutBinding((RelativeLayout) rootView, binding_refTitle,
          sportsTargetPicker);
    }
    // id is R.id.ref_title or R.id.sports_target_picker, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
