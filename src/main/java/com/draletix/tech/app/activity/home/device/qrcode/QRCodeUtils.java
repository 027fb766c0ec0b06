/*
 * Decodes QR codes from bitmaps with ZXing and builds QR bitmaps. syncDecodeQRCode copies the
 * bitmap's pixels into a luminance source on a new thread and tries a GlobalHistogramBinarizer
 * first, then falls back to a HybridBinarizer. As a last step it tries GlobalHistogramBinarizer
 * once more with HINTS, and it reports the text or null through QRCodeCallback. createQrCode hands
 * encoding to DuQRCodeEncoder.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.draletix.tech.app.qrcode.DuQRCodeEncoder;

import java.util.EnumMap;
import java.util.Map;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

public class QRCodeUtils {
    /**
     * Passed only to the last-resort decode call.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    public static String SCAN_RESULT = "SCAN_RESULT";


    public interface QRCodeCallback {
        void onQRCodeResult(String text);
    }



    /**
     * Returns at once, and the callback runs later on the new thread, not on the main thread.
     */
    public static void syncDecodeQRCode(Bitmap bitmap, QRCodeCallback callback) {
        new Thread(() -> {
            RGBLuminanceSource source = null;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Holds one ARGB int per pixel, so for example 640 x 480 gives 307,200 entries.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                source = new RGBLuminanceSource(width, height, pixels);

                Result rawResult;
                try {
                    // 按当前时间交替尝试反色图像和原图
                    if (System.currentTimeMillis() % 1000 < 500) {
                        // Example: at a clock reading ending in 250 ms, 250 < 500, so the inverted
                        // image is tried. At a reading ending in 750 ms, the original image is
                        // tried.
                        rawResult = new MultiFormatReader().decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source.invert())));
                    } else {
                        rawResult = new MultiFormatReader().decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                    }

                    if (rawResult != null) {
                        LogUtil.d("GlobalHistogramBinarizer 能识别到");
                    }

                } catch (Exception e) {
                    // The clock is read again here, so this retry may use the other image variant
                    // from the first try. Anything this throws goes to the outer catch.
                    if (System.currentTimeMillis() % 1000 < 500) {
                        rawResult = new MultiFormatReader().decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
                    } else {
                        rawResult = new MultiFormatReader().decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    }

                    if (rawResult != null) {
                        LogUtil.d("GlobalHistogramBinarizer 没识别到，HybridBinarizer 能识别到");
                    }
                }

                // If a try returns a null result without throwing, no callback is made at all.
                if (callback != null && rawResult != null) {
                    callback.onQRCodeResult(rawResult.getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the Hybrid retry or the callback throws, or when setup fails.
                // source is null only if setup failed before it was created, and then the null
                // callback below runs.
                try {
                    if (source != null) {
                        Result rawResult;
                        rawResult = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS);

                        if (callback != null) {
                            callback.onQRCodeResult(rawResult.getText());
                        }
                        // Returning here stops the null callback below from also firing.
                        return;
                    }

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Every decoding attempt threw, so the caller gets null.
                if (callback != null) {
                    LogUtil.d("GlobalHistogramBinarizer 和 HybridBinarizer 都没识别到");
                    callback.onQRCodeResult(null);
                }

            }
        }).start();
    }

    /**
     * Logs the content, then delegates to DuQRCodeEncoder with the width and the colours black and
     * white.
     */
    public static Bitmap createQrCode(int width, int height, String content) {
        NpLog.log("生成的二维码内容是:"+content);
        return DuQRCodeEncoder.syncEncodeQRCode(content, width, Color.BLACK, Color.WHITE,null);
    }



}
