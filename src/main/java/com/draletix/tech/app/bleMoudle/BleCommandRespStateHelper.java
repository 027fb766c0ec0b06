/*
 * Process-wide singleton holding one flag per BleCommandRespStateType that records whether the app
 * itself issued that request. setAppRequest writes the flag for the given type and
 * isAppInitiativeRequest reads it back; each flag keeps its value until it is set again. The
 * switches cover all three enum constants, so the trailing false is reached only by a constant
 * without a case, and a null type throws from the switch.
 */
package com.draletix.tech.app.bleMoudle;

/**
 * 当前类注释:命令状态处理工具
 */
public class BleCommandRespStateHelper {
    private static final BleCommandRespStateHelper ourInstance = new BleCommandRespStateHelper();

    private boolean isAppRequestStep = false;//app主动请求的
    private boolean isAppRequestMeasure = false;//app主动请求的
    private boolean isAppRequestBattery = false;//app主动请求的

    public static BleCommandRespStateHelper getInstance() {
        return ourInstance;
    }

    private BleCommandRespStateHelper() {

    }


    /**
     * 查询app是否是主动请求
     */

    public boolean isAppInitiativeRequest(BleCommandRespStateType bleCommandMapType) {
        switch (bleCommandMapType)
            {
                case RequestStep://请求步数
                    return isAppRequestStep;
                case RequestMeasure://请求测量
                    return isAppRequestMeasure;
                case RequestBattery://请求电量
                    return isAppRequestBattery;
            }

        return false;
        }


    /**
     * 此方法只处理Application中发送命令设置此来标志
     *
     * @param bleCommandMapType 命令类型
     * @param request           true-代表调用了 false-没调用
     */
    public void setAppRequest(BleCommandRespStateType bleCommandMapType, boolean request) {
        // A type without a case here is ignored and changes no flag.
        switch (bleCommandMapType) {
            case RequestStep://请求步数
                this.isAppRequestStep = request;
                break;
            case RequestMeasure://请求测量
                this.isAppRequestMeasure = request;
                break;
            case RequestBattery://请求电量
                this.isAppRequestBattery = request;
                break;
        }
    }

}
