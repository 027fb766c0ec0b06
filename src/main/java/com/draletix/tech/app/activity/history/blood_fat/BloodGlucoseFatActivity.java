/*
 * Lets the user set the blood-fat calibration value and sends it to the watch. On start it
 * requests the device settings over BLE and shows the stored value. Tapping the value row opens a
 * bottom dialog: MyWatcher cleans the typed input, and the value is accepted only from 1 to 10.
 * The calibrate button stores the shown value, packs it with the other stored settings into one
 * calibration packet, writes that to the device and closes the screen.
 */
package com.draletix.tech.app.activity.history.blood_fat;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BloodGlucoseFatActivity extends TitleActivity {

    private final String TAG = "BloodFatCalibrationActivity";

    @BindView(R.id.calibration_btn)
    Button bloodSugarCalibration;

    @BindView(R.id.calibration_value_text)
    TextView calibration_value_text;

    @BindView(R.id.measurement_value_rl)
    RelativeLayout measurement_value_rl;

    @Override
    protected int loadLayout() {
        return R.layout.activity_blood_fat_calibration;
    }

    @Override
    protected void initView() {
        super.initView();
        //查询手表的设置
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw());

        String value = SharedPrefereceBloodFatCalibration.read();
        // A null or empty stored value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(value)) {
            calibration_value_text.setText(value);
        }
    }

    @OnClick({R.id.measurement_value_rl, R.id.calibration_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.measurement_value_rl:
                setBloodFatValueDialog();
                break;
            case R.id.calibration_btn:
                saveCalibrationInfo();
                break;
        }
    }

    @Override
    public void onObserver(ObjType objType, Object date) {
        // The loading dialog is dismissed for any notification type, but only GET_DEV_BLOOD_FAT_HL
        // reloads the value, and it does so on the main thread.
        dismissLoadingDialog();
        runOnUiThread(() -> {
            if (objType == ObjType.GET_DEV_BLOOD_FAT_HL) {
                String value = SharedPrefereceBloodFatCalibration.read();
                if (!TextUtils.isEmpty(value)) {
                    calibration_value_text.setText(value);
                }
            }
        });
    }

    /*
     * 保存校准信息 并发送到手表
     * */
    private void saveCalibrationInfo() {
        // The range check happens in the dialog, the only place where the label is set from user
        // input.
        String calibrationValue = calibration_value_text.getText().toString().trim();
        SharedPrefereceBloodFatCalibration.save(calibrationValue);
        // Builds one calibration packet in this argument order. Only the blood-fat calibration
        // comes from this screen; every other field is re-read from its stored setting.
        byte[] bytes = DevDataBaleUtils.packDataCalibrationParameter(
                SharedPrefereceTelegramtPush.read(),
                SharedPrefereceSugarAuto.read(),
                SharedPreferecePressureHL.read(),
                SharedPrefereceUricAcidAuto.read(),
                SharedPrefereceUricAcidCalibration.read(),
                SharedPrefereceBloodFatAuto.read(),
                calibrationValue,
                SharedPreferecePressureAuto.read());
        NpBleManager.getInstance().writeData(bytes);
        LogUtil.e(TAG + "   打印上传尿酸参数calValue==>" + calibrationValue);
        LogUtil.e(TAG + "   打印上传尿酸参数 == 》" + BleUtil.byte2HexStr(bytes));

        NpBleManager.getInstance().writeData(bytes);
        // Closing returns to the screen that started this one.
        finish();
    }

    private void setBloodFatValueDialog() {
        // Builds a bottom-anchored, full-width dialog for typing the value; cancelling or touching
        // outside closes it without changes.
        Dialog mDialog = new Dialog(this, R.style.customDialog);
        View bleAddressDialog = LayoutInflater.from(this).inflate(R.layout.dialog_blood_fat_value, null);
        EditText valueEt = bleAddressDialog.findViewById(R.id.et_blood_fat_value);
        TextView cancel = bleAddressDialog.findViewById(R.id.tv_cancel);
        TextView ok = bleAddressDialog.findViewById(R.id.tv_ok);

        // The watcher allows any number of integer digits and one decimal digit. Setting the
        // current text afterwards runs it once on the prefilled value.
        valueEt.addTextChangedListener(new MyWatcher(-1, 1));
        valueEt.setText(calibration_value_text.getText().toString());
        cancel.setOnClickListener(v -> mDialog.dismiss());
        ok.setOnClickListener(v -> {

            String value = valueEt.getText().toString();
            if (TextUtils.isEmpty(value)) {
                return;
            }

            // The accepted range is 1 to 10 inclusive. For example, 0.5 or 10.5 shows a toast and
            // keeps the dialog open, while 6.2 updates the label and closes it.
            float floatValue = Float.parseFloat(value);
            if (floatValue > 10 || floatValue < 1) {
                showToast(getResources().getString(R.string.BloodFatValueRange));
                return;
            }
            calibration_value_text.setText(value);
            mDialog.dismiss();
        });

        mDialog.setContentView(bleAddressDialog);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    /**
     * Cleans numeric input after each edit. beforeDot limits the integer digits and afterDot the
     * decimal digits, with -1 meaning no limit. Each fix changes the Editable, which runs
     * afterTextChanged again, so each rule adds or removes one character per pass until the text
     * no longer changes.
     */
    public class MyWatcher implements TextWatcher {

        private int beforeDot;
        private int afterDot;

        public MyWatcher(int before, int after) {
            this.beforeDot = before;
            this.afterDot = after;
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

        private void judge(Editable s) {
            String str = s.toString();
            int posDot = str.indexOf(".");
            // A leading dot gets a zero in front of it, e.g. .5 becomes 0.5.
            if (posDot == 0) {
                s.insert(0, "0");
                return;
            }

            // Collapses 00 to 0 and drops a leading zero that comes before more integer digits,
            // e.g. 05 becomes 5, while 0.5 keeps its zero because the dot is at position 1.
            if (str.equals("00")) {
                s.delete(1, 2);
                return;
            }

            if (str.startsWith("0") && str.length() > 1) {
                if (posDot == -1 || posDot > 1) {
                    s.delete(0, 1);
                    return;
                }
            }

            //没输入小数点,并且不受小数点位数的限制
            if (posDot < 0 && this.beforeDot == -1) {
                return;
            }

            //没输入小数点,只能输入固定位的整数
            if (posDot < 0 && this.beforeDot != -1) {
                int posAfter = str.length();
                if (posAfter > this.beforeDot) {
                    s.delete(this.beforeDot, this.beforeDot + 1);
                }
                return;
            }

            //有输入小数点,小数点后的位数受限制
            int afterNum = str.length() - posDot - 1;
            if (afterNum > this.afterDot && this.afterDot != -1) {
                s.delete(posDot + this.afterDot + 1, posDot + this.afterDot + 2);
            }

        }
    }
}
