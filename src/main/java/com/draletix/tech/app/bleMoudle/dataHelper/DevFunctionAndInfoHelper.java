/*
 * Singleton that stores the device's firmware details and its function info. It notifies
 * registered DeviceFunctionCallback listeners whenever the function info is replaced, while
 * firmware details are stored with no notification.
 */
package com.draletix.tech.app.bleMoudle.dataHelper;

import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean;
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;

import java.util.HashSet;

public class DevFunctionAndInfoHelper {
    private static final DevFunctionAndInfoHelper instance = new DevFunctionAndInfoHelper();

    public static DevFunctionAndInfoHelper getInstance() {
        return instance;
    }

    private DevFirmwareBean devFirmwareBean = null;
    private DevFunctionInfoBean deviceFunction = null;
    private HashSet<DeviceFunctionCallback> deviceFunctionCallbackHashSet = new HashSet<>();

    private DevFunctionAndInfoHelper() {
        // Starting with an empty bean, and replacing null on set, keeps getDeviceFunction from
        // ever returning null. getDevFirmwareBean returns null until it is set.
        deviceFunction = new DevFunctionInfoBean();
    }

    public DevFirmwareBean getDevFirmwareBean() {
        return devFirmwareBean;
    }

    public void setDevFirmwareBean(DevFirmwareBean devFirmwareBean) {
        this.devFirmwareBean = devFirmwareBean;
    }

    public DevFunctionInfoBean getDeviceFunction() {
        return deviceFunction;
    }


    public void setDeviceFunction(DevFunctionInfoBean deviceFunction) {
        // A null argument is swapped for a fresh empty bean, and listeners receive that bean
        // rather than null.
        if (deviceFunction == null) {
            deviceFunction = new DevFunctionInfoBean();
        }
        this.deviceFunction = deviceFunction;
        for (DeviceFunctionCallback callback : deviceFunctionCallbackHashSet) {
            callback.onGetFunction(deviceFunction);
        }
    }

    /**
     * Duplicates are ignored by the contains check. A new listener is not told the current
     * function info and waits for the next setDeviceFunction.
     */
    public void registerDeviceFunctionCallback(DeviceFunctionCallback deviceFunctionCallback) {
        if (!deviceFunctionCallbackHashSet.contains(deviceFunctionCallback)) {
            deviceFunctionCallbackHashSet.add(deviceFunctionCallback);
        }
    }

    public void unRegisterDeviceFunctionCallback(DeviceFunctionCallback deviceFunctionCallback) {
        if (deviceFunctionCallbackHashSet.contains(deviceFunctionCallback)) {
            deviceFunctionCallbackHashSet.remove(deviceFunctionCallback);
        }
    }

    public interface DeviceFunctionCallback {
        void onGetFunction(DevFunctionInfoBean deviceFunctionInfo);
    }


}
