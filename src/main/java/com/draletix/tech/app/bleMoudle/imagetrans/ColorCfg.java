/*
 * Lists the payload kinds the transfer code chooses between: converted pixel formats or an already
 * encoded bin file.
 */
package com.draletix.tech.app.bleMoudle.imagetrans;

public enum ColorCfg {
    ARGB_8888,
    RGB_565,
    BIN_FILE
}
