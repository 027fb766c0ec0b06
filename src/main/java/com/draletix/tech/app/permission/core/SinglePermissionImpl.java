/*
 * Asks for one PermissionInfo's permission group. It first shows a MessageDialog that cannot be
 * dismissed by back or outside taps and that shows the info's title and message. Confirming calls
 * ActivityCompat.requestPermissions with this class's request code. Cancelling reports onDisagree
 * to the stored callback. The system's grant or deny answer goes to the host's
 * onRequestPermissionsResult under that code and is not handled in this class. Both overloads
 * follow the same steps, and the Fragment one resolves its activity through getActivity().
 */
package com.draletix.tech.app.permission.core;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.utils.ResourcesUtils;

import npLog.nopointer.core.NpLog;

import npwidget.extra.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import npwidget.extra.kongzue.dialog.util.BaseDialog;
import npwidget.extra.kongzue.dialog.v3.MessageDialog;

/**
 * 单个权限实现类
 */

public class SinglePermissionImpl extends BasePermissionService {
    //权限请求code
    private int permissionCode = 111;
    //需要申请的权限信息
    private PermissionInfo permissionInfo;
    // 是否必须同意权限，默认false 不是。true 是的
    private boolean isMustGetPermission = false;

    public boolean isMustGetPermission() {
        return isMustGetPermission;
    }

    public void setMustGetPermission(boolean mustGetPermission) {
        isMustGetPermission = mustGetPermission;
    }

    public PermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    public void setPermissionInfo(PermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    /**
     * The host must match this code in onRequestPermissionsResult to recognise the answer to this
     * request.
     */
    public int getPermissionCode() {
        return permissionCode;
    }

    @Override
    public void requestPermission(FragmentActivity fragmentActivity) {
        // Nothing is shown unless the info holds at least one permission string. This early return
        // fires no callback, so the caller hears nothing.
        if (permissionInfo == null || permissionInfo.getPermissionGroup() == null || permissionInfo.getPermissionGroup().length < 1) {
            NpLog.log("请先配置权限，再申请！！！");
            return;
        }
        if (getPermissionInfo() != null) {
            // setCancelable(false) at the end of the chain means the user must pick OK or Cancel.
            MessageDialog.show(fragmentActivity,
                            permissionInfo.getTitle(), permissionInfo.getMessage(),
                            ResourcesUtils.getText(R.string.sure), ResourcesUtils.getText(R.string.cancel))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Shows the system prompt, whose result goes to the activity rather
                            // than to this listener. Returning false lets the dialog dismiss as
                            // usual.
                            ActivityCompat.requestPermissions(fragmentActivity, permissionInfo.getPermissionGroup(), getPermissionCode());
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    //拒绝了
                    if (getPermissionResultCallback() != null){

                        // Reports onDisagree instead of onDeny, because no system request was ever
                        // made.
                        getPermissionResultCallback().onDisagree(permissionInfo);
                    }
                    return false;
                }
            }).setCancelable(false);
        }
    }

    @Override
    public void requestPermission(Fragment fragment) {
        // Same guard as the activity overload, again returning silently.
        if (permissionInfo == null || permissionInfo.getPermissionGroup() == null || permissionInfo.getPermissionGroup().length < 1) {
            NpLog.log("请先配置权限，再申请！！！");
            return;
        }
        if (getPermissionInfo() != null) {
            // getActivity() is read now and again when OK is pressed, and it returns null if the
            // fragment has detached in between.
            MessageDialog.show(fragment.getActivity(),
                            permissionInfo.getTitle(), permissionInfo.getMessage(),
                            ResourcesUtils.getText(R.string.sure), ResourcesUtils.getText(R.string.cancel))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            ActivityCompat.requestPermissions(fragment.getActivity(), permissionInfo.getPermissionGroup(), getPermissionCode());
                            return false;
                        }
                    }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    //拒绝了
                    if (getPermissionResultCallback() != null){
                        // The same disagree path as the activity overload, passing the configured
                        // info.
                        getPermissionResultCallback().onDisagree(permissionInfo);
                    }
                    return false;
                }
            }).setCancelable(false);
        }
    }
}
