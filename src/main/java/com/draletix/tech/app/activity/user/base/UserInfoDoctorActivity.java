/*
 * Lets the user edit a profile held in one UserEntity: sex, birth year, height, weight and step
 * length through pickers, and name and ID number through text dialogs. initView loads the stored
 * entity, or a new one given defaults, registers with ObjObserver and draws the labels; onDestroy
 * unregisters. Each picker choice changes the entity, redraws the labels through
 * updateShowUserInfo and calls saveUserInfo, which stores the entity, writes a packed
 * user-and-target frame to the BLE device and notifies UserDataChangeHelper listeners. The confirm
 * button sends the name and ID to the device, and the reply comes back through onObserver as a
 * toast.
 */
package com.draletix.tech.app.activity.user.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.observerModule.UserDataChangeHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.PickerBuilderUtils;
import com.draletix.tech.app.utils.ResouceUtils;
import com.draletix.tech.app.utils.UserUtil;

import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.util.BleUtil;

public class UserInfoDoctorActivity extends TitleActivity implements ActionSheet.ActionSheetListener, ObjObserver.ObjCallback {
    @BindView(R.id.user_info_sex_txtView)
    TextView user_info_sex_txtView;
    @BindView(R.id.user_info_name_txtView)
    TextView user_info_name_txtView;
    @BindView(R.id.user_info_id_txtView)
    TextView user_info_id_txtView;
    @BindView(R.id.user_info_age_txtView)
    TextView ageTxtView;
    @BindView(R.id.user_info_height_txtView)
    TextView heightTxtView;
    @BindView(R.id.user_info_weight_txtView)
    TextView weightTxtView;
    @BindView(R.id.user_info_step_txtView)
    TextView stepTxtView;

    /**
     * Profile being edited; non-null once initView has run, and shared by every picker callback,
     * both dialogs, updateImage and saveUserInfo.
     */
    private UserEntity userEntity;

    /**
     * Starts from the locale check in initView and is replaced by the stored device setting when
     * one exists; it picks the unit suffix of the height and weight titles and which lists those
     * two pickers show.
     */
    private boolean isForceUsUnit = false;//强制设置使用英制

    /**
     * Picker titles built once in initView with a unit suffix, e.g. the height title ends in
     * "(ft)" and the weight title in "(lb)" when imperial is forced, otherwise "(cm)" and "(kg)".
     */
    private String heightTitle, weightTitle;

    @Override
    public int loadLayout() {
        return R.layout.activity_user_info_doctor_layout;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.message_setting_text);

        // Default when nothing is stored: imperial unless DevDataBaleUtils.isChinese() returns
        // true.
        isForceUsUnit = !DevDataBaleUtils.isChinese();
        LogUtil.e("强制使用英制:" + isForceUsUnit);

        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        DeviceOtherInfoEntity deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        // A stored device setting overrides the locale default: dlhIndex 1 means imperial, any
        // other value metric.
        if (deviceOtherInfoEntity != null) {
            isForceUsUnit = deviceOtherInfoEntity.getDlhIndex() == 1;
        }

        // Registered here and removed in onDestroy, so device replies reach onObserver only while
        // this screen exists.
        ObjObserver.getInstance().registerCallback(this);

        heightTitle = getResources().getString(R.string.user_info_height_tips);
        weightTitle = getResources().getString(R.string.user_info_weight_tips);
        if (isForceUsUnit) {
            heightTitle += "(ft)";
            weightTitle += "(lb)";
        } else {
            heightTitle += "(cm)";
            weightTitle += "(kg)";
        }

        ageTxtView = findViewById(R.id.user_info_age_txtView);


        // A missing stored profile becomes a new entity, and initUserInfoDefaultIfNull runs before
        // the first draw because updateShowUserInfo and the sex picker call
        // getSex().equalsIgnoreCase directly.
        userEntity = SharedPrefereceUser.read();
        if (userEntity == null) {
            userEntity = new UserEntity();
        }
        UserUtil.initUserInfoDefaultIfNull(userEntity);

        updateShowUserInfo();
    }

    /**
     * Persists the entity, sends DevDataBaleUtils.packUserAndTarget() to the device through
     * NpBleManager and notifies UserDataChangeHelper observers with the entity. Runs after every
     * picker choice, the confirm button and a new avatar.
     */
    private void saveUserInfo() {
        SharedPrefereceUser.save(userEntity);
        byte[] datas = DevDataBaleUtils.packUserAndTarget();
        NpBleManager.getInstance().writeData(datas);
        SharedPrefereceUser.save(userEntity);
        UserDataChangeHelper.getInstance().notifyUserChange(userEntity);


        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();

        DevFunctionAndInfoHelper.getInstance().setDeviceFunction(devFunctionInfoBean);
    }


    /**
     * ObjObserver may call this off the main thread, so the check and toast are posted to the UI
     * thread. Only REFRESH_DOCUMENT_information with a non-null payload is handled; the payload is
     * cast to String, exactly "true" gives the success toast and any other string the failure
     * toast.
     */
    @Override
    public void onObserver(ObjType objType, Object obj) {
        super.onObserver(objType, obj);
        runOnUiThread(() -> {
            if (objType == ObjType.REFRESH_DOCUMENT_information && obj != null) {
                String result = (String) obj;
                if (result.equals("true")) {
                    showToast("设置成功");
                } else {
                    showToast("设置失败");
                }
            }
        });
    }

    /**
     * Handles all eight bound rows by view id. The pickers share one pattern: the current stored
     * value is looked up with indexOf to choose the starting row (-1 if the value is not in the
     * list), and the chosen row index is mapped back through a value list before the entity is
     * updated, redrawn and saved.
     */
    @OnClick({R.id.user_info_sex_view, R.id.user_info_name_view, R.id.user_info_id_view, R.id.user_info_height_view,
            R.id.user_info_step_view, R.id.user_info_age_view, R.id.user_info_weight_view, R.id.btn_sure})
    void click(View view) {
        switch (view.getId()) {
            case R.id.user_info_sex_view:
                // Sex codes are "1" for male and "2" for female; the code is turned into its
                // display label so indexOf on the sex list finds the starting row. Here any code
                // other than "2" starts on male.
                String defaultSex = ResouceUtils.getString(R.string.sex_m);
                if (userEntity.getSex().equalsIgnoreCase("2")) {
                    defaultSex = ResouceUtils.getString(R.string.sex_g);
                }

                PickerBuilderUtils.getDefaultPickerView(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Row 0 stores code "1", any other row stores "2".
                                if (options1 == 0) {
                                    userEntity.setSex("1");
                                } else {
                                    userEntity.setSex("2");
                                }
                                updateShowUserInfo();
                                saveUserInfo();
                            }
                        }, getResources().getString(R.string.user_info_sex_tips), "",
                        PickerBuilderUtils.getSexDataArrayList(this).indexOf(defaultSex),
                        PickerBuilderUtils.getSexDataArrayList(this)
                ).show();
                break;
            case R.id.user_info_name_view:
                showInputNameDialog();
                break;
            case R.id.user_info_id_view:
                showInputIDDialog();
                break;
            case R.id.user_info_height_view:
                String defaultHeight = userEntity.getHeight();//height 默认选中
                PickerBuilderUtils.getDefaultPickerView(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // The picker shows getHeightArrayListForSelect(isForceUsUnit), but
                                // the chosen row is read from getHeightArrayList, so row i of the
                                // shown list is taken as entry i of that list and the stored value
                                // always comes from it.
                                String heightSelectData = PickerBuilderUtils.getHeightArrayList().get(options1);
                                userEntity.setHeight(heightSelectData);
                                updateShowUserInfo();
                                saveUserInfo();
                            }
                        }, heightTitle, "",
                        PickerBuilderUtils.getHeightArrayList().indexOf(defaultHeight),
                        PickerBuilderUtils.getHeightArrayListForSelect(isForceUsUnit)).show();
                break;
            case R.id.user_info_weight_view:
                String defaultWeight = userEntity.getWeight();//weigh 默认选中
                PickerBuilderUtils.getDefaultPickerView(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same mapping as height: the shown list depends on isForceUsUnit,
                                // while the stored weight is entry options1 of getWeightArrayList.
                                String weightSelectData = PickerBuilderUtils.getWeightArrayList().get(options1);
                                userEntity.setWeight(weightSelectData);
                                updateShowUserInfo();
                                saveUserInfo();
                            }
                        }, weightTitle, "",
                        PickerBuilderUtils.getWeightArrayList().indexOf(defaultWeight),
                        PickerBuilderUtils.getWeightArrayListForSelect(isForceUsUnit)).show();
                break;
            case R.id.user_info_age_view:
                String defaultAge = userEntity.getBirthYear();//age 默认选中
                PickerBuilderUtils.getDefaultPickerView(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // The birth-year list serves both as the shown list and the value
                                // list, so the stored string is exactly what the user picked.
                                String ageSelectData = PickerBuilderUtils.getBirthYearList().get(options1);
                                userEntity.setBirthYear(ageSelectData);
                                updateShowUserInfo();
                                saveUserInfo();
                            }
                        }, getResources().getString(R.string.user_info_age_tips), "",
                        PickerBuilderUtils.getBirthYearList().indexOf(defaultAge),
                        PickerBuilderUtils.getBirthYearList()).show();
                break;
            case R.id.user_info_step_view:
                String defaultStep = userEntity.getStep();//step 默认选中
                PickerBuilderUtils.getDefaultPickerView(this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Step length uses one list for display and storage, and the
                                // picker's unit label is the fixed "cm".
                                String stepSelectData = PickerBuilderUtils.getStepArrayList().get(options1);
                                userEntity.setStep(stepSelectData);
                                updateShowUserInfo();
                                saveUserInfo();
                            }
                        }, getResources().getString(R.string.user_info_step_tips), "cm",
                        PickerBuilderUtils.getStepArrayList().indexOf(defaultStep),
                        PickerBuilderUtils.getStepArrayList()).show();
                break;
            case R.id.btn_sure:
                // With no device connection nothing is sent or saved.
                if (!isDeviceConn()) {
                    return;
                }
                // Name and ID are read from the labels, which the two dialogs fill on confirm.
                String name = user_info_name_txtView.getText().toString().trim();
                String id = user_info_id_txtView.getText().toString().trim();
                String sex = user_info_sex_txtView.getText().toString().trim();

                // Both trimmed values must be non-empty, otherwise the click does nothing. The
                // family-doctor frame is written first with the entity's sex code; then the values
                // go into the entity and saveUserInfo stores them and sends the user-and-target
                // frame as well.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                    byte[] datas = DevDataBaleUtils.sendFamilyDoctor(name, id, userEntity.getSex());
                    LogUtil.e("------------>" + BleUtil.byte2HexStr(datas));
                    NpBleManager.getInstance().writeData(datas);

                    userEntity.setNickName(name);
                    userEntity.setIdNum(id);
                    updateShowUserInfo();
                    saveUserInfo();
                }

                break;
        }
    }

    /**
     * Prefills the current label text; on confirm the untrimmed text goes into the entity and the
     * label only. It is persisted later, when saveUserInfo runs from the confirm button or any
     * picker choice.
     */
    private void showInputNameDialog() {
        final String finalEditText = user_info_name_txtView.getText() != null ? user_info_name_txtView.getText().toString().trim() : "";
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(UserInfoDoctorActivity.this);
        builder.setTitle(getString(R.string.set_username))
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setDefaultText(finalEditText)
                .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    String nikeName = builder.getEditText().getText().toString();
                    userEntity.setNickName(nikeName);
                    user_info_name_txtView.setText(nikeName);
                    LogUtil.e("输入信息----名字---->" + nikeName);

                }).create().show();


    }

    /**
     * Same flow as the name dialog, with a fixed title and no trimming of the entered text.
     */
    private void showInputIDDialog() {

        final String finalEditText = user_info_id_txtView.getText() != null ? user_info_id_txtView.getText().toString().trim() : "";
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("请输入身份证号码")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                .setDefaultText(finalEditText)
                .addAction(R.string.cancel, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();
                    String idNumStr = builder.getEditText().getText().toString();
                    userEntity.setIdNum(idNumStr);
                    user_info_id_txtView.setText(idNumStr);
                    LogUtil.e("输入信息----身份证号码---->" + idNumStr);
                }).create().show();
    }

    /**
     * Offers gallery and camera choices, with this activity as the ActionSheet listener.
     */
    private void showActionSheetDialog() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(getResources().getString(R.string.gallery),
                        getResources().getString(R.string.camera))
                .setCancelableOnTouchOutside(true).setListener(this).show();

    }

    private void updateImage(String imageUrl) {
        // Empty strings are ignored; otherwise the string becomes the icon URL and is saved and
        // sent like any other edit.
        if (YCUtils.isEmpty(imageUrl)) {
            return;
        }

        userEntity.setIconUrl(imageUrl);
        saveUserInfo();
    }

    @Override
    protected void onImageSelect(List<LocalMedia> selectList) {
        // Only the first selected item is used, decoded from its cropped file path and passed as a
        // string from YCUtils.bitmaptoString to updateImage.
        LocalMedia media = selectList.get(0);
        String path = media.getCutPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        updateImage(YCUtils.bitmaptoString(bitmap));
    }

    /**
     * Refreshes the sex, ID, name, birth year, height, weight and step labels. Any sex code other
     * than "1" shows female. Posted to the UI thread so picker and observer callbacks can call it.
     */
    private void updateShowUserInfo() {
        runOnUiThread(() -> {
            if (userEntity.getSex().equalsIgnoreCase("1")) {
                user_info_sex_txtView.setText(R.string.sex_m);
            } else {
                user_info_sex_txtView.setText(R.string.sex_g);
            }
            user_info_id_txtView.setText(userEntity.getIdNum());
            user_info_name_txtView.setText(userEntity.getNickName());
            ageTxtView.setText(userEntity.getBirthYear());
            // Height, weight and step are always suffixed cm, kg and cm, whatever isForceUsUnit
            // is.
            heightTxtView.setText(userEntity.getHeight() + "cm");
            weightTxtView.setText(userEntity.getWeight() + "kg");
            stepTxtView.setText(userEntity.getStep() + "cm");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObjObserver.getInstance().unRegisterCallback(this);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {


    }

}
