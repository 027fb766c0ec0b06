/*
 * Chooses which day numbers to label on a month-long axis, returning the number as text, or an
 * empty string to skip that index.
 */
package com.draletix.tech.app.activity.history;

public class BaseHistoryDataUtils {
    public static String geMonthtLabel(int xIndex, int monDays) {
        // With 28 days this labels 1, 7, 14, 21 and 28, and with 29 it also labels 29; index 0
        // gets a label too, since 0 % 7 is 0.
        if (monDays <= 29) {
            boolean drawLabel = (xIndex % 7 == 0) | (xIndex == 1) | (xIndex == monDays);
            if (!drawLabel)
                return "";
            else
                return xIndex + "";
        } else if (monDays <= 30) {
            // A 30-day month labels 1, 7, 15, 22 and 30.
            boolean drawLabel = (xIndex == 1) | (xIndex == 7) | (xIndex == 15) | (xIndex == 22) | (xIndex == monDays);
            if (!drawLabel)
                return "";
            else
                return xIndex + "";
        } else {
            // A 31-day month labels 1, 7, 15, 23 and 31.
            boolean drawLabel = (xIndex == 1) | (xIndex == 7) | (xIndex == 15) | (xIndex == 23) | (xIndex == monDays);
            if (!drawLabel)
                return "";
            else
                return xIndex + "";
        }
    }
}
