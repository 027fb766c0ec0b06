/*
 * Binds the activity_chat_dial_view layout to six required children under a LinearLayout root: a
 * RecyclerView, an EditText, an ImageView, a TitleBar, a plain View and a TextView. inflate
 * produces the view tree and hands it to bind. bind resolves each ID in declaration order and
 * throws a NullPointerException naming the first absent child. Otherwise every field of the
 * returned instance is non-null.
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

public final class ActivityChatDialViewBinding implements ViewBinding {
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

  /**
   * Typed only as View, so anything beyond generic View operations needs a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxtView;

  private ActivityChatDialViewBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityChatDialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done by addView, which needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityChatDialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_dial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDialViewBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup breaks out of this block on null. That skips the constructor and falls
    // through to the throw below, with id set to the failed ID.
    missingId: {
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

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityChatDialViewBinding((LinearLayout) rootView, RVMainId, inputText, send,
          titleBar, titleLine, titleTxtView);
    }
    // Turns the numeric ID into its resource name, so the message reads Missing required view with
    // ID: followed by the package:id/send name when send is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
