/*
 * Callback for the start and stop of a measurement, each with its type, and for interim and final
 * readings.
 */
package com.draletix.tech.app.bleMoudle.measure;

public interface DevMeasureCallback {
    void onStartMeasure(MeasureType type);
    void onMeasuring(DevMeasureBean bean);
    void onMeasureResult(DevMeasureBean bean);
    void onStopMeasure(MeasureType type);
}
