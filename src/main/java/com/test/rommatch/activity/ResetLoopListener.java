/*
 * Ends each pass once returnAnimator finishes by posting two delays measured from the same moment.
 * At 1 s the switches reset and the finger hides, and at 3 s the set replays, which leaves the
 * finger hidden for 2 s.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ResetLoopListener extends AnimatorListenerAdapter {
    final ThirdSwitchListener outer;
    ResetLoopListener(ThirdSwitchListener thirdSwitchListener) {
        this.outer = thirdSwitchListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Three outer hops, from ThirdSwitchListener through SecondSwitchListener and
        // FirstSwitchListener, reach the listener that owns the animators.
        AnimationSequenceListener outer = this.outer.outer.outer.outer;

        // 1秒后重置开关状态并隐藏手指
        outer.activity.handler.postDelayed(() -> {
            outer.activity.switchBtn1.setChecked(true);
            outer.activity.switchBtn2.setChecked(false);
            outer.activity.switchBtn3.setChecked(false);
            outer.activity.switchBtn4.setChecked(false);
            outer.activity.guideFinger.setVisibility(View.GONE);
        }, 1000);
        // 3秒后把开头的一对动画重新编入动画集合并再次播放
        outer.activity.handler.postDelayed(() -> {
            outer.activity.animatorSet.play(outer.firstAnimator).with(outer.secondAnimator);
            outer.activity.animatorSet.start();
        }, 3000);
    }
}
