/*
 * Overrides no callback, so when attached to slideAnimator4 it only displaces that animator's
 * previous listener.
 */
package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

class IdleListener extends AnimatorListenerAdapter {
    final ThirdSwitchListener outer;
    IdleListener(ThirdSwitchListener thirdSwitchListener) {
        this.outer = thirdSwitchListener;
    }
}
