/*
 * Binds the dialog_log layout, whose root is a CardView, to a cancel button and seven text views.
 * The inflate overloads inflate the layout detached and hand the root to bind, which resolves the
 * eight children by id in a fixed order. The binding is constructed only when every child exists.
 * Otherwise the first missing id is resolved to its resource name and thrown in a
 * NullPointerException.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class DialogLogBinding implements ViewBinding {
  /**
   * A CardView rather than a LinearLayout: bind casts its argument to CardView, so only a CardView
   * root can be bound.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancelTest;

  @NonNull
  public final TextView tvLogMsg;

  @NonNull
  public final TextView tvLogMsgTitle;

  @NonNull
  public final TextView tvLogTask;

  @NonNull
  public final TextView tvLogTaskPos;

  @NonNull
  public final TextView tvLogTaskPosTitle;

  @NonNull
  public final TextView tvLogTaskTitle;

  @NonNull
  public final TextView tvLogTitle;

  private DialogLogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCancelTest,
      @NonNull TextView tvLogMsg, @NonNull TextView tvLogMsgTitle, @NonNull TextView tvLogTask,
      @NonNull TextView tvLogTaskPos, @NonNull TextView tvLogTaskPosTitle,
      @NonNull TextView tvLogTaskTitle, @NonNull TextView tvLogTitle) {
    this.rootView = rootView;
    this.btnCancelTest = btnCancelTest;
    this.tvLogMsg = tvLogMsg;
    this.tvLogMsgTitle = tvLogMsgTitle;
    this.tvLogTask = tvLogTask;
    this.tvLogTaskPos = tvLogTaskPos;
    this.tvLogTaskPosTitle = tvLogTaskPosTitle;
    this.tvLogTaskTitle = tvLogTaskTitle;
    this.tvLogTitle = tvLogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached whatever attachToParent is, so the result is always the CardView root;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_log, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; when several children are missing, the
      // error names the earliest, starting with btn_cancel_test.
      id = R.id.btn_cancel_test;
      AppCompatButton btnCancelTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTest == null) {
        break missingId;
      }

      id = R.id.tv_log_msg;
      TextView tvLogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLogMsg == null) {
        break missingId;
      }

      id = R.id.tv_log_msg_title;
      TextView tvLogMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_log_task;
      TextView tvLogTask = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTask == null) {
        break missingId;
      }

      id = R.id.tv_log_task_pos;
      TextView tvLogTaskPos = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTaskPos == null) {
        break missingId;
      }

      id = R.id.tv_log_task_pos_title;
      TextView tvLogTaskPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTaskPosTitle == null) {
        break missingId;
      }

      id = R.id.tv_log_task_title;
      TextView tvLogTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView tvLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTitle == null) {
        break missingId;
      }

      // Reached only once all eight views are non-null; the CardView cast is the last check and
      // throws ClassCastException for other root types.
      return new DialogLogBinding((CardView) rootView, btnCancelTest, tvLogMsg, tvLogMsgTitle,
          tvLogTask, tvLogTaskPos, tvLogTaskPosTitle, tvLogTaskTitle, tvLogTitle);
    }
    // id holds the id of the failing lookup; for example, if only tv_log_title is missing, the
    // seven earlier lookups pass and this resolves tv_log_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
