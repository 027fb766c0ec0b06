/*
 * Binds AboutActivity's annotated fields and click targets to views found by id, after
 * TitleActivity_ViewBinding has bound the base-class views through super. Every click target gets
 * a debouncing listener that calls target.click, so AboutActivity's switch on view id decides what
 * each tap does. The ids here match AboutActivity's @BindView and @OnClick lists. unbind clears
 * the activity fields and listeners, hands over to the superclass, and throws if called a second
 * time.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.draletix.tech.app.views.CircleBarTextView;
import com.draletix.tech.app.views.CircleBarView;

public class AboutActivity_ViewBinding extends TitleActivity_ViewBinding {
  /**
   * Typed as AboutActivity so the subclass fields can be set. It becomes null after unbind, which
   * is what makes a repeated call throw.
   */
  private AboutActivity target;

  /**
   * Each field keeps the View that received a listener so unbind can detach it; only some of these
   * views are also stored in activity fields.
   */
  private View logoClickView;
  private View debugBtnClickView;
  private View debugMacClickView;
  private View recordNumberClickView;
  private View debugRriView;
  private View debugEmotionView;
  private View privacyView;
  private View useProtocolView;
  private View logoutBtnView;
  private View updateView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    // super runs first so the base bindings exist before this class adds its own; unbind mirrors
    // this by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, with the quoted field and method names in
    // the message, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.about_logo_siv, "field 'sivLogo' and method 'click'");
    target.sivLogo = Utils.castView(view, R.id.about_logo_siv, "field 'sivLogo'", ImageView.class);
    logoClickView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so
    // clearing the field in unbind does not stop it. Removing the listener in unbind is what ends
    // the forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.about_version_txtView, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debug_btn, "field 'tvDebug' and method 'click'");
    target.tvDebug = Utils.castView(view, R.id.debug_btn, "field 'tvDebug'", TextView.class);
    debugBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_mac, "field 'tvDebugMac' and method 'click'");
    target.tvDebugMac = Utils.castView(view, R.id.debug_mac, "field 'tvDebugMac'", TextView.class);
    debugMacClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.audioAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_audio_about, "field 'audioAddressTv'", TextView.class);
    target.rlAudioAddressAbout = Utils.findRequiredViewAsType(source, R.id.rl_audio_address_about, "field 'rlAudioAddressAbout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_Record_number_view, "field 'RecordNumberView' and method 'click'");
    target.RecordNumberView = Utils.castView(view, R.id.mine_Record_number_view, "field 'RecordNumberView'", RelativeLayout.class);
    recordNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlDeviceSize = Utils.findRequiredViewAsType(source, R.id.rl_device_size, "field 'rlDeviceSize'", RelativeLayout.class);
    target.tvDeviceSize = Utils.findRequiredViewAsType(source, R.id.tv_device_size, "field 'tvDeviceSize'", TextView.class);
    target.circleBarView = Utils.findRequiredViewAsType(source, R.id.circleBarView, "field 'circleBarView'", CircleBarView.class);
    target.circleBarTextView = Utils.findRequiredViewAsType(source, R.id.circleBarTextView, "field 'circleBarTextView'", CircleBarTextView.class);
    // Views from here on are needed only for clicks, so they are kept in this object's fields and
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.debug_rri, "method 'click'");
    debugRriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_emotion, "method 'click'");
    debugEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy_view, "method 'click'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_use_protocol_view, "method 'click'");
    useProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'click'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_update_view, "method 'click'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second call throw IllegalStateException
    // before any view is touched.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivLogo = null;
    target.tvVersionName = null;
    target.tvDebug = null;
    target.tvDebugMac = null;
    target.audioAddressTv = null;
    target.rlAudioAddressAbout = null;
    target.RecordNumberView = null;
    target.rlDeviceSize = null;
    target.tvDeviceSize = null;
    target.circleBarView = null;
    target.circleBarTextView = null;

    // Each stored view loses its listener so later taps no longer reach click, and then the
    // reference is dropped.
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    debugBtnClickView.setOnClickListener(null);
    debugBtnClickView = null;
    debugMacClickView.setOnClickListener(null);
    debugMacClickView = null;
    recordNumberClickView.setOnClickListener(null);
    recordNumberClickView = null;
    debugRriView.setOnClickListener(null);
    debugRriView = null;
    debugEmotionView.setOnClickListener(null);
    debugEmotionView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    useProtocolView.setOnClickListener(null);
    useProtocolView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    // Called last so the parent clears its bindings only after this class is done, the reverse of
    // the constructor's order.
    super.unbind();
  }
}
