/*
 * Turns a string into a black-and-white QR code bitmap, optionally with a logo centred on it.
 * createQRCode encodes the content at error-correction level H with UTF-8. renderResult scales the
 * module matrix by a whole-number factor into a BitMatrix of the requested size, and its bits are
 * copied into an RGB_565 bitmap. addLogo draws that bitmap onto a new one, with the logo scaled to
 * a fifth of the width. Empty content or an encoding failure yields null.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;

import java.util.HashMap;
import java.util.Map;

import npLog.nopointer.core.NpLog;

/*二维码*/
public class QrCodeEncodingUtils {
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            ErrorCorrectionLevel ecLevel = ErrorCorrectionLevel.L;
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The level is read back from the hints map, so it is always H here rather than
                // the L default.
                ecLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            QRCode qrCode = Encoder.encode(content, ecLevel, hints);
            BitMatrix bitMatrix = renderResult(qrCode, widthPix, heightPix);

            int size = widthPix * heightPix;
            int[] pixels = new int[size];
            int color;
            for (int i = 0; i < heightPix; i++) {
                for (int j = 0; j < widthPix; j++) {
                    if (bitMatrix.get(j, i)) {
                        color = Color.BLACK;
                    } else {
                        color = Color.WHITE;
                    }
                    pixels[i * widthPix + j] = color;
                }
            }

            int dp2px = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 0);

            int bitmapWidth = widthPix - dp2px;
            int bitmapHeight = heightPix - dp2px;
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
            NpLog.log("widthPix = " + widthPix);
            NpLog.log("heightPix = " + heightPix);
            // The stride stays widthPix, so each row is read from its full-width slice of the
            // array even when the bitmap is narrower.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, bitmapWidth, bitmapHeight);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        if (null == srcBitmap) {
            return null;
        }

        if (null == logoBitmap) {
            return srcBitmap;
        }
        //获取图片的宽高

        int srcWidth = srcBitmap.getWidth();

        int srcHeight = srcBitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();

        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }
        //logo大小为二维码整体大小的1/5

        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap result = null;
        // A new ARGB_8888 bitmap keeps the logo's transparency, which the RGB_565 source cannot
        // hold.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling around the centre keeps the logo centred. For a 500-px code and a 200-px
            // logo, scaleFactor is 0.5, and the logo drawn at 150..350 shrinks to 200..300, a
            // 100-px square that is one fifth of the width.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();

            canvas.restore();
            result = bitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }

        return result;

    }

    private static BitMatrix renderResult(QRCode code, int width, int height) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int inputWidth = matrix.getWidth();
        int inputHeight = matrix.getHeight();

        // Taking the max means the output is never smaller than one pixel per module, so the
        // factor below is at least 1.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        NpLog.log("inputWidth = " + inputWidth);
        NpLog.log("inputHeight = " + inputHeight);
        NpLog.log("outputWidth = " + outputWidth);
        NpLog.log("outputHeight = " + outputHeight);

        /*
         * 按照二维码生成矩阵的长宽与生成图片的长宽的较小值作为放大倍数。
         * 而且二维码生成的矩阵的长宽是一样的
         * */
        float multiple = (float) Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        NpLog.log("multiple = " + multiple);
        // The factor comes from integer division. For example, 300 px over 25 modules gives 12 and
        // fills all 300 px, while 29 modules give 10 and fill 290 px, leaving the last 10 pixel
        // rows and columns white.
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        // The compound assignment casts each sum back to int, and since multiple holds a whole
        // number the steps are exact.
        for (int inputY = 0, outputY = 0; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the bytematrix
            for (int inputX = 0, outputX = 0; inputX < inputWidth; inputX++, outputX += multiple) {
                if (matrix.get(inputX, inputY) == 1) {
                    // Each dark module becomes a square of set bits, multiple pixels on a side,
                    // starting at its scaled corner.
                    output.setRegion(outputX, outputY, (int) multiple, (int) multiple);
                }
            }
        }
        NpLog.log("width = " + output.getWidth());
        NpLog.log("height = " + output.getHeight());
        return output;
    }
}
