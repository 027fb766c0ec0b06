package com.draletix.tech.app.activity.history.sugar.bean

import java.io.Serializable

/**
 * The blood sugar calibration saved by BloodGlucoseCalibrationActivity: the state label (e.g.
 * random, before breakfast), the value in mmol/L and the time in seconds.
 */
class CalibrationEntity : Serializable {
    var state: String? = null
    var calibrationValue = 0f
    var timestamp = 0L
}

/**
 * A group of six calibrations (before/after breakfast, lunch, supper): time1..time6 as
 * "yyyy-MM-dd HH:mm" text, calibrationValue..calibrationValue6 in mmol/L, slot by slot.
 */
open class CalibrationEntity1 : Serializable {
    var time1: String? = null
    var time2: String? = null
    var time3: String? = null
    var time4: String? = null
    var time5: String? = null
    var time6: String? = null
    var calibrationValue = 0f
    var calibrationValue2 = 0f
    var calibrationValue3 = 0f
    var calibrationValue4 = 0f
    var calibrationValue5 = 0f
    var calibrationValue6 = 0f
}

/** The second group's six calibrations (SecondGroupSugarFragment). */
class CalibrationEntity2 : CalibrationEntity1()

/** The third group's six calibrations (ThirdGroupSugarFragment). */
class CalibrationEntity3 : CalibrationEntity1()
