/*
 * When the second slide ends, switch 3 is turned on and slideAnimator3 is queued with
 * ThirdSwitchListener, which reaches the activity through two outer hops.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SecondSwitchListener extends AnimatorListenerAdapter {
    final FirstSwitchListener outer;
    SecondSwitchListener(FirstSwitchListener firstSwitchListener) {
        this.outer = firstSwitchListener;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        outer.outer.activity.switchBtn3.setChecked(true);
        outer.outer.activity.startAfterDelay(outer.outer.slideAnimator3, new ThirdSwitchListener(this));
    }
}
