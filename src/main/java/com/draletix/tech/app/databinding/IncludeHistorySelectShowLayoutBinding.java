/*
 * Turns the include_history_select_show_layout resource into a typed holder for its LinearLayout
 * root and six children. inflate builds the tree and passes it to bind. bind resolves each child
 * by id, stops at the first one that is absent, and builds the object only once all six are found.
 * Nothing changes after construction, because every field is final.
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

public final class IncludeHistorySelectShowLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one; otherwise
   * ClassCastException is thrown.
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

  private IncludeHistorySelectShowLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IncludeHistorySelectShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistorySelectShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, and
    // bind needs that root to find the children.
    View root = inflater.inflate(R.layout.include_history_select_show_layout, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistorySelectShowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      // Reached only when all six lookups succeeded. The cast happens last, after every child has
      // been checked.
      return new IncludeHistorySelectShowLayoutBinding((LinearLayout) rootView, selectData2Tv,
          selectDataInfoLayout, selectDataTv, selectDataUnit2Tv, selectDataUnitTv, selectLabelTv);
    }
    // Example: with select_data_tv absent, the first two lookups pass, id holds
    // R.id.select_data_tv, and the thrown message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
