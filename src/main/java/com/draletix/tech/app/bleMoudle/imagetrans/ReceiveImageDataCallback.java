/*
 * Receives progress fractions during a QR image transfer and one call when it ends.
 */
package com.draletix.tech.app.bleMoudle.imagetrans;

public interface ReceiveImageDataCallback {
    void onProgress(float progress);
    void onFinish();
}
