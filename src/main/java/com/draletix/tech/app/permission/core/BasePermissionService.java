/*
 * Defines the two request entry points, for an activity host and a fragment host. It holds one
 * PermissionResultCallback, through which subclasses report outcomes.
 */
package com.draletix.tech.app.permission.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 权限业务的抽象类
 */

public abstract class BasePermissionService {
    /**
     * Holds one callback at a time: each set call overwrites the last, and subclasses read it back
     * when a result arrives.
     */
    private PermissionResultCallback permissionResultCallback;
    /**
     * 请求权限
     */
    public abstract void requestPermission(FragmentActivity fragmentActivity);

    /**
     * 请求权限，Fragment页面使用
     */
    public abstract void requestPermission(Fragment fragment);

    public interface PermissionResultCallback {
        void onDeny(int requestCode, boolean showRequestPermission, PermissionInfo... permissionInfos);

        void onGranted(int requestCode, PermissionInfo... permissionInfos);

        /**
         * SinglePermissionImpl uses this when the user declines its explanation dialog, before the
         * system request.
         */
        void onDisagree(PermissionInfo... permissionInfos);
    }

    public PermissionResultCallback getPermissionResultCallback() {
        return permissionResultCallback;
    }

    public void setPermissionResultCallback(PermissionResultCallback permissionResultCallback) {
        this.permissionResultCallback = permissionResultCallback;
    }
}
