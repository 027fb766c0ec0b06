/*
 * Binds the fence function description layout to typed fields. The fields include a SwitchView
 * toggle, two CardView containers, RelativeLayout rows, TextViews and a nested binding for an
 * included title bar. inflate builds R.layout.activity_fence_function_des and calls bind. bind
 * finds each required child by id in a fixed order and throws on the first one missing. It builds
 * the title bar's own binding from the view found under the include's id. Callers get the
 * ConstraintLayout root from getRoot and reach the title bar's children through
 * titleBarFenceFunctionDes.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public final class ActivityFenceFunctionDesBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the top element of the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNewsFunction;

  @NonNull
  public final CardView cvPushManger;

  @NonNull
  public final SwitchView fenceFunctionSwitchBtn;

  @NonNull
  public final ImageView ivMessageSetting;

  @NonNull
  public final ImageView ivMessageSetting2;

  @NonNull
  public final RelativeLayout rlCurrentFence;

  /**
   * Declared as plain View, so any view type under rl_message_push_line binds here without a cast
   * failure.
   */
  @NonNull
  public final View rlMessagePushLine;

  @NonNull
  public final RelativeLayout rlMessageSetting;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * Holds a binding object rather than a view. The title bar's own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBarFenceFunctionDes;

  @NonNull
  public final TextView tvCurrentFenceName;

  @NonNull
  public final TextView tvFenceStatus;

  @NonNull
  public final TextView tvFunctionDes;

  @NonNull
  public final TextView tvFunctionMore;

  private ActivityFenceFunctionDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvNewsFunction, @NonNull CardView cvPushManger,
      @NonNull SwitchView fenceFunctionSwitchBtn, @NonNull ImageView ivMessageSetting,
      @NonNull ImageView ivMessageSetting2, @NonNull RelativeLayout rlCurrentFence,
      @NonNull View rlMessagePushLine, @NonNull RelativeLayout rlMessageSetting,
      @NonNull RelativeLayout rlMore, @NonNull IncludeTitleBarBinding titleBarFenceFunctionDes,
      @NonNull TextView tvCurrentFenceName, @NonNull TextView tvFenceStatus,
      @NonNull TextView tvFunctionDes, @NonNull TextView tvFunctionMore) {
    this.rootView = rootView;
    this.cvNewsFunction = cvNewsFunction;
    this.cvPushManger = cvPushManger;
    this.fenceFunctionSwitchBtn = fenceFunctionSwitchBtn;
    this.ivMessageSetting = ivMessageSetting;
    this.ivMessageSetting2 = ivMessageSetting2;
    this.rlCurrentFence = rlCurrentFence;
    this.rlMessagePushLine = rlMessagePushLine;
    this.rlMessageSetting = rlMessageSetting;
    this.rlMore = rlMore;
    this.titleBarFenceFunctionDes = titleBarFenceFunctionDes;
    this.tvCurrentFenceName = tvCurrentFenceName;
    this.tvFenceStatus = tvFenceStatus;
    this.tvFunctionDes = tvFunctionDes;
    this.tvFunctionMore = tvFunctionMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceFunctionDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceFunctionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters, because attachToParent is always passed as
    // false here.
    View root = inflater.inflate(R.layout.activity_fence_function_des, parent, false);
    // attachToParent true needs a non-null parent. The root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen ids and returns a binding only when all are present. Otherwise it throws
   * NullPointerException naming the first absent id.
   */
  @NonNull
  public static ActivityFenceFunctionDesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order. Example: if cv_push_manger is the only absent id,
      // cv_news_function passes, the switch and all later views are never looked up, and the
      // message reports cv_push_manger.
      id = R.id.cv_news_function;
      CardView cvNewsFunction = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsFunction == null) {
        break missingId;
      }

      id = R.id.cv_push_manger;
      CardView cvPushManger = ViewBindings.findChildViewById(rootView, id);
      if (cvPushManger == null) {
        break missingId;
      }

      id = R.id.fence_function_switchBtn;
      SwitchView fenceFunctionSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fenceFunctionSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_message_setting;
      ImageView ivMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSetting == null) {
        break missingId;
      }

      id = R.id.iv_message_setting2;
      ImageView ivMessageSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSetting2 == null) {
        break missingId;
      }

      id = R.id.rl_current_fence;
      RelativeLayout rlCurrentFence = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentFence == null) {
        break missingId;
      }

      id = R.id.rl_message_push_line;
      View rlMessagePushLine = ViewBindings.findChildViewById(rootView, id);
      if (rlMessagePushLine == null) {
        break missingId;
      }

      id = R.id.rl_message_setting;
      RelativeLayout rlMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageSetting == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.title_bar_fence_function_des;
      // Found as a plain View because this entry is the root of an included layout rather than a
      // single widget.
      View titleBarFenceFunctionDes = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFenceFunctionDes == null) {
        break missingId;
      }
      // Runs only after the include root is found. If IncludeTitleBarBinding.bind throws, that
      // exception leaves this method directly and skips the missing-id message below, because it
      // is not a break.
      IncludeTitleBarBinding binding_titleBarFenceFunctionDes = IncludeTitleBarBinding.bind(titleBarFenceFunctionDes);

      id = R.id.tv_current_fence_name;
      TextView tvCurrentFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFenceName == null) {
        break missingId;
      }

      id = R.id.tv_fence_status;
      TextView tvFenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceStatus == null) {
        break missingId;
      }

      id = R.id.tv_function_des;
      TextView tvFunctionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDes == null) {
        break missingId;
      }

      id = R.id.tv_function_more;
      TextView tvFunctionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityFenceFunctionDesBinding((ConstraintLayout) rootView, cvNewsFunction,
          cvPushManger, fenceFunctionSwitchBtn, ivMessageSetting, ivMessageSetting2, rlCurrentFence,
          rlMessagePushLine, rlMessageSetting, rlMore, binding_titleBarFenceFunctionDes,
          tvCurrentFenceName, tvFenceStatus, tvFunctionDes, tvFunctionMore);
    }
    // This point is reached only after a break, with id holding the first absent view's id.
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
