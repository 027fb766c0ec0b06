/*
 * Scans for nearby BLE wristbands, lists them strongest signal first, and binds the one the user
 * confirms. Scanner callbacks reach onScan, which posts each device to a main-looper Handler; the
 * Handler drops repeated MACs, re-sorts the list and refreshes the adapter. Before any scan,
 * verifyCanScanDevice checks permissions, then whether Bluetooth is on, then location mode. Each
 * unmet check starts a request, and that request's callback runs the check again and starts the
 * scan. Confirming a device stops scanning, stores the device, its MAC and the firmware name read
 * from its advertisement record, starts the connection and closes the page after 1.6 seconds.
 */
package com.draletix.tech.app.activity.home.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.adapter.WristbandListAdapter;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.MyDeviceFilter;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.database.userDevice.FirmwareNameEntity;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.permission.PermissionRequester;
import com.draletix.tech.app.permission.core.PermissionInfo;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMac;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWallPagerBg;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.sharedpreferences.SharedPreferenceshasLocation;
import com.draletix.tech.app.utils.ClearCacheUtil;
import com.draletix.tech.app.views.waveView.WaveView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.phone.PhoneFunctionUtil;

import npble.nopointer.ble.scan.BleScanner;
import npble.nopointer.ble.scan.ScanListener;
import npble.nopointer.device.BleDevice;
import npble.nopointer.util.BleUtil;

/**
 * 扫描并绑定手环
 */
public class AddBandWristbandActivity extends TitleActivity implements AdapterView.OnItemClickListener, ScanListener {
    /**
     * Same list instance the adapter renders, so every change here must be followed by
     * notifyDataSetChanged on the main thread.
     */
    private ArrayList<BleDevice> deviceArrayList = new ArrayList<>();
    private BleScanner bleScaner = BleScanner.getInstance();
    /**
     * MACs already shown in the current scan, so a device that advertises repeatedly gets only one
     * row; onceScan empties it and onDestroy sets it to null.
     */
    private HashSet<String> scanMacList = new HashSet<>();
    private ListView deviceListView;
    private WristbandListAdapter wristbandListAdapter;
    private BleDevice mBleDevice;
    /**
     * Flipped by tapping the wave view, set by onceScan and cleared by the timeout runnable, so a
     * tap after the timeout starts a new scan rather than stopping.
     */
    private boolean isScan = false;
    private static final int MSG_SCAN_DEVICE = 1;
    private WaveView waveView;
    /**
     * Becomes true only in the permission callback; once true, verifyCanScanDevice goes straight
     * to the Bluetooth and location checks.
     */
    private boolean isGetPermission = false;//是否获取了权限

    @Override
    public int loadLayout() {
        return R.layout.activity_band_wristband_layout;
    }

    //扫描超时后停止扫描
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan = false;
            bleScaner.stopScan();
            waveView.stop();
        }
    };


    /**
     * Bound to the main looper, so the list, set and adapter are only touched on the UI thread
     * whichever thread onScan runs on.
     */
    private final Handler handlerScan = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SCAN_DEVICE) {
                if (msg.obj == null) return;
                BleDevice bleDevice = (BleDevice) msg.obj;
                LogUtil.i("debug==扫描到了设备==>" + bleDevice.toString());
                if (!scanMacList.contains(bleDevice.getMac())) {
                    scanMacList.add((bleDevice.getMac()));
                    deviceArrayList.add(bleDevice);
                    // Comparator o2 - o1 orders by descending RSSI: for o1 = -45 and o2 = -70 it
                    // returns -25, so the -45 device comes first.
                    deviceArrayList.sort((o1, o2) -> {
                        return o2.getRssi() - o1.getRssi();
                    });
                    wristbandListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.band_wristband_title);
        deviceListView = findViewById(R.id.band_wristband_listView);
        deviceListView.setDividerHeight(1);
        wristbandListAdapter = new WristbandListAdapter(getBaseContext(), deviceArrayList);
        deviceListView.setAdapter(wristbandListAdapter);
        deviceListView.setOnItemClickListener(this);
        waveView = findViewById(R.id.band_wristband_wareView);
        waveView.setStyle(Paint.Style.STROKE);
        waveView.setDuration(5000);
        waveView.setSpeed(1000);
        waveView.setColor(Color.GRAY);
        waveView.setStrokeWidth(QMUIDisplayHelper.dp2px(this, 3));
        waveView.setInterpolator(new DecelerateInterpolator());
        waveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stopping tap clears every pending message, which drops both the timeout
                // runnable and any queued scan results.
                isScan = !isScan;
                if (isScan) {
                    onceScan();
                } else {
                    waveView.stop();
                    handlerScan.removeCallbacksAndMessages(null);
                    bleScaner.stopScan();
                }
            }
        });
        // First attempt; if a check fails here, the request it launched starts the scan once it
        // succeeds.
        if (verifyCanScanDevice()) {
            onceScan();
        }
        //重置所有已经绑定好的ClientId
        SharedPrefereceBindSuccessClientID.clear();
        SharedPreferencesIsBindMac.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, and the scan listener is registered again here because
        // onStop removes it.
        ClearCacheUtil.clearTimeCache();
        SharedPrefereceWallPagerBg.clear();
        SharedPrefereceMac.clear();
        bleScaner.registerScanListener(this);
    }

    /**
     * The list is emptied and redrawn before the checks, so a failed check still leaves an empty
     * list on screen.
     */
    private void onceScan() {
        scanMacList.clear();
        deviceArrayList.clear();
        wristbandListAdapter.notifyDataSetChanged();
        if (!verifyCanScanDevice()) return;
        // Stopping first lets onceScan restart a scan that is already running.
        bleScaner.stopScan();
        isScan = true;
        bleScaner.setBleDeviceFilter(MyDeviceFilter.getInstance());
        waveView.start();
        bleScaner.startScan();
        wristbandListAdapter.notifyDataSetChanged();
        // 30 * 1000 = 30000 ms until the runnable stops the scan and the wave animation.
        handlerScan.postDelayed(runnable, 30 * 1000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showBindDeviceDialog(position);
    }

    private void showBindDeviceDialog(int position) {
        // Captured from the sorted list at the clicked position, which matches the row the adapter
        // drew.
        final BleDevice chosenDevice = deviceArrayList.get(position);
        QMUIDialog.MessageDialogBuilder mBuilder = new QMUIDialog.MessageDialogBuilder(this);
        mBuilder.setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.bind_dialog_content))
                .addAction(getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // Scanning stops and the listener is removed before connecting; the device was
                    // taken when the dialog opened.
                    dialog.dismiss();
                    handlerScan.removeCallbacks(runnable);
                    bleScaner.stopScan();
                    bleScaner.unRegisterScanListener(AddBandWristbandActivity.this);
                    showLoadingDialog("");
                    dismissLoadingDialog();
                    showSuccessDialog(getResources().getString(R.string.bind_success));
                    // Device and MAC are saved before the page closes, so other screens can read
                    // them after finish.
                    SharedPrefereceDevice.save(chosenDevice);
                    bleScaner.unRegisterScanListener(this);
                    NpBleManager.getInstance().connDevice(chosenDevice.getMac());
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_IMG);
                    String scanbyte = BleUtil.byte2HexStr(chosenDevice.getScanBytes());
                    NpBleManager.getInstance().setSyncHistoryData(false);
                    // Saves the firmware name found in the record's service data, if any.
                    parseScanRecodeData(chosenDevice.getScanBytes());
                    SharedPreferenceshasLocation.clear();//是否有定位 清除
                    SharedPreferencesJieLi.save(scanbyte.contains("FF7801"));
                    SharedPrefereceMac.save(chosenDevice.getMac());
                    AddBandWristbandActivity activity = AddBandWristbandActivity.this;
                    // A no-argument Handler uses the looper of the calling thread, here the main
                    // thread; the page finishes 1600 ms later, so the success dialog stays up
                    // until then.
                    new Handler().postDelayed(() -> {
                        activity.finish();
                    }, 1600);

                }).create(R.style.QMUI_Dialog).show();
    }


    /**
     * While the page is hidden no scan results are delivered; onResume registers the listener
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        bleScaner.unRegisterScanListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every message drops the timeout and queued results, so none reach the views or
        // the set after destroy.
        handlerScan.removeCallbacksAndMessages(null);
        bleScaner.stopScan();
        bleScaner.unRegisterScanListener(this);
        if (scanMacList != null) {
            scanMacList.clear();
            scanMacList = null;
        }
    }

    @Override
    public void onScan(BleDevice bleDevice) {
        // Wraps the device in a MSG_SCAN_DEVICE message so the list work happens on the Handler's
        // main thread.
        handlerScan.sendMessage(handlerScan.obtainMessage(MSG_SCAN_DEVICE, bleDevice));
    }

    /**
     * Shows the system prompt to enable Bluetooth; the answer arrives in mStartForResult.
     */
    private void jump2OpenBleSetting() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        mStartForResult.launch(enableBtIntent);
    }

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * The Bluetooth request returns here; any result other than RESULT_OK closes the page.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    //bluetooth已开启
                    if (verifyCanScanDevice()) {
                        onceScan();
                    }
                } else {
                    //未打开 bluetooth
                    this.finish();
                }
            });

    /**
     * The location settings page returns here; the checks run again and start the scan.
     */
    ActivityResultLauncher<Intent> mLocationForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The result code is ignored because the settings page gives no useful result; the
                // location check simply runs again.
                if (verifyCanScanDevice()) {
                    onceScan();
                }
            });


    /**
     * Cancel leaves the page without scanning; a tap on the wave view runs the checks again.
     */
    private void dialogForLocation() {
        QMUIDialog.MessageDialogBuilder mBuilder = new QMUIDialog.MessageDialogBuilder(this);
        mBuilder.setTitle(getString(R.string.scan_need_location_open_title))
                .setMessage(getString(R.string.scan_need_location_open_message))
                .addAction(getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mLocationForResult.launch(intent);
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Returns true only when permission, Bluetooth and location are all satisfied. False means a
     * request is pending, and its callback re-enters this method and calls onceScan.
     */
    private boolean verifyCanScanDevice() {
        if (!isGetPermission) {
            LogUtil.e("debug==没有权限 ，请求");
            PermissionInfo permissionInfo = new PermissionInfo();
            permissionInfo.setTitle(R.string.dialog_title);
            permissionInfo.setMessage(R.string.permission_location_message);
            // From Android 12 (S), Bluetooth scan and connect are runtime permissions, so they are
            // requested together with location; older versions need location only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionInfo.setPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE);
            } else {
                permissionInfo.setPermissionGroup(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            permissionRequester.requestPermission(permissionInfo, new PermissionRequester.PermissionCallback() {
                @Override
                public void onGetPermissionResult(boolean isGet) {
                    // On a second call, isGetPermission is already true, so the check goes on to
                    // Bluetooth and location instead of asking again. A refusal or onDisagree
                    // leaves scanning off.
                    if (isGet) {
                        isGetPermission = true;
                        if (verifyCanScanDevice()) {
                            onceScan();
                        }
                    }
                }

                @Override
                public void onDisagree() {

                }
            });
            return false;
        } else {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null adapter means no Bluetooth hardware; it is only logged, and the check moves
            // on to location.
            if (defaultAdapter != null) {
                if (!defaultAdapter.isEnabled()) {
                    LogUtil.e("debug==没有打开蓝牙 ，请求");
                    jump2OpenBleSetting();
                    return false;
                }
            } else {
                LogUtil.e("defaultAdapter== null ，请求");
            }
            boolean locationModeOpen = PhoneFunctionUtil.isLocationModeOpenWith23(this);
            if (!locationModeOpen) {
                LogUtil.e("debug==没有打开位置 ，请求");
                dialogForLocation();
                return false;
            }
            LogUtil.e("debug==可以扫描设备了吗");
            return true;
        }
    }

    /**
     * Walks the record as Bluetooth advertising structures: a length byte, then a type byte, then
     * length-1 data bytes. For example, [05, 16, u1, u2, 'W', '1'] has length 5 and type 0x16; 4
     * data bytes are read, the 2 UUID bytes are skipped, and "W1" is saved as the firmware name.
     */
    public void parseScanRecodeData(byte[] scanRecord) {
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN); // 注意：一般小端序，根据情况调整
        // More than 2 bytes must remain: a length byte, a type byte and at least one more.
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            if (length == 0) break; // 没有更多数据了
            // Length counts the type byte, so a valid structure fits in what remains; a truncated
            // record stops the loop here.
            if (length > buffer.remaining()) break;
            byte type = buffer.get(); // 数据类型
            --length; // 调整长度，去掉类型字段
            // 0x16 is Service Data with a 16-bit UUID. At exactly 2 data bytes the name is empty,
            // and each later 0x16 structure overwrites the saved name.
            if (type == 0x16 && length >= 2) {
                byte[] bytes = new byte[length];
                buffer.get(bytes, 0, length);
                byte[]new_bytes =new byte[bytes.length-2];
                System.arraycopy(bytes,2,new_bytes,0,bytes.length-2);
                // Decoded with the platform default charset; trim removes spaces and control
                // characters at or below U+0020, which includes zero padding.
                String firmwareName =  new String(new_bytes).trim();
                LogUtil.e("TAG进入杰理FirmwareName="+firmwareName);
                FirmwareNameEntity firmwareNameEntity = new FirmwareNameEntity();
                firmwareNameEntity.setFirmwareName(firmwareName);
                SharedPrefereceFirmwareModel.save(firmwareNameEntity);
                // The data was already read, so the skip below is only for types that were not
                // consumed.
                length = 0;
            }
            // 跳过这个数据类型的内容，读取下一个条目
            if (length > 0)buffer.position(buffer.position() + length);
        }
    }
}
