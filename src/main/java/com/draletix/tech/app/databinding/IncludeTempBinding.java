/*
 * Binds the include_temp layout, a CardView with one ImageView, five TextViews and an
 * NpColorBarProgressView, to typed fields so callers can set them without repeated lookups.
 * inflate creates the tree and passes the root to bind. bind finds all seven children by id in
 * field order and only then runs the private constructor. Any missing child stops bind with a
 * NullPointerException, so a binding either has all seven views or is never built.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.progress.npColorBars.cursorTop.NpColorBarProgressView;

public final class IncludeTempBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivStepLogo;

  @NonNull public final TextView lastTempTimeTv;

  @NonNull public final TextView lastTempValue;

  /**
   * Looked up by the camel-case id R.id.npColorBarProgressView, unlike the snake-case ids of the
   * other children, and cast to NpColorBarProgressView in bind.
   */
  @NonNull public final NpColorBarProgressView npColorBarProgressView;

  @NonNull public final TextView tempStateTv;

  @NonNull public final TextView tempUnitTv;

  @NonNull public final TextView tvStepTitle;

  /**
   * Only bind calls this, after every argument has been checked.
   */
  private IncludeTempBinding(
      @NonNull CardView rootView,
      @NonNull ImageView ivStepLogo,
      @NonNull TextView lastTempTimeTv,
      @NonNull TextView lastTempValue,
      @NonNull NpColorBarProgressView npColorBarProgressView,
      @NonNull TextView tempStateTv,
      @NonNull TextView tempUnitTv,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepLogo = ivStepLogo;
    this.lastTempTimeTv = lastTempTimeTv;
    this.lastTempValue = lastTempValue;
    this.npColorBarProgressView = npColorBarProgressView;
    this.tempStateTv = tempStateTv;
    this.tempUnitTv = tempUnitTv;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTempBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, because inflate with attachToRoot
    // true would return parent, and bind would then search parent instead of the CardView.
    View root = inflater.inflate(R.layout.include_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTempBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // Lookups run in field order, so when temp_state_tv and temp_unit_tv are both absent, the
    // break at temp_state_tv leaves id on that view and the message names it alone.
    missingId:
    {
      id = R.id.iv_step_logo;
      ImageView ivStepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLogo == null) {
        break missingId;
      }

      id = R.id.last_temp_time_tv;
      TextView lastTempTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTempTimeTv == null) {
        break missingId;
      }

      id = R.id.last_temp_value;
      TextView lastTempValue = ViewBindings.findChildViewById(rootView, id);
      if (lastTempValue == null) {
        break missingId;
      }

      id = R.id.npColorBarProgressView;
      NpColorBarProgressView npColorBarProgressView = ViewBindings.findChildViewById(rootView, id);
      if (npColorBarProgressView == null) {
        break missingId;
      }

      id = R.id.temp_state_tv;
      TextView tempStateTv = ViewBindings.findChildViewById(rootView, id);
      if (tempStateTv == null) {
        break missingId;
      }

      id = R.id.temp_unit_tv;
      TextView tempUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (tempUnitTv == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast requires a CardView at the top of include_temp.
      return new IncludeTempBinding(
          (CardView) rootView,
          ivStepLogo,
          lastTempTimeTv,
          lastTempValue,
          npColorBarProgressView,
          tempStateTv,
          tempUnitTv,
          tvStepTitle);
    }
    // Builds the message from the full resource name, for example
    // "com.draletix.tech.app:id/temp_unit_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
