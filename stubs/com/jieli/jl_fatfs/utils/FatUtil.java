// Stand-in for the JieLi FAT file system SDK (vendor AAR, not served): path helpers. A local file lands
// in the watch's FAT root under its own file name.
package com.jieli.jl_fatfs.utils;

import java.io.File;

public class FatUtil {
    public static String getFatFilePath(String filePath) {
        if (filePath == null) return null;
        return "/" + new File(filePath).getName();
    }
}
