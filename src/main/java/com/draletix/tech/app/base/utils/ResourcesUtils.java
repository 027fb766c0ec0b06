/*
 * Resolves a string resource id through the application instance, so callers need no Context.
 */
package com.draletix.tech.app.base.utils;

import com.draletix.tech.app.MainApplication;

/**
 * 当前类注释: Resources工具
 */
public class ResourcesUtils {
    public static String getText(int resource) {
        return MainApplication.getMainApplication().getResources().getString(resource);
    }

}
