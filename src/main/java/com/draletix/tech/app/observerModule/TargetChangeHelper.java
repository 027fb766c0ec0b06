/*
 * Process-wide singleton that passes a new step goal string to every listener added through
 * registerListener; notifyTargetChange calls them one after another.
 */
package com.draletix.tech.app.observerModule;

import java.util.HashSet;

/**
 * 运动目标改变工具
 */
public class TargetChangeHelper {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TargetChangeHelper ourInstance = new TargetChangeHelper();
    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, and listeners are
     * called in no fixed order.
     */
    private final HashSet<TargetListener> listenerHashSet = new HashSet<>();

    public static TargetChangeHelper getInstance() {
        return ourInstance;
    }

    private TargetChangeHelper() {
    }

    public interface TargetListener {
        void currentTarget(String target);
    }

    public void registerListener(TargetListener listener) {
        listenerHashSet.add(listener);
    }

    /**
     * Tells each registered listener the new step goal, on the calling thread.
     */
    public void notifyTargetChange(String target) {
        for (TargetListener listener : listenerHashSet) {
            listener.currentTarget(target);
        }
    }
}
