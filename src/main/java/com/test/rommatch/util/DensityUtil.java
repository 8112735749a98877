/*
 * Converts dp to pixels with the system display density; for example, 10 dp at density 2.0 gives
 * 20.0.
 */
package com.test.rommatch.util;

import android.content.res.Resources;

public class DensityUtil {

    // dp 按屏幕密度换算成像素
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
