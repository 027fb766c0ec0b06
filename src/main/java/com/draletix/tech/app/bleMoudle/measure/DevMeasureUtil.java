package com.draletix.tech.app.bleMoudle.measure;

import com.draletix.tech.app.activity.history.body_fat.BodyFatDataTable;
import com.draletix.tech.app.activity.history.body_fat.BodyFatServiceImpl;
import com.draletix.tech.app.activity.history.relatives.Lite.DatabaseLonLatManager;
import com.draletix.tech.app.activity.home.mine.bean.DeviceLoginBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.database.DbCfgUtil;
import com.draletix.tech.app.database.UricAcid.UricAcidDataTable;
import com.draletix.tech.app.database.UricAcid.UricAcidServiceImpl;
import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.bloodFat.BloodFatDataTable;
import com.draletix.tech.app.database.bloodFat.BloodFatServiceImpl;
import com.draletix.tech.app.database.bloodSugar.BloodSugarDataTable;
import com.draletix.tech.app.database.bloodSugar.BloodSugarServiceImpl;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxServiceImpl;
import com.draletix.tech.app.database.pressure.PressureDataTable;
import com.draletix.tech.app.database.pressure.PressureServiceImpl;
import com.draletix.tech.app.database.temp.TempDataTable;
import com.draletix.tech.app.database.temp.TempServiceImpl;
import com.draletix.tech.app.observer.ObjObserver;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import torroTo.BaseCommon.util.common.DateTimeUtils;

import npLog.nopointer.core.NpLog;

import npble.nopointer.util.BleUtil;

/**
 * 测量工具: decodes the watch's measurement packets and stores them in the tables the history
 * screens read. Times are Unix seconds, 4 bytes big-endian; multi-byte values are big-endian.
 * <ul>
 * <li>History (0x96, 0x98, 0x99, 0x9A, 0x9B, 0x32 0x27, 0x32 0x2C): a header with a 2-byte packet
 * sequence, then fixed-size records; a sequence of 0xFFFF ends the transfer. An all-zero record is
 * padding.
 * 0x96: time, hr, ox, bpH, bpL. 0x9A: time, temperature x10 (2). 0x98: time, glucose x10 mmol/L (2).
 * 0x99: time, uric acid umol/L (2). 0x9B: time, blood fat x100 mmol/L (2). 0x32 0x27: time, stress
 * index (1). 0x32 0x2C: time, latitude, longitude (signed x1000000, 4 each).</li>
 * <li>Real time: 0xE0 type state (1 started, 0 stopped), 0xE1 type hr ox bpH bpL, 0xEA state,
 * 0xEB temperature x10 (2), 0x97 hr ox bpH bpL (the values the watch shows now).</li>
 * <li>Body fat 0x24: kind (0 history, 1 latest), time, then 2-byte values x10: weight, BMI, fat
 * rate, fat mass, muscle, water, protein, bone mass, skeletal muscle, then basal metabolism (2),
 * visceral fat (1), body age (1), sbc x10 (2; stored as a whole number, which its readers parse).</li>
 * </ul>
 * A real-time measurement is saved when the watch reports it stopped.
 */
public class DevMeasureUtil {
    private static final DevMeasureUtil instance = new DevMeasureUtil();
    private static final int END_SEQ = 0xFFFF;
    private final List<DevMeasureCallback> callbacks = new CopyOnWriteArrayList<>();
    private final SimpleDateFormat yyyyMMddHHmmssSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The measurement running on the watch and its latest reading; null when none runs.
     */
    private MeasureType currentType;
    private DevMeasureBean lastMeasureBean;

    private DevMeasureUtil() {
    }

    public static DevMeasureUtil getInstance() {
        return instance;
    }

    public void registerCallback(DevMeasureCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallback(DevMeasureCallback callback) {
        callbacks.remove(callback);
    }

    // ---------------- real time ----------------

    /**
     * 0xE0 type state. Any other packet (0x52: the watch opened its camera) means the watch left
     * its measuring screen, so a running measurement ends.
     */
    public void getMeasureState(byte[] data) {
        if (BleUtil.byte2IntLR(data[0]) != 0xE0) {
            if (currentType != null) {
                stopMeasure(currentType);
            }
            return;
        }
        if (data.length < 3) {
            return;
        }
        MeasureType type = MeasureType.valueOfType(BleUtil.byte2IntLR(data[1]));
        if (type == null) {
            return;
        }
        if (BleUtil.byte2IntLR(data[2]) == 1) {
            startMeasure(type);
        } else {
            stopMeasure(type);
        }
    }

    /**
     * 0xE1 type hr ox bpH bpL.
     */
    public void getRealMeasureEntity(byte[] data) {
        if (data.length < 6) {
            return;
        }
        MeasureType type = MeasureType.valueOfType(BleUtil.byte2IntLR(data[1]));
        if (type == null) {
            return;
        }
        DevMeasureBean bean = new DevMeasureBean();
        bean.setType(type);
        bean.setIntHr(BleUtil.byte2IntLR(data[2]));
        bean.setIntOx(BleUtil.byte2IntLR(data[3]));
        bean.setIntBpH(BleUtil.byte2IntLR(data[4]));
        bean.setIntBpL(BleUtil.byte2IntLR(data[5]));
        measuring(bean);
    }

    /**
     * 0xEA state: 1 started, 0 stopped.
     */
    public void getTempMeasureState(byte[] data) {
        if (data.length < 2) {
            return;
        }
        if (BleUtil.byte2IntLR(data[1]) == 1) {
            startMeasure(MeasureType.TEMP);
        } else {
            stopMeasure(MeasureType.TEMP);
        }
    }

    /**
     * 0xEB temperature x10, e.g. 01 68 is 36.0 °C.
     */
    public void getRealMeasureTempEntity(byte[] data) {
        if (data.length < 3) {
            return;
        }
        DevMeasureBean bean = new DevMeasureBean();
        bean.setType(MeasureType.TEMP);
        bean.setTemp(BleUtil.byte2IntLR(data[1], data[2]) / 10f);
        measuring(bean);
    }

    /**
     * 0x97 hr ox bpH bpL: the reading the watch shows now, stored at the current time.
     */
    public void receiveShowData(byte[] data) {
        if (data.length < 5) {
            return;
        }
        DevMeasureBean bean = new DevMeasureBean();
        bean.setType(MeasureType.HR_OX_BLOOD);
        bean.setDate(System.currentTimeMillis() / 1000);
        bean.setIntHr(BleUtil.byte2IntLR(data[1]));
        bean.setIntOx(BleUtil.byte2IntLR(data[2]));
        bean.setIntBpH(BleUtil.byte2IntLR(data[3]));
        bean.setIntBpL(BleUtil.byte2IntLR(data[4]));
        saveMeasure(bean);
        notifyMeasureRefresh(bean);
    }

    private void startMeasure(MeasureType type) {
        NpLog.logAndSave("测量开始:" + type);
        currentType = type;
        lastMeasureBean = null;
        for (DevMeasureCallback callback : callbacks) {
            callback.onStartMeasure(type);
        }
    }

    private void measuring(DevMeasureBean bean) {
        if (currentType == null) {
            currentType = bean.getType();
        }
        bean.setDate(System.currentTimeMillis() / 1000);
        lastMeasureBean = bean;
        for (DevMeasureCallback callback : callbacks) {
            callback.onMeasuring(bean);
        }
    }

    /**
     * Saves and reports the last reading of the stopped measurement, then reports the stop.
     */
    private void stopMeasure(MeasureType type) {
        NpLog.logAndSave("测量结束:" + type);
        DevMeasureBean result = lastMeasureBean;
        currentType = null;
        lastMeasureBean = null;
        if (result != null) {
            saveMeasure(result);
            notifyMeasureRefresh(result);
            for (DevMeasureCallback callback : callbacks) {
                callback.onMeasureResult(result);
            }
        }
        for (DevMeasureCallback callback : callbacks) {
            callback.onStopMeasure(type);
        }
    }

    private void notifyMeasureRefresh(DevMeasureBean bean) {
        if (bean.getType() == MeasureType.TEMP) {
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_TEMP);
            return;
        }
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_HR);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_OX);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BP);
        notifyMeasureUpload();
    }

    /**
     * After new heart-rate, oxygen and blood-pressure records are stored (a measurement, or every
     * day of the history sync's measure phase): HealthFragment uploads them for a signed-in user
     * whose watch measures real blood pressure.
     */
    public void notifyMeasureUpload() {
        if (SharedPrefereceIsHasRealBloodPressure.read() && SharedPrefereceAuthLogin.read() != null) {
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_HR_UPLOAD);
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_OX_UPLOAD);
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_MSG_BP_READ);
        }
    }

    // ---------------- history ----------------

    /**
     * 0x96: records of time, hr, ox, bpH, bpL (8 bytes) after the 3-byte header.
     */
    public void receiveHistoryData(byte[] data) {
        for (int i = 3; i + 8 <= data.length; i += 8) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            DevMeasureBean bean = new DevMeasureBean();
            bean.setType(MeasureType.HR_OX_BLOOD);
            bean.setDate(time);
            bean.setIntHr(BleUtil.byte2IntLR(data[i + 4]));
            bean.setIntOx(BleUtil.byte2IntLR(data[i + 5]));
            bean.setIntBpH(BleUtil.byte2IntLR(data[i + 6]));
            bean.setIntBpL(BleUtil.byte2IntLR(data[i + 7]));
            saveMeasure(bean);
        }
    }

    /**
     * 0x9A: records of time and temperature x10 (6 bytes) after the 3-byte header.
     */
    public void receiveTempHistoryData(byte[] data) {
        for (int i = 3; i + 6 <= data.length; i += 6) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            DevMeasureBean bean = new DevMeasureBean();
            bean.setType(MeasureType.TEMP);
            bean.setDate(time);
            bean.setTemp(BleUtil.byte2IntLR(data[i + 4], data[i + 5]) / 10f);
            saveMeasure(bean);
        }
    }

    /**
     * 0x98: glucose x10 mmol/L, stored as sent: its readers divide by 10.
     */
    public void receiveSugarData(byte[] data) {
        for (int i = 3; i + 6 <= data.length; i += 6) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            BloodSugarDataTable table = new BloodSugarDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr(time));
            table.setUid(UserUtil.getUid());
            table.setDataId(table.getDateTimeStr() + "_" + table.getUid());
            table.setNumber(String.valueOf(BleUtil.byte2IntLR(data[i + 4], data[i + 5])));
            BloodSugarServiceImpl.getInstance().saveData(table);
        }
        notifyAtEnd(data, ObjType.REFRESH_SUGAR);
    }

    /**
     * 0x99: uric acid in umol/L.
     */
    public void receiveUricAcidData(byte[] data) {
        for (int i = 3; i + 6 <= data.length; i += 6) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            UricAcidDataTable table = new UricAcidDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr(time));
            table.setUid(UserUtil.getUid());
            table.setDataId(table.getDateTimeStr() + "_" + table.getUid());
            table.setNumber(String.valueOf(BleUtil.byte2IntLR(data[i + 4], data[i + 5])));
            UricAcidServiceImpl.getInstance().saveData(table);
        }
        notifyAtEnd(data, ObjType.REFRESH_URIC_ACID);
    }

    /**
     * 0x9B: blood fat x100 mmol/L.
     */
    public void receiveBloodFatData(byte[] data) {
        for (int i = 3; i + 6 <= data.length; i += 6) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            BloodFatDataTable table = new BloodFatDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr(time));
            table.setUid(UserUtil.getUid());
            table.setDataId(table.getDateTimeStr() + "_" + table.getUid());
            table.setNumber(decimal(BleUtil.byte2IntLR(data[i + 4], data[i + 5]), 100f, "%.2f"));
            BloodFatServiceImpl.getInstance().saveData(table);
        }
        notifyAtEnd(data, ObjType.REFRESH_BLOOD_FAT);
    }

    /**
     * 0x32 0x2C: records of time, latitude and longitude (signed, x1000000; 12 bytes) after the
     * 4-byte header. Positions newer than the newest stored one are added for the location screens.
     */
    public void getWatchLatLonState(byte[] data) {
        if (data.length < 4) {
            return;
        }
        List<DeviceLoginBean.DataBean.RowsBean> stored = DatabaseLonLatManager.getInstance().getQueryAll(DeviceLoginBean.DataBean.RowsBean.class);
        long newest = stored.isEmpty() ? 0 : stored.get(stored.size() - 1).getTime();
        for (int i = 4; i + 12 <= data.length; i += 12) {
            long time = readTime(data, i);
            if (time <= newest) {
                continue;
            }
            DeviceLoginBean.DataBean.RowsBean row = new DeviceLoginBean.DataBean.RowsBean();
            row.setTime(time);
            row.setLat(String.valueOf(BleUtil.byte2IntLR(data[i + 4], data[i + 5], data[i + 6], data[i + 7]) / 1000000d));
            row.setLon(String.valueOf(BleUtil.byte2IntLR(data[i + 8], data[i + 9], data[i + 10], data[i + 11]) / 1000000d));
            DbCfgUtil.getDbCfgUtil().getLiteOrm().save(row);
            newest = time;
        }
        if (BleUtil.byte2IntLR(data[2], data[3]) == END_SEQ) {
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BLE_LON_LAT);
        }
    }

    /**
     * 0x32 0x27: records of time and stress index (5 bytes) after the 4-byte header.
     */
    public void receivePressureData(byte[] data) {
        for (int i = 4; i + 5 <= data.length; i += 5) {
            long time = readTime(data, i);
            if (time == 0) {
                continue;
            }
            PressureDataTable table = new PressureDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr(time));
            table.setUid(UserUtil.getUid());
            table.setDataId(table.getDateTimeStr() + "_" + table.getUid());
            table.setNumber(String.valueOf(BleUtil.byte2IntLR(data[i + 4])));
            PressureServiceImpl.getInstance().saveData(table);
        }
        if (BleUtil.byte2IntLR(data[2], data[3]) == END_SEQ) {
            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_PRESSURE);
        }
    }

    /**
     * 0x24 body fat; see the class comment for the layout. A time of 0 or 0xFFFFFFFF means the
     * watch has no record.
     */
    public void receiveBodyFatData(byte[] data) {
        if (data.length < 30) {
            return;
        }
        long time = readTime(data, 2);
        if (time == 0 || time == 0xFFFFFFFFL) {
            return;
        }
        BodyFatDataTable table = new BodyFatDataTable();
        table.setDate(time);
        table.setDateTimeStr(dateTimeStr(time));
        table.setUid(UserUtil.getUid());
        table.setDataId(table.getDateTimeStr() + "_" + table.getUid());
        int i = 6;
        table.setWeight(tenths(data, i));
        table.setBmi(tenths(data, i += 2));
        table.setBfp(tenths(data, i += 2));
        table.setBfm(tenths(data, i += 2));
        table.setMuscle(tenths(data, i += 2));
        table.setWater(tenths(data, i += 2));
        table.setProtein(tenths(data, i += 2));
        table.setBmc(tenths(data, i += 2));
        table.setSkeletalMuscleMass(tenths(data, i += 2));
        i += 2;
        table.setBasalMetabolism(String.valueOf(BleUtil.byte2IntLR(data[i], data[i + 1])));
        table.setFc(String.valueOf(BleUtil.byte2IntLR(data[i + 2])));
        table.setBw(String.valueOf(BleUtil.byte2IntLR(data[i + 3])));
        table.setSbc(String.valueOf(BleUtil.byte2IntLR(data[i + 4], data[i + 5]) / 10));
        BodyFatServiceImpl.getInstance().saveData(table);
        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BODY_FAT);
    }

    /**
     * Days of measurement history to ask for: 0 when the watch measures none of heart rate,
     * oxygen or blood pressure, else the days since the newest stored record, at least 1 and at
     * most 3 (3 with nothing stored).
     */
    public int needQueryDayDataCount(DevFunctionInfoBean deviceFunction) {
        if (!deviceFunction.isSupportHr() && !deviceFunction.isSupportOx() && !deviceFunction.isSupportBlood()) {
            return 0;
        }
        String uid = UserUtil.getUid();
        long last = 0;
        HrDataTable hr = HrServiceImpl.getInstance().findLast(uid);
        OxDataTable ox = OxServiceImpl.getInstance().findLast(uid);
        BloodDataTable bp = BloodServiceImpl.getInstance().findLast(uid);
        if (hr != null) last = Math.max(last, hr.getDate());
        if (ox != null) last = Math.max(last, ox.getDate());
        if (bp != null) last = Math.max(last, bp.getDate());
        return daysToQuery(last);
    }

    /**
     * Same rule for temperature history; 0 when the watch has no thermometer.
     */
    public int needQueryDayDataCountForTemp(DevFunctionInfoBean deviceFunction) {
        if (!deviceFunction.isSupportTemp()) {
            return 0;
        }
        TempDataTable last = TempServiceImpl.getInstance().findLast(UserUtil.getUid());
        return daysToQuery(last == null ? 0 : last.getDate());
    }

    private int daysToQuery(long lastSeconds) {
        if (lastSeconds == 0) {
            return 3;
        }
        int days = DateTimeUtils.daysBetween(new Date(), new Date(lastSeconds * 1000L));
        return Math.max(1, Math.min(3, days));
    }

    // ---------------- storage ----------------

    /**
     * Stores the non-zero values of a reading: heart rate, oxygen, blood pressure (both sides
     * needed) or temperature. One row per table and minute: a later reading of the same minute
     * replaces the earlier one.
     */
    private void saveMeasure(DevMeasureBean bean) {
        long time = bean.getDate() - bean.getDate() % 60;
        String dateTimeStr = dateTimeStr(time);
        String uid = UserUtil.getUid();
        String dataId = dateTimeStr + "_" + uid;
        if (bean.getIntHr() > 0) {
            HrDataTable table = new HrDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr);
            table.setUid(uid);
            table.setDataId(dataId);
            table.setNumber(String.valueOf(bean.getIntHr()));
            HrServiceImpl.getInstance().saveData(table);
        }
        if (bean.getIntOx() > 0) {
            OxDataTable table = new OxDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr);
            table.setUid(uid);
            table.setDataId(dataId);
            table.setNumber(String.valueOf(bean.getIntOx()));
            OxServiceImpl.getInstance().saveData(table);
        }
        if (bean.getIntBpH() > 0 && bean.getIntBpL() > 0) {
            BloodDataTable table = new BloodDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr);
            table.setUid(uid);
            table.setDataId(dataId);
            table.setBpH(String.valueOf(bean.getIntBpH()));
            table.setBpL(String.valueOf(bean.getIntBpL()));
            BloodServiceImpl.getInstance().saveData(table);
        }
        if (bean.getTemp() > 0) {
            TempDataTable table = new TempDataTable();
            table.setDate(time);
            table.setDateTimeStr(dateTimeStr);
            table.setUid(uid);
            table.setDataId(dataId);
            table.setNumber(String.format(Locale.US, "%.1f", bean.getTemp()));
            TempServiceImpl.getInstance().saveData(table);
        }
    }

    private void notifyAtEnd(byte[] data, ObjType type) {
        if (data.length >= 3 && BleUtil.byte2IntLR(data[1], data[2]) == END_SEQ) {
            ObjObserver.getInstance().notifyObj(type);
        }
    }

    private static long readTime(byte[] data, int index) {
        return BleUtil.byte2IntLR(data[index], data[index + 1], data[index + 2], data[index + 3]) & 0xFFFFFFFFL;
    }

    private static String tenths(byte[] data, int index) {
        return decimal(BleUtil.byte2IntLR(data[index], data[index + 1]), 10f, "%.1f");
    }

    private static String decimal(int raw, float divisor, String format) {
        return String.format(Locale.US, format, raw / divisor);
    }

    private String dateTimeStr(long seconds) {
        return yyyyMMddHHmmssSmp.format(new Date(seconds * 1000L));
    }
}
