package com.draletix.tech.app.bleMoudle.measure;

/**
 * Measurement kinds, with the type byte the watch uses for them in the 0x60 start/stop command and
 * in its 0xE0/0xE1 replies.
 */
public enum MeasureType {
    HR(0x01),
    BLOOD(0x02),
    OX(0x03),
    HR_OX_BLOOD(0x04),
    TEMP(0x05);

    private final int type;

    MeasureType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The kind for a type byte, or null for an unknown byte.
     */
    public static MeasureType valueOfType(int type) {
        for (MeasureType measureType : values()) {
            if (measureType.type == type) {
                return measureType;
            }
        }
        return null;
    }
}
