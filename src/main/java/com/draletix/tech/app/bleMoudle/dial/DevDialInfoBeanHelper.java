/*
 * Singleton that keeps the most recently reported dial info and passes each new value to a single
 * listener.
 */
package com.draletix.tech.app.bleMoudle.dial;

public class DevDialInfoBeanHelper {
    private static final DevDialInfoBeanHelper ourInstance = new DevDialInfoBeanHelper();

    public static DevDialInfoBeanHelper getInstance() {
        return ourInstance;
    }

    /**
     * Null until setDevDialInfoBean is first called.
     */
    private DevDialInfoBean devDialInfoBean;
    /**
     * Only one listener is kept; setting another replaces it.
     */
    private DevDialInfoBeanCallback devDialInfoBeanCallback;

    private DevDialInfoBeanHelper() {
    }

    public DevDialInfoBean getDevDialInfoBean() {
        return devDialInfoBean;
    }

    public void setDevDialInfoBeanCallback(DevDialInfoBeanCallback devDialInfoBeanCallback) {
        this.devDialInfoBeanCallback = devDialInfoBeanCallback;
    }

    /**
     * Stores first, so the listener can read the same value back through getDevDialInfoBean; a
     * null bean is stored and forwarded as is.
     */
    public void setDevDialInfoBean(DevDialInfoBean devDialInfoBean) {
        this.devDialInfoBean = devDialInfoBean;
        if (null != devDialInfoBeanCallback) {
            devDialInfoBeanCallback.onGetDevDial(devDialInfoBean);
        }
    }

    public interface DevDialInfoBeanCallback {
        void onGetDevDial(DevDialInfoBean devDialInfoBean);
    }


}
