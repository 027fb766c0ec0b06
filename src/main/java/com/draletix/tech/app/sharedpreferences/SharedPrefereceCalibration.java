/*
 * Persists four calibration entities through SaveObjectUtils, each under its own preference key,
 * so every slot is written and read independently of the others. Each read returns the lookup
 * result for its key and class unchanged, with no default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity;
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity1;
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity2;
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity3;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceCalibration {


    /**
     * Overwrites only the first slot; clear() empties it by passing null here.
     */
    public static void save(CalibrationEntity data) {
        SaveObjectUtils.setObject("cfg_calibration", data);
    }

    /**
     * Resets only the first slot, and the slots written by save1, save2 and save3 keep their
     * values.
     */
    public static void clear() {
        save(null);
    }

    public static CalibrationEntity read() {
        return SaveObjectUtils.getObject("cfg_calibration", CalibrationEntity.class);
    }


    /**
     * Slots 1 to 3 have no clear method, so writing null through these setters is the only reset
     * this class offers for them.
     */
    public static void save1(CalibrationEntity1 data) {
        SaveObjectUtils.setObject("cfg_calibration1", data);
    }

    public static CalibrationEntity1 read1() {
        return SaveObjectUtils.getObject("cfg_calibration1", CalibrationEntity1.class);
    }


    public static void save2(CalibrationEntity2 data) {
        SaveObjectUtils.setObject("cfg_calibration2", data);
    }

    public static CalibrationEntity2 read2() {
        return SaveObjectUtils.getObject("cfg_calibration2", CalibrationEntity2.class);
    }


    public static void save3(CalibrationEntity3 data) {
        SaveObjectUtils.setObject("cfg_calibration3", data);
    }

    public static CalibrationEntity3 read3() {
        return SaveObjectUtils.getObject("cfg_calibration3", CalibrationEntity3.class);
    }


}
