package com.draletix.tech.app.activity.home.health.train;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides of the training screen's button bars.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * From the view's place down by its own height (the view leaves at the bottom).
     */
    public static Animation moveToViewBottom() {
        return move(0.0f, 1.0f);
    }

    /**
     * From its own height below up to the view's place (the view comes in from the bottom).
     */
    public static Animation moveToViewLocation() {
        return move(1.0f, 0.0f);
    }

    private static Animation move(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
