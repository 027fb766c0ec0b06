package com.draletix.tech.app.utils;

import java.io.File;

/**
 * Helpers for the firmware update files.
 */
public class HealthUtil {

    /**
     * Path of the first file under folder (searched depth first) whose name ends with suffix, or
     * null when there is none.
     */
    public static String obtainUpdateFilePath(String folder, String suffix) {
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                String path = obtainUpdateFilePath(file.getPath(), suffix);
                if (path != null) {
                    return path;
                }
            } else if (file.getName().endsWith(suffix)) {
                return file.getPath();
            }
        }
        return null;
    }
}
