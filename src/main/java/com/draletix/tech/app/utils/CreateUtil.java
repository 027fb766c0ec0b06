/*
 * Renders a string as a black-and-white QR code bitmap with ZXing. It returns null for empty
 * input, for a non-positive size, or when encoding throws WriterException.
 */
package com.draletix.tech.app.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CreateUtil {


    public static Bitmap createQRCode(String codestring, int width, int height) {
        try {
            // Rejects input early, so that a width or height of 0 never reaches the encoder or the
            // pixel buffer.
            if (TextUtils.isEmpty(codestring)||width<=0||height<=0){
                return null;
            }
            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // "H" is the highest error-correction level, which makes the code denser for the same
            // text.
            hints.put(EncodeHintType.ERROR_CORRECTION, "H");
            // Sets the quiet-zone margin to 1 module instead of ZXing's larger default, so the
            // symbol fills more of the bitmap.
            hints.put(EncodeHintType.MARGIN, "1");


            // The matrix is requested at exactly width by height, so the loops below can index it
            // one-to-one with the pixel array.
            BitMatrix encode = writer.encode(codestring, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Row-major fill: pixel (x=j, y=i) goes to index i*width+j. With width 200, (5, 2)
            // lands at 405.
            for (int i = 0; i < height; i++) { // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        //设置填充色
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        //设置背景色
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 生成二维码图片的格式
            // The stride equals width because the array holds whole rows with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }catch (WriterException e){

        }
        // Reached only after a WriterException. Other runtime exceptions from the encoder are not
        // caught and propagate to the caller.
        return null;
    }
}
