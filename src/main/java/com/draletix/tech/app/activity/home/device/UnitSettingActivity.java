/*
 * Lets the user choose a temperature unit and a length unit (the dlh index), shows the choice,
 * saves it and sends it to the connected device over BLE. initView loads the saved
 * DeviceOtherInfoEntity, or a default with both indices 0, and fills the labels through
 * refreshUnit. It then registers for observer callbacks and writes the createReadDevDial packet to
 * the device. Flags in the device function info decide which rows are shown. A pick in any picker
 * updates the shared entity, writeTempUnit saves and sends the whole entity, and an observer
 * notice tells other listeners to refresh. When a GET_DEVICE_DIAL notice arrives, the labels are
 * reloaded from preferences on the UI thread.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.draletix.tech.app.utils.PickerBuilderUtils;

public class UnitSettingActivity extends TitleActivity implements ObjObserver.ObjCallback {

    /**
     * Indices into the picker lists, kept in step with deviceOtherInfoEntity. Both start at 0 and
     * are overwritten from preferences by refreshUnit.
     */
    private int tempIndex = 0;
    private int dlhIndex = 0;
    /**
     * Set in initView and edited by every picker callback. writeTempUnit saves and sends it whole.
     */
    private DeviceOtherInfoEntity deviceOtherInfoEntity = null;

    /**
     * The temp_unit views serve devices reporting isSupportTempUnitSwitch, and the _old pair
     * serves isSupportTempUnit. Both are shown if both flags are set.
     */
    @BindView(R.id.temp_unit_tv)
    TextView temp_unit_tv;
    @BindView(R.id.temp_unit_view)
    View temp_unit_view;
    @BindView(R.id.temp_unit_tv_old)
    TextView temp_unit_tv_old;
    @BindView(R.id.temp_unit_view_old)
    View temp_unit_view_old;

    @BindView(R.id.dlh_unit_tv)
    TextView dlh_unit_tv;
    @BindView(R.id.dlh_unit_view)
    View dlh_unit_view;


    @Override
    protected int loadLayout() {
        return R.layout.activity_unit_setting_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.unit_setting);
        // If no record is saved, a new entity with both indices 0 is used, so the pickers always
        // have an object to edit.
        deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
        if (deviceOtherInfoEntity == null) {
            deviceOtherInfoEntity = new DeviceOtherInfoEntity();
            deviceOtherInfoEntity.setTempIndex(0);
            deviceOtherInfoEntity.setDlhIndex(0);
        }
        refreshUnit();
        // Registered after refreshUnit, so the first labels come from saved data. A later
        // GET_DEVICE_DIAL notice runs refreshUnit again through onObserver.
        ObjObserver.getInstance().registerCallback(this);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevDial());
        // Rows keep the visibility the layout gives them and are only ever switched to VISIBLE
        // here. With no function info, none of them changes.
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportUnit()) {
            dlh_unit_view.setVisibility(View.VISIBLE);
        }
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportTempUnit()) {
            temp_unit_view_old.setVisibility(View.VISIBLE);
        }
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportTempUnitSwitch()) {
            temp_unit_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each tap builds a new picker. Its listener writes the chosen option index into both the
     * field and the entity before saving and sending.
     */
    @OnClick({
            R.id.temp_unit_view,
            R.id.dlh_unit_view,
            R.id.temp_unit_view_old
    })
    void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dlh_unit_view://距离和身高和体重
                OnOptionsSelectListener dlhListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the picked row. For example, choosing row 1 stores dlhIndex
                        // 1, shows item 1 of the length list and saves 1 in the entity.
                        String s = PickerBuilderUtils.getUnitLengthDataArrayList().get(options1);
                        dlhIndex = options1;
                        dlh_unit_tv.setText(s);
                        deviceOtherInfoEntity.setDlhIndex(options1);
                        // writeTempUnit sends the whole entity, so the current temperature index
                        // goes out with this length change too.
                        writeTempUnit();
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DLH_UNIT);
                    }
                };
                OptionsPickerView unitTimePickerView = PickerBuilderUtils.getDlhUnitPickerView(this, dlhListener, getString(R.string.dls_weight_height), "", PickerBuilderUtils.getTempUnitDataArrayList().indexOf(dlhIndex));
                unitTimePickerView.show();
                break;
            case R.id.temp_unit_view:
                OnOptionsSelectListener tempUnit = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String s = PickerBuilderUtils.getTempUnitTextArrayList().get(options1);
                        tempIndex = options1;
                        temp_unit_tv.setText(s);
                        deviceOtherInfoEntity.setTempIndex(options1);
                        writeTempUnit();
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_TEMP_UNIT);
                    }
                };
                OptionsPickerView tempUnitPickerView = PickerBuilderUtils.getTempUnitPickerView(this, tempUnit,
                        getString(R.string.temp_unit), "", PickerBuilderUtils.getTempUnitDataArrayList().indexOf(tempIndex));
                tempUnitPickerView.show();
                break;
            // This row shares tempIndex and the entity's temperature index with temp_unit_view and
            // differs only in which label it updates.
            case R.id.temp_unit_view_old:


                OnOptionsSelectListener oldTempUnit = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String s = PickerBuilderUtils.getTempUnitTextArrayList().get(options1);
                        tempIndex = options1;
                        temp_unit_tv_old.setText(s);
                        deviceOtherInfoEntity.setTempIndex(options1);
                        writeTempUnit();
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_TEMP_UNIT);
                    }
                };
                OptionsPickerView tempUnitPickerViewOld = PickerBuilderUtils.getTempUnitPickerView(this, oldTempUnit,
                        getString(R.string.temp_unit), "", PickerBuilderUtils.getTempUnitDataArrayList().indexOf(tempIndex));
                tempUnitPickerViewOld.show();
                break;
        }
    }


    /**
     * Saves to preferences first, then writes the entity packed by DevDataBaleUtils.packData to
     * the device. The saved copy is what refreshUnit reads back.
     */
    private void writeTempUnit() {

        SharedPrefereceDeviceOtherInfo.save(deviceOtherInfoEntity);
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packData(deviceOtherInfoEntity));

    }

    @Override
    public void onObserver(ObjType objType, Object object) {
        // Other notice types are ignored.
        if (objType == ObjType.GET_DEVICE_DIAL) {
            // Observer callbacks may arrive off the main thread, so the dialog and label updates
            // are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    refreshUnit();
                }
            });
        }
    }

    /**
     * Reads preferences again instead of using deviceOtherInfoEntity, and uses a fresh entity if
     * nothing is saved. The stored indices must be valid positions in the text lists, or get
     * throws IndexOutOfBoundsException.
     */
    private void refreshUnit() {


        DeviceOtherInfoEntity savedOtherInfo = SharedPrefereceDeviceOtherInfo.read();
        if (savedOtherInfo == null) {
            savedOtherInfo = new DeviceOtherInfoEntity();
        }
        tempIndex = savedOtherInfo.getTempIndex();
        dlhIndex = savedOtherInfo.getDlhIndex();
        // The same temperature text goes to whichever of the two labels the device supports.
        String s = PickerBuilderUtils.getTempUnitTextArrayList().get(tempIndex);
        DevFunctionInfoBean devFunctionInfoBean = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();

        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportTempUnit()) {
            temp_unit_tv_old.setText(s);

        }
        if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportTempUnitSwitch()) {

            temp_unit_tv.setText(s);
        }


        // The length label is set on every call, whatever the device's function flags are.
        s = PickerBuilderUtils.getUnitLengthDataArrayList().get(dlhIndex);
        dlh_unit_tv.setText(s);
    }
}
