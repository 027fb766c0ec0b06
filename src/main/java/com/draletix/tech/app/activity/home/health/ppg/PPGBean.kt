/*
 * Holds a PPG sample array with its frequency, and renders both as text in toString.
 */
package com.draletix.tech.app.activity.home.health.ppg

class PPGBean {
    var originalPpg: Array<Int>? = null
    var frequency = 0
    override fun toString(): String {
        return "PPGBean{" +
                "originalPpg=" + originalPpg?.contentToString() +
                ", frequency=" + frequency +
                '}'
    }
}
