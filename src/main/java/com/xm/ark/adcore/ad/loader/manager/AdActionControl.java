/*
 * Tracks three things. It marks registered keys when a created activity's local class name
 * contains one of their keywords, it records resource ids per activity name, and it flags a click
 * that repeats the last nonzero coordinates. One shared instance acts as activity lifecycle
 * callbacks: creation runs the keyword scan and destruction resets the repeated-click flag.
 * Callers register keywords with startMonitor before the target activity is created, and
 * stopMonitor later reports and clears the mark. updateClickXY and isClickSame share the stored
 * coordinates and the flag.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xmiles.step_xmiles.o0ooo0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdActionControl implements Application.ActivityLifecycleCallbacks {

    private final String cacheKey = o0ooo0.o0O0Ooo("");
    private static volatile AdActionControl instance;
    HashSet<String> clickedActivities = new HashSet<>();
    private float clickX;
    private float clickY;
    private boolean clickSame;
    /**
     * Keys whose keywords matched a created activity; only markMonitoredActivities adds to it.
     */
    private HashSet<String> monitoredActivities = new HashSet<>();
    /**
     * Keywords to look for in activity class names, under the same key that startMonitor,
     * stopMonitor and monitoredActivities use.
     */
    private ConcurrentHashMap<String, ArrayList<String>> monitorKeywords = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, HashSet<String>> resourceIds = new ConcurrentHashMap<>();

    private AdActionControl() {
    }

    /**
     * Double-checked locking; the volatile field makes a thread that sees a non-null instance also
     * see it fully constructed.
     */
    public static AdActionControl getInstance() {
        if (instance == null) {
            synchronized (AdActionControl.class) {
                if (instance == null) {
                    instance = new AdActionControl();
                }
            }
        }
        return instance;
    }

    private void markMonitoredActivities(Activity activity) {
        // Each key with at least one keyword contained in the class name is marked; e.g. keywords
        // ["Splash"] mark their key for local class name "ui.SplashActivity". Null lists are
        // skipped, but a null keyword throws from contains, which onActivityCreated swallows,
        // ending the scan for that activity.
        Set<Map.Entry<String, ArrayList<String>>> entries = monitorKeywords.entrySet();
        for (Map.Entry<String, ArrayList<String>> entry :
                entries) {
            ArrayList<String> keywords = entry.getValue();
            if (keywords != null) {
                for (String keyword : keywords) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        monitoredActivities.add(entry.getKey());
                    }
                }
            }
        }
    }


    private void clearClickState(Activity activity) {
        String localClassName = activity.getLocalClassName();
        // The flag is shared by all activities, so destroying any activity clears a repeated click
        // noted in another.
        clickSame = false;
        clickedActivities.remove(localClassName);
    }

    public boolean isClickSame() {
        return clickSame;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Exceptions are dropped so a failed scan never breaks lifecycle dispatch for the app.
        try {
            markMonitoredActivities(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            clearClickState(activity);
        } catch (Exception e) {
        }
    }

    // 返回 true 表示该资源 id 之前已记录过
    public boolean saveResuourceId(String activityName, String resourceId) {
        // Null or empty ids are never stored and give false. The first id for an activity creates
        // its set and gives false; HashSet.add returns false for a duplicate, so a second "btn_ok"
        // for the same activity gives true. A null activityName makes ConcurrentHashMap throw,
        // which is caught, so the result is false.
        boolean isSame = false;
        if (TextUtils.isEmpty(resourceId)) return isSame;
        try {
            HashSet<String> set = resourceIds.get(activityName);
            if (set == null) {
                set = new HashSet<>();
                set.add(resourceId);
                resourceIds.put(activityName, set);
            } else {
                isSame = !set.add(resourceId);
            }
        } catch (Throwable ignored) {
        }
        return isSame;
    }

    public void startMonitor(String activityName, ArrayList<String> activityKeywords) {
        try {
            // Dropping the old mark first means a re-registered key is reported only after an
            // activity created from now on matches the new keywords.
            monitoredActivities.remove(activityName);
            monitorKeywords.put(activityName, activityKeywords);
        } catch (Exception e) {
        }
    }

    public boolean stopMonitor(String adCodeId) {
        try {
            // Gives false and keeps the keywords when no matching activity was created, so
            // monitoring stays active; otherwise both entries are removed.
            if (!monitoredActivities.contains(adCodeId)) {
                return false;
            }
            monitoredActivities.remove(adCodeId);
            monitorKeywords.remove(adCodeId);
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    // 与上次点击坐标相同且非零时标记为重复点击
    public void updateClickXY(float x, float y) {
        // E.g. (120, 300) twice sets the flag; (0, 50) twice does not, since a zero in either
        // coordinate skips the check. The flag stays set until an activity is destroyed, and the
        // new coordinates are stored either way.
        if (x == clickX && y == clickY && x != 0 && y != 0) {
            clickSame = true;
        }
        this.clickX = x;
        this.clickY = y;
    }

}
