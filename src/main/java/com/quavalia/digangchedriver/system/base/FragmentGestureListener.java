/*
 * Turns horizontal flings into swipe callbacks on the owning BaseFragment.
 */
package com.quavalia.digangchedriver.system.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FragmentGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseFragment fragment;

    FragmentGestureListener(BaseFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // x is start minus end. Example: a fling from 300 to 150 gives x = 150, which is over 100
        // and larger than |y|, so onSwipeRight runs.
        int x = (int) (e1.getX() - e2.getX());
        int y = (int) (e1.getY() - e2.getY());
        if (x < -100
                && Math.abs(x) > Math.abs(y)) {
            fragment.onSwipeLeft();

        } else if (x > 100
                && Math.abs(x) > Math.abs(y)) {
            fragment.onSwipeRight();

        }
        // Returns true for every fling, including ones under the threshold.
        return true;

}
}
