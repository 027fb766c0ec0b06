/*
 * Keeps one shared receiver for minute ticks and clock or time zone changes, and forwards each
 * broadcast to whichever listener was registered last. unRegister drops the listener and removes
 * the registration.
 */
package com.draletix.tech.app.bleMoudle.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Calls its listener on every minute tick and whenever the clock or time zone is changed.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public interface OnTimeChangeListener {
        void onTimeChange();
    }

    /**
     * There is one instance, so register and unRegister from any caller act on the same
     * registration and listener.
     */
    private static final TimeChangeReceiver instance = new TimeChangeReceiver();
    private OnTimeChangeListener listener;
    private boolean registered;

    public static TimeChangeReceiver getInstance() {
        return instance;
    }

    /**
     * A second call only replaces the listener; the receiver stays registered once.
     */
    public void register(Context context, OnTimeChangeListener listener) {
        // The listener is replaced before the early return, even when context is null.
        this.listener = listener;
        if (registered || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Registered on the application context so it outlives the calling Activity;
        // ACTION_TIME_TICK reaches only receivers registered in code.
        context.getApplicationContext().registerReceiver(this, filter);
        registered = true;
    }

    public void unRegister(Context context) {
        listener = null;
        if (!registered || context == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onTimeChange();
        }
    }
}
