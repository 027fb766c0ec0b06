package com.draletix.tech.app.bleMoudle;

/**
 * 当前类注释:记录app请求状态
 */
public enum BleCommandRespStateType {
    /**
     * 请求步数
     */
    RequestStep,

    /*
    请求测量
     */
    RequestMeasure,

    /*
    请求电量
     */
    RequestBattery,

}
