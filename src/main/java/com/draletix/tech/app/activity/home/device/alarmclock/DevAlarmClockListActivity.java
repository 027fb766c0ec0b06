/*
 * Lists the watch's alarms and keeps the device, local storage and the screen in step. On start it
 * asks the device for its alarms, with one read, or two reads 100 ms apart when the device reports
 * six, and shows a loading dialog until the matching observer event arrives; the list is then
 * reloaded from SharedPrefereceClock. Toggling an alarm or returning from
 * AlarmClockSettingActivity updates the in-memory list, saves it and writes it to the device. The
 * observer callback is registered in initView and removed in onDestroy.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.alarmclock.adapter.DevAlarmClockListAdapter;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClock;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

public class DevAlarmClockListActivity extends TitleActivity implements ObjObserver.ObjCallback {
    @BindView(R.id.clock_listview)
    RecyclerView clock_listview;
    @BindArray(R.array.default_clock_name_arr)
    String[] clockNameArr;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<DevClockEntity> alarmClockBeanList = new ArrayList<>();
    private DevAlarmClockListAdapter devAlarmClockListAdapter = null;

    @Override
    public int loadLayout() {
        return R.layout.activity_alarm_clock;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.wristband_setting_alarm_clock);

        showLoadingDialog("");
        ObjObserver.getInstance().registerCallback(this);
        // The clock count from the device-function helper decides whether a second read for alarms
        // four to six is sent.
        int clockCount = DevFunctionAndInfoHelper.getInstance().getDeviceFunction().getClockCount();
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevClockList());//3个闹钟的读取
        if (clockCount == 6)//6闹钟
        {
            // The second read goes out 100 ms after the first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadDevClockList456());//后3个数据
                }
            }, 100);
        }
        clock_listview.setLayoutManager(new LinearLayoutManager(this));
        devAlarmClockListAdapter = new DevAlarmClockListAdapter(this, alarmClockBeanList) {
            @Override
            protected void onEnableClick(int position, boolean isCheck) {
                alarmClockBeanList.get(position).setEnable(isCheck);
                NpLog.logAndSave(position + "//" + new Gson().toJson(alarmClockBeanList.get(position)));
                writeAndSaveData();
            }

            @Override
            protected void onItemClick(int position, DevClockEntity devClockEntity) {
                Intent intent = new Intent(DevAlarmClockListActivity.this, AlarmClockSettingActivity.class);
                intent.putExtra("data", devClockEntity);
                // The row position doubles as the request code, so onActivityResult knows which
                // entry to replace; tapping the third row starts with code 2.
                startActivityForResult(intent, position);
            }
        };

        clock_listview.setAdapter(devAlarmClockListAdapter);


        // Shows the stored alarms at once; the observer reloads them when the device answers.
        initAlarmClockList();

    }

    private void initAlarmClockList() {
        DevFunctionAndInfoHelper.getInstance().getDeviceFunction().getClockCount();
        List<DevClockEntity> list = SharedPrefereceClock.read();
        // With nothing stored, three blank DevClockEntity objects fill the list, so the list is
        // never empty.
        if (list == null || list.size() < 1) {
            list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(new DevClockEntity());
            }
        }
        alarmClockBeanList.clear();
        alarmClockBeanList.addAll(list);
        devAlarmClockListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult===>" + requestCode + "/" + resultCode);
        if (resultCode == RESULT_OK) {
            DevClockEntity devClockEntity = (DevClockEntity) data.getSerializableExtra("data");
            // requestCode is the row position from onItemClick; any RESULT_OK result replaces that
            // entry.
            alarmClockBeanList.set(requestCode, devClockEntity);
            devAlarmClockListAdapter.notifyDataSetChanged();
            writeAndSaveData();
        }
    }

    /**
     * 闹钟写入设备并存储到本地
     */
    private void writeAndSaveData() {
        // The full list is saved locally before any packet is sent.
        SharedPrefereceClock.save(alarmClockBeanList);//存库，并打包书写
        // Six alarms go out as two packets: entries 0 to 2 through arrBytePackData, then entries 3
        // to 5 through arrBytePackData456 200 ms later. A list of any other size is sent as a
        // single arrBytePackData packet.
        if (alarmClockBeanList.size() == 6) {
            byte[] bytes1 = DevDataBaleUtils.arrBytePackData(alarmClockBeanList.subList(0, 3));
            NpBleManager.getInstance().writeData(bytes1);
            new Handler().postDelayed(() -> {
                byte[] bytes2 = DevDataBaleUtils.arrBytePackData456(alarmClockBeanList.subList(3, 6));
                NpBleManager.getInstance().writeData(bytes2);
            }, 200);
        } else {
            byte[] bytes = DevDataBaleUtils.arrBytePackData(alarmClockBeanList);
            NpBleManager.getInstance().writeData(bytes);
        }
    }

    @Override
    public void onObserver(ObjType objType, Object object) {
        //类型过滤
        if (objType != ObjType.GET_DEV_CLOCK && objType != ObjType.GET_DEV_CLOCK456) {
            return;
        }
        // The dialog and the adapter are touched only on the UI thread.
        runOnUiThread(() -> {
            // 6个闹钟时等后3个数据返回后再刷新
            if (DevFunctionAndInfoHelper.getInstance().getDeviceFunction().getClockCount() == 6) {
                if (objType == ObjType.GET_DEV_CLOCK456) {
                    dismissLoadingDialog();
                    initAlarmClockList();
                }
            } else {
                dismissLoadingDialog();
                initAlarmClockList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no callbacks reach this activity after it is
        // destroyed.
        ObjObserver.getInstance().unRegisterCallback(this);
    }
}
