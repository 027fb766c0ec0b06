/*
 * Singleton that sends a list of contacts to the device one contact at a time. Each contact is
 * turned into packets by DevDataBaleUtils and written through NpBleManager. start marks the
 * transfer as running, both here and on NpBleManager, then sends index 0. Each later send is
 * triggered from outside by next or withNext, which send the contact at transportIndex and advance
 * it, so one contact goes out per call. When the index reaches the list size the transfer ends and
 * onFinish fires. The list must be set with setContactBeanList before start, because stop clears
 * it.
 */
package com.draletix.tech.app.bleMoudle.contactsTransport;

import com.chezi008.libcontacts.bean.ContactBean;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import java.util.List;

import npLog.nopointer.core.NpLog;

/**
 * 设备联系人数据传输辅助类
 */
public class DevContactsUtils {

    private static DevContactsUtils instance = new DevContactsUtils();

    private NpBleManager npBleManager = NpBleManager.getInstance();
    private List<ContactBean> contactBeanList = null;
    /**
     * Index of the next contact to send, one past the contact most recently written.
     */
    private int transportIndex = 0;
    private long totalContactsCount;
    private boolean isTransportIng = false;
    private DevContactsTransportCallback contactsTransportCallback = null;

    public static DevContactsUtils getInstance() {
        return instance;
    }

    private DevContactsUtils() {

    }

    public List<ContactBean> getContactBeanList() {
        return contactBeanList;
    }

    public void setContactBeanList(List<ContactBean> contactBeanList) {
        this.contactBeanList = contactBeanList;
    }

    /**
     * 准备，联系人列表为空时不开始传输
     */
    private void prepare() {
        if (contactBeanList == null) {
            NpLog.log("当前没有传输联系人，contactBeanList=null");
            return;
        }
        onReady();
    }

    private void onReady() {
        totalContactsCount = contactBeanList.size();
        transportIndex = 0;
        // The first contact is sent here, so onProgress(0) reaches the listener before onReady.
        // With an empty list this call already ends the transfer and fires onFinish before
        // onReady.
        next();
        if (null != contactsTransportCallback) {
            contactsTransportCallback.onReady();
        }
    }


    public void start() {
        if (isTransportIng) {
            NpLog.log("当前正在传输联系人的嘛");
            return;
        }
        NpBleManager.getInstance().setSynContactsIng(true);
        isTransportIng = true;
        prepare();
    }

    /**
     * Does not reset transportIndex or the listener; after this, next and withNext only log until
     * start runs again.
     */
    public void stop() {
        isTransportIng = false;
        npBleManager.setSynContactsIng(false);
        contactBeanList = null;
    }

    private void onFinish() {
        NpLog.log("加载完成了");
        npBleManager.setSynContactsIng(false);
        if (null != contactsTransportCallback) {
            contactsTransportCallback.onFinish();
        }
    }


    public void next() {
        if (isTransportIng) {
            if (transportIndex < totalContactsCount) {
                sendContactsData(transportIndex, true);
                transportIndex++;
            } else {
                isTransportIng = false;
                onFinish();
            }
        } else {
            NpLog.logAndSave("当前不是传输模式");
        }
    }

    public void withNext(boolean success) {
        if (isTransportIng) {

            // On failure the index steps back 51 places, floored at 0. With transportIndex 60 the
            // contact at 9 is resent; with 30, sending restarts at 0. On success the current index
            // is sent unchanged.
            transportIndex = success ? transportIndex : Math.max(0, transportIndex - 51);
            if (transportIndex < totalContactsCount) {
                sendContactsData(transportIndex, false);
                transportIndex++;
            } else {
                isTransportIng = false;
                onFinish();
            }
        } else {
            NpLog.logAndSave("当前不是传输模式");
        }
    }

    /**
     * Writes each packet from createContactSingle in list order, then reports the index to
     * onProgress; index must be below the list size.
     */
    private void sendContactsData(int index, boolean isContinuousState) {
        List<byte[]> datas = DevDataBaleUtils.createContactSingle(index, contactBeanList.get(index));
        NpLog.logAndSave("当前传输联系人index====>" + index);
        if (isContinuousState) {
            for (byte[] bytes : datas) {
                npBleManager.writeData(bytes);
            }
        } else {
            for (byte[] bytes : datas) {
                npBleManager.writeData(bytes);
            }
        }

        if (null != contactsTransportCallback) {
            contactsTransportCallback.onProgress(index);
        }
    }


    /**
     * Holds one listener; a later call replaces it, and null silences all events.
     */
    public void setReceiveImageDataCallback(DevContactsTransportCallback contactsTransportCallback) {
        this.contactsTransportCallback = contactsTransportCallback;
    }
}
