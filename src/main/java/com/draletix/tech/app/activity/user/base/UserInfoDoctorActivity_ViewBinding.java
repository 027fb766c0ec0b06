/*
 * ButterKnife binding for UserInfoDoctorActivity: the constructor puts the seven label TextViews
 * into the activity's fields and gives each of the eight clickable rows a debouncing listener that
 * forwards to target.click. It keeps the target and each clickable view so unbind can null the
 * fields, remove the listeners and then let TitleActivity_ViewBinding release its own bindings.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.draletix.tech.app.activity.user.base;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class UserInfoDoctorActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private UserInfoDoctorActivity target;

  /**
   * Clickable rows kept only so unbind can detach their listeners.
   */
  private View btnSureView;
  private View userInfoNameView;
  private View userInfoIdView;
  private View userInfoSexView;
  private View userInfoHeightView;
  private View userInfoWeightView;
  private View userInfoAgeView;
  private View userInfoStepView;

  public UserInfoDoctorActivity_ViewBinding(UserInfoDoctorActivity target) {
    // Activity form: binds against the window's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDoctorActivity_ViewBinding(final UserInfoDoctorActivity target, View source) {
    // The superclass binds its own views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.user_info_sex_txtView = Utils.findRequiredViewAsType(source, R.id.user_info_sex_txtView, "field 'user_info_sex_txtView'", TextView.class);
    target.user_info_name_txtView = Utils.findRequiredViewAsType(source, R.id.user_info_name_txtView, "field 'user_info_name_txtView'", TextView.class);
    target.user_info_id_txtView = Utils.findRequiredViewAsType(source, R.id.user_info_id_txtView, "field 'user_info_id_txtView'", TextView.class);
    target.ageTxtView = Utils.findRequiredViewAsType(source, R.id.user_info_age_txtView, "field 'ageTxtView'", TextView.class);
    target.heightTxtView = Utils.findRequiredViewAsType(source, R.id.user_info_height_txtView, "field 'heightTxtView'", TextView.class);
    target.weightTxtView = Utils.findRequiredViewAsType(source, R.id.user_info_weight_txtView, "field 'weightTxtView'", TextView.class);
    target.stepTxtView = Utils.findRequiredViewAsType(source, R.id.user_info_step_txtView, "field 'stepTxtView'", TextView.class);
    // For click targets only existence is required; the quoted text names the handler method in
    // the error.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'click'");
    btnSureView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // pickers or send the device frame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_name_view, "method 'click'");
    userInfoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_id_view, "method 'click'");
    userInfoIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_sex_view, "method 'click'");
    userInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_height_view, "method 'click'");
    userInfoHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_weight_view, "method 'click'");
    userInfoWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_age_view, "method 'click'");
    userInfoAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_step_view, "method 'click'");
    userInfoStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDoctorActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.user_info_sex_txtView = null;
    target.user_info_name_txtView = null;
    target.user_info_id_txtView = null;
    target.ageTxtView = null;
    target.heightTxtView = null;
    target.weightTxtView = null;
    target.stepTxtView = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    userInfoNameView.setOnClickListener(null);
    userInfoNameView = null;

    userInfoIdView.setOnClickListener(null);
    userInfoIdView = null;

    userInfoSexView.setOnClickListener(null);
    userInfoSexView = null;

    userInfoHeightView.setOnClickListener(null);
    userInfoHeightView = null;

    userInfoWeightView.setOnClickListener(null);
    userInfoWeightView = null;

    userInfoAgeView.setOnClickListener(null);
    userInfoAgeView = null;

    userInfoStepView.setOnClickListener(null);
    userInfoStepView = null;

    // The superclass releases its bindings last, after this class has cleared its own.
    super.unbind();
  }
}
