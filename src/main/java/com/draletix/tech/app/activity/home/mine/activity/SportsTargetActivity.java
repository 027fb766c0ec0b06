/*
 * Lets the user choose a step goal from a wheel of fixed values and pushes each choice to local
 * storage, observers and the connected device. initView loads the stored user and fills in
 * defaults. It builds the option strings and sets up the picker's range, no-wrap behaviour and
 * starting index from the saved goal. onValueChange then records each new value, notifies
 * TargetChangeHelper and ObjObserver, saves the user and writes packed data over BLE.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.observerModule.TargetChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.utils.UserUtil;

/*
**运动目标
 */
public class SportsTargetActivity extends TitleActivity implements NumberPickerView.OnValueChangeListener {

    private NumberPickerView numberPickerView;
    /**
     * Holds 50 strings from "1000" to "50000" in steps of 1000, so index i stands for 1000 * (i +
     * 1) steps.
     */
    private String[] sportsTargetData;
    private UserEntity userEntity;//当前用户
    /**
     * Holds the goal as a string in the same form as the array entries, so it can be matched by
     * getIndex.
     */
    private String strValue;

    @Override
    public int loadLayout() {
        return R.layout.activity_setting_sports_target_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.mine_sports_target);

        userEntity= SharedPrefereceUser.read();
        // Defaults are applied before getGoalStep is read, so the saved goal below comes from a
        // filled-in entity.
        UserUtil.initUserInfoDefaultIfNull(userEntity);
        strValue= userEntity.getGoalStep();
        getUserInfo();
        // initData must run before the picker is configured, because the displayed values, max
        // index and getIndex all read sportsTargetData.
        initData();
        numberPickerView = findViewById(R.id.sports_target_picker);
        numberPickerView.setDisplayedValues(sportsTargetData);
        numberPickerView.setMinValue(0);
        //滑动到头后不循环
        numberPickerView.setWrapSelectorWheel(false);
        // With 50 entries the selectable indices are 0 to 49, and wrap is off, so scrolling stops
        // at "1000" and "50000".
        numberPickerView.setMaxValue(sportsTargetData.length-1);
        numberPickerView.setValue(getIndex(strValue));
        //监听事件
        numberPickerView.setOnValueChangedListener(this);
    }

    private void initData(){
        sportsTargetData = new String[50];
        for (int i=0;i<sportsTargetData.length; i++){
            // For example, i = 0 gives "1000", i = 7 gives "8000" and i = 49 gives "50000".
            sportsTargetData[i]=""+(1000+i*1000);
        }
    }

    /**
     * Finds the position of an exact string match. A goal not in the list, such as "1500" or
     * "60000", falls back to index 7, which displays "8000".
     */
    public int getIndex(String value){
        int index=7;
        for (int i=0;i<sportsTargetData.length; i++){
            if (value.equals(sportsTargetData[i])){
                return i;
            }
        }
        return index;
    }

    private void getUserInfo(){}

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // The displayed string at the new index becomes the goal, and the same value is passed to
        // every consumer below.
        strValue=sportsTargetData[newVal];
        TargetChangeHelper.getInstance().notifyTargetChange(sportsTargetData[newVal]);
        // Saving, the refresh notice and the device write happen only when a user entity is
        // present. The change notice to TargetChangeHelper above is sent either way.
        if(userEntity!=null){
            userEntity.setGoalStep(sportsTargetData[newVal]);
            SharedPrefereceUser.save(userEntity);
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_TARGET_STEP);
            // The BLE write comes after the save and the observer notice for each value change.
            NpBleManager.getInstance().writeData(DevDataBaleUtils.packUserAndTarget());
        }
    }



}
