/*
 * When the first slide ends, switch 2 is turned on and slideAnimator2 starts 200 ms later with
 * SecondSwitchListener attached.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FirstSwitchListener extends AnimatorListenerAdapter {
    final AnimationSequenceListener outer;
    FirstSwitchListener(AnimationSequenceListener animationSequenceListener) {
        this.outer = animationSequenceListener;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        outer.activity.switchBtn2.setChecked(true);
        outer.activity.startAfterDelay(outer.slideAnimator2, new SecondSwitchListener(this));
    }
}
