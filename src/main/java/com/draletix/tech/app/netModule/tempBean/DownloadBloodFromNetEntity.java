/*
 * Carries one blood pressure reading from the network as strings and converts lists of these
 * readings into BloodDataTable rows. The public list method calls the private converter for each
 * record. The converter parses the timestamp into seconds, keeps the original text, copies both
 * pressure values unparsed and marks the row as synced. Readings whose date fails to parse are
 * dropped.
 */
package com.draletix.tech.app.netModule.tempBean;

import com.draletix.tech.app.database.blood.BloodDataTable;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class DownloadBloodFromNetEntity implements Serializable {
    private static final String yyyyMMddHhmmssFormatString = "yyyy-MM-dd HH:mm:ss";

    private String uid;
    private String date;
    private String bpH;
    private String bpL;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBpH() {
        return bpH;
    }

    public void setBpH(String bpH) {
        this.bpH = bpH;
    }

    public String getBpL() {
        return bpL;
    }

    public void setBpL(String bpL) {
        this.bpL = bpL;
    }

    /**
     * 将从网络下载的记录转化成BloodDataTable
     */
    private static BloodDataTable getDevDayEntity(DownloadBloodFromNetEntity downloadBloodFromNetEntity) {
        try {
            BloodDataTable bloodDataTable = new BloodDataTable();
            bloodDataTable.setUid(downloadBloodFromNetEntity.getUid());

            Date d1 = DateUtils.parseDate(downloadBloodFromNetEntity.getDate(), new String[]{yyyyMMddHhmmssFormatString});
            // Whole seconds from milliseconds, e.g. 1500000 ms gives 1500.
            long timestamp = d1.getTime() / 1000;

            bloodDataTable.setDate(timestamp);
            // The full input text is stored, so dataId below is unique per second and user, not
            // per day as in the step and sleep conversions.
            bloodDataTable.setDateTimeStr(downloadBloodFromNetEntity.getDate());
            // Both pressure values stay strings, and no range or number check happens here.
            bloodDataTable.setBpH(downloadBloodFromNetEntity.getBpH());
            bloodDataTable.setBpL(downloadBloodFromNetEntity.getBpL());
            bloodDataTable.setSync(true);
            bloodDataTable.setDataId(bloodDataTable.getDateTimeStr() + "_" + bloodDataTable.getUid());
            return bloodDataTable;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将从网络下载的记录转化成BloodDataTable
     */
    public static List<BloodDataTable> getDevBloodEntity(List<DownloadBloodFromNetEntity> downloadSleepFromNetEntityList) {
        List<BloodDataTable> bloodDataTableList = new ArrayList<>();
        // A null or empty list returns an empty list.
        if (downloadSleepFromNetEntityList != null && downloadSleepFromNetEntityList.size() >= 1) {
            for (DownloadBloodFromNetEntity downloadBloodFromNetEntity : downloadSleepFromNetEntityList) {
                BloodDataTable bloodDataTable = getDevDayEntity(downloadBloodFromNetEntity);
                // Null means the date did not parse, and the reading is skipped.
                if (bloodDataTable != null) {
                    bloodDataTableList.add(bloodDataTable);
                }
            }
        }
        return bloodDataTableList;
    }
}
