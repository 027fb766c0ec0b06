/*
 * Checks whether the permission group in a PermissionInfo is already granted. If it is not, it
 * asks for it through a BasePermissionService, which defaults to SinglePermissionImpl. It turns
 * that service's deny, grant and disagree callbacks into a simpler PermissionCallback. Each
 * constructor sets the service and one host, and requestPermission works out the activity lazily
 * from the fragment on first use.
 */
package com.draletix.tech.app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draletix.tech.app.permission.core.BasePermissionService;
import com.draletix.tech.app.permission.core.PermissionInfo;
import com.draletix.tech.app.permission.core.SinglePermissionImpl;
import com.draletix.tech.app.permission.utils.PermissionPageUtils;
import com.draletix.tech.app.permission.utils.PermissionUtils;

import npLog.nopointer.core.NpLog;

/**
 * 请求权限
 */

public class PermissionRequester {
    private BasePermissionService permissionService;
    /**
     * Once it has been taken from the fragment, it is kept for later requests.
     */
    private FragmentActivity fragmentActivity;
    private Fragment fragment;
    //请求权限结果回调
    public interface PermissionCallback {
        /**
         * Receives true when the group was already granted or is reported granted, and false when
         * it was denied but can still be asked for again.
         */
        void onGetPermissionResult(boolean isOk);
        /**
         * Called when the user cancels the explanation dialog, before any system prompt appears.
         */
        void onDisagree();

    }

    public PermissionRequester(BasePermissionService permissionService,
                               FragmentActivity fragmentActivity) {
        this.permissionService = permissionService;
        this.fragmentActivity = fragmentActivity;
    }

    public PermissionRequester(BasePermissionService permissionService,
                               Fragment fragment) {
        this.permissionService = permissionService;
        this.fragment = fragment;
    }

    /**
     * When the fragment is not attached, getActivity() returns null, and the method returns
     * without calling back. The callback may be null, and then results are simply dropped.
     */
    public void requestPermission(PermissionInfo permissionInfo, PermissionCallback permissionCallback) {
        if (fragmentActivity == null) {
            fragmentActivity = fragment.getActivity();
        }
        if (permissionService == null) {
            //默认是申请单个权限的
            permissionService = new SinglePermissionImpl();
        }
        if (fragmentActivity == null) {
            return;
        }
        boolean hasPermissions = PermissionUtils.hasPermissions(fragmentActivity,
                permissionInfo.getPermissionGroup());
        //先检查权限看是否已经授权过了
        if (!hasPermissions) {
            //还没授权，先看是否授权
            permissionService.setPermissionResultCallback(new BasePermissionService.PermissionResultCallback() {
                @Override
                public void onDeny(int requestCode, boolean showRequestPermission, PermissionInfo... permissionInfos) {
                    NpLog.log("拒绝了权限,showRequestPermission:" + showRequestPermission);
                    // When showRequestPermission is false, the user is sent to the permission
                    // settings page and permissionCallback gets no result.
                    if (!showRequestPermission) {
                        //引导去权限设置页面
                        PermissionPageUtils.jumpPermissionPage(fragmentActivity);
                    } else {
                        if (permissionCallback != null) {
                            permissionCallback.onGetPermissionResult(false);
                        }
                    }
                }

                @Override
                public void onGranted(int requestCode, PermissionInfo... permissionInfos) {
                    if (permissionCallback != null){
                        permissionCallback.onGetPermissionResult(true);
                    }
                }

                @Override
                public void onDisagree(PermissionInfo... permissionInfos) {
                    if (permissionCallback != null){
                        permissionCallback.onDisagree();
                    }
                }
            });
            // The cast requires the service to be a SinglePermissionImpl; any other
            // BasePermissionService subclass throws ClassCastException here.
            SinglePermissionImpl singlePermission = (SinglePermissionImpl) permissionService;
            singlePermission.setPermissionInfo(permissionInfo);
            singlePermission.setMustGetPermission(true);
            if (permissionService != null) {
                permissionService.requestPermission(fragmentActivity);
            }
        } else {
            // The group is already granted, so the answer is true immediately, with no dialog.
            if (permissionCallback != null) {
                permissionCallback.onGetPermissionResult(true);
            }
        }
    }

}
