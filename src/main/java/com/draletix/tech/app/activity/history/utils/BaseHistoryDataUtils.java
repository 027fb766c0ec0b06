/*
 * Chooses which day numbers of a month get an axis label, returning the day as text or an empty
 * string.
 */
package com.draletix.tech.app.activity.history.utils;

public class BaseHistoryDataUtils {

    public static String geMonthtLabel(int i, int max) {

        if (max <= 29) {
            // With max 28, days 1, 7, 14, 21 and 28 get labels and all others get an empty string.
            if (i % 7 == 0 | i == 1) {
                return "" + i;
            } else {
                if (i == max) return "" + i;
                else return "";
            }

        } else if (max <= 30) {
            if (i == 1 || i == 7 || i == 15 || i == 22 || i == max) {
                return "" + i;
            } else {
                return "";
            }
        } else {
            if (i == 1 || i == 7 || i == 15 || i == 23 || i == max) {
                return "" + i;
            } else {
                return "";
            }
        }

    }
}
