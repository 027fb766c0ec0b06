/*
 * Collects sleep records from device packets, groups them by day, and when the last packet arrives
 * totals each day, saves it to the sleep table and uploads the raw hex for days with deep or light
 * sleep. receiveData is the stateful entry point. It decodes each packet with getDevMinuteData
 * into listHashMap until a sequence value of 0xFFFF arrives, then for every bucket calls
 * totalSleepData to rebuild a hex string and totals, and handThisHistoryDataInYourApp to persist
 * them. Static helpers parse the same 6-byte record layout (4-byte start time, 1-byte duration,
 * 1-byte type) from packets or hex strings. needQueryDayDataCount picks how many days to request,
 * from 1 to 3.
 */
package com.draletix.tech.app.bleMoudle.sleep;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.observer.ObjType;
import com.draletix.tech.app.syncData.SyncDataUtil;
import com.draletix.tech.app.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.draletix.tech.app.utils.UserUtil.getUid;
import static java.lang.System.arraycopy;
import static torroTo.BaseCommon.util.common.DateTimeUtils.getTheDayAfterDate;
import static npble.nopointer.util.BleUtil.byte2HexStr;
import static npble.nopointer.util.BleUtil.byte2IntLR;
import static npble.nopointer.util.BleUtil.hexStr2Byte;

public class DevSleepUtil {
    /**
     * Single shared instance; all state below lives on it, so every caller of getInstance shares
     * the pending day buckets.
     */
    private static final DevSleepUtil ourInstance = new DevSleepUtil();
    /**
     * Totals for the day most recently handled in the final-packet loop; the delayed upload log
     * also reads it.
     */
    private DevDaySleepBean devDaySleepBean;
    /**
     * Bytes per sleep record: 4 for start time, 1 for duration, 1 for type, which is 12 hex
     * characters.
     */
    private static final int SmallPckDateLen = 6;
    private List<byte[]> syncMultiDataByteArr = new ArrayList<>();
    private SleepServiceImpl sleepService = SleepServiceImpl.getInstance();
    private SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Records waiting for aggregation, keyed by the "yyyy-MM-dd" day derived from the position
     * argument; emptied once a packet with sequence 0xFFFF has been processed.
     */
    private HashMap<String, List<DevMinuteSleepBean>> listHashMap = new HashMap<>();
    private Gson gson = new Gson();
    /**
     * While true, receiveData returns right after the aggregation step, so the packet-joining
     * block below that return does not run.
     */
    private boolean isDebug = true;
    private String dateTime;

    public static DevSleepUtil getInstance() {
        return ourInstance;
    }

    private DevSleepUtil() {
    }

    /**
     * Upload payload rebuilt at each final packet: one object per day holding the compact date and
     * the day's hex string.
     */
    private JSONArray jsonArray = new JSONArray();

    /**
     * Synchronized so that packets arriving on different threads add to listHashMap and finish the
     * buckets one at a time. position picks the day bucket relative to today via
     * getTheDayAfterDate. bytes needs at least 15 entries, since getDevMinuteData reads up to
     * index 14.
     */
    public synchronized void receiveData(byte[] bytes, int position) throws ParseException {
        String dateStr = yyyyMMddSmp.format(getTheDayAfterDate(new Date(), position));
        // bytes[1] and bytes[2] combine into the sequence number; 0xFFFF marks the last packet of
        // the transfer.
        int seq = byte2IntLR(bytes[1], bytes[2]);
        List<DevMinuteSleepBean> devMinuteSleepBeans;
        // Each packet adds zero, one or two records. A packet whose first record has a zero field
        // adds nothing, yet it still counts for the 0xFFFF check below.
        if (listHashMap.containsKey(dateStr)) {
            devMinuteSleepBeans = listHashMap.get(dateStr);
            devMinuteSleepBeans.addAll(getDevMinuteData(bytes));
            listHashMap.put(dateStr, devMinuteSleepBeans);
        } else {
            devMinuteSleepBeans = new ArrayList<>();
            devMinuteSleepBeans.addAll(getDevMinuteData(bytes));
            listHashMap.put(dateStr, devMinuteSleepBeans);
        }

        if (seq == 0xFFFF) {
            NpLog.logAndSave("睡眠数据 某一天的接收完成了,统计一下");
            jsonArray = new JSONArray();
            // Every bucket is finished here, not just this packet's day, so days filled from
            // different positions in one transfer are saved together.
            for (Map.Entry<String, List<DevMinuteSleepBean>> stringListEntry : listHashMap.entrySet()) {
                dateTime = stringListEntry.getKey();
                List<DevMinuteSleepBean> value = stringListEntry.getValue();
                // Ascending by start time. handThisHistoryDataInYourApp takes the first and last
                // entries as sleep start and end, so this sort must come before that call.
                value.sort((o1, o2) -> (int) (o1.getDate() - o2.getDate()));
                NpLog.logAndSave("debug==睡眠数据===:" + gson.toJson(value));
                // Local midnight of the bucket day in seconds, the unit the table's date uses.
                long timestamp = yyyyMMddSmp.parse(dateTime).getTime() / 1000;
                // totalSleepData uses the timestamp only for the empty-day header, so the date is
                // set on the bean right after.
                devDaySleepBean = totalSleepData(value, timestamp);
                devDaySleepBean.setDate(timestamp);
                handThisHistoryDataInYourApp(devDaySleepBean, value);
                // 同步数据完成、通知UI刷新某一天的睡眠数据
                if (dateTime.equalsIgnoreCase(yyyyMMddSmp.format(System.currentTimeMillis()))) {
                    SyncDataUtil.getInstance().notifyDataSyncFinish(ObjType.REFRESH_SLEEP);
                }
                String time = dateTime.replace("-", "");
                // Days with no deep and no light minutes are still saved above but left out of the
                // upload; awake time alone does not qualify a day.
                if (devDaySleepBean.getTotalDeep() == 0 && devDaySleepBean.getTotalLight() == 0) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dateString", time);
                    jsonObject.put("hexString", devDaySleepBean.getBleHexStr());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
            // Clearing after the loop makes the next transfer start with empty buckets.
            listHashMap.clear();
            // Local copy for the lambda: the field can be replaced by a later final packet before
            // the 2-second delay ends.
            JSONArray uploadArray = jsonArray;
            if (uploadArray.length() != 0) {
                //上传原始数据
                new Handler().postDelayed(() -> {
                    StringUtils.uploadSleepData(uploadArray, response -> {
                        LogUtil.e("睡眠====> 上传原始睡眠数据回调====>" + response.toString());
                    });
                    NpLog.logAndSave("睡眠统计数据:/" + gson.toJson(devDaySleepBean));
                }, 2000);
            }
        }

        if (isDebug) return;
        NpLog.logAndSave("睡眠时间戳:" + dateStr);
        int bagId = byte2IntLR(bytes[2]);
        if (bagId == 0) {
            syncMultiDataByteArr.clear();
            syncMultiDataByteArr.add(bytes);
        } else if (byte2IntLR(bytes[2]) == 255) {
            syncMultiDataByteArr.add(bytes);
            StringBuilder hexStr = new StringBuilder();
            int arrSize = syncMultiDataByteArr.size();
            if (arrSize < 1) {
                return;
            }
            if (arrSize < 2) {
                hexStr.append(byte2HexStr(syncMultiDataByteArr.get(0)));
            } else {
                //对于多包数据，只需要提取第一包的时间戳，后面的package中不需要时间戳。
                byte[] destPackage0 = new byte[3];
                System.arraycopy(syncMultiDataByteArr.get(0), 0, destPackage0, 0, 3);
                hexStr.append(byte2HexStr(destPackage0));
                for (int i = 0; i < arrSize; i++) {
                    byte[] pckData = syncMultiDataByteArr.get(i);
                    byte[] destPackage = new byte[SmallPckDateLen * 2]; //一个备带12个byte
                    System.arraycopy(pckData, 3, destPackage, 0, 12);
                    hexStr.append(byte2HexStr(destPackage));
                }
            }
            syncMultiDataByteArr.clear();

            String clearStr = hexStr.toString();
            NpLog.logAndSave("debug==原始数据是===>" + clearStr);
            DevDaySleepBean devDaySleepBean = getSleepBean(clearStr, getTheDayAfterDate(new Date(), position)
                    .getTime() / 1000);

            NpLog.logAndSave("debug==睡眠数据==>" + new Gson().toJson(devDaySleepBean));

        } else {
            syncMultiDataByteArr.add(bytes);
        }
    }

    /**
     * Commas are removed first. What remains must be a 3-byte header (6 hex characters) followed
     * by whole 6-byte records (12 characters each). For example, 30 characters give 15 bytes, and
     * (15 - 3) / 6 = 2 records. An empty or misshaped string, or a header starting with 95FFFF,
     * returns an empty list. Unlike getDevMinuteData, records with zero fields are kept.
     */
    public static List<DevMinuteSleepBean> getMinuteSleepDataList(String str) {
        List<DevMinuteSleepBean> list = new ArrayList<>();
        String clearStr = str.replace(",", "");
        if (TextUtils.isEmpty(clearStr) || (clearStr.length() - 6) % 12 != 0) {
            NpLog.logAndSave("数据不符合格式！！！");
            return list;
        }
        byte[] data = hexStr2Byte(clearStr);
        byte[] header = new byte[3];
        System.arraycopy(data, 0, header, 0, 3);
        String headerHex = byte2HexStr(header);
        // "95FFFF" is the header totalSleepData writes for a day without records.
        if (headerHex.startsWith("95FFFF")) {
            NpLog.logAndSave("没有睡眠数据！！！");
            return list;
        }
        int len = (data.length - 3) / SmallPckDateLen;
        for (int i = 0; i < len; i++) {
            byte[] bytes = new byte[SmallPckDateLen];
            System.arraycopy(data, 3 + i * SmallPckDateLen, bytes, 0, SmallPckDateLen);
            DevMinuteSleepBean devMinuteSleepBean = new DevMinuteSleepBean();

            int date = byte2IntLR(bytes[0], bytes[1], bytes[2], bytes[3]);
            devMinuteSleepBean.setDate(date);
            int duration = byte2IntLR(bytes[4]);
            devMinuteSleepBean.setDuration(duration);
            int type = byte2IntLR(bytes[5]);
            devMinuteSleepBean.setSleepType(type);
            list.add(devMinuteSleepBean);
        }
        return list;
    }

    /**
     * Returns null when the format check fails. Otherwise it returns a bean whose hex field is the
     * input as given, commas included. Only types 1, 2 and 3 add to deep, light and awake; other
     * types leave the totals alone.
     */
    public static DevDaySleepBean getSleepBean(String str, long time) {
        NpLog.logAndSave("debug==time==>" + time);
        DevDaySleepBean devDaySleepBean = null;
        String clearStr = str.replace(",", "");
        if (TextUtils.isEmpty(clearStr) || (clearStr.length() - 6) % 12 != 0) {
            NpLog.logAndSave("数据不符合格式！！！");
            return devDaySleepBean;
        } else {
            byte[] data = hexStr2Byte(clearStr);
            byte[] header = new byte[3];
            System.arraycopy(data, 0, header, 0, 3);
            devDaySleepBean = new DevDaySleepBean();
            devDaySleepBean.setDate(time);
            devDaySleepBean.setBleHexStr(str);
            List<DevMinuteSleepBean> minuteSleepBeanList = new ArrayList<>();
            NpLog.logAndSave("debug==睡眠头数据==>" + byte2HexStr(header));
            // Only the bare 6-character header is caught here. The empty-day string from
            // totalSleepData is "95FFFF" plus 8 date characters plus 16 zeros, 30 characters in
            // all. It passes the length check and decodes into two type-0 records, so all totals
            // stay 0.
            if (clearStr.equalsIgnoreCase("95FFFF")) {
                NpLog.logAndSave("debug==没有数据==>");
                return devDaySleepBean;
            }
            // Same arithmetic as in getMinuteSleepDataList: bytes after the 3-byte header divided
            // into 6-byte records.
            int len = (data.length - 3) / 6;

            int totalDeep = 0;
            int totalLight = 0;
            int totalAwake = 0;
            for (int i = 0; i < len; i++) {
                byte[] item = new byte[6];
                System.arraycopy(data, 3 + i * 6, item, 0, 6);
                DevMinuteSleepBean devMinuteSleepBean = new DevMinuteSleepBean();
                devMinuteSleepBean.setDate(byte2IntLR(item[0], item[1], item[2], item[3]));
                devMinuteSleepBean.setDuration(byte2IntLR(item[4]));
                devMinuteSleepBean.setSleepType(byte2IntLR(item[5]));
                switch (devMinuteSleepBean.getSleepType()) {
                    case 0: {
                    }
                    break;
                    case 1: {
                        int duration = devMinuteSleepBean.getDuration();
                        totalDeep += duration;
                    }
                    break;
                    case 2: {
                        int duration = devMinuteSleepBean.getDuration();
                        totalLight += duration;
                    }
                    break;
                    case 3: {
                        int duration = devMinuteSleepBean.getDuration();
                        totalAwake += duration;
                    }
                    break;
                    case 4:
                        break;
                    default:
                        break;

                }
                if (devMinuteSleepBean.getSleepType() == 0) continue;

                minuteSleepBeanList.add(devMinuteSleepBean);
            }
            devDaySleepBean.setTotalDeep(totalDeep);
            devDaySleepBean.setTotalLight(totalLight);
            devDaySleepBean.setTotalAwake(totalAwake);

            return devDaySleepBean;
        }
    }

    /**
     * 查询本地最后一次写入的睡眠数据，到当前日期的时间差。如果大于三天,默认查询三天
     */
    public int needQueryDayDataCount() {
        //查询最后一次写入的睡眠日期
        SleepDataTable last = sleepService.findLast(getUid());
        int defaultValue = 3;
        if (null == last) {
            //数据库中没有睡眠数据，默认查询三天
            return defaultValue;
        }
        // Table dates are stored in seconds, hence the multiply; 1000L keeps the product in long.
        Date latestDate = new Date(last.getDate() * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(latestDate);
        NpLog.logAndSave("debg===最后一次睡眠的记录日期是:" + dateString);
        int daysBetween = DateTimeUtils.daysBetween(new Date(), latestDate);
        // Values at or below 1 become 1 and the result is capped at defaultValue, so the method
        // returns 1, 2 or 3. A gap of 5 gives 3, a gap of 2 gives 2, and 0 or a negative value
        // gives 1.
        if (daysBetween <= 1) {
            daysBetween = 1;
        }
        NpLog.logAndSave("debug==两个日期相差多少天===>" + daysBetween);
        return (daysBetween <= defaultValue) ? daysBetween : defaultValue;
    }

    /**
     * Expects a full packet of 3 header bytes followed by two records at offsets 3 and 9, so at
     * least 15 bytes. A record with a zero time, duration or type ends parsing; if the first
     * record is empty, the second is not read. Each record keeps its raw 6 bytes as hex so that
     * totalSleepData can rebuild the day's string from them.
     */
    public static List<DevMinuteSleepBean> getDevMinuteData(byte[] bytes) {
        List<DevMinuteSleepBean> list = new ArrayList<>();
        long firstDate = byte2IntLR(bytes[3], bytes[4], bytes[5], bytes[6]);
        int firstDuration = byte2IntLR(bytes[7]);
        int firstType = byte2IntLR(bytes[8]);
        if (firstDate == 0 || firstDuration == 0 || firstType == 0) {
            return list;
        }

        DevMinuteSleepBean devMinuteSleepBean = new DevMinuteSleepBean();
        devMinuteSleepBean.setDate(firstDate);
        devMinuteSleepBean.setDuration(firstDuration);
        devMinuteSleepBean.setSleepType(firstType);
        byte[] copyOf = new byte[6];
        arraycopy(bytes, 3, copyOf, 0, 6);
        devMinuteSleepBean.setBleHexString(byte2HexStr(copyOf));
        list.add(devMinuteSleepBean);

        //第二份
        long secondDate = byte2IntLR(bytes[9], bytes[10], bytes[11], bytes[12]);
        int secondDuration = byte2IntLR(bytes[13]);
        int secondType = byte2IntLR(bytes[14]);
        if (secondDate == 0 || secondDuration == 0 || secondType == 0) {
            return list;
        }

        DevMinuteSleepBean secondDevMinuteSleepBean = new DevMinuteSleepBean();
        secondDevMinuteSleepBean.setDate(secondDate);
        secondDevMinuteSleepBean.setDuration(secondDuration);
        secondDevMinuteSleepBean.setSleepType(secondType);
        byte[] copySecond = new byte[6];
        arraycopy(bytes, 9, copySecond, 0, 6);
        secondDevMinuteSleepBean.setBleHexString(byte2HexStr(copySecond));
        list.add(secondDevMinuteSleepBean);
        return list;
    }

    /**
     * Same record layout and zero rule, but without a header, so the records sit at offsets 0 and
     * 6. A 6-byte array yields at most one record; any other length must hold at least 12 bytes.
     */
    public static List<DevMinuteSleepBean> getDevMinuteDataWithoutHeader(byte[] bytes) {
        List<DevMinuteSleepBean> list = new ArrayList<>();
        long firstDate = byte2IntLR(bytes[0], bytes[1], bytes[2], bytes[3]);
        int firstDuration = byte2IntLR(bytes[4]);
        int firstType = byte2IntLR(bytes[5]);
        if (firstDate == 0 || firstDuration == 0 || firstType == 0) {
            return list;
        }

        DevMinuteSleepBean devMinuteSleepBean = new DevMinuteSleepBean();
        devMinuteSleepBean.setDate(firstDate);
        devMinuteSleepBean.setDuration(firstDuration);
        devMinuteSleepBean.setSleepType(firstType);
        byte[] copyOf = new byte[6];
        arraycopy(bytes, 0, copyOf, 0, 6);
        devMinuteSleepBean.setBleHexString(byte2HexStr(copyOf));
        list.add(devMinuteSleepBean);
        if (bytes.length == 6) {
            return list;
        }

        //第二份
        long secondDate = byte2IntLR(bytes[6], bytes[7], bytes[8], bytes[9]);
        int secondDuration = byte2IntLR(bytes[10]);
        int secondType = byte2IntLR(bytes[11]);
        if (secondDate == 0 || secondDuration == 0 || secondType == 0) {
            return list;
        }

        DevMinuteSleepBean secondDevMinuteSleepBean = new DevMinuteSleepBean();
        secondDevMinuteSleepBean.setDate(secondDate);
        secondDevMinuteSleepBean.setDuration(secondDuration);
        secondDevMinuteSleepBean.setSleepType(secondType);
        byte[] copySecond = new byte[6];
        arraycopy(bytes, 6, copySecond, 0, 6);
        secondDevMinuteSleepBean.setBleHexString(byte2HexStr(copySecond));
        list.add(secondDevMinuteSleepBean);
        return list;
    }

    /**
     * 根据所有的分钟级睡眠数据，统计当天的睡眠数据 totalDeep totalLight
     *
     * @param devMinuteSleepBeans 该天的分钟级别睡眠数据
     * @return 该天的总睡眠数据
     */
    public static DevDaySleepBean totalSleepData(List<DevMinuteSleepBean> devMinuteSleepBeans, long date) {
        DevDaySleepBean devDaySleepBean = new DevDaySleepBean();
        StringBuilder bleHex = new StringBuilder();
        // An empty list yields the empty-day marker: "95FFFF", then the date as 4 bytes from
        // date2ByteArrLR, then 8 zero bytes. Otherwise the header is "950000", and each record's
        // stored hex follows in list order. For example, two records give 6 + 2 * 12 = 30
        // characters, the shape getSleepBean and getMinuteSleepDataList accept.
        if (null == devMinuteSleepBeans || devMinuteSleepBeans.size() < 1) {
            NpLog.logAndSave("睡眠统计数据 " + date);
            bleHex.append("95FFFF").append(byte2HexStr(date2ByteArrLR(date)));
            bleHex.append("0000000000000000");
        } else {
            bleHex.append("950000");
        }
        int totalDeep = 0;
        int totalLight = 0;
        int totalAwake = 0;

        for (DevMinuteSleepBean devMinuteSleepBean : devMinuteSleepBeans) {
            // Durations add up per type: 1 is deep, 2 light, 3 awake. Types 0 and 4 add nothing,
            // and case 4 falls through to default.
            switch (devMinuteSleepBean.getSleepType()) {// 睡眠等级 0：从蓝牙连接开始，到蓝牙连接结束 不带精确到分钟。 1:深睡 2:浅睡 3:醒来 4:未知
                case 0: {
                }
                break;
                case 1: {
                    totalDeep += devMinuteSleepBean.getDuration();
                }
                break;
                case 2: {
                    totalLight += devMinuteSleepBean.getDuration();
                }
                break;
                case 3: {
                    totalAwake += devMinuteSleepBean.getDuration();
                }
                break;
                case 4: {
                }
                default:
                    break;

            }
            // Every record's hex is appended whatever its type, so the string keeps the full
            // record list.
            bleHex.append(devMinuteSleepBean.getBleHexString());
        }
        devDaySleepBean.setTotalDeep(totalDeep);
        devDaySleepBean.setTotalLight(totalLight);
        devDaySleepBean.setTotalAwake(totalAwake);
        devDaySleepBean.setBleHexStr(bleHex.toString());
        return devDaySleepBean;
    }

    /**
     * DevDaySleepNewBean
     * 根据所有的分钟级睡眠数据，统计当天的睡眠数据 totalDeep totalLight
     *
     * @param devMinuteSleepBeans 该天的分钟级别睡眠数据
     * @return 该天的总睡眠数据
     */
    public static DevDaySleepNewBean totalSleepNewData(List<DevMinuteSleepBean> devMinuteSleepBeans, long date) {
        // Same header, totals and hex assembly as totalSleepData, but it fills a
        // DevDaySleepNewBean.
        DevDaySleepNewBean devDaySleepBean = new DevDaySleepNewBean();
        StringBuilder bleHex = new StringBuilder();
        if (null == devMinuteSleepBeans || devMinuteSleepBeans.size() < 1) {
            NpLog.logAndSave("睡眠统计数据 " + date);
            bleHex.append("95FFFF").append(byte2HexStr(date2ByteArrLR(date)));
            bleHex.append("0000000000000000");
        } else {
            bleHex.append("950000");
        }
        int totalDeep = 0;
        int totalLight = 0;
        int totalAwake = 0;

        for (DevMinuteSleepBean devMinuteSleepBean : devMinuteSleepBeans) {
            switch (devMinuteSleepBean.getSleepType()) {// 睡眠等级 0：从蓝牙连接开始，到蓝牙连接结束 不带精确到分钟。 1:深睡 2:浅睡 3:醒来 4:未知
                case 0: {
                }
                break;
                case 1: {
                    totalDeep += devMinuteSleepBean.getDuration();
                }
                break;
                case 2: {
                    totalLight += devMinuteSleepBean.getDuration();
                }
                break;
                case 3: {
                    totalAwake += devMinuteSleepBean.getDuration();
                }
                break;
                case 4: {
                }
                default:
                    break;

            }
            bleHex.append(devMinuteSleepBean.getBleHexString());
        }
        devDaySleepBean.setTotalDeep(totalDeep);
        devDaySleepBean.setTotalLight(totalLight);
        devDaySleepBean.setTotalAwake(totalAwake);
        devDaySleepBean.setBleHexStr(bleHex.toString());
        return devDaySleepBean;
    }

    /**
     * @param devDaySleepBean //睡眠数据实例
     */
    private void handThisHistoryDataInYourApp(DevDaySleepBean devDaySleepBean, List<DevMinuteSleepBean> devMinuteSleepBeanList) {
        // Copies one day's totals and hex into a new table row and passes it to
        // sleepService.saveData.
        SleepDataTable table = new SleepDataTable();
        table.setDate(devDaySleepBean.getDate());
        if (devMinuteSleepBeanList.size() != 0) {
            // Start and end are the first and last entries' start times, which are the earliest
            // and latest only when the list is sorted as receiveData sorts it. The last record's
            // duration is not added to the end.
            long firstDevMinuteSleepBeanDate = devMinuteSleepBeanList.get(0).getDate();
            long lastDevMinuteSleepBeanDate = devMinuteSleepBeanList.get(devMinuteSleepBeanList.size() - 1).getDate();
            table.setStartSleepTime(firstDevMinuteSleepBeanDate);
            table.setEndSleepTime(lastDevMinuteSleepBeanDate);
        } else {
            table.setStartSleepTime(0);
            table.setEndSleepTime(0);
        }
        table.setTotalAwake(devDaySleepBean.getTotalAwake());
        table.setTotalLight(devDaySleepBean.getTotalLight());
        table.setTotalDeep(devDaySleepBean.getTotalDeep());
        table.setBleHexStr(devDaySleepBean.getBleHexStr());

        table.setUid(getUid());
        // The day string comes from the bean's seconds-based date. Combined with the uid in the
        // id, a given user and day always map to the same id.
        String dateStr = yyyyMMddSmp.format(devDaySleepBean.getDate() * 1000L);
        table.setDateStr(dateStr);
        table.setDataId(table.getDateStr() + "_" + table.getUid());
        sleepService.saveData(table);
    }

    /**
     * Writes the low 32 bits of l, most significant byte first: 0x01020304 becomes 01 02 03 04.
     * The int mask 0xFF000000 sign-extends when widened to long, but the byte cast keeps only the
     * low 8 bits after the shift, so b[0] still holds bits 24 to 31.
     */
    static byte[] date2ByteArrLR(long l) {
        byte[] b = new byte[4];
        b[0] = (byte) ((l & 0xFF000000) >> 24);
        b[1] = (byte) ((l & 0x00FF0000) >> 16);
        b[2] = (byte) ((l & 0x0000FF00) >> 8);
        b[3] = (byte) (l & 0x000000FF);
        return b;
    }
}
