/*
 * Receives per-contact progress, start and completion events from a contact transfer run.
 */
package com.draletix.tech.app.bleMoudle.contactsTransport;

/**
 * 联系人传输回调，必须实现
 */
public interface DevContactsTransportCallback {
    void onProgress(int index);

    void onReady();

    void onFinish();
}
