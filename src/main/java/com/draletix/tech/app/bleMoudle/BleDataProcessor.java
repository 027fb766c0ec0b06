/*
 * Turns each notification packet from a connected watch into app-side effects, chosen by the
 * packet's first byte. Those effects are observer events, EventBus posts, broadcasts, saved
 * preferences, calls into the measurement, step, sleep and image helpers, or reply packets written
 * back through NpBleManager. Outgoing commands are watched with a single reply timer on the shared
 * handler, which resends once and then gives up, so a missing reply cannot stall the manager's
 * task queue or the history sync. History sync is a chain of phases (steps, sleep, measurements,
 * temperature) kept in syncIndex, dataType and needQueryDayCount. Each end-of-data packet, or a
 * give-up timeout, calls syncDataWithFunction to request the next day or move to the next phase.
 * The chain runs only after the function list (0x83) has been stored, because every phase reads
 * it.
 */
package com.draletix.tech.app.bleMoudle;

import android.content.Intent;
import android.os.Handler;

import androidx.collection.SimpleArrayMap;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EventMessage;
import com.draletix.tech.app.activity.bean.EventNoticeNaviMessage;
import com.draletix.tech.app.activity.bean.EventStopNaviMessage;
import com.draletix.tech.app.activity.home.mine.bean.IMEIBean;
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.contactsTransport.DevContactsUtils;
import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.extra.PhoneUtils;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.bleMoudle.imagetrans.QrCodemageUtils;
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil;
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil;
import com.draletix.tech.app.bleMoudle.step.DevStepUtil;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.DevDataResolveUtils;
import com.draletix.tech.app.bleMoudle.utils.SoundPlayUtil;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.database.deviceSport.DeviceSportServiceImpl;
import com.draletix.tech.app.database.deviceSport.DeviceSportTable;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAudioName;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatStyle;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIMEIType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsQRCode;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI;
import com.draletix.tech.app.keepAlive.service.NotifyUtils;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.UUID;

import torroTo.BaseCommon.util.VibratorUtils;
import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.util.toast.ToastHelper;

import npLog.nopointer.core.NpLog;

import npUtils.nopointer.control.media.MediaControlUtils;

import npble.nopointer.ble.conn.NpTimeOutUtilHelper;
import npble.nopointer.util.BleUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理蓝牙接收到的数据
 */
public class BleDataProcessor {

    /**
     * Used both to write replies and commands and to read or clear the manager's history-sync
     * flag; every advance of the sync chain checks that flag first.
     */
    private NpBleManager npBleManager = null;
    /**
     * Retry limit for each watched command, keyed by the command's hex string; writing the same
     * command again overwrites its entry with the same limit.
     */
    private SimpleArrayMap<String, Integer> retryMap = null;
    /**
     * Hex text of the last 0x93 step-history packet; an identical next packet is treated as a
     * repeat and skipped, including its end-of-data check.
     */
    private String lastStepHistoryHexString = null;
    /**
     * The command whose reply is currently awaited; each watched write replaces it, so only the
     * newest command can be resent.
     */
    private NpTimeOutUtilHelper npTimeOutUtilHelper = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * construction must happen on a looper thread. It carries the reply timer and the delayed
     * location start for 0x05/0x59, and removeCallbacksAndMessages(null) drops both.
     */
    private Handler handler = new Handler();
    /**
     * Kept apart from the reply handler so that clearing reply timers never cancels the 15 s sync
     * watchdog armed when the step phase ends.
     */
    private Handler syncWatchdogHandler = new Handler();
    /**
     * How many times the current command's timer has fired; reset to 0 when a reply ends the
     * timeout or when the limit is exceeded.
     */
    private int currentRetryCount = 0;
    /**
     * True from the start of a sync chain until synHistoryData runs; the watchdog only forces the
     * finish while it is still true.
     */
    private boolean isSyncRunning = true;
    private final static int TYPE_STEP = 1;
    private final static int TYPE_SLEEP = 2;
    private final static int TYPE_MEASURE = 3;
    private final static int TYPE_TEMP = 4;
    /**
     * Current sync phase; set to -1 after the temperature phase so that no phase branch matches
     * and the chain reaches its finish branch.
     */
    private int dataType = TYPE_STEP;
    /**
     * 从0开始，表示今天
     */
    protected int syncIndex = -1;
    /**
     * Day count for the current phase, taken from the matching helper when the phase starts; the
     * step phase only logs it and uses a fixed limit instead.
     */
    private int needQueryDayCount = 0;

    /**
     * Only stores the manager; no sync or timer starts until packets arrive or a write is
     * announced.
     */
    public BleDataProcessor(NpBleManager npBleManager) {
        this.npBleManager = npBleManager;
        this.retryMap = new SimpleArrayMap<>();
    }

    /**
     * Assumes data is non-empty, since data[0] is read before any length check. Many cases also
     * read data[1] or later bytes, and only some of them check the length first.
     */
    public void onDataReceive(final byte[] data, UUID uuid) {
        int firstData = BleUtil.byte2IntLR(data[0]);
        switch (firstData) {
            // Camera packet: state 0 broadcasts the camera exit action and state 1 tells observers
            // to take a photo. Both states, and any other value, are then also passed to the
            // measurement-state parser.
            case 0x52:
                //拍照
                int cameraState = BleUtil.byte2IntLR(data[1]);
                if (cameraState == 0) {
                    sendAction("com.simpleCamera.exitCamera_for_app");
                } else if (cameraState == 1) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_CAMERA_TAKE_PHOTO);
                }
                //处理如果收到数据如果还有血压测量
                DevMeasureUtil.getInstance().getMeasureState(data);
                break;
            // Find-phone request: starts the alert only when data[1] is 1, but always echoes the
            // same state byte back under 0xD3 as the reply.
            case 0x53:
                //查找手机
                handFindMusic(BleUtil.byte2IntLR(data[1]) == 1);
                byte[] bytes = new byte[]{(byte) 0xD3, data[1]};
                npBleManager.privateWriteData(bytes);
                break;
            // Sync acknowledgement; subtype 0x09 with child type 0 is only logged, and subtype
            // 0x08 tells observers a record sync succeeded.
            case 0x82:
                logE("闹钟或者久坐提醒同步成功了");
                int type = BleUtil.byte2IntLR(data[1]);
                switch (type) {
                    case 0x09:
                        int childType = BleUtil.byte2IntLR(data[2]);
                        if (childType == 0) {
                            logE("血糖同步成功了");
                        }
                        break;
                    case 0x08:
                        ObjObserver.getInstance().notifyObj(ObjType.SYN_RECORD_SUCCESS);
                        break;
                }
                break;
            case 0x83:
                //支持的功能列表
                if (data.length < 19) {
                    return;
                }
                //说明是错误信息
                if (BleUtil.byte2IntLR(data[9]) == 0) {
                    return;
                }
                DevFunctionInfoBean devFunctionList = DevDataResolveUtils.getDevFunctionList(data);
                logE( "获取到设备功能列表了+" + devFunctionList.toString());
                // Only firmware platforms 1 and 2 are kept; any other platform disconnects before
                // the function list is stored, so no sync starts.
                if (devFunctionList.getFirmwarePlatform() != 1 && devFunctionList.getFirmwarePlatform() != 2) {
                    //如果是其他平台，直接断开连接；
                    npBleManager.disConnectDevice();
                    return;
                }
                DevFunctionAndInfoHelper.getInstance().setDeviceFunction(devFunctionList);
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_IMG);
                // The list must be stored first, because syncHistoryData and each later phase read
                // it back to choose which phases to run.
                syncHistoryData();
                // When no audio name has been saved and the device supports audio, the open-audio
                // command goes out. A local Handler is used here, so reply-timer clears on the
                // shared handler cannot cancel the 5 s notice.
                if (!SharedPrefereceAudioName.read() && devFunctionList.isSupportAudio()) {
                    npBleManager.privateWriteData(DevDataBaleUtils.openBleAudio());
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        //5 秒后通知添加音频设备
                        ObjObserver.getInstance().notifyObj(ObjType.ADD_AUDIO_DEVICE_DELAY);
                    }, 5000);
                }
                break;
            case 0xEA:
                //体温测量状态
                DevMeasureUtil.getInstance().getTempMeasureState(data);
                break;
            case 0xEB:
                //实时体温数据
                DevMeasureUtil.getInstance().getRealMeasureTempEntity(data);
                break;
            // Both codes start location after 2 s on the shared handler; a reply-timer clear
            // within those 2 s also drops this start.
            case 0x05:
            case 0x59:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GpsLocationHelper.getInstance().startLocation(true);
                    }
                }, 2 * 1000);
                break;
            case 0x24:
                DevMeasureUtil.getInstance().receiveBodyFatData(data);
                break;
            case 0x30:
                //导航
                if (BleUtil.byte2IntLR(data[1]) == 0x10 && data.length > 4) {
                    if (data[4] == 1) {
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_START_NAVI_CODE);
                    }
                    break;
                }
                if (BleUtil.byte2IntLR(data[1]) == 0x11 && data.length > 2 && data[2] == 1) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DESTINATION_NAVI_CODE);
                }
                break;
            // A weather write acknowledgement also ends the reply timeout and marks the manager's
            // task done.
            case 0x85:
                logE("天气数据写成功了");
                GpsLocationHelper.getInstance().clearWeatherBuffer();
                resetTimeOutFlag();
                break;
            case 0xA5:
                // Maps the device's media key codes onto player actions; code 3 and unlisted codes
                // do nothing. Code 6 passes true and code 7 passes false to the volume call.
                switch (BleUtil.byte2IntLR(data[1])) {
                    case 1:
                        //停止
                        MediaControlUtils.stop(MainApplication.getMainApplication());
                        break;
                    case 2:
                        //播放
                        MediaControlUtils.startPause(MainApplication.getMainApplication());
                        break;
                    case 4:
                        //上一首
                        MediaControlUtils.previous(MainApplication.getMainApplication());
                        break;
                    case 5:
                        //下一首
                        MediaControlUtils.nextSong(MainApplication.getMainApplication());
                        break;
                    case 6:
                        //音量减
                        MediaControlUtils.adjustStreamVolume(MainApplication.getMainApplication(), true);
                        break;
                    case 7:
                        //音量加
                        MediaControlUtils.adjustStreamVolume(MainApplication.getMainApplication(), false);
                        break;
                }
                break;
            case 0xB0:
                //发送二维码
                if (data.length >= 7) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_JIELI_QR_CODE, BleUtil.byte2IntLR(data[6]));
                }
                break;
            case 0xB3:
                //获取总数
                try {
                    DevStepUtil.gteInstance().getTotalStepEntity(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0xCD:
                //录音
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0xCD1F) {
                    String status = BleUtil.byte2HexStr(new byte[]{data[2]});
                    ObjObserver.getInstance().notifyObj(ObjType.SYN_RECORD_STATUS, status);
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0xCD00) {
                    ObjObserver.getInstance().notifyObj(ObjType.OPEN_AUDIO_RECORD);
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0xCD11) {
                    String status = BleUtil.byte2HexStr(new byte[]{data[2]});
                    ObjObserver.getInstance().notifyObj(ObjType.SYN_RECORD_READINESS_STATUS, status);
                }
                break;
            case 0xD2:
                // Only state 0 sends the camera exit broadcast; other values are ignored.
                if (BleUtil.byte2IntLR(data[1]) == 0) {
                    sendAction("com.simpleCamera.exitCamera_for_app");
                }
                break;
            case 0xDB:
                //添加音频设备
                if (data.length > 7) {
                    String s = BleUtil.byte2HexStr(new byte[]{data[1], data[2], data[3], data[4], data[5], data[6], data[7]});
                    ObjObserver.getInstance().notifyObj(ObjType.ADD_AUDIO_DEVICE, s);
                    break;
                }
                ObjObserver.getInstance().notifyObj(ObjType.ADD_AUDIO_DEVICE);
                break;
            case 0xE7:
                DevDialInfoBean dialInfo = DevDataResolveUtils.getDialInfo(data);
                DevDialInfoBeanHelper.getInstance().setDevDialInfoBean(dialInfo);
                break;
            case 0xEE:
                // Logs only when the whole packet is exactly four 0xEE bytes; longer or shorter
                // 0xEE packets are ignored.
                if (BleUtil.byte2HexStr(data).equalsIgnoreCase("EEEEEEEE")) {
                    logE("数据响应错误了，不知道是个什么鬼情况");
                }
                break;
            case 0xF3:
                //挂断电话
                PhoneUtils.endCall(MainApplication.getMainApplication());
                break;
            // Requests sleep history for offset 0, the current day, outside the sync chain's own
            // counters.
            case 0xF5:
                //同步历史睡眠数据
                npBleManager.writeDataWithOutTips(DevDataBaleUtils.createHistorySleepData(0));
                break;
            case 0x93:
                String hexString = BleUtil.byte2HexStr(data);
                // equalsIgnoreCase returns false for a null argument, so the first 0x93 packet
                // after construction is always processed.
                if (!hexString.equalsIgnoreCase(lastStepHistoryHexString)) {
                    logE("正常数据处理逻辑");
                    lastStepHistoryHexString = BleUtil.byte2HexStr(data);
                    try {
                        DevStepUtil.gteInstance().receiveData(data);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block runs the end check even when parsing throws. data[4]
                        // equal to 0xFF marks a day's last step packet and advances the chain
                        // while the manager's sync flag is set.
                        if ((data[4] & 0xff) == 0xff) {
                            if (npBleManager.isSyncHistoryData()) {
                                LogUtil.e("syncDataWithFunction ==0x93");
                                syncDataWithFunction();
                            }
                        }
                    }
                } else {
                    logE("遇到多包指令了:" + hexString);
                }
                break;
            case 0x94:
                //电量
                int battery = BleUtil.byte2IntLR(data[1]);
                DevBatteryHelper.getBatteryHelper().setBattery(battery);
                break;
            case 0x95:
                try {
                    // The day offset is the negated index; for example, syncIndex 2 makes the
                    // sleep helper treat the packet as belonging to offset -2.
                    DevSleepUtil.getInstance().receiveData(data, -syncIndex);
                } catch (ParseException e) {
                    e.printStackTrace();
                } finally {
                    // data[1] and data[2] reading 0xFFFF mark the end of a day's sleep packets;
                    // the chain advances even if parsing of that packet failed.
                    if (BleUtil.byte2IntLR(data[1], data[2]) == 0XFFFF) {
                        if (npBleManager.isSyncHistoryData()) {
                            LogUtil.e("syncDataWithFunction ==0x95");
                            syncDataWithFunction();
                        }
                    }
                }
                break;
            case 0x96:
                // The packet is stored before the end check, and the end marker also clears the
                // reply timeout, so the next request starts with a fresh timer.
                DevMeasureUtil.getInstance().receiveHistoryData(data);
                if (BleUtil.byte2IntLR(data[1], data[2]) == 0XFFFF) {
                    resetTimeOutFlag();
                    //如果已经进行最后一轮了，执行下一个任务
                    if (npBleManager.isSyncHistoryData()) {
                        LogUtil.e("syncDataWithFunction ==0x96");
                        syncDataWithFunction();
                    }
                }
                break;
            case 0x97:
                /**
                 * 实时测量展示
                 */
                new Handler().postDelayed(() -> DevMeasureUtil.getInstance().receiveShowData(data), 2 * 1000);
                break;
            case 0x98:
                /**
                 * 血糖
                 */
                DevMeasureUtil.getInstance().receiveSugarData(data);
                break;
            case 0x99:
                /**
                 * 尿酸
                 */
                DevMeasureUtil.getInstance().receiveUricAcidData(data);
                break;
            case 0x9A:
                /*
                 * 体温
                 */
                if (BleUtil.byte2IntLR(data[1], data[2]) == 0XFFFF) {
                    //如果已经进行最后一轮了，执行下一个任务
                    if (npBleManager.isSyncHistoryData()) {
                        LogUtil.e("syncDataWithFunction ==0x9A");
                        syncDataWithFunction();
                    }
                } else {
                    DevMeasureUtil.getInstance().receiveTempHistoryData(data);
                }
                break;
            case 0x9B:
                /*
                 * 血脂
                 */
                DevMeasureUtil.getInstance().receiveBloodFatData(data);
                break;
            case 0x9F:
                //版本
                DevFirmwareBean bean = DevDataResolveUtils.getDeviceInfo(data);
                DevFunctionAndInfoHelper.getInstance().setDevFirmwareBean(bean);
                logE( "固件版本:" + bean.toString());
                break;
            case 0xA0:
                //设备运动实时数据
                try {
                    // Live sport data only goes to observers; parse errors are printed and
                    // swallowed.
                    DeviceSportTable deviceSport = DevDataResolveUtils.getDeviceSport(data);
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_SPORT_REALTIME, deviceSport);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0xA1:
                //设备运动历史数据
                try {
                    // History sport records are saved before observers refresh, so listeners read
                    // the new record.
                    DeviceSportTable deviceSport = DevDataResolveUtils.getDeviceSport(data);
                    DeviceSportServiceImpl.getInstance().saveData(deviceSport);
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DEVICE_SPORT);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
                }
                break;
            case 0xA2:
                //设备主动拍照
                logE("拍照指令>>>");
                // Device-initiated photo: sends the same take-photo broadcast that the camera
                // screen listens for.
                sendAction("com.simpleCamera.takePhoto");
                break;
            //bmp 图片传输开始
            case 0xb8:
                // The three-byte value 0xFFFE01 acknowledges the start of a picture transfer: the
                // begin flag is set, and the next chunk goes out only while a transfer is active.
                if (BleUtil.byte2IntLR(data[1], data[2], data[3]) == 0xFFFE01) {
                    DevImageUtils.isBeginTransport = true;
                    if (DevImageUtils.getInstance().isTransportIng()) {
                        DevImageUtils.getInstance().next();
                    }
                }
                break;
            //发送下一包数据bmp
            case 0xb9:
                // Same effect as the start acknowledgement, but matched on four bytes, data[1]
                // through data[4].
                if (BleUtil.byte2IntLR(data[1], data[2], data[3], data[4]) == 0xFFFFFE01) {
                    DevImageUtils.isBeginTransport = true;
                    if (DevImageUtils.getInstance().isTransportIng()) {
                        DevImageUtils.getInstance().next();
                    }
                }
                break;
            case 0xba:
            case 0xbb:
                // 255 * 256 + 254 is 65534, that is 0xFFFE. A new QR transfer starts only if none
                // is running; a reported 250×250 size is replaced by 270×270, and other sizes pass
                // through.
                if (BleUtil.byte2IntLR(data[1], data[2]) == (255 * 256 + 254)) {
                    if (!QrCodemageUtils.getInstance().isTransportIng()) {
                        int width = BleUtil.byte2IntLR(data[4], data[5]);
                        int height = BleUtil.byte2IntLR(data[6], data[7]);
                        if (width == 250 && height == 250) {
                            QrCodemageUtils.getInstance().start(270, 270);
                        } else {
                            QrCodemageUtils.getInstance().start(width, height);
                        }
                    }
                }
                break;
            case 0xbc:
                // On the three-byte start acknowledgement, the width from data[4..5] and height
                // from data[6..7] are posted on the default EventBus.
                if (BleUtil.byte2IntLR(data[1], data[2], data[3]) == 0xFFFE01) {
                    DevImageUtils.isBeginTransport = true;

                    EventMessage event = new EventMessage();
                    event.setWidth(BleUtil.byte2IntLR(data[4], data[5]));
                    event.setHeight(BleUtil.byte2IntLR(data[6], data[7]));
                    EventBus.getDefault().post(event);

                }
                break;
            case 0xE0:
                //测量状态
                DevMeasureUtil.getInstance().getMeasureState(data);
                break;
            case 0xE1:
                //实时数据
                DevMeasureUtil.getInstance().getRealMeasureEntity(data);
                break;
            case 0xE2:
                //单次测量状态
                DevDataResolveUtils.getReadDataBy(data);
                break;
            case 0x32:
                // The 0x32 checks run in order and the first match ends the case. The QR-code
                // preference check catches every packet that reaches it, so the navigation, IMEI
                // and capability branches below run only while that preference is off.
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3220 && data.length > 3) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_CHAT_IS_CHAT, BleUtil.byte2HexStr(new byte[]{data[2]}));
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3225 && data.length == 3) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_CHAT_GAT_STATUS, BleUtil.byte2HexStr(new byte[]{data[2]}));
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3226 && data.length == 3) {
                    if (BleUtil.byte2IntLR(data[2]) == 0) {
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_CHAT_GAT_IS_UPLOAD);
                    }
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3224 && data.length == 3) {
                    int statusCode = BleUtil.byte2IntLR(data[2]);
                    switchChatStatus(statusCode);
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x32200101 && data.length == 3) {
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x32200104 && data.length == 3) {
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_CHAT_GAT_START);
                    break;
                }
                if (SharedPrefereceIsQRCode.read()) {
                    GpsLocationHelper.getInstance().startGetQrCode(data);
                    break;
                }
                // Navigation notice: width from data[4..5], height from data[6..7] and file size
                // from data[8..11] go out in one EventBus event.
                if (BleUtil.byte2IntLR(data[1]) == 0x1A && BleUtil.byte2IntLR(data[3]) == 1) {
                    EventNoticeNaviMessage event = new EventNoticeNaviMessage();

                    int appWidth = BleUtil.byte2IntLR(data[4], data[5]);
                    int appHeight = BleUtil.byte2IntLR(data[6], data[7]);
                    int fileSize = BleUtil.byte2IntLR(data[8], data[9], data[10], data[11]);

                    event.setWidth(appWidth);
                    event.setHeight(appHeight);
                    event.setSize(fileSize);
                    EventBus.getDefault().post(event);
                    break;
                }
                // Acknowledges a picture chunk under subcommand 0x1B; it needs more than 4 bytes
                // and sends the next chunk only while a transfer is active.
                if (data.length > 4 && BleUtil.byte2IntLR(data[1], data[2], data[3], data[4]) == 0x1BFFFE01) {
                    DevImageUtils.isBeginTransport = true;
                    if (DevImageUtils.getInstance().isTransportIng()) {
                        DevImageUtils.getInstance().next();
                    }
                    break;
                }
                if (BleUtil.byte2IntLR(data[1]) == 0x2c) {
                    DevMeasureUtil.getInstance().getWatchLatLonState(data);
                    break;
                }
                if (data.length == 3 && BleUtil.byte2IntLR(data[0], data[1]) == 0x321D) {
                    EventStopNaviMessage event = new EventStopNaviMessage();
                    EventBus.getDefault().post(event);
                    break;
                }
                // Pressure packets must be longer than 14 bytes; shorter 0x3227 packets fall
                // through to the checks below.
                if (data.length > 14 && BleUtil.byte2IntLR(data[0], data[1]) == 0x3227) {
                    DevMeasureUtil.getInstance().receivePressureData(data);
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3228) {
                    //IMEI长度
                    int imeiLength = BleUtil.byte2IntLR(data[2]);
                    String s = BleUtil.byte2HexStr(data);
                    // data[2] holds the IMEI length and the text starts at index 3. For example,
                    // an 18-byte packet with length 15 passes (15 ≤ 15) and copies data[3] to
                    // data[17]. A longer claimed length skips the save and the event.
                    if (data.length > 3 && imeiLength <= data.length - 3) {
                        byte[] imeiBytes = new byte[imeiLength];
                        System.arraycopy(data, 3, imeiBytes, 0, imeiLength);

                        String imei = new String(imeiBytes, StandardCharsets.UTF_8);
                        SharedPrefereceOneKeyIMEI.save(imei);

                        LogUtil.e("测试======获取4G手表 notifyObj" + BleUtil.byte2HexStr(imeiBytes) + ",,imei==>" + imei + ",,,imeiLength->" + imeiLength);

                        ObjObserver.getInstance().notifyObj(ObjType.IMEI_RENEW);
                    }
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x322A) {
                    int byte2IntLR = BleUtil.byte2IntLR(data[2]);
                    String s = BleUtil.byte2HexStr(data);
                    if (data.length > 3) {
                        // The hex string starts with the three header bytes as six characters, so
                        // substring(6) logs only the bytes after them; the number is logged, never
                        // stored.
                        LogUtil.e("获取4G手表 电话号码==>" + s.substring(6) + ",,phoneLen==》" + s);
                    }
                    break;
                }
                if (BleUtil.byte2IntLR(data[0], data[1]) == 0x3229) {
                    IMEIBean imeiBean = new IMEIBean();
                    // Needs at least 11 bytes. Each of data[2] to data[10] becomes one flag that
                    // is true only when the byte is exactly 1, and the result is saved to
                    // preferences.
                    if (data.length > 10) {
                        imeiBean.setBp(BleUtil.byte2IntLR(data[2]) == 1 ? true : false);
                        imeiBean.setStep(BleUtil.byte2IntLR(data[3]) == 1 ? true : false);
                        imeiBean.setHeartRate(BleUtil.byte2IntLR(data[4]) == 1 ? true : false);
                        imeiBean.setSleep(BleUtil.byte2IntLR(data[5]) == 1 ? true : false);
                        imeiBean.setBloodOxygen(BleUtil.byte2IntLR(data[6]) == 1 ? true : false);
                        imeiBean.setElectrocardiogram(BleUtil.byte2IntLR(data[7]) == 1 ? true : false);
                        imeiBean.setPressure(BleUtil.byte2IntLR(data[8]) == 1 ? true : false);
                        //是否可上传地理位置信息
                        imeiBean.setLocation(BleUtil.byte2IntLR(data[9]) == 1 ? true : false);
                        imeiBean.setMessageRealPositioning(BleUtil.byte2IntLR(data[10]) == 1 ? true : false);
                        LogUtil.e("获取4G手表可上传imeiBean==>" + imeiBean.toString());
                        LogUtil.e("获取4G手表可上传原数据==>" + BleUtil.byte2HexStr(data));

                        SharedPrefereceIMEIType.save(imeiBean);
                    }
                    break;
                }

                // Matches on the three-byte value of data[0..2] and needs a fourth byte, yet reads
                // none of the later bytes before telling observers.
                if (BleUtil.byte2IntLR(data[0], data[1], data[2]) == 0x322F01 && data.length > 3) {
                    //表示设备需要连接经典蓝牙，或者断开经典蓝牙
                    ObjObserver.getInstance().notifyObj(ObjType.NOTIFY_CLASSIC_BLUETOOTH_CONNECTION);
                    break;
                }

                if (BleUtil.byte2IntLR(data[0], data[1], data[2]) == 0x323101 && data.length > 3) {
                    // The open state goes to observers as the text "true" or "false".
                    boolean isOpen = BleUtil.byte2IntLR(data[3]) == 1 ? true : false;

                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_DOCUMENT_information, "" + isOpen);

                    break;
                }
                break;
        }
    }

    /**
     * Turns the device's status code 1 to 8 into the string code saved to preferences; any other
     * code leaves the saved value unchanged.
     */
    private void switchChatStatus(int statusCode) {
        String chatStatus = null;
        switch (statusCode) {
            case 1:
                chatStatus = "101";
                break;
            case 2:
                chatStatus = "105";
                break;
            case 3:
                chatStatus = "106";
                break;
            case 4:
                chatStatus = "205";
                break;
            case 5:
                chatStatus = "303";
                break;
            case 6:
                chatStatus = "302";
                break;
            case 7:
                chatStatus = "305";
                break;
            case 8:
                chatStatus = "306";
                break;
            default:
                break;
        }

        if (chatStatus != null) {
            SharedPrefereceChatStyle.save(chatStatus);
        }
    }

    private void sendAction(String action) {
        // Sends a broadcast of the bare action string from the application context, with no
        // extras.
        Intent intent = new Intent(action);
        MainApplication.getMainApplication().sendBroadcast(intent);
    }

    /**
     * Sets one 5 s reply timeout for each outgoing command, except empty writes and those starting
     * with 0x71, 0x66 or 0x73. Only the latest command is watched: its timer replaces any earlier one. Its retry
     * limit of 1 is stored under the command's hex string.
     */
    public void onBeforeWriteData(UUID uuid, byte[] data) {
        // Empty writes are returned early here, which also keeps data[0] from being read on an
        // empty array.
        if (data.length < 1 || BleUtil.byte2IntLR(data[0]) == 0x71
                || BleUtil.byte2IntLR(data[0]) == 0x66
                || BleUtil.byte2IntLR(data[0]) == 0x73) {
            return;
        }
        // Clearing the handler cancels the previous command's timer, and with it any pending
        // delayed location start.
        handler.removeCallbacksAndMessages(null);
        npTimeOutUtilHelper = new NpTimeOutUtilHelper(BleUtil.byte2HexStr(data), 5 * 1000);
        npTimeOutUtilHelper.setRetryCount(1);
        retryMap.put(npTimeOutUtilHelper.getStrData(), npTimeOutUtilHelper.getRetryCount());
        // With a limit of 1, the first firing raises the count to 1 and, since 1 is not below 1,
        // resends the command. A later firing with the count at 2 exceeds the limit and gives up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("超时指令开始执行");
                // The timer stops without resending while no command is being watched.
                if (npTimeOutUtilHelper == null) {
                    NpLog.logAndSave("数据响应完成，去除超时指令");
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                currentRetryCount += 1;
                if (retryMap.containsKey(npTimeOutUtilHelper.getStrData()) && retryMap.get(npTimeOutUtilHelper.getStrData()).intValue() < currentRetryCount) {
                    NpLog.logAndSave("已经超过尝试次数了！,超时");
                    // Giving up still marks the manager's current task done when its after-connect
                    // tasks are unfinished, and advances the sync chain while syncing, so one lost
                    // reply does not stall either.
                    if (!npBleManager.isHasAfterConnectedTaskEnd()) {
                        npBleManager.taskSuccess();
                    }
                    if (npBleManager.isSyncHistoryData()) {
                        syncDataWithFunction();
                    }
                    currentRetryCount = 0;
                    return;
                }
                NpLog.logAndSave("当前尝试次数" + currentRetryCount);
                // The resend is rebuilt from the stored hex string, so it carries the same bytes
                // as the original write.
                npBleManager.privateWriteData(BleUtil.hexStr2Byte(npTimeOutUtilHelper.getStrData()));
            }
        }, npTimeOutUtilHelper.getMilliSecond());
    }

    /**
     * Only replies starting with one of these six bytes end the timeout here; any other reply
     * leaves the timer running so it can resend.
     */
    void setTaskResponse(byte[] data) {
        switch (BleUtil.byte2IntLR(data[0])) {
            case 0x81:
            case 0x82:
            case 0x83:
            case 0xDA:
            case 0xE2:
            case 0x9f:
                resetTimeOutFlag();
                break;
            default:
        }
    }

    /**
     * Lets callers mark the manager's current task done without clearing the reply timer or the
     * retry count.
     */
    public void taskSuccess() {
        npBleManager.taskSuccess();
    }

    /**
     * Cancels every pending runnable on the shared handler, zeroes the retry count and marks the
     * manager's task done; later reply packets can then safely call it again.
     */
    private void resetTimeOutFlag() {
        handler.removeCallbacksAndMessages(null);
        currentRetryCount = 0;
        npBleManager.taskSuccess();
    }

    public void logE(String s) {
        // Adds a "BLE " prefix so these lines can be picked out among the saved NpLog output.
        NpLog.logAndSave("BLE " + s);
    }

    /**
     * Acts on a packet by its first byte; null or empty input is ignored. Most codes only end the
     * reply timeout, while some also push a running transfer on by one step.
     */
    public final void handWithWriteDataFlag(byte[] data) {
        if (data == null || data.length < 1) {
            return;
        }
        int firstData = BleUtil.byte2IntLR(data[0]);
        switch (firstData) {
            // These two codes return without clearing the timer, so their timeout can still
            // resend.
            case 0x1d:
            case 0x11:
                return;
            case 0x13:
                // Clears the step helper's receive buffer so the step history that follows is not
                // merged with older data.
                DevStepUtil.gteInstance().clearReceiveBuffer();
                break;
            case 0x31:
                resetTimeOutFlag();
                break;
            case 0x14:
                resetTimeOutFlag();
                break;
            case 0x60:
                resetTimeOutFlag();
                break;
            // Both branches end the timeout. For subcommand 0x1B the next picture chunk goes out
            // only when data[2..3] is not 0xFFFE (65534), a transfer is active and the begin flag
            // has been set.
            case 0x32:
                if (BleUtil.byte2IntLR(data[1]) != 0x1b) {
                    resetTimeOutFlag();
                } else {
                    resetTimeOutFlag();
                    if (BleUtil.byte2IntLR(data[2], data[3]) != (255 * 256 + 254) && DevImageUtils.getInstance().isTransportIng() && DevImageUtils.isBeginTransport) {
                        DevImageUtils.getInstance().next();
                    }
                }
                break;
            case 0x02:
                resetTimeOutFlag();
                break;
            case 0xd3:
                resetTimeOutFlag();
                break;
            case 0x21:
                resetTimeOutFlag();
                break;
            case 0x05:
                // Clears the weather buffer but leaves the reply timer running.
                GpsLocationHelper.getInstance().clearWeatherBuffer();
                break;
            case 0x68:
            // Ends the timeout and sends the next picture chunk whenever a transfer is active,
            // with no 0xFFFE or begin-flag check.
            case 0x58:
                resetTimeOutFlag();
                if (DevImageUtils.getInstance().isTransportIng()) {
                    DevImageUtils.getInstance().next();
                }
                break;
            case 0x38:
            case 0x39:
                resetTimeOutFlag();
                // Skips the next chunk when data[1..2] is 0xFFFE, when no transfer is active, or
                // when the begin flag is unset.
                if (BleUtil.byte2IntLR(data[1], data[2]) != (255 * 256 + 254) && DevImageUtils.getInstance().isTransportIng() && DevImageUtils.isBeginTransport) {
                    DevImageUtils.getInstance().next();
                }
                break;
            case 0x3c:
                resetTimeOutFlag();
                if (BleUtil.byte2IntLR(data[1], data[2]) != (255 * 256 + 254) && DevImageUtils.getInstance().isTransportIng() && DevImageUtils.isBeginTransport) {
                    // Same checks as 0x38/0x39, but the transfer goes on through nextMap instead
                    // of next.
                    DevImageUtils.getInstance().nextMap();
                }
                break;
            case 0x3a:
            case 0x3b:
                resetTimeOutFlag();
                // QR chunks need only an active QR transfer and a value other than 0xFFFE; the
                // picture begin flag is not checked.
                if (BleUtil.byte2IntLR(data[1], data[2]) != (255 * 256 + 254) && QrCodemageUtils.getInstance().isTransportIng()) {
                    QrCodemageUtils.getInstance().next();
                }
                break;
            case 0x66:
                resetTimeOutFlag();
                // data[3] equal to 1 sends the next contact; any other value only ends the
                // timeout.
                if (BleUtil.byte2IntLR(data[3]) == 0x01) {
                    NpLog.log("下一个联系人");
                    DevContactsUtils.getInstance().next();
                }
                break;
            case 0x5A:
                resetTimeOutFlag();
                // Asks for sport history next, but only when a stored function list exists and
                // marks sport as supported.
                DevFunctionInfoBean deviceFunction = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
                if (deviceFunction != null) {
                    if (deviceFunction.isSupportDeviceSport()) {
                        npBleManager.privateWriteData(DevDataBaleUtils.syncDeviceSportHistory());
                    }
                }
                break;
            case 0x5B:
                resetTimeOutFlag();
                break;
            default:
        }
    }

    /**
     * 同步数据
     */
    private void syncDataWithFunction() {

        // The index grows before it is used, so a chain that starts at -1 first requests offset 0,
        // the current day.
        syncIndex += 1;
        logE("debug===请求历史数据");
        // With no stored list, an empty bean stands in. Whether each phase runs then depends on
        // that bean's default flags, and a false flag falls through to the finish branch.
        DevFunctionInfoBean deviceFunction = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (deviceFunction == null) {
            deviceFunction = new DevFunctionInfoBean();
        }
        if (deviceFunction.isSupportStep() && dataType == TYPE_STEP) {
            logE("步数:" + syncIndex + "/" + needQueryDayCount);
            // The step phase always requests five days, indices 0 to 4: the call that arrives with
            // index 4 requests offset -4, and the next call, at 5, ends the phase.
            if (syncIndex <= 4) {
                logE("debug===继续请求步数数据===>" + syncIndex);
                npBleManager.privateWriteData(DevDataBaleUtils.createHistorySportData(-syncIndex));
            } else {
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_STEP);
                logE("debug===步数请求完成了，开始计算睡眠的数据===>" + syncIndex);
                dataType = TYPE_SLEEP;
                syncIndex = -1;
                needQueryDayCount = DevSleepUtil.getInstance().needQueryDayDataCount();
                if (npBleManager.isSyncHistoryData()) {
                    // Starts the sleep phase at once, then arms a 15 s watchdog that forces the
                    // finish if the chain has not ended by then. This is the only place the
                    // watchdog is armed.
                    syncDataWithFunction();
                    //先取消上一个任务
                    syncWatchdogHandler.removeCallbacksAndMessages(null);
                    //然后开始下一个任务的计时
                    syncWatchdogHandler.postDelayed(() -> {
                        //如果一直没有完成的话，直接结束同步
                        if (isSyncRunning) synHistoryData();
                    }, 15 * 1000);
                }
            }
        } else if (deviceFunction.isSupportSleep() && dataType == TYPE_SLEEP) {
            logE("睡眠" + syncIndex + "/" + needQueryDayCount);
            // The sleep limit is inclusive: a day count of 3 requests indices 0, 1, 2 and 3, four
            // requests in all.
            if (syncIndex <= needQueryDayCount) {
                logE("debug===继续请求睡眠数据===>" + syncIndex);
                npBleManager.privateWriteData(DevDataBaleUtils.createHistorySleepData(-syncIndex));
            } else {
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_SLEEP);
                logE("debug===睡眠请求完成了，开始计算测量的数据" + syncIndex);
                dataType = TYPE_MEASURE;
                syncIndex = -1;
                needQueryDayCount = DevMeasureUtil.getInstance().needQueryDayDataCount(deviceFunction);
                if (npBleManager.isSyncHistoryData()) {
                    syncDataWithFunction();
                }
            }
        } else if ((deviceFunction.isSupportHr() || deviceFunction.isSupportOx() || deviceFunction.isSupportBlood()) && dataType == TYPE_MEASURE) {
            logE("测量" + syncIndex + "/" + needQueryDayCount);
            // The measurement limit is exclusive: a day count of 3 requests indices 0, 1 and 2.
            if (syncIndex < needQueryDayCount) {
                logE("debug===继续请求测量数据===>");
                npBleManager.privateWriteData(DevDataBaleUtils.createHistoryHealthData(-syncIndex));
            } else {
                logE("debug===睡眠请求完成了，开始计算测量的数据" + syncIndex);
                // Measurement uploads are triggered before the phase changes to temperature.
                DevMeasureUtil.getInstance().notifyMeasureUpload();
                dataType = TYPE_TEMP;
                syncIndex = -1;
                needQueryDayCount = DevMeasureUtil.getInstance().needQueryDayDataCountForTemp(deviceFunction);
                if (npBleManager.isSyncHistoryData()) {
                    syncDataWithFunction();
                }

            }
        } else if (deviceFunction.isSupportTemp() && dataType == TYPE_TEMP) {
            logE("体温" + syncIndex + "/" + needQueryDayCount);
            // Also exclusive; with a day count of 0 no temperature request is sent and the next
            // branch runs at once.
            if (syncIndex < needQueryDayCount) {
                logE("debug===继续请求测量数据===>");
                npBleManager.privateWriteData(DevDataBaleUtils.createHistoryTempData(-syncIndex));
            } else {
                // Setting dataType to -1 makes the recursive call land in the finish branch.
                dataType = -1;
                syncIndex = -1;
                if (npBleManager.isSyncHistoryData()) {
                    syncDataWithFunction();
                }
            }
        } else {
            boolean read = SharedPrefereceAudioName.read();
            logE("=================================");
            logE("|=======数据同步完成了============|" + read + ",,是否支持==>" + deviceFunction.isSupportAudio());
            logE("=================================");
            // Sport history is asked for only when the device supports sport and either an audio
            // name has already been saved or the device lacks audio.
            if ((read || !deviceFunction.isSupportAudio()) && deviceFunction.isSupportDeviceSport()) {
                npBleManager.privateWriteData(DevDataBaleUtils.syncDeviceSportHistory());
            }
            synHistoryData();
        }
    }

    /**
     * 历史数据同步结束，通知各项数据刷新
     */
    private void synHistoryData() {
        // Clearing isSyncRunning keeps the 15 s watchdog from running this again. Clearing the sync
        // flag stops later end-of-data packets and timeouts from advancing the chain.
        isSyncRunning = false;
        // Observers refresh every health category here, whether or not its phase ran in this
        // chain.
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_HR);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_OX);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BP);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_SUGAR);//血糖
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_URIC_ACID);//尿酸
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BLOOD_FAT);//血脂
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_TEMP);//体温

        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_PRESSURE);//压力
        // Leaves the index at -1 so that the next chain starts again at the current day.
        syncIndex = -1;
        // With the manager's flag cleared, end-of-data packets and give-up timeouts stop calling
        // syncDataWithFunction.
        npBleManager.setSyncHistoryData(false);
    }

    /**
     * 从设备那里拿到数据后
     * syncIndex表示只是从0开始，包括0
     */
    public void syncHistoryData() {
        // Picks the first supported phase from the stored function list, or from an empty bean
        // when none is stored.
        DevFunctionInfoBean deviceFunction = DevFunctionAndInfoHelper.getInstance().getDeviceFunction();
        if (deviceFunction == null) {
            deviceFunction = new DevFunctionInfoBean();
        }
        logE("先罗列一下设备功能列表:" + deviceFunction.toString());
        if (deviceFunction.isSupportStep()) {
            // The step count is stored but only logged, because the step phase uses its fixed
            // five-day limit.
            needQueryDayCount = DevStepUtil.gteInstance().needQueryDayDataCount();

            dataType = TYPE_STEP;
        } else if (deviceFunction.isSupportSleep()) {
            needQueryDayCount = DevSleepUtil.getInstance().needQueryDayDataCount();
            dataType = TYPE_SLEEP;
        } else if (deviceFunction.isSupportHr() || deviceFunction.isSupportOx() || deviceFunction.isSupportBlood())
            dataType = TYPE_MEASURE;
        LogUtil.e("syncDataWithFunction ==0x83");

        // Set before the first request so the watchdog armed later treats this chain as running.
        // syncIndex is not reset here, so the chain begins at the current day only when the index
        // is -1.
        isSyncRunning = true;
        syncDataWithFunction();

    }

    private void handFindMusic(boolean isOpen) {
        // Only the on request alerts; the off request does nothing here, though the caller has
        // already echoed the reply.
        if (!isOpen) {
            return;
        }
        // Alternating durations in milliseconds handed to the vibrator helper together with -1.
        long[] patter = {500, 2000, 1000, 1500, 500, 1000};

        VibratorUtils.getInstance(MainApplication.getMainApplication()).vibrator(patter, -1);

        SoundPlayUtil.getLostPlayUtil().play();

        // In the background a find notification is posted; in the foreground a toast is shown
        // instead.
        if (!YCUtils.isForeground(MainApplication.getMainApplication())) {
            NotifyUtils.sendFindNotify(MainApplication.getMainApplication());
        } else {
            ToastHelper.getToastHelper().show(R.string.device_is_fond_phone);
        }
    }

}
