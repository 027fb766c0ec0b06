/*
 * Holds one image job: its source (bitmap, file path or bin bytes), target size, colour format,
 * bytes per packet and sender type. calculationData() derives the total byte length and packet
 * count, which the sender reads back through the getters after calling it.
 */
package com.draletix.tech.app.bleMoudle.imagetrans;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import npLog.nopointer.core.NpLog;

public class DialImageBean {
    private Bitmap bitmap;
    private String imagePath = null;
    /**
     * Default target of 240x240 pixels, used both for resizing and for the byte count.
     */
    private int imageWidth = 240;
    private int imageHeight = 240;
    private long totalByte = 0;//数据总字节数
    /**
     * Data bytes per packet; it must be positive, since calculationData divides by it.
     */
    private int singlePckDataLen = 18;//数据部分的长度
    private int totalBytePckCount = 0;//总分包数
    private ColorCfg colorCfg = ColorCfg.RGB_565;
    /*传递bin的时候需要*/
    private byte[] binFile = null;
    //0=单片机彩屏传图，没有发送 长度
    //1=彩屏，发送长度可以
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public ColorCfg getColorCfg() {
        return colorCfg;
    }

    public void setColorCfg(ColorCfg colorCfg) {
        this.colorCfg = colorCfg;
    }

    public int getSinglePckDataLen() {
        return singlePckDataLen;
    }

    public void setSinglePckDataLen(int singlePckDataLen) {
        this.singlePckDataLen = singlePckDataLen;
    }

    public long getTotalByte() {
        return totalByte;
    }

    public int getTotalBytePckCount() {
        return totalBytePckCount;
    }

    public byte[] getBinFile() {
        return binFile;
    }

    /**
     * Sets totalByte from the format and then the packet count by rounding up. Example: 240x240
     * RGB_565 is 115200 bytes, exactly 6400 packets of 18; with 232 per packet it is 496 full
     * packets and one of 128, so 497.
     */
    public void calculationData() {
        switch (colorCfg) {
            case ARGB_8888:
                // The product is computed in int and then widened to long.
                totalByte = imageHeight * imageWidth * 4;
                break;
            case BIN_FILE: {
                File file = new File(imagePath);
                FileInputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // The whole file is read with one read call into an array sized from the file
                    // length cast to int.
                    binFile = new byte[(int) file.length()];
                    in.read(binFile);
                    totalByte = binFile.length;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case RGB_565:
            default:
                totalByte = imageHeight * imageWidth * 2;
                break;
        }
        // Ceiling division: the quotient is truncated, then one is added for a partial last
        // packet.
        totalBytePckCount = (int) (totalByte / singlePckDataLen);
        if (totalByte % singlePckDataLen != 0) {
            totalBytePckCount++;
        }
        NpLog.logAndSave(totalByte + "");
        NpLog.logAndSave("singlePckDataLen 计算结果:" + singlePckDataLen);
        NpLog.logAndSave("totalBytePckCount 计算结果:" + totalBytePckCount);
    }
}
