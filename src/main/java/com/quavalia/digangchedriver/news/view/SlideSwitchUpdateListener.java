/*
 * Feeds each animation frame's value into a SlideSwitch and redraws it.
 */
package com.quavalia.digangchedriver.news.view;

import android.animation.ValueAnimator;

class SlideSwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SlideSwitch slideSwitch;

    SlideSwitchUpdateListener(SlideSwitch slideSwitch) {
        this.slideSwitch = slideSwitch;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        slideSwitch.animatedValue = (Integer) animation.getAnimatedValue();
        // Alpha scales with progress toward openPosition. With openPosition 100 and a value of 50,
        // 255 * 50 / 100 gives 127.5, which is truncated to 127.
        slideSwitch.alpha = (int) (255.0F * slideSwitch.animatedValue / slideSwitch.openPosition);
        slideSwitch.invalidateSwitch();
    }


}
