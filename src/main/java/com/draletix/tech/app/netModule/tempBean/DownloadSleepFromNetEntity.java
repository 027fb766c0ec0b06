/*
 * Carries one night's sleep totals from the network as strings and converts lists of these records
 * into SleepDataTable rows. The public list method calls the private converter for each record.
 * The converter parses the timestamp, derives a day string and a seconds value, turns the deep,
 * light and wake totals into Integers and marks the row as synced. Any exception during one
 * conversion makes that record null, and the list method leaves it out.
 */
package com.draletix.tech.app.netModule.tempBean;

import com.draletix.tech.app.database.sleep.SleepDataTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

public class DownloadSleepFromNetEntity implements Serializable {

    private String uid;
    private String light;
    private String wake;
    private String deep;
    private String date;
    private String bleHexStr;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLight() {
        return light;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public String getWake() {
        return wake;
    }

    public void setWake(String wake) {
        this.wake = wake;
    }

    public String getDeep() {
        return deep;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBleHexStr() {
        return bleHexStr;
    }

    public void setBleHexStr(String bleHexStr) {
        this.bleHexStr = bleHexStr;
    }

    /**
     * 将从网络下载的记录转化成SleepDataTable
     */
    private static SleepDataTable getDevDaySleepEntity(DownloadSleepFromNetEntity downloadSleepFromNetEntity) {
        try {
            SleepDataTable sleepDataTable = new SleepDataTable();
            sleepDataTable.setUid(downloadSleepFromNetEntity.getUid());

            String date = downloadSleepFromNetEntity.getDate();
            Date d1 = DateUtils.parseDate(date, new String[]{"yyyy-MM-dd HH:mm:ss"});
            // Milliseconds divided down to whole seconds, e.g. 1500000 ms gives 1500.
            long timestamp = d1.getTime() / 1000;

            sleepDataTable.setDate(timestamp);
            // Day part only. It becomes dateStr and the first half of dataId, so there is one key
            // per user and day.
            String dateStr = DateFormatUtils.format(d1, "yyyy-MM-dd");
            sleepDataTable.setDateStr(dateStr);
            // Integer.valueOf needs whole-number text: "90" gives 90, while "90.5" or null throws
            // and the catch below discards the whole record.
            sleepDataTable.setTotalDeep(Integer.valueOf(downloadSleepFromNetEntity.getDeep()));
            sleepDataTable.setTotalLight(Integer.valueOf(downloadSleepFromNetEntity.getLight()));
            sleepDataTable.setTotalAwake(Integer.valueOf(downloadSleepFromNetEntity.getWake()));
            sleepDataTable.setSync(true);
            // Reads the field directly instead of through the getter; both give the same value.
            sleepDataTable.setBleHexStr(downloadSleepFromNetEntity.bleHexStr);
            sleepDataTable.setDataId(sleepDataTable.getDateStr() + "_" + sleepDataTable.getUid());
            return sleepDataTable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将从网络下载的记录转化成SleepDataTable
     */
    public static List<SleepDataTable> getDevDaySleepEntity(List<DownloadSleepFromNetEntity> downloadSleepFromNetEntityList) {
        List<SleepDataTable> sleepDataTableList = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (downloadSleepFromNetEntityList != null && downloadSleepFromNetEntityList.size() >= 1) {
            for (DownloadSleepFromNetEntity downloadSleepFromNetEntity : downloadSleepFromNetEntityList) {
                SleepDataTable sleepDataTable = getDevDaySleepEntity(downloadSleepFromNetEntity);
                if (sleepDataTable != null) {
                    sleepDataTableList.add(sleepDataTable);
                }
            }
        }
        return sleepDataTableList;
    }
}
