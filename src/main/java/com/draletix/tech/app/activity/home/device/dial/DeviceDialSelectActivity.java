/*
 * Shows the dial choices for the connected device. On open it asks the device for its current dial
 * over BLE, loads server skins for the device's firmware into a list, and shows or hides the
 * custom and more-dial entries from the device's function flags. Replies arrive through three
 * listeners: the object observer for the dial reply, the function helper for flags and the BLE
 * manager for connection state. All three are registered in initView and removed in onDestroy. The
 * highlighted entry comes from the saved last selected index, read once at start and again when
 * the dial reply arrives.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.dial.adapter.DeviceDialAdapter;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil;
import com.draletix.tech.app.database.skin.DeviceSkinDbImpl;
import com.draletix.tech.app.database.skin.DeviceSkinEntity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npble.nopointer.ble.conn.NpBleConnCallback;
import npble.nopointer.ble.conn.NpBleConnState;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

public class DeviceDialSelectActivity extends TitleActivity implements ObjObserver.ObjCallback, DevFunctionAndInfoHelper.DeviceFunctionCallback, NpBleConnCallback {
  @BindView(R.id.swipeMenuRecyclerView)
  SwipeMenuRecyclerView swipeMenuRecyclerView;

  @BindView(R.id.device_custom_edit_item)
  View device_custom_edit_item;

  @BindView(R.id.device_more_dial_item)
  View device_more_dial_item;

  DeviceDialAdapter deviceDialAdapter;

  /**
   * Shared by reference with the adapter, so appending here and notifying refreshes the list; it
   * is changed only on the UI thread.
   */
  private List<DeviceSkinEntity> deviceSkinEntityList = new ArrayList<>();

  @Override
  public int loadLayout() {
    return R.layout.activity_device_ui_style;
  }

  @Override
  public void initView() {
    super.initView();
    titleBar.setTitle(R.string.dial_selection_text);
    // The loading dialog stays up until the device's dial reply arrives in onObserver.
    showLoadingDialog("");
    // The observer is registered before the read command is written, so a quick reply is not
    // missed.
    ObjObserver.getInstance().registerCallback(this);
    NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevDial());
    deviceDialAdapter = new DeviceDialAdapter(this, deviceSkinEntityList);
    swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    swipeMenuRecyclerView.setAdapter(deviceDialAdapter);

    // Shows the saved selection right away; it is read again when the dial reply comes in.
    DeviceOtherInfoEntity deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
    if (deviceOtherInfoEntity != null) {
      deviceDialAdapter.setLastIndex(deviceOtherInfoEntity.getLastSelectDialIndex());
    }


    getSkinList();


    // Registering first and then applying the current function info covers both info already known
    // and info that arrives later.
    DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this);
    updateFunction(DevFunctionAndInfoHelper.getInstance().getDeviceFunction());


    onConnState(NpBleManager.getInstance().getBleConnState());
    NpBleManager.getInstance().registerConnCallback(this);
  }

  @OnClick({R.id.device_custom_edit_item, R.id.device_more_dial_item})
  void click(View view) {
    switch (view.getId()) {
      case R.id.device_custom_edit_item: {
        startActivity(CustomDeviceDialActivity.class);
        break;
      }
      case R.id.device_more_dial_item: {
        startActivity(DeviceMoreDialActivity.class);
        break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Does nothing when no device info is stored, because the firmware name is needed for the
   * request. On success the whole reply is saved to the skin database, but only entries whose
   * isEdit is false are added to the shown list, and that happens on the UI thread.
   */
  private void getSkinList() {
    if (!MyDeviceUtil.isExistDeviceOtherInfo()) {
      return;
    }

    showLoadingDialog("");
    String firmwareName = MyDeviceUtil.getDeviceOtherInfo().getFirmwareName();
    LogUtil.e("默认表盘==>" + firmwareName);
    NetManager.getNetManager().skinList(firmwareName, 1, new YCResponseListener<YCRespListData<DeviceSkinEntity>>() {
      @Override
      public void onSuccess(final YCRespListData<DeviceSkinEntity> data) {
        DeviceSkinDbImpl.getInstance().save(data.getData());
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            for (DeviceSkinEntity entity : data.getData()) {
              if (!entity.isEdit()) {
                deviceSkinEntityList.add(entity);
              }
            }
            deviceDialAdapter.notifyDataSetChanged();
          }
        });
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ObjObserver.getInstance().unRegisterCallback(this);
    DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this);
    NpBleManager.getInstance().unRegisterConnCallback(this);
  }

  /**
   * Only GET_DEVICE_DIAL is handled; other object types are ignored.
   */
  @Override
  public void onObserver(ObjType objType, Object object) {
    switch (objType) {
      case GET_DEVICE_DIAL: {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            dismissLoadingDialog();
            DeviceOtherInfoEntity deviceOtherInfoEntity = SharedPrefereceDeviceOtherInfo.read();
            if (deviceOtherInfoEntity != null) {
              deviceDialAdapter.setLastIndex(deviceOtherInfoEntity.getLastSelectDialIndex());
            }
          }
        });
        break;
      }
    }
  }

  /**
   * Posts to the UI thread because updateFunction changes view visibility.
   */
  @Override
  public void onGetFunction(final DevFunctionInfoBean devFunctionInfoBean) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        updateFunction(devFunctionInfoBean);
      }
    });
  }

  /**
   * Null function info hides both entries; otherwise each entry is shown only when its own flag is
   * set.
   */
  private void updateFunction(DevFunctionInfoBean devFunctionInfoBean) {
    if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportCustomDial()) {
      device_custom_edit_item.setVisibility(View.VISIBLE);
    } else {
      device_custom_edit_item.setVisibility(View.GONE);
    }

    if (devFunctionInfoBean != null && devFunctionInfoBean.isSupportMoreDial()) {
      device_more_dial_item.setVisibility(View.VISIBLE);
    } else {
      device_more_dial_item.setVisibility(View.GONE);
    }
  }

  /**
   * Any state other than CONNECTED, including the check made at start, closes the screen.
   */
  @Override
  public void onConnState(NpBleConnState bleConnState) {
    if (bleConnState != NpBleConnState.CONNECTED) {
      finish();
    }
  }
}
