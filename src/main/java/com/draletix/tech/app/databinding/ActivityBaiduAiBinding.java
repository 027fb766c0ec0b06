/*
 * Binds the AI screen's layout, which has a LinearLayout root. Both inflate overloads funnel into
 * bind. bind resolves eight descendant views by ID, in a fixed order: two text entries, two
 * images, two LinearLayout containers, a TitleBar and a title TextView. The first absent ID stops
 * the search and is reported, so a constructed instance holds eight non-null view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityBaiduAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiduAiChat;

  @NonNull
  public final TextView baiduAiPic;

  @NonNull
  public final ImageView chatImgAi;

  @NonNull
  public final ImageView dialImgAi;

  @NonNull
  public final LinearLayout llChatAi;

  @NonNull
  public final LinearLayout llDailAi;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTxtView;

  private ActivityBaiduAiBinding(@NonNull LinearLayout rootView, @NonNull TextView baiduAiChat,
      @NonNull TextView baiduAiPic, @NonNull ImageView chatImgAi, @NonNull ImageView dialImgAi,
      @NonNull LinearLayout llChatAi, @NonNull LinearLayout llDailAi, @NonNull TitleBar titleBar,
      @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.baiduAiChat = baiduAiChat;
    this.baiduAiPic = baiduAiPic;
    this.chatImgAi = chatImgAi;
    this.dialImgAi = dialImgAi;
    this.llChatAi = llChatAi;
    this.llDailAi = llDailAi;
    this.titleBar = titleBar;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduAiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps only the layout params from its own XML and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks for. Attaching in the next lines keeps
    // the return value of inflate the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_baidu_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any single null lookup jump straight to the exception below. id
    // still holds the ID that was just searched for, which is what the message reports.
    missingId: {
      id = R.id.baidu_ai_chat;
      TextView baiduAiChat = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiChat == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic;
      TextView baiduAiPic = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPic == null) {
        break missingId;
      }

      id = R.id.chat_img_ai;
      ImageView chatImgAi = ViewBindings.findChildViewById(rootView, id);
      if (chatImgAi == null) {
        break missingId;
      }

      id = R.id.dial_img_ai;
      ImageView dialImgAi = ViewBindings.findChildViewById(rootView, id);
      if (dialImgAi == null) {
        break missingId;
      }

      id = R.id.ll_chat_ai;
      LinearLayout llChatAi = ViewBindings.findChildViewById(rootView, id);
      if (llChatAi == null) {
        break missingId;
      }

      id = R.id.ll_dail_ai;
      LinearLayout llDailAi = ViewBindings.findChildViewById(rootView, id);
      if (llDailAi == null) {
        break missingId;
      }

      // TitleBar is a custom view type, so the view found under this ID must be a TitleBar or a
      // subclass. Any other class fails the implicit cast here with ClassCastException.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // title_txtView is searched for separately from titleBar, so this bind does not check
      // whether it sits inside the TitleBar or elsewhere in the tree.
      id = R.id.title_txtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // Runs only after all eight lookups are non-null, and the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityBaiduAiBinding((LinearLayout) rootView, baiduAiChat, baiduAiPic,
          chatImgAi, dialImgAi, llChatAi, llDailAi, titleBar, titleTxtView);
    }
    // getResourceName gives the full package:type/name form, which is what the exception text
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
