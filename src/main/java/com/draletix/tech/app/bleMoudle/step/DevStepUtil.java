/*
 * Parses step frames from a BLE device, saves per-day step totals and uploads hour records to a
 * server. receiveData buffers 17-byte hour frames per date in timeStepDataMap and offers each data
 * hour for upload as it arrives. When an hour-255 end frame arrives, it sorts each buffered date,
 * derives the day totals, saves one StepDataTable per date and clears the buffer.
 * getTotalStepEntity parses a live total frame, saves it as today's record, reports it to the
 * callback and may ask the device for history. Uploads and history requests share one two-minute
 * throttle time in shared preferences, which moves only after a successful upload.
 * getMinuteStepData parses a saved day hex back into hour records.
 */
package com.draletix.tech.app.bleMoudle.step;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.database.step.StepDataSendTable;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.step.StepServiceSendImpl;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceRequestStepTime;
import com.draletix.tech.app.syncData.SyncDataUtil;
import com.draletix.tech.app.utils.StringUtils;
import com.draletix.tech.app.utils.UserUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

import org.json.JSONArray;

/**
 * 计步工具
 */
public class DevStepUtil {
    private static final DevStepUtil instance = new DevStepUtil();
    /**
     * Each hour segment is 13 bytes: hour 1, steps 4, calorie 2, distance 4 and sport time 2. A
     * frame adds a 4-byte date header in front of them.
     */
    private static final int smallPckDateLen = 4 + 9;
    private List<StepDataSendTable> dataByRange;
    private DevStepCallback devStepEntityCallback;
    private StepServiceImpl stepService = StepServiceImpl.getInstance();
    private SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat yyyyMMddHHSmp = new SimpleDateFormat("yyyy-MM-dd HH");
    /**
     * Keyed by yyyy-MM-dd. Records stay here until an hour-255 frame arrives; receiveData then
     * saves every key and empties the map.
     */
    private HashMap<String, List<DevMinuteStepBean>> timeStepDataMap = new HashMap<>();//时间和分段数据
    /**
     * Two minutes, or 120000 ms, measured against the stored request time by both uploadStepData
     * and getTotalStepEntity.
     */
    private static final long timeSpaceStep = 2 * 60 * 1000;
    private DevStepUtil() {
    }

    public static DevStepUtil gteInstance() {
        return instance;
    }

    /**
     * Today's step total. getTotalStepEntity writes it, and so does receiveData when a batch
     * contains today. getTotalStepEntity sends a history request only while it is non-zero.
     */
    private int totalGlobalStep = 0;

    /**
     * Optional listener. Each use checks it for null first, so a null value only skips reporting,
     * and in getTotalStepEntity the history request as well.
     */
    public void setDevTotalStepEntityCallback(DevStepCallback devStepEntityCallback) {
        this.devStepEntityCallback = devStepEntityCallback;
    }

    /**
     * 接收一条计步分段数据，小时为 255 时表示结束，按日期汇总保存
     *
     * @param data 17 字节的分段数据
     * @throws ParseException
     */
    public synchronized void receiveData(byte[] data) throws ParseException {
        if (data == null) {
            return;
        }
        // The length must be 4 + 13: a 4-byte date header plus one 13-byte segment. A frame of any
        // other length is logged and ignored.
        if (data.length != 4 + 13) {
            NpLog.logAndSave("计步分段数据 长度不对 请检查协议");
            return;
        }


        // Byte 0 is not read. Bytes 1 to 3 hold the year offset from 2000, the month and the day,
        // and byte 4 holds the hour.
        int year = 2000 + BleUtil.byte2IntLR(data[1]);
        int month = BleUtil.byte2IntLR(data[2]);
        int day = BleUtil.byte2IntLR(data[3]);
        int hour = BleUtil.byte2IntLR(data[4]);
        String dateStr = String.format("%d-%02d-%02d", year, month, day); // 返回格式为"YYYY-MM-DD"
        String dateTimeStr = String.format("%d-%02d-%02d %02d", year, month, day, hour); // 返回格式为"YYYY-MM-DD HH"

        // An existing list for the date is reused. A new list is only stored by the put that
        // follows.
        List<DevMinuteStepBean> list;
        if (timeStepDataMap.containsKey(dateStr)) {
            list = timeStepDataMap.get(dateStr);
        } else {
            list = new ArrayList<>();
        }

        DevMinuteStepBean devDayMinuteStepEntity = getHourStepData(data);
        devDayMinuteStepEntity.setDateTimeStr(dateStr);
        // getDataIndex matches on getDateTimeStr and hour. A matching entry is overwritten in
        // place; otherwise the record is appended.
        int devDayMinuteStepEntityIndex = getDataIndex(list, devDayMinuteStepEntity);
        if (devDayMinuteStepEntityIndex == -1) {
            list.add(devDayMinuteStepEntity);
        } else {
            list.set(devDayMinuteStepEntityIndex, devDayMinuteStepEntity);
        }
        timeStepDataMap.put(dateStr, list);


        // Today's date is computed once per call and decides below which buffered date counts as
        // today.
        String yyyyMMdd = yyyyMMddSmp.format(new Date());
        // Only data hours are offered for upload. The end marker is not offered, and its dateStr
        // stays unset.
        if (devDayMinuteStepEntity.getHour() != 255) {
            devDayMinuteStepEntity.setDateStr(dateStr);
            // The upload timestamp is the start of the hour in ms, parsed from "yyyy-MM-dd HH" in
            // the default time zone.
            uploadStepData(devDayMinuteStepEntity, yyyyMMddHHSmp.parse(dateTimeStr).getTime());
        }
        // The end marker triggers aggregation of every buffered date, not only the marker's own
        // date.
        if (hour == 255) {
            NpLog.logAndSave("结束数据，可以拼装数据了");
            for (Map.Entry<String, List<DevMinuteStepBean>> t : timeStepDataMap.entrySet()) {
                NpLog.logAndSave("循环处理步数数据====>");
                String k = t.getKey();
                List<DevMinuteStepBean> v = t.getValue();
                //按照数组中每个元素的小时进行排序（小到大的顺序）
                Collections.sort(v, new Comparator<DevMinuteStepBean>() {
                    @Override
                    public int compare(DevMinuteStepBean o1, DevMinuteStepBean o2) {
                        return o1.getHour() - o2.getHour();
                    }
                });
                NpLog.logAndSave("debug===步数每个小时的分段数据:" + new Gson().toJson(v));

                // Day totals come from this date's own end-marker record when it has one,
                // otherwise from summing its hour segments.
                int totalStep = 0;
                int totalCalorie = 0;
                int totalDistanceM = 0;
                DevMinuteStepBean endEntity = null;
                // Example: hours 8 and 9 with 100 and 50 steps and no marker give 150. If a marker
                // with a count of 400 is present, 400 is used instead.
                for (DevMinuteStepBean minuteEntity : v) {
                    if (minuteEntity.getHour() == 255) {
                        endEntity = minuteEntity;
                    } else if (minuteEntity.getHour() >= 0 && minuteEntity.getHour() < 48) {
                        totalStep += minuteEntity.getStepCount();
                        totalCalorie += minuteEntity.getCalorie();
                        totalDistanceM += minuteEntity.getDistanceM();
                    }
                }
                if (endEntity != null) {
                    totalStep = endEntity.getStepCount();
                    totalCalorie = endEntity.getCalorie();
                    totalDistanceM = endEntity.getDistanceM();
                }

                // At two hex characters per byte, each frame's hex is 34 characters. Three records
                // then give 8 + 3 × 26 = 86 characters, the layout getMinuteStepData accepts. The
                // marker's segment is joined too, and getMinuteStepData drops it because its hour
                // is not below 48.
                StringBuilder stringBuilder = new StringBuilder();
                int totalSportTime = 0;
                if (v.size() > 0) {
                    // 开头 4 字节的日期头只取一次，后面拼接各分段的内容
                    stringBuilder.append(v.get(0).getBleHexStr().substring(0, 8));
                    for (DevMinuteStepBean minuteEntity : v) {
                        // Sport time is always summed from data hours, even when a marker exists,
                        // unlike steps, calories and distance.
                        if (minuteEntity.getHour() >= 0 && minuteEntity.getHour() < 48) {
                            totalSportTime += minuteEntity.getSportTime();
                        }
                        stringBuilder.append(minuteEntity.getBleHexStr().substring(8));
                    }
                }

                StepDataTable saveUserStepEntity = new StepDataTable();
                saveUserStepEntity.setDistance(totalDistanceM);
                saveUserStepEntity.setCalorie(totalCalorie);
                saveUserStepEntity.setSportTime(totalSportTime);
                saveUserStepEntity.setDateStr(k);
                saveUserStepEntity.setUid(UserUtil.getUid());
                // dataId is date_uid, one key per user and day.
                saveUserStepEntity.setDataId(saveUserStepEntity.getDateStr() + "_" + saveUserStepEntity.getUid());
                saveUserStepEntity.setSync(false);
                // Midnight of the buffered date in the default time zone, stored in seconds.
                saveUserStepEntity.setDate(yyyyMMddSmp.parse(k).getTime() / 1000);
                saveUserStepEntity.setBleHexStr(stringBuilder.toString());

                // For today, the total also replaces totalGlobalStep and is passed to
                // onCurrentStep before the save.
                if (saveUserStepEntity.getDateStr().equals(yyyyMMdd)) {
                    totalGlobalStep = totalStep;
                    if (devStepEntityCallback != null) {
                        devStepEntityCallback.onCurrentStep(totalStep);
                    }
                    saveUserStepEntity.setStep(totalGlobalStep);
                } else {
                    saveUserStepEntity.setStep(totalStep);
                }

                NpLog.logAndSave("debug===>步数的统计数据" + saveUserStepEntity.toString());

                // Today's record is saved even when its step count is 0, and the sync-finished and
                // hour-refresh notifications follow. Other days are saved only when the step count
                // is positive.
                if (saveUserStepEntity.getDateStr().equals(yyyyMMdd)) {

                    NpLog.logAndSave( "步数===是今天的步数数据,通知更新今天的步数历史");
                    LogUtil.e("步数======>>" + "通知更新今天的步数历史saveData===>" + saveUserStepEntity);
                    stepService.saveData(saveUserStepEntity);

                    SyncDataUtil.getInstance().notifyDataSyncFinish(ObjType.REFRESH_STEP);//这里要通知当前 已经同步完毕 可以更新UI 了
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_STEP_HOUR_DATA);

                } else {
                    if (saveUserStepEntity.getStep() > 0) {
                        NpLog.logAndSave("步数===准备上传的非今天步数数据是:" + new Gson().toJson(saveUserStepEntity));
                        LogUtil.e("步数======>>" + "准备上传的非今天步数数据是saveData===>" + saveUserStepEntity);
                        stepService.saveData(saveUserStepEntity);
                    }
                }
            }
            // Clearing ends the batch. Without it, the next marker would save these dates again.
            timeStepDataMap.clear();
        }
    }

    /**
     * Uploads one hour record when the throttle and login checks pass, and either the hour has no
     * sent record in the last seven days or it is the current hour.
     */
    private void uploadStepData(DevMinuteStepBean devDayMinuteStepEntity, long timeStamp) {
        Long requestStepTime = SharedPrefereceRequestStepTime.read();
        if (requestStepTime == null) {
            requestStepTime = 0L;
        }
        // All of these must hold: a non-zero step count, more than 2 minutes since the stored
        // request time (a missing time counts as 0), a connected device, a true
        // SharedPrefereceIsHasRealBloodPressure flag and a stored login. The stored time moves
        // only 3 seconds after a successful upload, so several frames that arrive close together
        // can each pass.
        if (devDayMinuteStepEntity.getStepCount() != 0 && System.currentTimeMillis() - requestStepTime > timeSpaceStep && NpBleManager.getInstance().isConnected()
                && SharedPrefereceIsHasRealBloodPressure.read() && SharedPrefereceAuthLogin.read() != null) {
            // 最近七天已上传的记录
            String startLocalDate = yyyyMMddSmp.format(DateTimeUtils.getTheDayAfterDate(new Date(), -6));
            // Reloaded on every upload so it matches the current window and sent records.
            dataByRange = StepServiceSendImpl.getInstance().findDataByRange(UserUtil.getUid(), startLocalDate, yyyyMMddSmp.format(System.currentTimeMillis()));
            // The window runs from six days before today through today. With no sent records in
            // that window, the record is uploaded without the per-hour check.
            if (dataByRange != null && dataByRange.size() != 0) {
                String currDateHour = devDayMinuteStepEntity.getDateStr() + " " + devDayMinuteStepEntity.getHour();
                HashMap<String, StepDataSendTable> timeAndSidMap = new HashMap<>();
                HashMap<String, StepDataSendTable> todayTimeAndSidMap = new HashMap<>();
                for (StepDataSendTable stepDataTable : dataByRange) {
                    timeAndSidMap.put(stepDataTable.getDateHourStr(), stepDataTable);
                    // Only the key for the current date and unpadded current hour lands here; for
                    // hour 7 that is the date followed by " 7".
                    if (stepDataTable.getDateHourStr().equals(new SimpleDateFormat("yyyy-MM-dd H").format(System.currentTimeMillis()))) {
                        todayTimeAndSidMap.put(stepDataTable.getDateHourStr(), stepDataTable);
                    }
                }
                // Upload when this date and hour has no sent record, or when the key equals the
                // current date and unpadded hour. currDateHour uses the unpadded hour too, like
                // keys written by toSaveStepSendData.
                if (!timeAndSidMap.containsKey(currDateHour) || todayTimeAndSidMap.containsKey(currDateHour)) {
                    UpdateStep2Service(devDayMinuteStepEntity, timeStamp);
                }
            } else {
                UpdateStep2Service(devDayMinuteStepEntity, timeStamp);
            }
        }
    }

    /**
     * Sends the hour start time, steps, an empty JSON array, sport time, calorie and distance.
     * Only a result code of 0 records the hour as sent.
     */
    private void UpdateStep2Service(DevMinuteStepBean devDayMinuteStepEntity, long timeStamp) {
        try {
            // Midnight of the record's date in ms; the sent record stores it in seconds.
            long recordDateTime = Objects.requireNonNull(yyyyMMddSmp.parse(devDayMinuteStepEntity.getDateStr())).getTime();
            StringUtils.uploadStepData(timeStamp, devDayMinuteStepEntity.getStepCount(), new JSONArray(), devDayMinuteStepEntity.getSportTime(),
                    devDayMinuteStepEntity.getCalorie(), devDayMinuteStepEntity.getDistanceM(),
                    result -> {
                        if (result.getCode() == 0) {
                            // The key is dateStr, a space and the unpadded hour, the same form
                            // uploadStepData looks up.
                            toSaveStepSendData(devDayMinuteStepEntity, recordDateTime, devDayMinuteStepEntity.getDateStr(), devDayMinuteStepEntity.getDateStr() + " " + devDayMinuteStepEntity.getHour());
                            // The save 3 seconds later runs on the main Looper. Only that save
                            // moves the throttle time.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                SharedPrefereceRequestStepTime.save(System.currentTimeMillis());
                            }, 3000);
                        }
                    });
        } catch (ParseException e) {
            // A dateStr that does not parse becomes an unchecked exception that rises through
            // uploadStepData into receiveData.
            throw new RuntimeException(e);
        }
    }

    /**
     * dataId is date_uid and is the same for every hour of that date; dateHourStr carries the hour
     * that uploadStepData keys its lookup on.
     */
    private void toSaveStepSendData(DevMinuteStepBean devDayMinuteStepEntity, Long recordDateTime, String dateStr, String dateHourStr) {
        StepDataSendTable stepDataTable = new StepDataSendTable();
        stepDataTable.setDateStr(dateStr);
        stepDataTable.setDateHourStr(dateHourStr);
        stepDataTable.setUid(UserUtil.getUid());
        stepDataTable.setDataId(stepDataTable.getDateStr() + "_" + stepDataTable.getUid());
        stepDataTable.setSync(false);
        stepDataTable.setSportTime(devDayMinuteStepEntity.getSportTime());
        stepDataTable.setDate(recordDateTime / 1000);
        stepDataTable.setStep(devDayMinuteStepEntity.getStepCount());
        StepServiceSendImpl.getInstance().saveData(stepDataTable);
    }

    //获取总步数
    public DevDayStepBean getTotalStepEntity(byte[] arrByte) {
        // When byte 1 is not 1, this stays a default bean and is still passed to onTotalStep and
        // returned.
        DevDayStepBean devTotalStepEntity = new DevDayStepBean();
        // Byte 1 flags valid data. Only the value 1 parses bytes 2 to 15, so a valid frame needs
        // at least 16 bytes, and every frame needs at least 2.
        int effectiveDataType = BleUtil.byte2IntLR(arrByte[1]);
        if (effectiveDataType == 1) {/*有效数据*/
            long timestamp = System.currentTimeMillis();
            long timeStamp = timestamp / 1000;
            devTotalStepEntity.setDate(timeStamp);
            devTotalStepEntity.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(timestamp));
            devTotalStepEntity.setStep(BleUtil.byte2IntLR(arrByte[2], arrByte[3], arrByte[4], arrByte[5]));
            devTotalStepEntity.setCalorie(BleUtil.byte2IntLR(arrByte[6], arrByte[7]));
            devTotalStepEntity.setDistance(BleUtil.byte2IntLR(arrByte[8], arrByte[9], arrByte[10], arrByte[11]));
            // Sport time arrives as four bytes and is divided by 60 with integer division; for
            // example, 150 becomes 2.
            devTotalStepEntity.setSportTime(BleUtil.byte2IntLR(arrByte[12], arrByte[13], arrByte[14], arrByte[15]) / 60);

            totalGlobalStep = devTotalStepEntity.getStep();

            String yyyyMMdd = yyyyMMddSmp.format(new Date());

            //存储总步数数据
            StepDataTable saveUserStepEntity = StepServiceImpl.getInstance().findTodayStepData(UserUtil.getUid());
            NpLog.logAndSave("当天历史步数数据==" + new Gson().toJson(saveUserStepEntity));
            if (saveUserStepEntity == null) {
                saveUserStepEntity = new StepDataTable();
            }
            saveUserStepEntity.setDateStr(yyyyMMdd);
            saveUserStepEntity.setUid(UserUtil.getUid());
            saveUserStepEntity.setDataId(saveUserStepEntity.getDateStr() + "_" + saveUserStepEntity.getUid());
            saveUserStepEntity.setDistance(devTotalStepEntity.getDistance());
            saveUserStepEntity.setCalorie(devTotalStepEntity.getCalorie());
            saveUserStepEntity.setSportTime(devTotalStepEntity.getSportTime());
            saveUserStepEntity.setStep(totalGlobalStep);
            saveUserStepEntity.setDate(timeStamp);
            LogUtil.e("步数======>>" + "解析主动上报的步数总数据saveData===>" + devTotalStepEntity);
            StepServiceImpl.getInstance().saveData(saveUserStepEntity);
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_STEP);

        }

        // Reporting and the history request both depend on a callback; with none set, a valid
        // frame is only saved.
        if (this.devStepEntityCallback != null) {
            this.devStepEntityCallback.onTotalStep(devTotalStepEntity);
            // 两分钟内不重复请求历史运动数据
            Long requestStepTime = SharedPrefereceRequestStepTime.read();
            if (requestStepTime == null) {
                requestStepTime = 0L;
            }
            // When this frame was not valid data, totalGlobalStep can still hold a value from an
            // earlier frame or batch. The remaining checks are the same as uploadStepData's.
            if (this.totalGlobalStep != 0 && System.currentTimeMillis() - requestStepTime > timeSpaceStep
                    && NpBleManager.getInstance().isConnected() && SharedPrefereceIsHasRealBloodPressure.read() && SharedPrefereceAuthLogin.read() != null) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistorySportData(0));
            }
        }
        return devTotalStepEntity;
    }

    public void clearReceiveBuffer() {
    }

    /**
     * Byte 0 is not read. The month and day are zero-padded; for example, 3 and 9 become "03" and
     * "09" after the year.
     */
    public static String getDate(byte[] bleArr) {
        byte year = bleArr[1];
        int dataYear = 2000 + BleUtil.byte2IntLR(year);

        byte month = bleArr[2];
        int dataMonth = BleUtil.byte2IntLR(month);

        byte day = bleArr[3];
        int dataDay = BleUtil.byte2IntLR(day);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dataYear).append("-").append(String.format("%02d", dataMonth)).append("-").append(String.format("%02d", dataDay));
        return stringBuilder.toString();
    }

    /**
     * 查询步数需要几天
     *
     * @return
     */
    public int needQueryDayDataCount() {
        // The user's latest saved day. Its date is in seconds, hence the × 1000.
        StepDataTable lastData = stepService.findLast(UserUtil.getUid());
        if (lastData == null) {
            return 3;
        }
        Date stepDate = new Date(lastData.getDate() * 1000);
        NpLog.logAndSave("debg===最后一次步数的记录日期是:" + new SimpleDateFormat("yyyy-MM-dd").format(stepDate));
        int daysBetween = DateTimeUtils.daysBetween(new Date(), stepDate);
        NpLog.logAndSave("debug==两个日期相差多少天===>" + daysBetween);
        // Values above 3 become 3, and 0 becomes 1. For example, 5 gives 3, 2 stays 2 and 0 gives
        // 1.
        daysBetween = daysBetween > 3 ? 3 : daysBetween;
        if (daysBetween == 0) {
            daysBetween = 1;
        }
        NpLog.logAndSave("debug==实际需要请求天数===>" + daysBetween);
        return daysBetween;
    }

    //根据时间和时间序号判断是否有该数据，如果有，返回index，没有就是-1
    private int getDataIndex(List<DevMinuteStepBean> list, DevMinuteStepBean entity) {
        // Returns the first index whose getDateTimeStr matches ignoring case and whose hour is
        // equal.
        int hasIndex = -1;
        if (list == null || list.size() < 1) {
            return hasIndex;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDateTimeStr().equalsIgnoreCase(entity.getDateTimeStr())
                    && list.get(i).getHour() == entity.getHour()) {
                return i;
            }
        }
        return hasIndex;
    }

    /**
     * Reads the 17-byte frame: hour at byte 4, steps at 5 to 8, calorie at 9 to 10, distance at 11
     * to 14 and sport time at 15 to 16. The hex keeps the whole frame, date header included.
     * dateStr is not set here.
     */
    private DevMinuteStepBean getHourStepData(byte[] dta) {
        DevMinuteStepBean entity = new DevMinuteStepBean();
        entity.setHour(BleUtil.byte2IntLR(dta[4]));
        entity.setStepCount(BleUtil.byte2IntLR(dta[5], dta[6], dta[7], dta[8]));
        entity.setCalorie(BleUtil.byte2IntLR(dta[9], dta[10]));
        entity.setDistanceM(BleUtil.byte2IntLR(dta[11], dta[12], dta[13], dta[14]));
        entity.setSportTime(BleUtil.byte2IntLR(dta[15], dta[16]));
        entity.setDateTimeStr(entity.getDateTimeStr());
        entity.setBleHexStr(BleUtil.byte2HexStr(dta));
        return entity;
    }

    /**
     * Expects an 8-character header followed by 26 characters for each segment.
     */
    public static List<DevMinuteStepBean> getMinuteStepData(String bleArr) {

        List<DevMinuteStepBean> list = new ArrayList<>();
        NpLog.logAndSave("debug==解析的ble数据是:::===>" + bleArr);
        // 4 字节日期头 + 若干个 13 字节的分段
        if (TextUtils.isEmpty(bleArr) || (bleArr.length() - 8) % (2 * smallPckDateLen) != 0) {
            NpLog.logAndSave("数据不符合格式！！！");
            return list;
        }
        byte[] arrByte = BleUtil.hexStr2Byte(bleArr);
        int segmentCount = (arrByte.length - 4) / smallPckDateLen;
        // getDate reads only bytes 1 to 3 of this header.
        byte[] dateArr = new byte[4];
        System.arraycopy(arrByte, 0, dateArr, 0, dateArr.length);
        String dateStr = getDate(dateArr);

        for (int i = 0; i < segmentCount; i++) {
            byte[] dta = new byte[smallPckDateLen];
            // Segment i starts at byte 4 + 13 × i. Its field offsets are those of getHourStepData,
            // shifted down by 4.
            System.arraycopy(arrByte, 4 + i * smallPckDateLen, dta, 0, dta.length);
            DevMinuteStepBean entity = new DevMinuteStepBean();
            entity.setHour(BleUtil.byte2IntLR(dta[0]));
            entity.setStepCount(BleUtil.byte2IntLR(dta[1], dta[2], dta[3], dta[4]));
            entity.setCalorie(BleUtil.byte2IntLR(dta[5], dta[6]));
            entity.setDistanceM(BleUtil.byte2IntLR(dta[7], dta[8], dta[9], dta[10]));
            entity.setSportTime(BleUtil.byte2IntLR(dta[11], dta[12]));
            entity.setDateStr(dateStr);
            entity.setDateTimeStr(entity.getDateTimeStr());
            // 只保留有效小时且有步数的分段
            if (entity.getHour() >= 0 && entity.getHour() < 48 && entity.getStepCount() > 0) {
                list.add(entity);
            }
        }
        return list;
    }
}
