/*
 * Timer task that, each time it runs, sends DevDataBaleUtils.currentTime() through NpBleManager's
 * writeDataWithOutTips.
 */
package com.draletix.tech.app.activity

import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import java.util.TimerTask

class CurrentTimeTask : TimerTask() {
    override fun run() {
        NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.currentTime())
    }
}
