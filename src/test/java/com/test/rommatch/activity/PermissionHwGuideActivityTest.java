/*
 * Robolectric tests for PermissionHwGuideActivity. The @Before keeps the activity even though its
 * create() throws a RuntimeException partway, so the views inflated before that point exist but
 * later setup has not run. The tests cover start's intent and the app lookups, the close button's
 * finish plus one report and one tracking log line, and the finger animation's state sequence over
 * two passes. Because setup stopped early, the animation test assigns the view fields itself.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.test.rommatch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHwGuideActivityTest {
    private PermissionHwGuideActivity activity;
    /**
     * Holds the exception that create() threw, or null if create() completed.
     */
    private RuntimeException stoppedBy;

    @Before
    public void createScreen() {
        ActivityController<PermissionHwGuideActivity> controller = Robolectric.buildActivity(PermissionHwGuideActivity.class);
        // get() runs before create(), so the instance is kept even when create() throws.
        activity = controller.get();
        try {
            controller.create();
        } catch (RuntimeException e) {
            stoppedBy = e;
        }
    }

    @Test
    public void startOpensTheScreenWhichStopsAtItsFirstHiddenString() {
        Application app = RuntimeEnvironment.getApplication();
        // start is given the Application; the shadow records the started intent instead of
        // launching anything.
        PermissionHwGuideActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionHwGuideActivity.class.getName(), intent.getComponent().getClassName());

        // Creation must have stopped with an exception, yet every view below must already be
        // found, so the layout is in place before the failing step.
        assertNotNull(stoppedBy);
        int[] ids = {R.id.tips_tv1, R.id.tips_tv2, R.id.tv_app_name, R.id.iv_app_icon, R.id.guide_finger,
                R.id.switch_btn_1, R.id.switch_btn_2, R.id.switch_btn_3, R.id.switch_btn_4, R.id.btn_close};
        for (int id : ids) {
            assertNotNull(activity.findViewById(id));
        }
        // The test build's app label is expected to read Permission Guide; for the icon, only its
        // presence is checked.
        assertEquals("Permission Guide", unnamed.AppInfoUtil.getAppName(app, app.getPackageName()));
        assertNotNull(unnamed.AppInfoUtil.getAppIcon(app, app.getPackageName()));
    }

    @Test
    public void closeButtonFinishesReportsAndTracks() {
        // Clears earlier log lines so the counts below see only this click.
        ShadowLog.clear();
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        // Exactly one line per tag: a second report or tracking call on one click would fail here.
        assertEquals(1, ShadowLog.getLogsForTag("GuideEvents").size());
        assertEquals(1, ShadowLog.getLogsForTag("SensorsDataAutoTrack").size());
    }

    @Test
    public void fingerAnimationWalksTheSwitchesResetsAndPlaysAgainOncePerPass() throws Exception {
        // create() stopped before these non-private fields were set, so the test fills them from
        // the inflated views.
        activity.guideFinger = activity.findViewById(R.id.guide_finger);
        activity.switchBtn1 = activity.findViewById(R.id.switch_btn_1);
        activity.switchBtn2 = activity.findViewById(R.id.switch_btn_2);
        activity.switchBtn3 = activity.findViewById(R.id.switch_btn_3);
        activity.switchBtn4 = activity.findViewById(R.id.switch_btn_4);
        // Switch 1 starts checked, which gives the first recorded state, 1000 finger.
        activity.switchBtn1.setChecked(true);
        // startFingerAnimation is not public, so reflection makes it callable and runs it
        // directly.
        Method start = PermissionHwGuideActivity.class.getDeclaredMethod("startFingerAnimation");
        start.setAccessible(true);
        start.invoke(activity);
        // The sequence listener is animatorSet's first listener; its slide and return animators
        // are the ones whose listener counts are watched.
        AnimationSequenceListener sequence = (AnimationSequenceListener) activity.animatorSet.getListeners().get(0);
        List<ObjectAnimator> chain = Arrays.asList(sequence.slideAnimator, sequence.slideAnimator2,
                sequence.slideAnimator3, sequence.slideAnimator4, sequence.returnAnimator);

        // each state that the screen passes through, in order, over two passes
        List<String> states = new ArrayList<>();
        // Steps 5000 ms of main-looper time in 5 ms ticks, which covers two passes, and records
        // each distinct state once per change.
        for (int millis = 0; millis < 5000; millis += 5) {
            // One digit per switch (1 when checked), then " finger" while the finger is visible;
            // switch 2 on with the finger shown gives "0100 finger".
            String state = (activity.switchBtn1.isChecked() ? "1" : "0") + (activity.switchBtn2.isChecked() ? "1" : "0")
                    + (activity.switchBtn3.isChecked() ? "1" : "0") + (activity.switchBtn4.isChecked() ? "1" : "0")
                    + (activity.guideFinger.getVisibility() == View.VISIBLE ? " finger" : "");
            if (states.isEmpty() || !states.get(states.size() - 1).equals(state)) {
                states.add(state);
            }
            for (ObjectAnimator animator : chain) {
                List<Animator.AnimatorListener> listeners = animator.getListeners();
                // Each animator may hold at most one listener at every tick; re-adding a listener
                // on each pass would grow the list and fail here.
                assertTrue(listeners == null || listeners.size() <= 1);
            }
            // idleFor advances the paused main looper's clock, running animation frames and posted
            // work due within those 5 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        // Each pass turns switch 1 off, then turns switches 2, 3 and 4 on one at a time with the
        // finger shown, then resets to 1000 with the finger hidden. The second pass starts again
        // from 0000 finger.
        assertEquals(Arrays.asList("1000 finger", "0000 finger", "0100 finger", "0110 finger", "0111 finger", "1000",
                "0000 finger", "0100 finger", "0110 finger", "0111 finger", "1000"), states);
    }
}
