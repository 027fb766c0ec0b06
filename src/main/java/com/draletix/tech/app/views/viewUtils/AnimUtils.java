/*
 * Plays one-shot view animations from the YoYo library, with a horizontal shake as the ready-made
 * case and playAnim as the shared path for any other technique.
 */
package com.draletix.tech.app.views.viewUtils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimUtils {
    public static void playShake(View view) {
        playAnim(view, Techniques.Shake);
    }

    public static void playAnim(View view, Techniques techniques) {
        // Each effect runs for 800 ms, plays once with no repeats, and eases in and out.
        YoYo.with(techniques)
                .duration(800)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(view);
    }
}
