/*
 * Tests the shared AdActionControl's keyword monitoring of created activities, its repeated-click
 * check and its memory of resource ids per activity. Robolectric's create and destroy calls reach
 * the control only because the Application registered it for lifecycle callbacks. The singleton is
 * shared, so each test uses its own keys and inputs.
 */
package com.xm.ark.adcore.ad.loader.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

// AdActionControl sees activities through the manifest's Application, which registers it
@RunWith(RobolectricTestRunner.class)
public class AdActionControlTest {
    private final AdActionControl control = AdActionControl.getInstance();

    @Test
    public void createdActivityMatchingAKeywordMarksTheMonitoredKeyOnce() {
        // android.app.Activity contains the keyword app.Activity but not NoSuchPage, so creating
        // it marks only landing.
        control.startMonitor("landing", new ArrayList<>(Collections.singletonList("app.Activity")));
        control.startMonitor("other", new ArrayList<>(Collections.singletonList("NoSuchPage")));
        Robolectric.buildActivity(Activity.class).create();
        // stopMonitor reports whether the key was marked; the second call for landing is false, so
        // the mark is used up once read.
        assertTrue(control.stopMonitor("landing"));
        assertFalse(control.stopMonitor("landing"));
        assertFalse(control.stopMonitor("other"));
    }

    @Test
    public void sameNonZeroClickIsRepeatedUntilAnActivityIsDestroyed() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        // A click at 0,0 is not counted as a repeat, even when given twice.
        control.updateClickXY(0, 0);
        control.updateClickXY(0, 0);
        assertFalse(control.isClickSame());
        // Two equal non-zero clicks count as the same click.
        control.updateClickXY(12, 34);
        control.updateClickXY(12, 34);
        assertTrue(control.isClickSame());
        // Destroying an activity clears the remembered click, so the same check turns false.
        controller.destroy();
        assertFalse(control.isClickSame());
    }

    @Test
    public void resourceIdIsSeenOnlyWhenSavedBeforeUnderThatActivity() {
        // The first save of an activity and id pair returns false and records it, and repeating
        // the pair returns true. The same id under another activity counts as new, and an empty id
        // is not reported as seen.
        assertFalse(control.saveResuourceId("SplashActivity", "ad_1"));
        assertTrue(control.saveResuourceId("SplashActivity", "ad_1"));
        assertFalse(control.saveResuourceId("MainActivity", "ad_1"));
        assertFalse(control.saveResuourceId("MainActivity", ""));
    }
}
