/*
 * Binds the activity_navi_titile layout, whose LinearLayout root holds two EditTexts, two
 * ImageViews, four LinearLayouts, a RadioGroup, two RadioButtons and a TitleBar. Both inflate
 * overloads end in bind, which checks all twelve ids in order and only then builds the object, so
 * every public field is non-null for the life of the binding. TitleBar is looked up as an ordinary
 * view under its id, not through a nested binding.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityNaviTitileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText endEdit;

  @NonNull
  public final ImageView ivEndNavi;

  @NonNull
  public final ImageView ivStartNavi;

  @NonNull
  public final LinearLayout llSelectDrive;

  @NonNull
  public final LinearLayout llSelectRide;

  @NonNull
  public final LinearLayout llSelectRoute;

  @NonNull
  public final LinearLayout llSelectWalk;

  @NonNull
  public final RadioButton rbImageMode;

  @NonNull
  public final RadioButton rbTextMode;

  @NonNull
  public final RadioGroup rgHorizontalNavi;

  @NonNull
  public final EditText startEdit;

  @NonNull
  public final TitleBar titleBarNavi;

  /**
   * Private; bind is the only caller, so every argument has already passed a null check.
   */
  private ActivityNaviTitileBinding(@NonNull LinearLayout rootView, @NonNull EditText endEdit,
      @NonNull ImageView ivEndNavi, @NonNull ImageView ivStartNavi,
      @NonNull LinearLayout llSelectDrive, @NonNull LinearLayout llSelectRide,
      @NonNull LinearLayout llSelectRoute, @NonNull LinearLayout llSelectWalk,
      @NonNull RadioButton rbImageMode, @NonNull RadioButton rbTextMode,
      @NonNull RadioGroup rgHorizontalNavi, @NonNull EditText startEdit,
      @NonNull TitleBar titleBarNavi) {
    this.rootView = rootView;
    this.endEdit = endEdit;
    this.ivEndNavi = ivEndNavi;
    this.ivStartNavi = ivStartNavi;
    this.llSelectDrive = llSelectDrive;
    this.llSelectRide = llSelectRide;
    this.llSelectRoute = llSelectRoute;
    this.llSelectWalk = llSelectWalk;
    this.rbImageMode = rbImageMode;
    this.rbTextMode = rbTextMode;
    this.rgHorizontalNavi = rgHorizontalNavi;
    this.startEdit = startEdit;
    this.titleBarNavi = titleBarNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the caller adds
   * getRoot() to a container itself.
   */
  @NonNull
  public static ActivityNaviTitileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviTitileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navi_titile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in declaration order, and the first missing one ends the search, so only that
   * id is named even if later ones are missing too. Example: with end_edit present and iv_end_navi
   * absent, the break runs with id equal to R.id.iv_end_navi.
   */
  @NonNull
  public static ActivityNaviTitileBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.end_edit;
      EditText endEdit = ViewBindings.findChildViewById(rootView, id);
      if (endEdit == null) {
        break missingId;
      }

      id = R.id.iv_end_navi;
      ImageView ivEndNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivEndNavi == null) {
        break missingId;
      }

      id = R.id.iv_start_navi;
      ImageView ivStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivStartNavi == null) {
        break missingId;
      }

      id = R.id.ll_select_drive;
      LinearLayout llSelectDrive = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDrive == null) {
        break missingId;
      }

      id = R.id.ll_select_ride;
      LinearLayout llSelectRide = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRide == null) {
        break missingId;
      }

      id = R.id.ll_select_route;
      LinearLayout llSelectRoute = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRoute == null) {
        break missingId;
      }

      id = R.id.ll_select_walk;
      LinearLayout llSelectWalk = ViewBindings.findChildViewById(rootView, id);
      if (llSelectWalk == null) {
        break missingId;
      }

      id = R.id.rb_image_mode;
      RadioButton rbImageMode = ViewBindings.findChildViewById(rootView, id);
      if (rbImageMode == null) {
        break missingId;
      }

      id = R.id.rb_text_mode;
      RadioButton rbTextMode = ViewBindings.findChildViewById(rootView, id);
      if (rbTextMode == null) {
        break missingId;
      }

      id = R.id.rg_horizontal_navi;
      RadioGroup rgHorizontalNavi = ViewBindings.findChildViewById(rootView, id);
      if (rgHorizontalNavi == null) {
        break missingId;
      }

      id = R.id.start_edit;
      EditText startEdit = ViewBindings.findChildViewById(rootView, id);
      if (startEdit == null) {
        break missingId;
      }

      id = R.id.titleBar_navi;
      // findChildViewById is generic, so the found view is cast to TitleBar on assignment; a view
      // of another class under titleBar_navi fails here with ClassCastException instead of
      // reaching the null check.
      TitleBar titleBarNavi = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNavi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups. The arguments must
      // follow the constructor's order, because the EditText, ImageView and RadioButton pairs
      // would still compile if swapped.
      return new ActivityNaviTitileBinding((LinearLayout) rootView, endEdit, ivEndNavi, ivStartNavi,
          llSelectDrive, llSelectRide, llSelectRoute, llSelectWalk, rbImageMode, rbTextMode,
          rgHorizontalNavi, startEdit, titleBarNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:type/entry form,
    // rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
