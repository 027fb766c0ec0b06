/*
 * Binds the activity_chat_style layout to four required views under a LinearLayout root:
 * rvStyleId, titleBar, titleLine and titleTxtView. inflate builds the tree and calls bind. bind
 * resolves each ID in turn and constructs the binding only if none is missing; otherwise it throws
 * a NullPointerException naming the first absent ID.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityChatStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStyleId;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  /**
   * Private; instances come only from bind, after all four views have been checked.
   */
  private ActivityChatStyleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStyleId,
      @NonNull TitleBar titleBar, @NonNull View titleLine, @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.rvStyleId = rvStyleId;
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
  public static ActivityChatStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root is detached even when parent is given. With true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static ActivityChatStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatStyleBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw and leaves id on the failing lookup. For
    // example, a missing titleLine leaves id as R.id.titleLine.
    missingId: {
      id = R.id.rv_style_Id;
      RecyclerView rvStyleId = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleId == null) {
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

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityChatStyleBinding((LinearLayout) rootView, rvStyleId, titleBar, titleLine,
          titleTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
