/*
 * Callback that reports a connection result as a single true or false flag.
 */
package com.draletix.tech.app.activity.home.device.dial;

public interface ToActivityListener {

    public void onConnected(boolean isConnected);

}
