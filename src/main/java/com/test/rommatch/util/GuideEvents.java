/*
 * Writes guide-screen events as info log lines under the GuideEvents tag, which the guide test
 * counts.
 */
package com.test.rommatch.util;

import android.util.Log;

public class GuideEvents {
    private static final String TAG = "GuideEvents";

    // 上报引导页事件；此处没有上报服务，写入日志
    public static void report(String event) {
        Log.i(TAG, "guide event: " + event);
    }
}
