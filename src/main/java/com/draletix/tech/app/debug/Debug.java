/*
 * Builds the bytes 1 to 16, logs them as JSON, then logs a copy whose two 8-byte halves are
 * interleaved two bytes at a time.
 */
package com.draletix.tech.app.debug;

import com.google.gson.Gson;

import npLog.nopointer.core.NpLog;

public class Debug {

    public static void logInterleavedPairs() {
        byte[] source = new byte[16];
        for (int i = 0; i < 16; i++) {
            source[i] = (byte) (i + 1);
        }

        NpLog.log("转换前:" + new Gson().toJson(source));

        byte[] target = new byte[16];
        int index = 0;
        for (int i = 0; i < 8; i+=2) {
            for (int j = 0; j < 2; j++) {
                // j picks the half and i the pair, so the result is
                // 1,2,9,10,3,4,11,12,5,6,13,14,7,8,15,16.
                target[index++] = source[8 * j + i];
                target[index++] = source[8 * j + i + 1];
            }
        }

        NpLog.log("转换后:" + new Gson().toJson(target));
    }

}
