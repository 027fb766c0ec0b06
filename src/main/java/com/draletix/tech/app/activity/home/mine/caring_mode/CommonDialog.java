/*
 * Builds a two-button dialog whose visible fields depend on the title. setTitle, setPositiveButton
 * and setNegativeButton store values that initView reads once, inside onCreate, so they must be
 * called before the dialog is first shown. initView compares the title with several string
 * resources to choose a mode: follow with identity code, change verification password, unregister
 * sharing, logged-out notice, set address, or a numeric password prompt for any other title.
 * Cancel notifies the listener and dismisses the dialog; submit only notifies it, so the listener
 * reads the public EditTexts and decides when to dismiss.
 */
package com.draletix.tech.app.activity.home.mine.caring_mode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draletix.tech.app.R;

/**
 * 自定义的Dialog
 *
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;// 显示的内容
    /**
     * Shown only in the fallback password mode.
     */
    public TextView inputPwdTip;//输入密码提示语
    private String title;

    /**
     * Public so the listener can read the typed text. It and the other view fields stay null until
     * onCreate runs.
     */
    public EditText contentTxt;//输入新的用户名或者密码内容

    /**
     * Made visible only in the follow_others mode.
     */
    public EditText IdentityCode;//身份验证码

    private TextView tipNoticeTv;//弹框描述文本提示

    private TextView titleTxt;// 显示标题
    private TextView submitTxt;// 确定按钮
    private TextView cancelTxt;// 取消按钮

    /**
     * May be null; both button handlers check it before calling.
     */
    private OnCloseListener listener;

    private String positiveName;
    private String negativeName;

    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    public CommonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }
    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Chainable setter. initView requires a non-null title because it calls title.equals.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_normal_layout);
        // Taps outside the window do not cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        IdentityCode = (EditText) findViewById(R.id.Identity_code);
        tipNoticeTv = (TextView) findViewById(R.id.tip_notice_tv);
        contentTxt = (EditText) findViewById(R.id.content);
        inputPwdTip = (TextView) findViewById(R.id.input_pwd_tip);

        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // Null or empty names keep the labels from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // Defaults applied before the mode branch: only the content field and the cancel button
        // are visible.
        tipNoticeTv.setVisibility(View.GONE);
        IdentityCode.setVisibility(View.GONE);
        contentTxt.setVisibility(View.VISIBLE);
        cancelTxt.setVisibility(View.VISIBLE);
        inputPwdTip.setVisibility(View.GONE);

        // Example: with the follow_others title, the identity code field also appears, and the
        // content hint asks for a 4-digit password.
        if (title.equals(mContext.getString(R.string.follow_others))) {
            IdentityCode.setVisibility(View.VISIBLE);
            contentTxt.setHint(mContext.getResources().getString(R.string.enter_4_digit_password));
        } else if (title.equals(mContext.getString(R.string.Change_verification_password))) {
            tipNoticeTv.setVisibility(View.VISIBLE);
            tipNoticeTv.setText(mContext.getResources().getString(R.string.tip_change_verification_pwd));
            contentTxt.setHint(mContext.getResources().getString(R.string.enter_4_digit_password));
        } else if (title.equals(mContext.getString(R.string.Unregister_sharing_function))) {
            tipNoticeTv.setVisibility(View.VISIBLE);
            tipNoticeTv.setText(mContext.getResources().getString(R.string.tip_unregister_sharing));
            contentTxt.setVisibility(View.GONE);
        } else if (title.equals(mContext.getString(R.string.dialog_title))) {
            tipNoticeTv.setVisibility(View.VISIBLE);
            contentTxt.setVisibility(View.GONE);
            tipNoticeTv.setText(mContext.getResources().getString(R.string.logged_out_cannot_view_data));
            cancelTxt.setVisibility(View.GONE);
        } else if (!title.equals(mContext.getString(R.string.set_address))) {
            contentTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            contentTxt.setHint(mContext.getResources().getString(R.string.login_pwd_hint));
            inputPwdTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel reports confirm=false and dismisses whether or not a listener is set.
        if (id == R.id.cancel) {
            if (null != listener) {
                listener.onClickCancel(CommonDialog.this, false);
            }
            this.dismiss();
        } else if (id == R.id.submit) {
            if (null != listener) {
                listener.onClickSubmit(CommonDialog.this, true);
            }
        }
    }

    /**
     * Both callbacks receive this dialog, so the listener can dismiss it or read its fields.
     */
    public interface OnCloseListener {
        void onClickCancel(Dialog dialog, boolean confirm);

        void onClickSubmit(Dialog dialog, boolean confirm);
    }
}
