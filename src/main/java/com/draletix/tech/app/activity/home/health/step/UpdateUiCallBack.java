/*
 * No-argument callback; implementers get no data and must read state themselves.
 */
package com.draletix.tech.app.activity.home.health.step;

public interface UpdateUiCallBack
{
    /**
     * 更新ui
     */
    void updateUi();
}
