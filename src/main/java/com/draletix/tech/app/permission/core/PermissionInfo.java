package com.draletix.tech.app.permission.core;

import com.draletix.tech.app.base.utils.ResourcesUtils;

/**
 * The permissions one request asks for, with the title and message of the dialog that explains them.
 */
public class PermissionInfo {

    private String[] permissionGroup;
    private int title;
    private int message;

    public String[] getPermissionGroup() {
        return permissionGroup;
    }

    public void setPermissionGroup(String... permissionGroup) {
        this.permissionGroup = permissionGroup;
    }

    public String getTitle() {
        return ResourcesUtils.getText(title);
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getMessage() {
        return ResourcesUtils.getText(message);
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
