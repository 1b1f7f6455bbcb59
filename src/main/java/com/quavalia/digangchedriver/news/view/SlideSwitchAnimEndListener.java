/*
 * Finishes a SlideSwitch open or close animation. Once the animation ends, the switch's open flag
 * and current position are set to the chosen end state, and its listener, if any, is told.
 */
package com.quavalia.digangchedriver.news.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideSwitchAnimEndListener extends AnimatorListenerAdapter {

    final SlideSwitch slideSwitch;
    final boolean isOpening;

    SlideSwitchAnimEndListener(SlideSwitch slideSwitch, boolean isOpening) {
        this.slideSwitch = slideSwitch;
        this.isOpening = isOpening;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.isOpening) {
            // The flag is set before the callback, so a listener reading isOpen already sees the
            // new state. currentPosition is updated only after the callback returns.
            this.slideSwitch.isOpen = true;
            if (null != this.slideSwitch.switchListener) {
                this.slideSwitch.switchListener.open();
            }
            this.slideSwitch.currentPosition = this.slideSwitch.openPosition;
        } else {
            this.slideSwitch.isOpen = false;
            if (null != this.slideSwitch.switchListener) {
                this.slideSwitch.switchListener.close();
            }
            this.slideSwitch.currentPosition = this.slideSwitch.closePosition;
        }
    }


}
