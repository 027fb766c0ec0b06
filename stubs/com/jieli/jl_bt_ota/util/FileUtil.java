// Stand-in for the JieLi OTA SDK (vendor AAR, not served): deletes a file or a whole folder.
package com.jieli.jl_bt_ota.util;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
