// Stand-in for the JieLi RCSP SDK (vendor AAR, not served): what the watch reported about itself.
package com.jieli.jl_rcsp.model.device;

public class DeviceInfo {
    private boolean mandatoryUpgrade;

    public boolean isMandatoryUpgrade() {
        return mandatoryUpgrade;
    }

    public void setMandatoryUpgrade(boolean mandatoryUpgrade) {
        this.mandatoryUpgrade = mandatoryUpgrade;
    }
}
