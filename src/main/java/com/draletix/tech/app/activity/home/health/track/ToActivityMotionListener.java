/*
 * Callback delivering a step count together with a total minute count as a long.
 */
package com.draletix.tech.app.activity.home.health.track;

public interface ToActivityMotionListener {
    void onMotionValue(int step, long allMinute);
}
