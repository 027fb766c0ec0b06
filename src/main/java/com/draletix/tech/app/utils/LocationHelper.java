package com.draletix.tech.app.utils;

/**
 * Helpers for the addresses shown on the maps.
 */
public class LocationHelper {

    private static final int LINE_LENGTH = 15;

    /**
     * Breaks a long address into lines of at most 15 characters, so it fits a marker's info window.
     */
    public static String spitStringAddress(String address) {
        if (address == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < address.length(); i += LINE_LENGTH) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(address, i, Math.min(address.length(), i + LINE_LENGTH));
        }
        return sb.toString();
    }
}
