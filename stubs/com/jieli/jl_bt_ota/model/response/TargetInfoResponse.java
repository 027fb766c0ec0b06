// Stand-in for the JieLi OTA SDK (vendor AAR, not served): the firmware facts the watch reports.
package com.jieli.jl_bt_ota.model.response;

public class TargetInfoResponse {
    private final int versionCode;
    private final String versionName;
    private final int pid;
    private final int uid;
    private final int projectCode;
    private final boolean mandatoryUpgrade;

    public TargetInfoResponse(int versionCode, String versionName, int pid, int uid, int projectCode, boolean mandatoryUpgrade) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.pid = pid;
        this.uid = uid;
        this.projectCode = projectCode;
        this.mandatoryUpgrade = mandatoryUpgrade;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public int getProjectCode() {
        return projectCode;
    }

    public boolean isMandatoryUpgrade() {
        return mandatoryUpgrade;
    }
}
