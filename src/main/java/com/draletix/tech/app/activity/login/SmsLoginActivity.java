/*
 * Runs the SMS-code login screen: the send button requests a verification code for the entered
 * phone number and starts a 60-second button countdown once the server replies with code 0. The
 * login button checks both inputs and the privacy checkbox, calls loginBySms, and passes the raw
 * JSON reply to loginSuccessData on the UI thread. On a successful reply, loginSuccessData saves
 * the login record, uploads recent sleep records and the stored profile, binds the push client ID,
 * provisions MQTT credentials to the watch over BLE, binds the 4G device if needed, then opens
 * MainActivity. The timerCount field is shared between the send handler and onDestroy, which
 * cancels it.
 */
package com.draletix.tech.app.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import cn.droidlover.xrichtext.XRichText;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.home.mine.bean.AuthLoginBean;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.activity.home.mine.bean.MQTTDataBean;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupportMQTT;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.StringUtils;
import com.draletix.tech.app.utils.UserUtil;

import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.device.BleDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginActivity extends TitleActivity {

    /**
     * Prefix for the log lines written in loginSuccessData, bind4GDevice and beanToByte.
     */
    private final String TAG = "SmsLoginActivity";
    private EditText etNumberEnter; //手机号码输入框
    private EditText etPwdLogin; // 密码输入框
    /**
     * 验证码发送按钮
     */
    private Button authSmsBtn;
    private EditText mTvResult;

    @Override
    protected int loadLayout() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.Log_Mobile_Number);
        titleBar.setTitleColor(R.color.black);
        // Explicit cast: the view with this id must be an EditText or the cast throws
        // ClassCastException.
        mTvResult = (EditText) findViewById(R.id.tv_result);
        etNumberEnter = findViewById(R.id.et_number_enter);
        etPwdLogin = findViewById(R.id.et_pwd_login);

        CheckBox privacyPolicyCb = findViewById(R.id.checkBox_privacy_policy);

        // 用户协议和隐私政策
        XRichText tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        // Builds an HTML string with two anchor links whose text is the localized agreement names
        // wrapped in 《》, so XRichText renders them as links after the "read and agreed" prefix.
        tvPrivacyPolicy.text(getResources().getString(R.string.i_have_read_and_agreed)
                + "<a href='" + "http://app.vendor.example/index.php/home/common/serviceAgree.html"
                + "'>《" + getResources().getString(R.string.use_protocol_auth_message0) + "》</a>"
                + getResources().getString(R.string.and)
                + "<a href='" + "http://app.vendor.example/index.php/home/common/privacy.html"
                + "'>《" + getResources().getString(R.string.use_protocol_auth_message1) + "》</a>");


        // 发送验证码
        authSmsBtn = findViewById(R.id.auth_sms_btn);
        authSmsBtn.setOnClickListener(v -> {
            // 发送验证码
            String phoneNumber = etNumberEnter.getText().toString().trim();
            // Only an empty (after trim) number is rejected; no format check is made here.
            if (TextUtils.isEmpty(phoneNumber)) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Invalid_phone_number), Toast.LENGTH_SHORT).show();
                return;
            }
            // A fresh TimerCount is built on every tap but only started when the server answers
            // with code 0, so a failed send leaves the button usable.
            timerCount = new TimerCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL, authSmsBtn);
            // The callback may arrive off the main thread, so the toast and timer start are posted
            // with runOnUiThread.
            StringUtils.sendSmsVerify(phoneNumber, authLogin -> runOnUiThread(() -> {
                Toast.makeText(SmsLoginActivity.this, authLogin.getMessage(), Toast.LENGTH_SHORT).show();
                if (authLogin.getCode() == 0) {
                    timerCount.start();
                }
            }));
        });

        // 点击登录按钮
        findViewById(R.id.login_btn).setOnClickListener(v -> {

            String phone = etNumberEnter.getText().toString().trim();
            String pwd = etPwdLogin.getText().toString().trim();

            // Both the phone field and the second input must be non-empty after trimming.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                Toast.makeText(this, getResources().getString(R.string.Account_password_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // Login is refused until the privacy-policy checkbox is ticked.
            if (!privacyPolicyCb.isChecked()) {

                Toast.makeText(this, getResources().getString(R.string.read_agree_agreement), Toast.LENGTH_SHORT).show();
                return;
            }
            // 请求登录接口
            StringUtils.loginBySms(phone, pwd, authLogin -> runOnUiThread(() -> runOnUiThread(() -> {
                // Receives the unparsed JSON response string; parsing happens inside
                // loginSuccessData.
                loginSuccessData(authLogin);
                LogUtil.e("一键登录发送服务器 authLogin=>");
            })));

        });
    }

    /**
     * 倒计时计数器
     */
    private TimerCount timerCount;
    /**
     * 倒计时总时长
     */
    private static final long MILLIS_IN_FUTURE = 60000;

    /**
     * 倒计时间隔
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;

    /**
     * 重写 CountDownTimer ，实现倒计时功能
     */
    public class TimerCount extends CountDownTimer {
        /**
         * Button whose label and clickability the countdown controls.
         */
        private Button mTextView;

        public TimerCount(long millisInFuture, long countDownInterval, Button textView) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        /**
         * 倒计时功能
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 设置按钮不可用
            mTextView.setClickable(false);
            // Integer division truncates, e.g. 45300 ms left shows "45s"; the button is made
            // unclickable on every tick so repeated sends are blocked during the countdown.
            mTextView.setText((millisUntilFinished / 1000) + "s");
        }

        /**
         * 倒计时结束
         */
        @Override
        public void onFinish() {
            // After the full 60 s the button becomes clickable again and shows the get-code label.
            mTextView.setClickable(true);
            mTextView.setText(getResources().getString(R.string.get_code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerCount stays null until the first send tap; cancelling stops further ticks from
        // touching the button after the activity is destroyed.
        if (timerCount != null) {
            timerCount.cancel();
        }
    }

    /**
     * 请求登录成功后的处理
     */
    private void loginSuccessData(String authLogin) {

        Gson gson = new Gson();

        AuthLoginBean authLoginBean = gson.fromJson(authLogin, AuthLoginBean.class);
        // The server message is shown whether the login succeeded or failed.
        Toast.makeText(this, authLoginBean.getMessage(), Toast.LENGTH_SHORT).show();

        AuthLoginBean.DataBean data = authLoginBean.getData();

        // Only a reply with data present and code 0 proceeds; otherwise the user stays on this
        // screen.
        if (data != null && authLoginBean.getCode() == 0) {

            final int isFirst = data.getIsFirst();
            final String tokenValue = data.getTokenValue();
            final String tokenName = data.getTokenName();
            // getUserInfoVo() is dereferenced without a null check, so a successful reply must
            // include it.
            final int uid = data.getUserInfoVo().getUid();
            final String mobileNumber = data.getUserInfoVo().getPhone();

            // 保存用户的登录信息
            LoginBean loginBean = new LoginBean();
            loginBean.setIsFirst(isFirst);
            loginBean.setUid(uid);
            loginBean.setTokenValue(tokenValue);
            loginBean.setTokenName(tokenName);
            loginBean.setPhone(mobileNumber);
            // 保存授权信息
            SharedPrefereceAuthLogin.save(loginBean);

            // 格式化为 yyyyMMdd 格式
            String endDate = DateUtils.yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new java.util.Date(), 0));
            // The range runs from two days before today up to today, so three calendar days, both
            // ends formatted as yyyyMMdd.
            String frontDate = DateUtils.yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new java.util.Date(), -2));
            // The lookup uses UserUtil.getUid(), not the uid just read from the response.
            List<SleepDataTable> sleepDataTables = SleepServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), frontDate, endDate);
            if (sleepDataTables != null && sleepDataTables.size() != 0) {
                JSONArray jsonArray = new JSONArray();
                for (SleepDataTable sleepDataTable : sleepDataTables) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String dateStr = sleepDataTable.getDateStr();
                        String compactDate = dateStr;
                        // Dashed dates are compacted so the uploaded dateString matches the
                        // yyyyMMdd form used for the query.
                        if (dateStr.contains("-")){
                            compactDate = dateStr.replace("-", "");
                        }
                        jsonObject.put("dateString", compactDate);
                        jsonObject.put("hexString", sleepDataTable.getBleHexStr());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, which aborts the rest of the
                        // login handling.
                        throw new RuntimeException(e);
                    }

                }
                // Upload only runs when at least one record was added; the callback just logs the
                // server reply.
                if (jsonArray.length() != 0) {
                    // 上传原始睡眠数据
                    StringUtils.uploadSleepData(jsonArray, jsonObject -> {
                        LogUtil.e("睡眠====> 上传原始睡眠数据回调====>" + jsonObject.toString());
                    });

                }

            }
            UserEntity userEntity = SharedPrefereceUser.read();
            if (userEntity != null) {
                String nickname = userEntity.getNickName();
                // Missing nickname falls back to "User" plus the uid, e.g. uid 42 gives "User42".
                if (nickname == null) {
                    nickname = "User"+uid;
                }
                // Profile upload happens only when the 4G-support flag is set; sex is parsed with
                // Integer.parseInt, which throws NumberFormatException on a non-numeric value.
                if (SharedPreferencesIsSupport4G.read()) {
                    StringUtils.userInformationUploadData(this,
                            userEntity.getUserName(),
                            nickname,
                            Integer.parseInt(userEntity.getSex()),
                            userEntity.getBirthYear(),
                            userEntity.getHeight(),
                            userEntity.getWeight());
                }

            }

            // 获取当前设备客户端ID,如果获取不到客户端ID，不能进行绑定
            String cid = SharedPrefereceClientID.read();
            // Push binding needs both a non-empty stored client ID and the 4G-support flag.
            if (!TextUtils.isEmpty(cid) && SharedPreferencesIsSupport4G.read()) {
                StringUtils.bindPushNotification(SharedPrefereceClientID.read(), s1 -> {
                    LogUtil.e(TAG + "测试======绑定推送通知CID" + s1);
                });

            }
            String keyImei = SharedPrefereceOneKeyIMEI.read();
            // MQTT provisioning needs the MQTT-support flag and a stored IMEI.
            if (SharedPreferencesIsSupportMQTT.read() && keyImei != null) {
                // After a 1000 ms delay the MQTT sync command is written to the device first, then
                // credentials are requested; requestMqttData later writes them in a second BLE
                // packet.
                new Handler().postDelayed(() -> {
                    NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.synWatchMQTT());
                    requestMqttData(keyImei);
                }, 1000);
            }
            String imei = SharedPrefereceOneKeyIMEI.read();
            // Binding needs a current BLE device and the 4G flag, and runs only while the bind
            // flag is false, so a successful bind is not repeated on later logins.
            if (!(MyDeviceUtil.myDevice()==null) && SharedPreferencesIsSupport4G.read()) {
                if (!SharedPreferencesIsBindMac.read() && !TextUtils.isEmpty(imei)) {
                    bind4GDevice(imei);
                }

            }
            // MainActivity is started without finishing this activity.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Collects hardware and software version names, falling back to empty strings when either info
     * object is null, and sends them with the device MAC, name, an empty field and the IMEI to
     * bindDeviceMac; only a reply with code 0 saves the bind flag, so a failed bind is retried on
     * the next login.
     */
    private void bind4GDevice(String imei) {
           BleDevice device = MyDeviceUtil.myDevice();
        DeviceOtherInfoEntity deviceOtherInfoEntity = MyDeviceUtil.getDeviceOtherInfo();
        DevFirmwareBean gatFirmwareInfoFromDev = DevFunctionAndInfoHelper.getInstance().getDevFirmwareBean();
        String hardVer = "";
        String softVer = "";
        if (deviceOtherInfoEntity != null) {
            hardVer = deviceOtherInfoEntity.getFirmwareName();
        }
        if (gatFirmwareInfoFromDev != null) {
            softVer = gatFirmwareInfoFromDev.getVersionName();
        }

        StringUtils.bindDeviceMac(device.getMac(), hardVer, softVer,
                device.getName()
                , "", imei, bindDeviceMacBean -> {
                    if (bindDeviceMacBean.getCode() == 0) {
                        SharedPreferencesIsBindMac.save(true);
                    }
                    LogUtil.e(TAG + "绑定bindDeviceMac-----》" + bindDeviceMacBean.getMessage());
                });
    }

    /**
     * Requests MQTT credentials for the IMEI; on code 0 the data is forwarded to beanToByte,
     * otherwise the server message is shown, both on the UI thread.
     */
    private void requestMqttData(String keyImei) {
        StringUtils.requestMqttAuthentication(keyImei, mqttdataBean -> runOnUiThread(() -> {
            if (mqttdataBean.getCode() == 0) {

                MQTTDataBean.DataBean dataByte = mqttdataBean.getData();
                beanToByte(dataByte);
            } else {
                Toast.makeText(SmsLoginActivity.this, mqttdataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Packs DeviceSecret, ProductKey and DeviceName into one JSON object, wraps its bytes with
     * synMQTTProductData and writes the result to the connected device without prompts.
     */
    private void beanToByte(MQTTDataBean.DataBean dataByte) {
        LogUtil.e(TAG + "获取穿戴设备MQTT验证信息 dataByte====>");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DeviceSecret", dataByte.getDeviceSecret());
            jsonObject.put("ProductKey", dataByte.getProductKey());
            jsonObject.put("DeviceName", dataByte.getDeviceName());
            // getBytes() with no argument uses the platform default charset.
            byte[] bytes = jsonObject.toString().getBytes();
            byte[] data = DevDataBaleUtils.synMQTTProductData(bytes);
            LogUtil.e(TAG + " 获取穿戴设备MQTT验证信息转字节后 data=>" + data.length);


            NpBleManager.getInstance().writeDataWithOutTips(data);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so nothing is written to the device in that
            // case.
            throw new RuntimeException(e);
        }
    }


}
