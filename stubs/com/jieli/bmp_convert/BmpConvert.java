// Stand-in for the JieLi image convert SDK (vendor AAR, native, not served): turns an image into the
// watch's bitmap file: a header (type, width, height; 2 bytes each, big endian) and RGB565 pixels, row by
// row. It runs on the main thread and reports through the listener.
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BmpConvert {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void bitmapConvert(int type, String inPath, String outPath, OnConvertListener listener) {
        handler.post(() -> {
            listener.onStart(inPath);
            Bitmap bitmap = inPath == null ? null : BitmapFactory.decodeFile(inPath);
            if (bitmap == null) {
                listener.onStop(false, null);
                return;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] row = new int[w];
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
                writeShort(out, type);
                writeShort(out, w);
                writeShort(out, h);
                for (int y = 0; y < h; y++) {
                    bitmap.getPixels(row, 0, w, 0, y, w, 1);
                    for (int c : row) {
                        writeShort(out, ((c >> 8) & 0xF800) | ((c >> 5) & 0x07E0) | ((c >> 3) & 0x001F));
                    }
                }
            } catch (IOException e) {
                listener.onStop(false, null);
                return;
            }
            listener.onStop(true, outPath);
        });
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(v >> 8);
        out.write(v);
    }
}
