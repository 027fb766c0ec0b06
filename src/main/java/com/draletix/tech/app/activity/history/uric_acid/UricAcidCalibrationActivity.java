/*
 * Lets the user enter a uric acid calibration value and send it to the connected device inside a
 * combined calibration packet. On start it writes a request over NpBleManager and shows any value
 * already stored in shared preferences; onObserver shows the stored value again when a
 * GET_DEV_URIC_ACID_HL event arrives. Tapping the value row opens a bottom dialog whose input
 * MyWatcher filters and which accepts only a whole number from 90 to 600. The calibration button
 * stores the shown value, packs it with the other saved settings, writes the packet and closes the
 * screen.
 */
package com.draletix.tech.app.activity.history.uric_acid;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatCalibration;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureAuto;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidAuto;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidCalibration;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.util.BleUtil;

/**
 * 尿酸校准
 */
public class UricAcidCalibrationActivity extends TitleActivity implements ObjObserver.ObjCallback {

    @BindView(R.id.measurement_value_rl)
    RelativeLayout measurement_value_rl;

    @BindView(R.id.calibration_value_text)
    TextView calibration_value_text;

    @BindView(R.id.calibration_btn)
    Button bloodSugarCalibration;
    private final String TAG = UricAcidCalibrationActivity.class.getSimpleName();


    @Override
    protected int loadLayout() {
        return R.layout.activity_uric_acid_calibration;
    }

    @Override
    protected void initView() {
        super.initView();
        // Writes a command to the device before the stored value is shown; the text is set here
        // from storage and again in onObserver.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw());
        String ua = SharedPrefereceUricAcidCalibration.read();
        // When nothing is stored, the layout's own text is left in place.
        if (!TextUtils.isEmpty(ua)) {
            calibration_value_text.setText(ua);
        }
    }

    @OnClick({R.id.measurement_value_rl, R.id.calibration_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.measurement_value_rl:
                setUricAcidValueDialog();
                break;
            case R.id.calibration_btn:
                saveCalibrationInfo();
                break;
        }
    }

    @Override
    public void onObserver(ObjType objType, Object o) {
        // Only GET_DEV_URIC_ACID_HL changes the text, but every event type dismisses the loading
        // dialog. The value is re-read from preferences rather than taken from the event object.
        dismissLoadingDialog();
        runOnUiThread(() -> {
            if (objType == ObjType.GET_DEV_URIC_ACID_HL) {
                String uaValue = SharedPrefereceUricAcidCalibration.read();
                if (!TextUtils.isEmpty(uaValue)) {
                    calibration_value_text.setText(uaValue);
                }
            }
        });
    }

    private void saveCalibrationInfo() {
        // Whatever the text view shows is saved after trimming; there is no range check here,
        // since the dialog is where 90 to 600 is enforced.
        String calValue = calibration_value_text.getText().toString().trim();
        SharedPrefereceUricAcidCalibration.save(calValue);
        // Only the uric acid value is new; every other argument is read back from its own stored
        // setting, so the packet carries the current values of all of them. The argument order has
        // to match packDataCalibrationParameter's parameter order.
        byte[] calibrationParameter = DevDataBaleUtils.packDataCalibrationParameter(
                SharedPrefereceTelegramtPush.read(),
                SharedPrefereceSugarAuto.read(),
                SharedPreferecePressureHL.read(),
                SharedPrefereceUricAcidAuto.read(),
                calValue,
                SharedPrefereceBloodFatAuto.read(),
                SharedPrefereceBloodFatCalibration.read(),
                SharedPreferecePressureAuto.read());
        NpBleManager.getInstance().writeData(calibrationParameter);
        LogUtil.e(TAG + "   打印上传尿酸参数calValue==>" + calValue);
        LogUtil.e(TAG + "   打印上传尿酸参数 == 》" + BleUtil.byte2HexStr(calibrationParameter));
        NpBleManager.getInstance().writeData(calibrationParameter);
        // Finishes as soon as the write calls return, without waiting for any reply from the
        // device.
        finish();
    }

    /**
     * Limits how many digits may come before and after the decimal point, with -1 meaning no
     * limit. Each fix edits the Editable in place, which fires afterTextChanged again, so every
     * pass corrects one character and returns.
     */
    public class MyWatcher implements TextWatcher {
        private int beforeDot;
        private int afterDot;

        public MyWatcher(int beforeDot, int afterDot) {
            this.beforeDot = beforeDot;
            this.afterDot = afterDot;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            judge(s);
        }

        private void judge(Editable editable) {
            String temp = editable.toString();
            // 找到小数点的位置
            int posDot = temp.indexOf(".");
            // 以小数点开头时在前面补0
            if (posDot == 0) {
                editable.insert(0, "0");
                return;
            }
            // 排除如果是0的情况下，后面总是输入0的越界情况
            if (temp.equals("00")) {
                // Turns "00" into "0" by deleting the second character.
                editable.delete(1, 2);
                return;
            }
            // 排除输入的时候，第一位为0的异常情况，08.1
            if (temp.startsWith("0")) {
                // For example, "08" becomes "8". "0.5" is kept because its dot sits at index 1.
                if (temp.length() > 1) { // 0后面还有数字 就要向前挪动
                    // 排除点的情况
                    if (posDot == -1 || posDot > 1) {
                        // 删除
                        editable.delete(0, 1);
                        return;
                    }
                }
            }
            // 没有小数点且不限制整数位数时不处理
            if (posDot < 0 && beforeDot == -1) {
                return;
            } else if (posDot < 0 && beforeDot != -1) {
                // 没有小数点情况下，只能输入规定的整数个数
                if (temp.length() > beforeDot) {
                    // Deletes the character at index beforeDot; with beforeDot 3, "1234" becomes
                    // "123".
                    editable.delete(beforeDot, beforeDot + 1);
                }
                return;
            }
            // 有小数点的情况下，只能输入规定的小数位数
            int afterNum = temp.length() - posDot - 1;
            if (afterNum > afterDot && afterDot != -1) {
                editable.delete(posDot + afterDot + 1, posDot + afterDot + 2);
            }
        }
    }

    /**
     * The dialog only changes the value text on screen; nothing is stored or sent until the
     * calibration button is pressed.
     */
    private void setUricAcidValueDialog() {
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_uric_acid_value, null);
        EditText et_uric_acid_value = contentView.findViewById(R.id.et_uric_acid_value);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        // The watcher allows any number of integer digits and one decimal.
        et_uric_acid_value.addTextChangedListener(new MyWatcher(-1, 1));
        // The text is set after the watcher is attached, so the prefilled value also passes
        // through the filter.
        et_uric_acid_value.setText(calibration_value_text.getText().toString());
        tv_cancel.setOnClickListener((v) -> dialog.dismiss());

        tv_ok.setOnClickListener((v) -> {
            String str = et_uric_acid_value.getText().toString();
            if (TextUtils.isEmpty(str)) {
                return;
            }

            float uricAcidValue;
            try {
                // Integer.parseInt rejects "356.5", so a decimal entry shows the range toast even
                // though the watcher allows one decimal.
                uricAcidValue = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                showToast(getResources().getString(R.string.UricAcidValueRange));
                return;
            }
            // The accepted range is 90 to 600 inclusive: 89 and 601 are rejected, while 90 and 600
            // pass.
            if (uricAcidValue > 600 || uricAcidValue < 90) {
                showToast(getResources().getString(R.string.UricAcidValueRange));
                return;
            }

            calibration_value_text.setText(str);
            dialog.dismiss();
        });

        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The dialog sits at the bottom of the screen and spans its full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
    }
}
