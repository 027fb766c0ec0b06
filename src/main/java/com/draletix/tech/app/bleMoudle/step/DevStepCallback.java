/*
 * Callback for step results: a day total, a current step count and a list of hour records.
 */
package com.draletix.tech.app.bleMoudle.step;

import java.util.List;

public interface DevStepCallback {

    void onTotalStep(DevDayStepBean devTotalStepEntity);

    void onCurrentStep(int stepCurrent);

    void onRealStep(List<DevMinuteStepBean> list);
}
