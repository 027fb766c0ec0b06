/*
 * Connects WristbandMessageSettingActivity to its layout: the constructor finds each required view
 * by id, stores it in the activity's field, and wires four views to the activity's click method
 * through debouncing listeners. unbind reverses this, clearing the activity's fields and detaching
 * the listeners, and may run only once per binding.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandMessageSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private WristbandMessageSettingActivity target;

    /**
     * Click views are kept here so unbind can remove their listeners.
     */
    private View permissionLayuotView;
    private View appNotifyPermissionItemView;
    private View allCloseBtnView;
    private View allOpenBtnView;

    public WristbandMessageSettingActivity_ViewBinding(WristbandMessageSettingActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public WristbandMessageSettingActivity_ViewBinding(final WristbandMessageSettingActivity target,
                                                       View source) {
        // The base class binds the title-bar views first.
        super(target, source);

        this.target = target;

        // Each lookup throws if the view is missing or of another type, and the quoted field name
        // appears in the message.
        target.notifyStateTv = Utils.findRequiredViewAsType(source, R.id.notifyStateTv, "field 'notifyStateTv'", TextView.class);
        target.sbCall = Utils.findRequiredViewAsType(source, R.id.phone_switchBtn, "field 'sbCall'", SwitchView.class);
        target.sbSms = Utils.findRequiredViewAsType(source, R.id.sms_switchBtn, "field 'sbSms'", SwitchView.class);
        target.sbWeiXin = Utils.findRequiredViewAsType(source, R.id.wx_switchBtn, "field 'sbWeiXin'", SwitchView.class);
        target.sbQQ = Utils.findRequiredViewAsType(source, R.id.qq_switchBtn, "field 'sbQQ'", SwitchView.class);
        target.sbFacebook = Utils.findRequiredViewAsType(source, R.id.facebook_switchBtn, "field 'sbFacebook'", SwitchView.class);
        target.sbTwitter = Utils.findRequiredViewAsType(source, R.id.twiter_switchBtn, "field 'sbTwitter'", SwitchView.class);
        target.sbWhatsApp = Utils.findRequiredViewAsType(source, R.id.what_app_switchBtn, "field 'sbWhatsApp'", SwitchView.class);
        target.sbLinkedin = Utils.findRequiredViewAsType(source, R.id.lingyin_switchBtn, "field 'sbLinkedin'", SwitchView.class);
        target.sbKakaoTalk = Utils.findRequiredViewAsType(source, R.id.enable_kakaotalk, "field 'sbKakaoTalk'", SwitchView.class);
        target.sbViber = Utils.findRequiredViewAsType(source, R.id.viber_switchBtn, "field 'sbViber'", SwitchView.class);
        target.sbInstageram = Utils.findRequiredViewAsType(source, R.id.instagram_switchBtn, "field 'sbInstageram'", SwitchView.class);
        target.sbSkype = Utils.findRequiredViewAsType(source, R.id.skype_switchBtn, "field 'sbSkype'", SwitchView.class);
        target.sbLine = Utils.findRequiredViewAsType(source, R.id.line_switchBtn, "field 'sbLine'", SwitchView.class);
        target.sbMessenger = Utils.findRequiredViewAsType(source, R.id.messenger_switchBtn, "field 'sbMessenger'", SwitchView.class);
        target.sbOther = Utils.findRequiredViewAsType(source, R.id.other_switchBtn, "field 'sbOther'", SwitchView.class);
        target.sbTelegram = Utils.findRequiredViewAsType(source, R.id.telegram_switchBtn, "field 'sbTelegram'", SwitchView.class);

        // The Telegram row is bound like the switches so onGetFunction can show or hide it.
        target.rlTelegram = Utils.findRequiredViewAsType(source, R.id.rl_telegram_switch, "field 'rlTelegram'", RelativeLayout.class);

        View view;
        // Each of the four click views gets its own listener, and all of them call target.click,
        // which dispatches on the view id.
        view = Utils.findRequiredView(source, R.id.permission_layuot, "method 'click'");
        permissionLayuotView = view;
        // The debouncing listener ignores a click that arrives before the main thread resets it,
        // so a quick double tap runs click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_notify_permission_item, "method 'click'");
        appNotifyPermissionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_close_btn, "method 'click'");
        allCloseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_open_btn, "method 'click'");
        allOpenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WristbandMessageSettingActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after release.
        target.notifyStateTv = null;
        target.sbCall = null;
        target.sbSms = null;
        target.sbWeiXin = null;
        target.sbQQ = null;
        target.sbFacebook = null;
        target.sbTwitter = null;
        target.sbWhatsApp = null;
        target.sbLinkedin = null;
        target.sbKakaoTalk = null;
        target.sbViber = null;
        target.sbInstageram = null;
        target.sbSkype = null;
        target.sbLine = null;
        target.sbMessenger = null;
        target.sbOther = null;
        target.sbTelegram = null;

        target.rlTelegram= null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        permissionLayuotView.setOnClickListener(null);
        permissionLayuotView = null;
        appNotifyPermissionItemView.setOnClickListener(null);
        appNotifyPermissionItemView = null;
        allCloseBtnView.setOnClickListener(null);
        allCloseBtnView = null;
        allOpenBtnView.setOnClickListener(null);
        allOpenBtnView = null;

        // Parent bindings are released last.
        super.unbind();
    }
}
