/*
 * When the third slide ends, switch 4 is turned on and two 200 ms delayed starts are posted
 * together, so slideAnimator4 and returnAnimator, each 500 ms long, run side by side.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ThirdSwitchListener extends AnimatorListenerAdapter {
    final SecondSwitchListener outer;
    ThirdSwitchListener(SecondSwitchListener secondSwitchListener) {
        this.outer = secondSwitchListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.outer.outer.activity.switchBtn4.setChecked(true);
        outer.outer.outer.activity.startAfterDelay(outer.outer.outer.slideAnimator4, new IdleListener(this));
        outer.outer.outer.activity.startAfterDelay(outer.outer.outer.returnAnimator, new ResetLoopListener(this));
    }
}
