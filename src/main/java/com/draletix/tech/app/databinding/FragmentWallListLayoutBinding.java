/*
 * Binds the fragment_wall_list_layout view tree, rooted at a LinearLayout, to eight typed fields.
 * The inflate overloads build the tree and delegate to bind. bind finds each id beneath the root
 * in a fixed order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. Two fields use non-platform view
 * types, SwitchView and NestedRecycleView, and a view of another class under those ids fails with
 * ClassCastException.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.dialLibrary.view.NestedRecycleView;

public final class FragmentWallListLayoutBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout choiceImageItem;

  @NonNull
  public final LinearLayout customDialLl;

  @NonNull
  public final TextView customDialTv;

  @NonNull
  public final RelativeLayout dialStyleNumber;

  @NonNull
  public final RelativeLayout dialStylePoint;

  @NonNull
  public final TextView drinkTimeTxtView;

  @NonNull
  public final SwitchView showDateSwitchBtnView;

  @NonNull
  public final NestedRecycleView wallListRecyclerView;

  /**
   * Called only from bind after every lookup succeeded, so each stored reference is non-null.
   */
  private FragmentWallListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout choiceImageItem, @NonNull LinearLayout customDialLl,
      @NonNull TextView customDialTv, @NonNull RelativeLayout dialStyleNumber,
      @NonNull RelativeLayout dialStylePoint, @NonNull TextView drinkTimeTxtView,
      @NonNull SwitchView showDateSwitchBtnView, @NonNull NestedRecycleView wallListRecyclerView) {
    this.rootView = rootView;
    this.choiceImageItem = choiceImageItem;
    this.customDialLl = customDialLl;
    this.customDialTv = customDialTv;
    this.dialStyleNumber = dialStyleNumber;
    this.dialStylePoint = dialStylePoint;
    this.drinkTimeTxtView = drinkTimeTxtView;
    this.showDateSwitchBtnView = showDateSwitchBtnView;
    this.wallListRecyclerView = wallListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wall_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id keeps the last id tried, so if custom_dial_tv and drink_time_txtView are both absent, the
    // error names custom_dial_tv.
    missingId: {
      id = R.id.choice_image_item;
      RelativeLayout choiceImageItem = ViewBindings.findChildViewById(rootView, id);
      if (choiceImageItem == null) {
        break missingId;
      }

      id = R.id.custom_dial_ll;
      LinearLayout customDialLl = ViewBindings.findChildViewById(rootView, id);
      if (customDialLl == null) {
        break missingId;
      }

      id = R.id.custom_dial_tv;
      TextView customDialTv = ViewBindings.findChildViewById(rootView, id);
      if (customDialTv == null) {
        break missingId;
      }

      id = R.id.dial_style_number;
      RelativeLayout dialStyleNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialStyleNumber == null) {
        break missingId;
      }

      id = R.id.dial_style_point;
      RelativeLayout dialStylePoint = ViewBindings.findChildViewById(rootView, id);
      if (dialStylePoint == null) {
        break missingId;
      }

      id = R.id.drink_time_txtView;
      TextView drinkTimeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (drinkTimeTxtView == null) {
        break missingId;
      }

      id = R.id.show_date_switchBtn_view;
      // The result is assigned to SwitchView with no check here, so a different view class under
      // this id fails with ClassCastException at this line.
      SwitchView showDateSwitchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (showDateSwitchBtnView == null) {
        break missingId;
      }

      id = R.id.wallListRecyclerView;
      NestedRecycleView wallListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wallListRecyclerView == null) {
        break missingId;
      }

      return new FragmentWallListLayoutBinding((LinearLayout) rootView, choiceImageItem,
          customDialLl, customDialTv, dialStyleNumber, dialStylePoint, drinkTimeTxtView,
          showDateSwitchBtnView, wallListRecyclerView);
    }
    // The numeric id is converted to its resource name only on failure, giving a readable message
    // for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
