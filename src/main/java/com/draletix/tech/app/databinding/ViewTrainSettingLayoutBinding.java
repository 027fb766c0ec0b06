/*
 * Binds the three child views of the view_train_setting_layout layout, a TextView, a
 * QMUIRoundButton and a RulerView, to typed final fields beside its root LinearLayout. Both
 * inflate overloads inflate that layout and call bind. bind looks the children up in that order
 * and hands them to the private constructor. The first id not found makes bind throw a
 * NullPointerException naming it.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.draletix.tech.app.R;
import com.draletix.tech.app.views.rulerview.RulerView;

/**
 * All three child fields and the root are final and non-null once bind returns an instance.
 */
public final class ViewTrainSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tranSettingValueTxtView;

  @NonNull
  public final QMUIRoundButton tranSettingViewOkBtn;

  /**
   * RulerView is an app class; bind needs the view under this id to be that type or a subclass,
   * otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RulerView tranSettingViewRulerView;

  /**
   * Only bind calls this, with arguments in this order.
   */
  private ViewTrainSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tranSettingValueTxtView, @NonNull QMUIRoundButton tranSettingViewOkBtn,
      @NonNull RulerView tranSettingViewRulerView) {
    this.rootView = rootView;
    this.tranSettingValueTxtView = tranSettingValueTxtView;
    this.tranSettingViewOkBtn = tranSettingViewOkBtn;
    this.tranSettingViewRulerView = tranSettingViewRulerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with false so the layout's own root is returned; parent, when non-null,
    // only supplies layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.view_train_setting_layout, parent, false);
    // A null parent with attachToParent true throws here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any of the three lookups skips the return and falls through to the error lines.
    missingId: {
      // Example: if tran_setting_value_txtView and tran_setting_view_ok_btn exist but
      // tran_setting_view_rulerView does not, id holds the ruler id at the break and the message
      // names it.
      id = R.id.tran_setting_value_txtView;
      TextView tranSettingValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (tranSettingValueTxtView == null) {
        break missingId;
      }

      id = R.id.tran_setting_view_ok_btn;
      QMUIRoundButton tranSettingViewOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tranSettingViewOkBtn == null) {
        break missingId;
      }

      id = R.id.tran_setting_view_rulerView;
      RulerView tranSettingViewRulerView = ViewBindings.findChildViewById(rootView, id);
      if (tranSettingViewRulerView == null) {
        break missingId;
      }

      // Cast of the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ViewTrainSettingLayoutBinding((LinearLayout) rootView, tranSettingValueTxtView,
          tranSettingViewOkBtn, tranSettingViewRulerView);
    }
    // id is the one from the failed lookup; getResourceName throws Resources.NotFoundException for
    // an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
