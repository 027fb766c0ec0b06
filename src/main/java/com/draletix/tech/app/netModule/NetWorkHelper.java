package com.draletix.tech.app.netModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态: the screens that want to hear when a request finds no network (BaseActivity and BaseFragment while
 * resumed). NetManager calls notifyNetNotAvailable when a request can't reach the server.
 */
public class NetWorkHelper {
    private static final NetWorkHelper instance = new NetWorkHelper();
    private final List<OnNetWorkListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnNetWorkListener {
        void onNetNotAvailable();
    }

    public static NetWorkHelper getInstance() {
        return instance;
    }

    public void registerListener(OnNetWorkListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterListener(OnNetWorkListener listener) {
        listeners.remove(listener);
    }

    public void notifyNetNotAvailable() {
        for (OnNetWorkListener listener : listeners) listener.onNetNotAvailable();
    }
}
