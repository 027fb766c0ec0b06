/*
 * Binds a date chooser layout: a LinearLayout root with a content text view and two image views,
 * one on the left and one on the right. bind is the single construction path. The inflate
 * overloads delegate to it after inflating day_choose_layout, and it throws with the resource name
 * of the first of the three children it cannot find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class DayChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateChooseContentTv;

  @NonNull
  public final ImageView dateChooseLeftIv;

  @NonNull
  public final ImageView dateChooseRightIv;

  private DayChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateChooseContentTv, @NonNull ImageView dateChooseLeftIv,
      @NonNull ImageView dateChooseRightIv) {
    this.rootView = rootView;
    this.dateChooseContentTv = dateChooseContentTv;
    this.dateChooseLeftIv = dateChooseLeftIv;
    this.dateChooseRightIv = dateChooseRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned root is the layout's own LinearLayout;
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.day_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayChooseLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names
      // date_choose_content_tv first.
      id = R.id.date_choose_content_tv;
      TextView dateChooseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseContentTv == null) {
        break missingId;
      }

      id = R.id.date_choose_left_iv;
      ImageView dateChooseLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseLeftIv == null) {
        break missingId;
      }

      id = R.id.date_choose_right_iv;
      ImageView dateChooseRightIv = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseRightIv == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeeded; the root must be a LinearLayout for
      // the cast to pass.
      return new DayChooseLayoutBinding((LinearLayout) rootView, dateChooseContentTv,
          dateChooseLeftIv, dateChooseRightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
