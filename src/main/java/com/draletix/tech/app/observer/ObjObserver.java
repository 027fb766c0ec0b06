/*
 * A process-wide singleton that hands an ObjType, plus an optional value, to every registered
 * ObjCallback. Callbacks are kept in a HashSet, so a callback registered twice is called once and
 * the delivery order is not fixed. Callers register a callback, call notifyObj from anywhere, and
 * unregister when done.
 */
package com.draletix.tech.app.observer;

import java.util.HashSet;
import java.util.Iterator;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 对象通知回调工具
 */

public class ObjObserver {
    private static final ObjObserver ourInstance = new ObjObserver();

    /**
     * Membership follows each callback's equals and hashCode, so adding an existing callback or
     * removing an absent one changes nothing.
     */
    private HashSet<ObjCallback> objCallbacks = new HashSet<>();

    public static ObjObserver getInstance() {
        return ourInstance;
    }

    private ObjObserver() {
    }

    public interface ObjCallback {
        public void onObserver(ObjType type, Object value);
    }

    public void registerCallback(ObjCallback objCallback) {
        if (!objCallbacks.contains(objCallback)) {
            objCallbacks.add(objCallback);
        }
    }

    public void unRegisterCallback(ObjCallback objCallback) {
        if (objCallbacks.contains(objCallback)) {
            objCallbacks.remove(objCallback);
        }
    }

    /**
     * Calls each callback in turn on the caller's thread. A callback must not register or
     * unregister while this loop runs, because changing the HashSet mid-iteration makes its
     * iterator throw ConcurrentModificationException.
     */
    public void notifyObj(ObjType objType, Object o) {
        Iterator<ObjCallback> iterator = objCallbacks.iterator();
        while (iterator.hasNext()) {
            ObjCallback next = iterator.next();
            next.onObserver(objType, o);
        }
    }

    /**
     * Logs the type at error level, then delivers it with a null value.
     */
    public void notifyObj(ObjType objType) {
        LogUtil.e("notifyObj====>"+objType);
        notifyObj(objType, null);
    }
}
