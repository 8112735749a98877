// Stand-in for the analytics SDK's click tracker: the analytics service is not rebuilt here,
// so a tracked click is written to the log and nothing else happens.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataAutoTrack";

    /**
     * The SDK records an analytics click event for the view; this stub writes one log line, which
     * the guide test counts.
     */
    public static void trackViewOnClick(View view) {
        Log.i(TAG, "click " + view);
    }
}
