/*
 * Fills the database with random sample rows for the current user, counting back from now: 100
 * daily step rows, 100 daily sleep rows, 2000 hourly heart-rate rows, 5000 hourly oxygen rows and
 * 1000 hourly blood-pressure rows. Each row gets a time in epoch seconds, a formatted time string
 * and a dataId made of that string, "_" and the uid. Each row is handed to its type's service
 * singleton to be saved.
 */
package com.draletix.tech.app.database;

import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxServiceImpl;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import torroTo.BaseCommon.util.common.DateTimeUtils;

public class DebugData {
    /**
     * Runs all five generators in turn, 8200 saves in total (100 + 100 + 2000 + 5000 + 1000).
     */
    public static void debugData() {
        debugStepData();
        debugSleepData();
        debugHrData();
        debugOxData();
        debugBloodData();
    }

    public static void debugStepData() {
        Random ran = new Random();
        for (int i = 0; i < 100; i++) {
            // Each pass asks for the date i days from now with a negative offset: i = 0 gives
            // today and i = 99 the earliest day.
            Date day = DateTimeUtils.getTheDayAfterDate(new Date(), -i);
            StepDataTable dbStep = new StepDataTable();
            dbStep.setBleHexStr("");
            // nextInt(n) returns 0 to n-1, so calorie is 0–99, steps 0–9999, distance 0–1999 and
            // sport time 0–299.
            dbStep.setCalorie(ran.nextInt(100));
            dbStep.setStep(ran.nextInt(10000));
            dbStep.setDistance(ran.nextInt(2000));
            dbStep.setSportTime(ran.nextInt(300));
            // Stored as whole seconds since the epoch, because the millisecond value is divided by
            // 1000.
            dbStep.setDate(day.getTime() / 1000L);
            dbStep.setUid(UserUtil.getUid());
            dbStep.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(day));
            // The id has the form "yyyy-MM-dd_uid", one per day per user, so the 100 rows get
            // distinct ids.
            dbStep.setDataId(dbStep.getDateStr() + "_" + dbStep.getUid());
            StepServiceImpl.getInstance().saveData(dbStep);
        }
    }

    public static void debugSleepData() {
        Random ran = new Random();
        for (int i = 0; i < 100; i++) {
            Date day = DateTimeUtils.getTheDayAfterDate(new Date(), -i);
            SleepDataTable dbSleep = new SleepDataTable();
            // Awake is 0–199, deep 0–359 and light 0–119, each drawn on its own.
            dbSleep.setTotalAwake(ran.nextInt(200));
            dbSleep.setTotalDeep(ran.nextInt(360));
            dbSleep.setTotalLight(ran.nextInt(120));
            dbSleep.setBleHexStr("");
            dbSleep.setDate(day.getTime() / 1000L);
            dbSleep.setUid(UserUtil.getUid());
            dbSleep.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(day));
            dbSleep.setDataId(dbSleep.getDateStr() + "_" + dbSleep.getUid());
            SleepServiceImpl.getInstance().saveData(dbSleep);
        }
    }

    public static void debugHrData() {
        Random ran = new Random();
        // Steps back one hour per pass, so 2000 passes cover about 83 days (2000 / 24 ≈ 83.3).
        for (int i = 0; i < 2000; i++) {
            Date day = DateTimeUtils.getTheHourAfterDate(new Date(), -i);
            HrDataTable dbHr = new HrDataTable();
            // The reading is kept as text, a value from 0 to 119 joined to an empty string.
            dbHr.setNumber(ran.nextInt(120) + "");
            dbHr.setDate(day.getTime() / 1000L);
            dbHr.setUid(UserUtil.getUid());
            dbHr.setDateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));
            // The id carries the time down to the second, so each hourly row gets its own id.
            dbHr.setDataId(dbHr.getDateTimeStr() + "_" + dbHr.getUid());
            HrServiceImpl.getInstance().saveData(dbHr);
        }
    }

    public static void debugOxData() {
        Random ran = new Random();
        // 5000 hourly steps reach back about 208 days (5000 / 24 ≈ 208.3).
        for (int i = 0; i < 5000; i++) {
            Date day = DateTimeUtils.getTheHourAfterDate(new Date(), -i);
            OxDataTable dbOx = new OxDataTable();
            dbOx.setNumber(ran.nextInt(120) + "");
            dbOx.setDate(day.getTime() / 1000L);
            dbOx.setUid(UserUtil.getUid());
            dbOx.setDateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));
            dbOx.setDataId(dbOx.getDateTimeStr() + "_" + dbOx.getUid());
            OxServiceImpl.getInstance().saveData(dbOx);
        }
    }

    public static void debugBloodData() {
        Random ran = new Random();
        // 1000 hourly steps cover about 41.7 days.
        for (int i = 0; i < 1000; i++) {
            Date day = DateTimeUtils.getTheHourAfterDate(new Date(), -i);
            BloodDataTable dbBlood = new BloodDataTable();
            // The two values are drawn on their own, high 0–119 and low 0–79, and both are stored
            // as text.
            dbBlood.setBpH(ran.nextInt(120) + "");
            dbBlood.setBpL(ran.nextInt(80) + "");
            dbBlood.setDate(day.getTime() / 1000L);
            dbBlood.setUid(UserUtil.getUid());
            dbBlood.setDateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day));
            dbBlood.setDataId(dbBlood.getDateTimeStr() + "_" + dbBlood.getUid());
            BloodServiceImpl.getInstance().saveData(dbBlood);
        }
    }

}
