/*
 * Carries one training session from the network as strings, plus an altitude of unspecified type,
 * and converts lists of these sessions into TrainDataTable rows. The public list method calls the
 * private converter for each record. The converter parses the timestamp into seconds, keeps the
 * original date text, parses step, calorie and distance as Integers, copies the remaining text
 * fields as they are and marks the row as synced. Records that fail parsing are dropped, so the
 * result can be shorter than the input. Unlike the other download beans, this class does not
 * implement Serializable.
 */
package com.draletix.tech.app.netModule.tempBean;

import com.draletix.tech.app.database.train.TrainDataTable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class DownloadTrainFromNetEntity {
    /**
     * The date field must match this pattern or the record is dropped.
     */
    private static final String yyyyMMddHhmmssFormatString = "yyyy-MM-dd HH:mm:ss";

    private String trainId;
    private String uid;
    /**
     * Stored twice in the output: parsed into the seconds timestamp, and kept as-is as the row's
     * date and dataId prefix.
     */
    private String date;
    private String step;
    private String trainType;
    private String distance;
    private String calorie;
    private String sportTime;
    private String locations;
    private String heartRates;
    private String secondPerKm;
    private String stepPerMin;
    private String meterPerMin;
    private String maxSpeed;
    private String dataType;
    private String type;
    private String heart;
    /**
     * Declared as Object, so its concrete type depends on how the response was deserialized.
     * Nothing in this class inspects it.
     */
    private Object altitude;

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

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

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public String getSecondPerKm() {
        return secondPerKm;
    }

    public void setSecondPerKm(String secondPerKm) {
        this.secondPerKm = secondPerKm;
    }

    public String getStepPerMin() {
        return stepPerMin;
    }

    public void setStepPerMin(String stepPerMin) {
        this.stepPerMin = stepPerMin;
    }

    public String getMeterPerMin() {
        return meterPerMin;
    }

    public void setMeterPerMin(String meterPerMin) {
        this.meterPerMin = meterPerMin;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public Object getAltitude() {
        return altitude;
    }

    public void setAltitude(Object altitude) {
        this.altitude = altitude;
    }

    /**
     * Converts one record. It returns null when the date does not match the pattern or a
     * step, calorie or distance value is not a whole number.
     */
    private static TrainDataTable getDevDayEntity(DownloadTrainFromNetEntity downloadTrainFromNetEntity) {
        try {
            TrainDataTable trainDataTable = new TrainDataTable();
            trainDataTable.setUid(downloadTrainFromNetEntity.getUid());

            String date = downloadTrainFromNetEntity.getDate();
            Date d1 = DateUtils.parseDate(date, new String[]{yyyyMMddHhmmssFormatString});
            // Integer division turns milliseconds into whole seconds, e.g. 1500000 ms gives 1500.
            long timestamp = d1.getTime() / 1000;

            // The numeric seconds go to timestamp while setDate below receives the unparsed text,
            // so the row holds both forms of the same instant.
            trainDataTable.setTimestamp(timestamp);
            trainDataTable.setDate(downloadTrainFromNetEntity.getDate());
            // Integer.valueOf needs whole-number strings. A decimal or null value throws
            // NumberFormatException, which is caught below so only this record is skipped.
            trainDataTable.setStep(Integer.valueOf(downloadTrainFromNetEntity.getStep()));
            trainDataTable.setCalorie(Integer.valueOf(downloadTrainFromNetEntity.getCalorie()));
            trainDataTable.setDistance(Integer.valueOf(downloadTrainFromNetEntity.getDistance()));
            // Sport time passes through as text, unlike step, calorie and distance, so a decimal
            // value here never causes the record to be dropped.
            trainDataTable.setSportTime(downloadTrainFromNetEntity.getSportTime());
            trainDataTable.setDataType(downloadTrainFromNetEntity.getDataType());
            // Heart, train type and locations are copied as raw strings, and any structure inside
            // locations is left for later code to read.
            trainDataTable.setHeart(downloadTrainFromNetEntity.getHeart());
            trainDataTable.setTrainType(downloadTrainFromNetEntity.getTrainType());
            trainDataTable.setLocations(downloadTrainFromNetEntity.getLocations());
            trainDataTable.setDataType(downloadTrainFromNetEntity.getDataType());
            // Rows built from downloaded data are flagged as already synced.
            trainDataTable.setSync(true);
            // The key joins the full date text and uid, e.g. date text D and uid u1 give D_u1. Two
            // sessions of one user that start in the same second therefore share a key.
            trainDataTable.setDataId(trainDataTable.getDate() + "_" + trainDataTable.getUid());
            return trainDataTable;
        } catch (ParseException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将从网络下载的记录转化成TrainDataTable
     */
    public static List<TrainDataTable> getDevTrainEntity(List<DownloadTrainFromNetEntity> downloadSleepFromNetEntityList) {
        List<TrainDataTable> trainDataTableList = new ArrayList<>();
        // Null or empty input returns an empty, non-null list.
        if (downloadSleepFromNetEntityList != null && downloadSleepFromNetEntityList.size() >= 1) {
            for (DownloadTrainFromNetEntity downloadTrainFromNetEntity : downloadSleepFromNetEntityList) {
                // Null marks a record that failed conversion. It is skipped and the loop moves on
                // to the next one.
                TrainDataTable trainDataTable = getDevDayEntity(downloadTrainFromNetEntity);
                if (trainDataTable != null) {
                    trainDataTableList.add(trainDataTable);
                }
            }
        }
        return trainDataTableList;
    }

    @Override
    public String toString() {
        // Every field except altitude is wrapped in single quotes. Altitude is appended through
        // its own string form, and null prints as null.
        return "DownloadTrainFromNetEntity{" +
                "trainId='" + trainId + '\'' +
                ", uid='" + uid + '\'' +
                ", date='" + date + '\'' +
                ", step='" + step + '\'' +
                ", trainType='" + trainType + '\'' +
                ", distance='" + distance + '\'' +
                ", calorie='" + calorie + '\'' +
                ", sportTime='" + sportTime + '\'' +
                ", locations='" + locations + '\'' +
                ", heartRates='" + heartRates + '\'' +
                ", secondPerKm='" + secondPerKm + '\'' +
                ", stepPerMin='" + stepPerMin + '\'' +
                ", meterPerMin='" + meterPerMin + '\'' +
                ", maxSpeed='" + maxSpeed + '\'' +
                ", dataType='" + dataType + '\'' +
                ", type='" + type + '\'' +
                ", heart='" + heart + '\'' +
                ", altitude=" + altitude +
                '}';
    }
}
