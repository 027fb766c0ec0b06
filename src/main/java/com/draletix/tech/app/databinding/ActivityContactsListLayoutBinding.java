/*
 * Binds the activity_contacts_list_layout layout to three required views under a LinearLayout
 * root: two QMUIRoundButton views, allCloseBtn and allOpenBtn, and a ContactView. bind checks them
 * in that order and throws a NullPointerException naming the first one missing. inflate only
 * builds the tree and delegates to bind.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chezi008.libcontacts.widget.ContactView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;

public final class ActivityContactsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons have the same type, so only their IDs tell them apart. Swapping the two lookups
   * in bind would cross them without any error.
   */
  @NonNull
  public final QMUIRoundButton allCloseBtn;

  @NonNull
  public final QMUIRoundButton allOpenBtn;

  @NonNull
  public final ContactView contactView;

  private ActivityContactsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton allCloseBtn, @NonNull QMUIRoundButton allOpenBtn,
      @NonNull ContactView contactView) {
    this.rootView = rootView;
    this.allCloseBtn = allCloseBtn;
    this.allOpenBtn = allOpenBtn;
    this.contactView = contactView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. addView below does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contacts_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing all three views reports all_close_btn.
      id = R.id.all_close_btn;
      QMUIRoundButton allCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCloseBtn == null) {
        break missingId;
      }

      id = R.id.all_open_btn;
      QMUIRoundButton allOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenBtn == null) {
        break missingId;
      }

      id = R.id.contactView;
      ContactView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so the constructor never receives
      // null.
      return new ActivityContactsListLayoutBinding((LinearLayout) rootView, allCloseBtn, allOpenBtn,
          contactView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
