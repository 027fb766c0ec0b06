package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

/**
 * One watch alarm. cycle holds the repeat days, index 0 being Monday; on the watch they are one
 * byte with bit i set for cycle[i].
 */
public class DevClockEntity implements Serializable {
    private boolean enable;
    private int startHour;
    private int startMinute;
    private boolean[] cycle = new boolean[7];
    private String name;

    /**
     * Repeat byte from the watch to the seven day flags: 0x1F gives Monday to Friday.
     */
    public static boolean[] resolveRepeat(int repeat) {
        boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            days[i] = ((repeat >> i) & 0x01) == 0x01;
        }
        return days;
    }

    /**
     * The four bytes of this alarm in the 0x02 0x03 / 0x02 0x06 frames: enable, hour, minute,
     * repeat days.
     */
    public byte[] packData() {
        int repeat = 0;
        for (int i = 0; i < 7 && cycle != null && i < cycle.length; i++) {
            if (cycle[i]) {
                repeat |= 1 << i;
            }
        }
        return new byte[]{(byte) (enable ? 1 : 0), (byte) startHour, (byte) startMinute, (byte) repeat};
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public boolean[] getCycle() {
        return cycle;
    }

    public void setCycle(boolean[] cycle) {
        this.cycle = cycle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
