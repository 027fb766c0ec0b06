/*
 * Connects a MineFragment to its inflated view tree. The constructor looks up each required view
 * by id under source and stores the ones the fragment keeps in its fields. Every clickable view
 * gets a debouncing listener that forwards to target.click, so a single switch in the fragment
 * handles all taps. Views that only need a listener, such as the settings, feedback, about,
 * back-run and NFC rows, are held solely in this object's own fields so they can be detached
 * later. unbind reverses this work and may be called only once after construction; a second call
 * throws.
 */
package com.draletix.tech.app.activity.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it for null to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each click-view field keeps the exact View that got a listener, because unbind must call
   * setOnClickListener(null) on that same instance. Only some of these views are also cast into
   * fragment fields, and unbind nulls the fragment's copies first, so those copies cannot be used
   * for this.
   */
  private View myFollowClickView;
  private View avatarClickView;
  private View qrCodeClickView;
  private View messageQueueClickView;
  private View loginOutClickView;
  private View cancelAccountClickView;
  private View userNameClickView;
  private View toLoginClickView;
  private View shareMangerClickView;
  private View messageSettingView;
  private View targetSettingView;
  private View wechatSportView;
  private View feedbackView;
  private View aboutView;
  private View backRunView;
  private View readNfcView;

  /**
   * source must be the root holding every id looked up here. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException naming the quoted field or method when an
   * id is missing, and castView throws when the view has the wrong class. So a layout change that
   * drops or retypes one of these views fails at bind time rather than on first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // view is reused for every click target: each block finds the view, optionally casts it into a
    // fragment field, saves it in the matching field here, then attaches the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_my_follow, "field 'myFollowIng' and method 'click'");
    target.myFollowIng = Utils.castView(view, R.id.rl_my_follow, "field 'myFollowIng'", RelativeLayout.class);
    myFollowClickView = view;
    // After a handled click, DebouncingOnClickListener ignores clicks on any debounced view until
    // the re-enable step it posts to the view has run, so a fast double tap reaches target.click
    // once; p0 is the clicked view, whose id the fragment switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_mine, "field 'ivUserMine' and method 'click'");
    target.ivUserMine = Utils.castView(view, R.id.iv_user_mine, "field 'ivUserMine'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views such as this id label get no listener and therefore have no click-view
    // field here.
    target.tvUserIdMine = Utils.findRequiredViewAsType(source, R.id.tv_user_id_mine, "field 'tvUserIdMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr_code_user, "field 'qrCodeUser' and method 'click'");
    target.qrCodeUser = Utils.castView(view, R.id.qr_code_user, "field 'qrCodeUser'", ImageView.class);
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message_queue, "field 'ivMessageQueue' and method 'click'");
    target.ivMessageQueue = Utils.castView(view, R.id.iv_message_queue, "field 'ivMessageQueue'", ImageView.class);
    messageQueueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'click'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_account, "field 'rlCancelAccount' and method 'click'");
    target.rlCancelAccount = Utils.castView(view, R.id.rl_cancel_account, "field 'rlCancelAccount'", RelativeLayout.class);
    cancelAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'click'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    userNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'click'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    toLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_manger, "field 'rlShareManger' and method 'click'");
    target.rlShareManger = Utils.castView(view, R.id.rl_share_manger, "field 'rlShareManger'", RelativeLayout.class);
    shareMangerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the rows are bound only for their click handler; the fragment has no field for
    // them, so these fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'click'");
    messageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_target_setting, "method 'click'");
    targetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_sport, "method 'click'");
    wechatSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'click'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'click'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_run, "method 'click'");
    backRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_Nfc, "method 'click'");
    readNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before any other work, so a second unbind
    // hits the null check and throws instead of touching the views again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the views while the fragment
    // object lives on, so any later use of them fails with NullPointerException.
    target.mTvNickname = null;
    target.myFollowIng = null;
    target.ivUserMine = null;
    target.tvUserIdMine = null;
    target.qrCodeUser = null;
    target.rlQrCode = null;
    target.ivMessageQueue = null;
    target.rlLoginOut = null;
    target.rlCancelAccount = null;
    target.tvUserName = null;
    target.tvToLogin = null;
    target.rlShareManger = null;

    // Removing each listener cuts the link from the view back to this binding and the fragment, so
    // a late tap cannot reach click after unbind. Each field is nulled only after its listener is
    // removed, because the View is needed for that call.
    myFollowClickView.setOnClickListener(null);
    myFollowClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    messageQueueClickView.setOnClickListener(null);
    messageQueueClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    cancelAccountClickView.setOnClickListener(null);
    cancelAccountClickView = null;
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    toLoginClickView.setOnClickListener(null);
    toLoginClickView = null;
    shareMangerClickView.setOnClickListener(null);
    shareMangerClickView = null;
    messageSettingView.setOnClickListener(null);
    messageSettingView = null;
    targetSettingView.setOnClickListener(null);
    targetSettingView = null;
    wechatSportView.setOnClickListener(null);
    wechatSportView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    backRunView.setOnClickListener(null);
    backRunView = null;
    readNfcView.setOnClickListener(null);
    readNfcView = null;
  }
}
