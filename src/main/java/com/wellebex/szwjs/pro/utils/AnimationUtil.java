package com.wellebex.szwjs.pro.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides for the quick panel: up from below into place, and from its place down out of sight.
 */
public class AnimationUtil {

    public static Animation moveToViewLocation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation moveToViewBottom() {
        return slide(0.0f, 1.0f);
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
