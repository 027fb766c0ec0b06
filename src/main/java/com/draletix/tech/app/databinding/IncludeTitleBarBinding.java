/*
 * Binds the include_title_bar layout, whose root is a RelativeLayout, to a TitleBar and a plain
 * View. inflate builds the tree and calls bind, and bind requires both children, throwing a
 * NullPointerException that names the first one missing.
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

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TitleBar titleBar;

  /**
   * Typed only as View, so any view class with id titleLine satisfies bind.
   */
  @NonNull public final View titleLine;

  private IncludeTitleBarBinding(
      @NonNull RelativeLayout rootView, @NonNull TitleBar titleBar, @NonNull View titleLine) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  /**
   * Returns a RelativeLayout, not a CardView, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId:
    {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IncludeTitleBarBinding((RelativeLayout) rootView, titleBar, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
