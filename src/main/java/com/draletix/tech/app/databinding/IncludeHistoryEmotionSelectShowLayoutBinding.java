/*
 * Binds the include_history_emotion_select_show_layout resource to typed fields for its
 * LinearLayout root and six child views. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and only then calls the private constructor, so every
 * instance holds non-null views. The object keeps only final references and no other state, and
 * its fields point into the inflated tree they were found in.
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

public final class IncludeHistoryEmotionSelectShowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectData2Tv;

  @NonNull
  public final LinearLayout selectDataInfoLayout;

  @NonNull
  public final TextView selectDataTv;

  @NonNull
  public final TextView selectDataUnit2Tv;

  @NonNull
  public final TextView selectDataUnitTv;

  @NonNull
  public final TextView selectLabelTv;

  private IncludeHistoryEmotionSelectShowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectData2Tv, @NonNull LinearLayout selectDataInfoLayout,
      @NonNull TextView selectDataTv, @NonNull TextView selectDataUnit2Tv,
      @NonNull TextView selectDataUnitTv, @NonNull TextView selectLabelTv) {
    this.rootView = rootView;
    this.selectData2Tv = selectData2Tv;
    this.selectDataInfoLayout = selectDataInfoLayout;
    this.selectDataTv = selectDataTv;
    this.selectDataUnit2Tv = selectDataUnit2Tv;
    this.selectDataUnitTv = selectDataUnitTv;
    this.selectLabelTv = selectLabelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryEmotionSelectShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryEmotionSelectShowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.include_history_emotion_select_show_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryEmotionSelectShowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent only the first in
      // this order is named.
      id = R.id.select_data2_tv;
      TextView selectData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (selectData2Tv == null) {
        break missingId;
      }

      id = R.id.select_data_info_layout;
      LinearLayout selectDataInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDataInfoLayout == null) {
        break missingId;
      }

      id = R.id.select_data_tv;
      TextView selectDataTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDataTv == null) {
        break missingId;
      }

      id = R.id.select_data_unit2_tv;
      TextView selectDataUnit2Tv = ViewBindings.findChildViewById(rootView, id);
      if (selectDataUnit2Tv == null) {
        break missingId;
      }

      id = R.id.select_data_unit_tv;
      TextView selectDataUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDataUnitTv == null) {
        break missingId;
      }

      id = R.id.select_label_tv;
      TextView selectLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (selectLabelTv == null) {
        break missingId;
      }

      return new IncludeHistoryEmotionSelectShowLayoutBinding((LinearLayout) rootView,
          selectData2Tv, selectDataInfoLayout, selectDataTv, selectDataUnit2Tv, selectDataUnitTv,
          selectLabelTv);
    }
    // Example: if select_data2_tv is found but select_data_info_layout is not, id still holds
    // R.id.select_data_info_layout, and the message ends with its full resource name, ending in
    // id/select_data_info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
