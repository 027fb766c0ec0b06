/*
 * Static entry points for the pay certification module: init passes the context, pid and writer to
 * the shared manager singleton, and distributionData hands incoming bytes and a result listener to
 * that same instance.
 */
package com.android.mltcode.paycertificationapi;

import android.content.Context;

import com.android.mltcode.paycertification.call.VerificationListener;

public class PayCertificationApi {

    /**
     * 请在使用过程中的合适节点对pay_certification模块进行初始化
     * 
     * write 或 context 为空时不做任何处理
     */
    public static void init(Context context, String pid, IWrite write) {
        if (write == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // pid is not checked, so a null or empty value is passed through unchanged.
        PayCertificationManager.getInstance().init(context, pid, write);
    }

    /**
     * 分发数据pay
     *
     * @param data     data
     * @param listener 回调
     */
    public static void distributionData(byte[] data, VerificationListener listener) {
        PayCertificationManager.getInstance().distributionData(data, listener);
    }

}
