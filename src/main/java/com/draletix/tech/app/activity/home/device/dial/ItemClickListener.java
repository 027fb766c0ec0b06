/*
 * Callback for a tap on one image entry of a dial classification, receiving that entry.
 */
package com.draletix.tech.app.activity.home.device.dial;

import com.draletix.tech.app.activity.home.dialLibrary.bean.DevDialClassificationBean;

public interface ItemClickListener {
    public void itemClick(DevDialClassificationBean.ImageListBean imageListBean);
}
