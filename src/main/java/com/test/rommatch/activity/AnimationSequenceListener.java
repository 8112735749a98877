/*
 * Shows the finger at the start of each pass and, when the opening pair of animations ends, turns
 * switch 1 off and queues the first slide. It holds all seven animators so each later listener in
 * the chain can reach them through its outer reference.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.xmiles.step_xmiles.StringDecoder;

class AnimationSequenceListener implements Animator.AnimatorListener {
    final ObjectAnimator slideAnimator;
    final ObjectAnimator slideAnimator2;
    final ObjectAnimator slideAnimator3;
    final ObjectAnimator slideAnimator4;
    /**
     * Runs alongside slideAnimator4 at the end of each pass; its end triggers the reset and the
     * replay.
     */
    final ObjectAnimator returnAnimator;

    // 开头同时播放的一对动画
    final ObjectAnimator firstAnimator;
    final ObjectAnimator secondAnimator;
    final PermissionHwGuideActivity activity;
    AnimationSequenceListener(PermissionHwGuideActivity activity, ObjectAnimator slideAnimator, ObjectAnimator slideAnimator2, ObjectAnimator slideAnimator3,
                             ObjectAnimator slideAnimator4, ObjectAnimator returnAnimator, ObjectAnimator firstAnimator,
                              ObjectAnimator secondAnimator) {
        this.activity = activity;
        this.slideAnimator = slideAnimator;
        this.slideAnimator2 = slideAnimator2;
        this.slideAnimator3 = slideAnimator3;
        this.slideAnimator4 = slideAnimator4;
        this.returnAnimator = returnAnimator;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        activity.guideFinger.setVisibility(View.VISIBLE);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }



    @Override
    public void onAnimationEnd(Animator animation) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.switchBtn1.setChecked(false);
        // Switch 1 goes off just before the finger slides away from it, and FirstSwitchListener
        // handles the end of that slide.
        activity.startAfterDelay(slideAnimator, new FirstSwitchListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


}
