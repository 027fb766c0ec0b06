/*
 * Wraps the item_body_fat_data_layout layout, a ConstraintLayout root with twelve typed children:
 * four TextViews, seven ImageViews and one LinearLayout. bind finds each by id in declaration
 * order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads go through bind, so
 * every public field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemBodyFatDataLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyFatItemAnalysisTv;

  /**
   * The progress and triangle images are separate ImageView fields per color. Callers change each
   * one on its own, since the binding keeps no state linking them.
   */
  @NonNull
  public final ImageView ivBlueProgress;

  @NonNull
  public final ImageView ivNameItem;

  @NonNull
  public final ImageView ivProgressBlueTriangle;

  @NonNull
  public final ImageView ivProgressRedTriangle;

  @NonNull
  public final ImageView ivProgressYellowTriangle;

  @NonNull
  public final ImageView ivRedProgress;

  @NonNull
  public final ImageView ivYellowProgress;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvBodyFatItemStatus;

  @NonNull
  public final TextView tvBodyFatItemValue;

  @NonNull
  public final TextView tvNameItem;

  /**
   * Private; arguments arrive from bind in field order, and each is stored as given.
   */
  private ItemBodyFatDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyFatItemAnalysisTv, @NonNull ImageView ivBlueProgress,
      @NonNull ImageView ivNameItem, @NonNull ImageView ivProgressBlueTriangle,
      @NonNull ImageView ivProgressRedTriangle, @NonNull ImageView ivProgressYellowTriangle,
      @NonNull ImageView ivRedProgress, @NonNull ImageView ivYellowProgress,
      @NonNull LinearLayout llProgress, @NonNull TextView tvBodyFatItemStatus,
      @NonNull TextView tvBodyFatItemValue, @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.bodyFatItemAnalysisTv = bodyFatItemAnalysisTv;
    this.ivBlueProgress = ivBlueProgress;
    this.ivNameItem = ivNameItem;
    this.ivProgressBlueTriangle = ivProgressBlueTriangle;
    this.ivProgressRedTriangle = ivProgressRedTriangle;
    this.ivProgressYellowTriangle = ivProgressYellowTriangle;
    this.ivRedProgress = ivRedProgress;
    this.ivYellowProgress = ivYellowProgress;
    this.llProgress = llProgress;
    this.tvBodyFatItemStatus = tvBodyFatItemStatus;
    this.tvBodyFatItemValue = tvBodyFatItemValue;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyFatDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyFatDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout itself, which bind's
    // cast requires.
    View root = inflater.inflate(R.layout.item_body_fat_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyFatDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field order, bodyFatItemAnalysisTv first and tvNameItem last. For
    // example, if only ll_progress were missing, the first eight would succeed and the ninth would
    // break out with id set to R.id.ll_progress.
    missingId: {
      id = R.id.body_fat_item_analysis_tv;
      TextView bodyFatItemAnalysisTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatItemAnalysisTv == null) {
        break missingId;
      }

      id = R.id.iv_blue_progress;
      ImageView ivBlueProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueProgress == null) {
        break missingId;
      }

      id = R.id.iv_name_item;
      ImageView ivNameItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNameItem == null) {
        break missingId;
      }

      id = R.id.iv_progress_blue_triangle;
      ImageView ivProgressBlueTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBlueTriangle == null) {
        break missingId;
      }

      id = R.id.iv_progress_red_triangle;
      ImageView ivProgressRedTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressRedTriangle == null) {
        break missingId;
      }

      id = R.id.iv_progress_yellow_triangle;
      ImageView ivProgressYellowTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressYellowTriangle == null) {
        break missingId;
      }

      id = R.id.iv_red_progress;
      ImageView ivRedProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivRedProgress == null) {
        break missingId;
      }

      id = R.id.iv_yellow_progress;
      ImageView ivYellowProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowProgress == null) {
        break missingId;
      }

      // The lone LinearLayout child; a view with this id of another class would throw
      // ClassCastException at this assignment.
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_item_status;
      TextView tvBodyFatItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_item_value;
      TextView tvBodyFatItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatItemValue == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups returned null.
      return new ItemBodyFatDataLayoutBinding((ConstraintLayout) rootView, bodyFatItemAnalysisTv,
          ivBlueProgress, ivNameItem, ivProgressBlueTriangle, ivProgressRedTriangle,
          ivProgressYellowTriangle, ivRedProgress, ivYellowProgress, llProgress, tvBodyFatItemStatus,
          tvBodyFatItemValue, tvNameItem);
    }
    // Maps the id left by the failed lookup to its resource name for the exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
