/*
 * Carries one day's step summary from the network as strings and converts lists of these records
 * into StepDataTable rows for local storage. The public list method walks the input and calls the
 * private per-record converter. That converter parses the full timestamp, derives a day string and
 * a seconds value, truncates the numeric fields to int and marks the row as synced. Records whose
 * date does not match the pattern are dropped, so the output can be shorter than the input.
 */
package com.draletix.tech.app.netModule.tempBean;

import com.draletix.tech.app.database.step.StepDataTable;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * 从网络下载下来的数据。
 */
public class DownLoadStepFromNetEntity implements Serializable {
    /**
     * Output pattern for the day part, used both as dateStr and as the first half of dataId.
     */
    private static final String yyyyMMddFormatString = "yyyy-MM-dd";
    /**
     * Input pattern that the date field must match, a date followed by HH:mm:ss.
     */
    private static final String yyyyMMddHHmmssFormatString = "yyyy-MM-dd HH:mm:ss";
    private String uid;
    private String calorie;
    private String distance;
    private String sportTime;
    private String date;
    private String step;
    private String bleHexStr;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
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
     * 将从网络下载的记录转化成 StepDataTable
     */
    private static StepDataTable getDevDayStepEntity(DownLoadStepFromNetEntity downLoadStepFromNetEntity) {
        try {
            StepDataTable stepDataTable = new StepDataTable();
            stepDataTable.setUid(downLoadStepFromNetEntity.getUid());
            String date = downLoadStepFromNetEntity.getDate();
            Date d1 = DateUtils.parseDate(date, new String[]{yyyyMMddHHmmssFormatString});
            // Converts milliseconds to whole seconds by integer division, e.g. 1500000 ms gives
            // 1500. Nothing is lost because the pattern has no sub-second part.
            long timestamp = d1.getTime() / 1000;
            stepDataTable.setDate(timestamp);
            // Parsing and formatting both use the default time zone, so the day string equals the
            // day part of the input text.
            String dateStr = DateFormatUtils.format(d1, yyyyMMddFormatString);
            stepDataTable.setDateStr(dateStr);
            stepDataTable.setSync(true);
            // Float.valueOf accepts decimal text and intValue truncates toward zero, e.g. "12.9"
            // becomes 12. Non-numeric or null text throws an exception that the ParseException
            // catch does not cover, so it also leaves the list method.
            stepDataTable.setSportTime(Float.valueOf(downLoadStepFromNetEntity.getSportTime()).intValue());
            stepDataTable.setCalorie(Float.valueOf(downLoadStepFromNetEntity.getCalorie()).intValue());
            stepDataTable.setDistance(Float.valueOf(downLoadStepFromNetEntity.getDistance()).intValue());
            stepDataTable.setStep(Float.valueOf(downLoadStepFromNetEntity.getStep()).intValue());
            stepDataTable.setBleHexStr(downLoadStepFromNetEntity.getBleHexStr());
            // The key combines day and uid, so two records for the same user and day produce the
            // same dataId.
            stepDataTable.setDataId(stepDataTable.getDateStr() + "_" + stepDataTable.getUid());
            return stepDataTable;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将从网络下载的记录转化成 StepDataTable
     */
    public static List<StepDataTable> getDevDayStepEntity(List<DownLoadStepFromNetEntity> downLoadStepFromNetEntityList) {
        List<StepDataTable> stepDataTableList = new ArrayList<>();
        // A null or empty list yields an empty list, never null.
        if (downLoadStepFromNetEntityList != null && downLoadStepFromNetEntityList.size() >= 1) {
            for (DownLoadStepFromNetEntity downLoadStepFromNetEntity : downLoadStepFromNetEntityList) {
                // A null result means the date failed to parse. That record is skipped and the
                // rest still convert.
                StepDataTable entity = getDevDayStepEntity(downLoadStepFromNetEntity);
                if (entity != null) {
                    stepDataTableList.add(entity);
                }
            }
        }
        return stepDataTableList;
    }
}
