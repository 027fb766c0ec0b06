/*
 * Shows the stored profile and lets each row open a one-column picker, and every pick changes
 * userEntity, redraws all five labels and saves at once. initView loads the entity from
 * SharedPrefereceUser, or starts a new one, and fills defaults before the first draw. It also
 * decides whether the height and weight pickers show imperial entries. Saving stores the entity,
 * sends the packet from DevDataBaleUtils.packUserAndTarget through NpBleManager and tells
 * UserDataChangeHelper listeners.
 */
package com.draletix.tech.app.activity.user.base;

import android.view.ViewGroup;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.databinding.ActivityUserInfoLayoutBinding;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.observerModule.UserDataChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.PickerBuilderUtils;
import com.draletix.tech.app.utils.UserUtil;

import java.util.ArrayList;

/**
 * The user's profile: sex, birth year, height, weight and step length. Each picker choice is
 * stored as SharedPrefereceUser and sent to the watch as the user/target packet, as
 * UserInfoDoctorActivity does.
 */
public class UserInfoActivity extends BaseActivity {

    private ActivityUserInfoLayoutBinding binding;
    private UserEntity userEntity;
    /**
     * Only picks which list the height and weight pickers display; stored values and the cm and kg
     * labels stay the same either way.
     */
    private boolean isForceUsUnit = false;//强制设置使用英制

    @Override
    public int loadLayout() {
        return R.layout.activity_user_info_layout;
    }

    @Override
    public void initView() {
        binding = ActivityUserInfoLayoutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Language gives the default, but a saved device setting wins: dlhIndex 1 turns it on and
        // any other value turns it off, even on a non-Chinese phone.
        isForceUsUnit = !DevDataBaleUtils.isChinese();
        DeviceOtherInfoEntity deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfoEntity != null) {
            isForceUsUnit = deviceOtherInfoEntity.getDlhIndex() == 1;
        }
        userEntity = SharedPrefereceUser.read();
        if (userEntity == null) {
            userEntity = new UserEntity();
        }
        // Defaults are filled before updateShowUserInfo reads the fields.
        UserUtil.initUserInfoDefaultIfNull(userEntity);
        updateShowUserInfo();

        binding.userInfoSexView.setOnClickListener(v -> {
            // Any stored sex but "2", null included, preselects the first entry.
            ArrayList<String> sexList = PickerBuilderUtils.getSexDataArrayList(this);
            // "1" 男, "2" 女: male stays first in the sex list
            showPicker(getString(R.string.user_info_sex_tips), "", "2".equals(userEntity.getSex()) ? 1 : 0, sexList,
                    index -> userEntity.setSex(index == 0 ? "1" : "2"));
        });
        // indexOf gives -1 when the stored birth year is not in the list.
        binding.userInfoAgeView.setOnClickListener(v -> showPicker(getString(R.string.user_info_age_tips), "",
                PickerBuilderUtils.getBirthYearList().indexOf(userEntity.getBirthYear()), PickerBuilderUtils.getBirthYearList(),
                index -> userEntity.setBirthYear(PickerBuilderUtils.getBirthYearList().get(index))));
        // The picker shows the ForSelect list, but the picked index is read back from
        // getHeightArrayList, so both lists need the same length and order. The weight picker
        // below works the same way.
        binding.userInfoHeightView.setOnClickListener(v -> showPicker(getString(R.string.user_info_height_tips), "",
                PickerBuilderUtils.getHeightArrayList().indexOf(userEntity.getHeight()), PickerBuilderUtils.getHeightArrayListForSelect(isForceUsUnit),
                index -> userEntity.setHeight(PickerBuilderUtils.getHeightArrayList().get(index))));
        binding.userInfoWeightView.setOnClickListener(v -> showPicker(getString(R.string.user_info_weight_tips), "",
                PickerBuilderUtils.getWeightArrayList().indexOf(userEntity.getWeight()), PickerBuilderUtils.getWeightArrayListForSelect(isForceUsUnit),
                index -> userEntity.setWeight(PickerBuilderUtils.getWeightArrayList().get(index))));
        binding.userInfoStepView.setOnClickListener(v -> showPicker(getString(R.string.user_info_step_tips), "cm",
                PickerBuilderUtils.getStepArrayList().indexOf(userEntity.getStep()), PickerBuilderUtils.getStepArrayList(),
                index -> userEntity.setStep(PickerBuilderUtils.getStepArrayList().get(index))));
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    /**
     * A picker choice updates the entity, refreshes the labels and saves at once.
     */
    private void showPicker(String title, String label, int selected, ArrayList<String> list, OnPicked onPicked) {
        // Only the first column's index is used, and the labels are redrawn before the save.
        PickerBuilderUtils.getDefaultPickerView(this, (options1, options2, options3, v) -> {
            onPicked.onPicked(options1);
            updateShowUserInfo();
            saveUserInfo();
        }, title, label, selected, list).show();
    }

    /**
     * Persists userEntity, writes the user/target packet over BLE and notifies change listeners.
     */
    private void saveUserInfo() {
        // Runs on every pick, so each change is stored and sent on its own.
        SharedPrefereceUser.save(userEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packUserAndTarget());
        UserDataChangeHelper.getInstance().notifyUserChange(userEntity);
    }

    private void updateShowUserInfo() {
        // Any sex other than "1" shows the second label, and so does a null sex.
        binding.userInfoSexTxtView.setText("1".equals(userEntity.getSex()) ? R.string.sex_m : R.string.sex_g);
        binding.userInfoAgeTxtView.setText(userEntity.getBirthYear());
        // Units are fixed text, shown even when the pickers use imperial lists.
        binding.userInfoHeightTxtView.setText(userEntity.getHeight() + "cm");
        binding.userInfoWeightTxtView.setText(userEntity.getWeight() + "kg");
        binding.userInfoStepTxtView.setText(userEntity.getStep() + "cm");
    }
}
