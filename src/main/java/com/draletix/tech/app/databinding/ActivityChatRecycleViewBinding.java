/*
 * Gives typed access to the children of the activity_chat_recycle_view layout: RVMainId,
 * inputText, send, titleBar, titleLine and titleTxtView. All of them are required, and the root is
 * a LinearLayout. Callers use inflate to build the tree, or bind on an existing one. bind fills
 * the fields only when every lookup succeeds and otherwise throws with the first missing ID. The
 * fields and checks match ActivityChatDialViewBinding, but the layout resource differs.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityChatRecycleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RVMainId;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  private ActivityChatRecycleViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RVMainId, @NonNull EditText inputText, @NonNull ImageView send,
      @NonNull TitleBar titleBar, @NonNull View titleLine, @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.RVMainId = RVMainId;
    this.inputText = inputText;
    this.send = send;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller attaches getRoot afterwards.
   */
  @NonNull
  public static ActivityChatRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. addView below attaches the root when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_chat_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so a layout missing both RV_main_Id and
      // input_text reports RV_main_Id.
      id = R.id.RV_main_Id;
      RecyclerView RVMainId = ViewBindings.findChildViewById(rootView, id);
      if (RVMainId == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      // Reached only when all six views were found, so every public field of the new instance is
      // non-null.
      return new ActivityChatRecycleViewBinding((LinearLayout) rootView, RVMainId, inputText, send,
          titleBar, titleLine, titleTxtView);
    }
    // The thrown message ends with the resource name that getResourceName resolves from the last
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
