package com.draletix.tech.app.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.bean.AuthLoginBean;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.databinding.ActivityLoginBinding;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.utils.StringUtils;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * One-key login: phone number and password with the privacy box, or the SMS route to
 * SmsLoginActivity. On success the login is stored (SharedPrefereceAuthLogin) and the screen goes
 * back to its caller with RESULT_OK. Callers say where they come from in an extra (MINE,
 * CARING_MODE, LOCATION_4G, DEVICE, HR_SETTING); the answer is the same for all of them.
 */
public class OneKeyLoginActivity extends BaseActivity {

    private final String TAG = "OneKeyLoginActivity";
    private ActivityLoginBinding binding;

    @Override
    protected int loadLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        binding = ActivityLoginBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // 用户协议和隐私政策
        binding.tvPrivacyPolicy.text(getResources().getString(R.string.i_have_read_and_agreed)
                + "<a href='" + "http://app.vendor.example/index.php/home/common/serviceAgree.html"
                + "'>《" + getResources().getString(R.string.use_protocol_auth_message0) + "》</a>"
                + getResources().getString(R.string.and)
                + "<a href='" + "http://app.vendor.example/index.php/home/common/privacy.html"
                + "'>《" + getResources().getString(R.string.use_protocol_auth_message1) + "》</a>");

        // 短信验证码登录
        binding.authSmsBtn.setOnClickListener(v -> {
            startActivity(new Intent(this, SmsLoginActivity.class));
            finish();
        });

        // 点击登录按钮
        binding.loginBtn.setOnClickListener(v -> login());
    }

    private void login() {
        String phone = binding.etNumberEnter.getText().toString().trim();
        String pwd = binding.etPwdLogin.getText().toString().trim();
        binding.tvPhoneNumTip.setVisibility(View.GONE);
        binding.tvPwdNumTip.setVisibility(View.GONE);
        if (TextUtils.isEmpty(phone)) {
            binding.tvPhoneNumTip.setText(R.string.Invalid_phone_number);
            binding.tvPhoneNumTip.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            binding.tvPwdNumTip.setText(R.string.Account_password_error);
            binding.tvPwdNumTip.setVisibility(View.VISIBLE);
            return;
        }
        if (!binding.checkBoxPrivacyPolicy.isChecked()) {
            Toast.makeText(this, getResources().getString(R.string.read_agree_agreement), Toast.LENGTH_SHORT).show();
            return;
        }
        // 一键登录: the token names the line's phone number, the password goes with it
        StringUtils.authLogin(phone, pwd, authLogin -> runOnUiThread(() -> loginSuccessData(authLogin)));
    }

    /**
     * 请求登录成功后的处理: stores the login and goes back to the caller.
     */
    private void loginSuccessData(String authLogin) {
        LogUtil.e(TAG + " 一键登录 authLogin=>" + authLogin);
        AuthLoginBean authLoginBean = new Gson().fromJson(authLogin, AuthLoginBean.class);
        if (authLoginBean == null) {
            return;
        }
        binding.tvResult.setText(authLoginBean.getMessage());
        AuthLoginBean.DataBean data = authLoginBean.getData();
        if (data == null || authLoginBean.getCode() != 0) {
            return;
        }
        // 保存用户的登录信息
        LoginBean loginBean = new LoginBean();
        loginBean.setIsFirst(data.getIsFirst());
        loginBean.setUid(data.getUserInfoVo().getUid());
        loginBean.setTokenValue(data.getTokenValue());
        loginBean.setTokenName(data.getTokenName());
        loginBean.setPhone(data.getUserInfoVo().getPhone());
        SharedPrefereceAuthLogin.save(loginBean);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
