/*
 * Binds the activity_txt layout: a LinearLayout root holding a ListView, a TitleBar, a plain View
 * and a TextView. Both inflate overloads pass the inflated tree to bind, which checks the four ids
 * in a fixed order, throws for the first absent one, and otherwise stores them in final fields.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

/**
 * Instances are immutable once built, and each one refers to a single inflated tree.
 */
public final class ActivityTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mylist;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  private ActivityTxtBinding(@NonNull LinearLayout rootView, @NonNull ListView mylist,
      @NonNull TitleBar titleBar, @NonNull View titleLine, @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.mylist = mylist;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and the manual addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup's id; only a full set of views
    // reaches the return.
    missingId: {
      // mylist is checked first, so if both it and titleBar are absent the error names mylist.
      id = R.id.mylist;
      ListView mylist = ViewBindings.findChildViewById(rootView, id);
      if (mylist == null) {
        break missingId;
      }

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

      id = R.id.title_txtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityTxtBinding((LinearLayout) rootView, mylist, titleBar, titleLine,
          titleTxtView);
    }
    // Turns the failing int id into a readable name such as "<package>:id/titleBar" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
