/*
 * Keeps the image-navigation flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsImageNavi {

    public static void save(boolean state) {
        SaveObjectUtils.setObject("cfg_Has_IMAGE_NAVI", state);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_Has_IMAGE_NAVI", null);
    }

    /**
     * A null lookup result becomes false, so an unset flag cannot be told apart from a saved
     * false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_Has_IMAGE_NAVI", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}
