/*
 * A singleton that broadcasts the current UserEntity to every registered DataChangeListener.
 * Listeners sit in a HashSet, so registering one twice has no extra effect and the notification
 * order is not fixed.
 */
package com.draletix.tech.app.observerModule;

import com.draletix.tech.app.netModule.entity.user.UserEntity;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 用户数据改变工具
 */
public class UserDataChangeHelper {
    private static final UserDataChangeHelper ourInstance = new UserDataChangeHelper();
    /**
     * Membership follows each listener's equals and hashCode.
     */
    private HashSet<DataChangeListener> dataChangeListenerHashSet = new HashSet<>();

    public static UserDataChangeHelper getInstance() {
        return ourInstance;
    }

    private UserDataChangeHelper() {
    }

    public interface DataChangeListener {

        void onCurrentUser(UserEntity userEntity);
    }

    public void registerListener(DataChangeListener dataChangeListener) {
        if (!dataChangeListenerHashSet.contains(dataChangeListener)) {
            dataChangeListenerHashSet.add(dataChangeListener);
        }
    }

    public void unRegisterListener(DataChangeListener dataChangeListener) {
        if (dataChangeListenerHashSet.contains(dataChangeListener)) {
            dataChangeListenerHashSet.remove(dataChangeListener);
        }
    }

    /**
     * Passes the same entity, which may be null, to each listener synchronously. Listeners must
     * not register or unregister during the loop, or the HashSet iterator throws
     * ConcurrentModificationException.
     */
    public void notifyUserChange(UserEntity userEntity) {
        Iterator<UserDataChangeHelper.DataChangeListener> iterator = dataChangeListenerHashSet.iterator();
        while (iterator.hasNext()) {
            UserDataChangeHelper.DataChangeListener next = iterator.next();
            next.onCurrentUser(userEntity);
        }
    }
}
