/*
 * A LiteOrm entity that holds a single firmware name, which is also its primary key and is
 * assigned by the caller rather than generated.
 */
package com.draletix.tech.app.database.userDevice;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class FirmwareNameEntity implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String FirmwareName;

    public String getFirmwareName() {
        return FirmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        FirmwareName = firmwareName;
    }
}
