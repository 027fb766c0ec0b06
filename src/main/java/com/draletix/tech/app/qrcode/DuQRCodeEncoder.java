package com.draletix.tech.app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

<<<<<<< HEAD
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
=======
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
>>>>>>> utils
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

<<<<<<< HEAD
/**
 * Square QR code bitmaps (zxing).
=======
import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Makes QR code bitmaps (zxing core) on the calling thread.
>>>>>>> utils
 */
public class DuQRCodeEncoder {

    /**
<<<<<<< HEAD
     * Encodes content (UTF-8, error correction H, 1-module margin) into a size x size bitmap in the
     * two colours; a logo, when given, is drawn in the middle fifth. Returns null when the content
     * cannot be encoded.
=======
     * A size x size QR code of content, foreground on background, with logo (may be null) drawn in
     * the middle at a fifth of the size. Null when content can't be encoded.
>>>>>>> utils
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
<<<<<<< HEAD
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
=======
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                int l = size * 2 / 5, r = size * 3 / 5;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(l, l, r, r), null);
            }
            return bitmap;
        } catch (Exception e) {
            LogUtil.e("syncEncodeQRCode failed: " + e);
            return null;
        }
>>>>>>> utils
    }
}
