/*
 * Lets the user set a blood glucose calibration point (measurement time, value and meal state),
 * then stores it locally and sends it to the connected device over BLE. initView loads the last
 * saved CalibrationEntity or falls back to defaults, fills the three text views, and builds the
 * time picker. click opens the time picker, a value dialog or a state picker, and each of these
 * only rewrites its own text view. saveCalibrationInfo then reads those texts back, turns them
 * into the entity and a device packet, and closes the screen.
 */
package com.draletix.tech.app.activity.history.sugar;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceCalibration;
import com.draletix.tech.app.utils.PickerBuilderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.util.BleUtil;

public class BloodGlucoseCalibrationActivity extends TitleActivity {

    @BindView(R.id.measure_time_rl)
    RelativeLayout measure_time_rl;
    @BindView(R.id.calibration_time_text)
    TextView calibration_time_text;
    @BindView(R.id.measurement_value_rl)
    RelativeLayout measurement_value_rl;
    @BindView(R.id.calibration_value_text)
    TextView calibration_value_text;
    @BindView(R.id.current_state_rl)
    RelativeLayout current_state_rl;
    @BindView(R.id.current_state_value_text)
    TextView current_state_value_text;
    @BindView(R.id.calibration_btn)
    Button bloodSugarCalibration;


    /**
     * Loaded once in initView and reused afterwards. Saving changes and persists this same
     * instance.
     */
    private CalibrationEntity calibrationEntity;
    private TimePickerView pvTime;
    /**
     * Passed to MyWatcher as afterDot, which limits the value dialog to one decimal place. For
     * example, typing 7.25 is cut back to 7.2.
     */
    private static final int DECIMAL_DIGITS = 1;//小数的位数
    private float calibrationValue;
    /**
     * Holds only the state loaded in initView. Later picks change the text view, not this field,
     * so the state picker always preselects the loaded state.
     */
    private String state;
    private String time;
    private final String TAG = "CalibrationActivity";

    @Override
    protected int loadLayout() {
        return R.layout.activity_blood_glucose_calibration;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the same pattern as getTime, so both the initial time and a picked time are in the
        // form that saveCalibrationInfo parses back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time = sdf.format(new Date());
        calibration_time_text.setText(time);
        calibrationEntity = SharedPrefereceCalibration.read();  //获取校准值
        // When nothing is saved, a new entity is used, showing the random state and 5.8 as the
        // starting value.
        if (calibrationEntity == null) {
            calibrationEntity = new CalibrationEntity();
            state = getResources().getString(R.string.random);
            calibrationValue = 5.8f;
        } else {
            state = calibrationEntity.getState();
            calibrationValue = calibrationEntity.getCalibrationValue();
        }
        calibration_value_text.setText("" + calibrationValue);
        current_state_value_text.setText(state);

        // Must run before any tap on the time row, because click uses pvTime directly.
        initTimePicker();
    }

    @OnClick({R.id.measure_time_rl, R.id.measurement_value_rl, R.id.current_state_rl, R.id.calibration_btn})
    void click(View view) {
        // Dispatches by id for the four views bound to this handler. Any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.measure_time_rl:      //测量时间
                pvTime.show(view);
                break;
            case R.id.measurement_value_rl:     //测量值
                setSugarValueDialog();
                break;
            case R.id.current_state_rl:     //当前状态
                setCurrentState();
                break;
            case R.id.calibration_btn:      //校准
                saveCalibrationInfo(calibrationEntity);
                break;
        }
    }

    private void saveCalibrationInfo(CalibrationEntity calibrationEntity) {
        // The time is read back from the text view rather than from a stored Date. The parsed
        // value is divided by 1000 before it goes into both the entity and the packet.
        long timestamp = DateTimeUtils.getStringToDate(calibration_time_text.getText().toString().trim()) / 1000;
        calibrationEntity.setTimestamp(timestamp);
        // The text here is either the float loaded in initView or a string the value dialog has
        // already parsed and range-checked.
        float calValue = Float.parseFloat(calibration_value_text.getText().toString().trim());
        calibrationEntity.setCalibrationValue(calValue);
        String currentStateValue = current_state_value_text.getText().toString().trim();
        // The state is stored by its displayed text but sent to the device as its 0–7 code.
        int stateNum = getStateNum(currentStateValue);
        calibrationEntity.setState(currentStateValue);
        // The entity is saved locally before the packet is written, and finish follows the write
        // call directly. The 0 passed last to the packer is fixed.
        SharedPrefereceCalibration.save(calibrationEntity); //保存到本地
        byte[] bytes = DevDataBaleUtils.packCalibationParameter(timestamp, calValue, stateNum, 0);
        LogUtil.e(TAG + "   打印上传血糖参数" + "date == 》" + timestamp + ",calValue==>" + calValue + ",stateNum=>" + stateNum);
        LogUtil.e(TAG + "   打印上传血糖参数" + " == 》" + BleUtil.byte2HexStr(bytes));
        NpBleManager.getInstance().writeData(bytes);
        finish();
    }

    private void setCurrentState() {
        // Picker indexes 0–7 map to the state strings in the same order that getStateNum turns
        // into codes 0–7, so the two must stay in step. An index outside that range leaves the
        // text unchanged. The initial selection is the position of the loaded state in the
        // picker's list.
        OptionsPickerView pickerViewCurrentState = PickerBuilderUtils.getDefaultPickerView(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (options1 == 0)
                    current_state_value_text.setText(getResources().getString(R.string.random));
                else if (options1 == 1)
                    current_state_value_text.setText(getResources().getString(R.string.fasting));
                else if (options1 == 2)
                    current_state_value_text.setText(getResources().getString(R.string.after_breakfast));
                else if (options1 == 3)
                    current_state_value_text.setText(getResources().getString(R.string.before_lunch));
                else if (options1 == 4)
                    current_state_value_text.setText(getResources().getString(R.string.after_lunch));
                else if (options1 == 5)
                    current_state_value_text.setText(getResources().getString(R.string.before_dinner));
                else if (options1 == 6)
                    current_state_value_text.setText(getResources().getString(R.string.after_dinner));
                else if (options1 == 7)
                    current_state_value_text.setText(getResources().getString(R.string.before_sleep));

            }
        }, "", "", PickerBuilderUtils.getCurrentStateArrayList(this).indexOf(state), PickerBuilderUtils.getCurrentStateArrayList(this));
        pickerViewCurrentState.show();
    }

    private int getStateNum(String currentStateValue) {
        // Reverses the state picker's mapping by comparing against localized strings. Text that
        // matches none of the eight states, such as an empty string, yields 0, the same code as
        // random.
        int stateNum = 0;
        if (currentStateValue.equals(getResources().getString(R.string.random)))
            stateNum = 0;
        else if (currentStateValue.equals(getResources().getString(R.string.fasting)))
            stateNum = 1;
        else if (currentStateValue.equals(getResources().getString(R.string.after_breakfast)))
            stateNum = 2;
        else if (currentStateValue.equals(getResources().getString(R.string.before_lunch)))
            stateNum = 3;
        else if (currentStateValue.equals(getResources().getString(R.string.after_lunch)))
            stateNum = 4;
        else if (currentStateValue.equals(getResources().getString(R.string.before_dinner)))
            stateNum = 5;
        else if (currentStateValue.equals(getResources().getString(R.string.after_dinner)))
            stateNum = 6;
        else if (currentStateValue.equals(getResources().getString(R.string.before_sleep)))
            stateNum = 7;

        return stateNum;

    }

    private void setSugarValueDialog() {
        // Opens a dialog at the bottom of the screen for typing a value. The typed text is checked
        // only when OK is pressed.
        Dialog dialog = new Dialog(this, R.style.customDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sugar_value, null);
        EditText et_sugar_value = view.findViewById(R.id.et_sugar_value);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        // The watcher is attached before the old value is filled in, so the prefilled text goes
        // through the same cleanup (5.8 stays 5.8). A beforeDot of -1 leaves the integer part
        // unlimited.
        et_sugar_value.addTextChangedListener(new MyWatcher(-1,DECIMAL_DIGITS));
        //设置输入框内原来的值
        et_sugar_value.setText(calibration_value_text.getText().toString());
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sugarValue = et_sugar_value.getText().toString();
                //控制血糖范围1~18
                float sugar;
                try {
                    // Empty or non-numeric text fails here, shows the range message, and leaves
                    // the dialog open.
                    sugar = Float.parseFloat(sugarValue);
                } catch (NumberFormatException e) {
                    showToast(getResources().getString(R.string.sugarValueRange));
                    return;
                }
                // Both bounds are inclusive: 1 and 18 are accepted, while 0.9 and 18.1 are
                // rejected and the dialog stays open. On success, the raw typed string, not the
                // parsed float, becomes the displayed value.
                if ((sugar>18)||(sugar<1)){
                    showToast(getResources().getString(R.string.sugarValueRange));
                }else {
                    calibration_value_text.setText(sugarValue);
                    dialog.dismiss();
                }

            }
        });


        dialog.setContentView(view);
        dialog.setCancelable(true); //此处设置为true，点击屏幕其他地方也可关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        //使dialog宽度全屏
        Window window = dialog.getWindow();
        //设置出现的位置
        window.setGravity(Gravity.BOTTOM);

        // The width is forced to fill the screen through the window's attributes, and the window
        // is anchored at the bottom.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        dialog.show();
    }



    //时间选择器
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Picking a time rewrites only the displayed text, using getTime's minute-level format,
        // and saving later reads the time from that text. The type flags show year through minute
        // and hide seconds.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calibration_time_text.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .build();

        // In dialog mode the library supplies a dialog. Its content container is stretched to full
        // width with no side margins and anchored at the bottom, and the window gets a slide
        // animation and light dimming.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Must keep the same pattern as the formatter in initView so that saveCalibrationInfo can
     * parse both.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Cleans up numeric input as it is typed. Each fix edits the Editable, which calls
     * afterTextChanged again, so judge makes one change and returns, and repeated passes complete
     * the cleanup.
     */
    public class MyWatcher implements TextWatcher {

        /**
         * The maximum number of digits after the dot; -1 means no limit.
         */
        private int afterDot;

        /**
         * The maximum number of digits when there is no dot; -1 means no limit.
         */
        private int beforeDot;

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

        /**
         * 验证数据
         */
        private void judge(Editable editable) {
            // The cases are checked in order and each returns after one edit. A leading dot gets a
            // 0 in front, and 00 collapses to 0. A leading zero is removed when the next character
            // is not the dot, so 05 becomes 5 but 0.5 is kept. Finally the digit limits apply. For
            // example, with afterDot 1, the text 3.14 has 4 - 1 - 1 = 2 decimals, so the character
            // at index 3 is removed, giving 3.1.
            String string = editable.toString();
            //index为字符串中‘.’出现的位置
            int index = string.indexOf(".");
            // Example: .5 becomes 0.5, and the next pass sees a valid string.
            if (index == 0) {
                //若首个字符再出现'.'，在字符串首插0
                editable.insert(0, "0");
                return;
            } else if (string.equals("00")) {
                //若首字符在出现0，删除第一个0
                editable.delete(1, 2);
                return;
            } else if (string.startsWith("0") && string.length() > 1 && (index == -1 || index > 1)) {
                //若首字符为0且第二字符不为'.'且长度超过1位，从首字符删除一个0
                editable.delete(0, 1);
                return;
            } else {
                // With no dot and no integer limit, as in the calibration dialog, there is nothing
                // more to check.
                if (index < 0 && beforeDot == -1) {
                    //当前首位不为'.'且可以输入多位数字，不处理
                    return;
                } else {
                    // With a limit of n, the character at position n is dropped, so n=2 turns 123
                    // into 12. Longer pasted text is trimmed one character per pass.
                    if (index < 0 && beforeDot != -1) {
                        //当前首位不为'.'且不可以输入多位数字，最多只能输入beforeDot位数字
                        if (string.length() > beforeDot) {
                            //删除beforeDot+1位之后的数字
                            editable.delete(beforeDot, beforeDot + 1);
                        }
                        return;
                    } else {
                        //含有'.'时，最多只能输入afterDot位小数
                        if (string.length() - index - 1 > afterDot && afterDot != -1) {
                            //计算当前要删除的字符串位置
                            editable.delete(index + afterDot + 1, index + afterDot + 2);
                        }
                    }
                }
            }
        }
    }


}
