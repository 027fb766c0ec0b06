/*
 * Two helpers. One resets the four long values in OtherDataEntity to 0 and saves them through
 * SharedPrefereceOther. The other crops a bitmap to a centered square and masks it to a circle on
 * a transparent background.
 */
package com.draletix.tech.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.draletix.tech.app.sharedpreferences.SharedPrefereceOther;
import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;

public class ClearCacheUtil {

    public static void clearTimeCache() {
        // When nothing is stored yet, a new entity is created so the reset still ends with a saved
        // record.
        OtherDataEntity dataEntity = SharedPrefereceOther.read();
        if (dataEntity == null) {
            dataEntity = new OtherDataEntity();
        }
        dataEntity.setLastWeatherDate(0);
        dataEntity.setLastPicMore(0);
        dataEntity.setLastPicDia(0);
        dataEntity.setLastMoreCustomDia(0);
        // Saves the entity even when all four values were already 0.
        SharedPrefereceOther.save(dataEntity);
    }

    /**
     * 处理图片
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // The output side is the shorter dimension. For 100x60, the else branch gives roundPx 30,
        // clip 20, src x from 20 to 80, and a 60x60 output. For 60x100, the src is the top 60x60
        // block.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            roundPx = width / 2.0f;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0.0f;
            dst_top = 0.0f;
            dst_right = width;
            dst_bottom = width;
        } else {
            // height / 2 is integer division, so an odd height of 61 gives a radius of 30 rather
            // than 30.5.
            roundPx = height / 2;
            // Also integer division: 101x60 gives clip 20 and src x from 20 to 81, which is 61
            // wide and is scaled into a 60-pixel destination.
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0.0f;
            dst_top = 0.0f;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Fills the new bitmap with fully transparent pixels, so everything outside the circle
        // stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The circle only supplies the mask. Its color does not reach the output, because SRC_IN
        // keeps the source pixels' colors and uses the destination's alpha.
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//显示上层
        // The source is drawn after the mode is set, so only the pixels that fall inside the drawn
        // circle survive.
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
