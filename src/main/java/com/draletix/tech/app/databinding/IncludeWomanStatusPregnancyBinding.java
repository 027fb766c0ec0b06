/*
 * Wraps the include_woman_status_pregnancy layout, a LinearLayout root with two TextViews and a
 * VBWomanCountDownView from the npwidget package. inflate creates the tree and bind resolves the
 * three children by id in order. bind either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.countDown.extra.VBWomanCountDownView;

public final class IncludeWomanStatusPregnancyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDateTv;

  @NonNull
  public final TextView currentWomanValueTv;

  /**
   * The view with id vBWomanCountDownView in the layout must be of this class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VBWomanCountDownView vBWomanCountDownView;

  private IncludeWomanStatusPregnancyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentDateTv, @NonNull TextView currentWomanValueTv,
      @NonNull VBWomanCountDownView vBWomanCountDownView) {
    this.rootView = rootView;
    this.currentDateTv = currentDateTv;
    this.currentWomanValueTv = currentWomanValueTv;
    this.vBWomanCountDownView = vBWomanCountDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWomanStatusPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWomanStatusPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_woman_status_pregnancy, parent, false);
    // The parent is touched only when attachToParent is true, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWomanStatusPregnancyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.current_date_tv;
      TextView currentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTv == null) {
        break missingId;
      }

      // The same id name is looked up by IncludeWomanCycleBinding. Each binding searches only
      // under its own root, so the two do not pick up each other's view.
      id = R.id.current_woman_value_tv;
      TextView currentWomanValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentWomanValueTv == null) {
        break missingId;
      }

      id = R.id.vBWomanCountDownView;
      VBWomanCountDownView vBWomanCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (vBWomanCountDownView == null) {
        break missingId;
      }

      // Arguments are passed in constructor order: the date text, the value text, then the
      // countdown view.
      return new IncludeWomanStatusPregnancyBinding((LinearLayout) rootView, currentDateTv,
          currentWomanValueTv, vBWomanCountDownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
