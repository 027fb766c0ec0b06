/*
 * Gives typed access to the views of the popup_layout resource. The inflate overloads build the
 * view tree from that layout and hand its root to bind, which looks up each required child by ID
 * and builds a holder whose fields never change. Callers read the public final fields for the
 * three RelativeLayout rows and the two plain Views, and call getRoot for the LinearLayout at the
 * top of the tree. An instance can only come from bind, so every field is non-null once an object
 * is returned. A missing child stops construction with a NullPointerException that names its ID.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCopyChat;

  @NonNull
  public final RelativeLayout rlDeleteChat;

  @NonNull
  public final RelativeLayout rlUploadChat;

  @NonNull
  public final View viewPop;

  @NonNull
  public final View viewPopCopy;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCopyChat,
      @NonNull RelativeLayout rlDeleteChat, @NonNull RelativeLayout rlUploadChat,
      @NonNull View viewPop, @NonNull View viewPopCopy) {
    this.rootView = rootView;
    this.rlCopyChat = rlCopyChat;
    this.rlDeleteChat = rlDeleteChat;
    this.rlUploadChat = rlUploadChat;
    this.viewPop = viewPop;
    this.viewPopCopy = viewPopCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the View it returns is the layout's own root
    // and not parent. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order and the block is left at the first null. If both rl_copy_chat and
    // view_pop are absent, only rl_copy_chat is reported.
    missingId: {
      id = R.id.rl_copy_chat;
      RelativeLayout rlCopyChat = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyChat == null) {
        break missingId;
      }

      id = R.id.rl_delete_chat;
      RelativeLayout rlDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteChat == null) {
        break missingId;
      }

      id = R.id.rl_upload_chat;
      RelativeLayout rlUploadChat = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadChat == null) {
        break missingId;
      }

      id = R.id.view_pop;
      View viewPop = ViewBindings.findChildViewById(rootView, id);
      if (viewPop == null) {
        break missingId;
      }

      id = R.id.view_pop_copy;
      View viewPopCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewPopCopy == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new PopupLayoutBinding((LinearLayout) rootView, rlCopyChat, rlDeleteChat, rlUploadChat,
          viewPop, viewPopCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With rl_delete_chat absent, id still holds R.id.rl_delete_chat here, so the message ends
    // with its full name in package:id/rl_delete_chat form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
