/*
 * Android Switch whose thumb and track can be tinted with separate on and off colours.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {
    /**
     * Checked comes first because ColorStateList uses the first matching spec, and the empty spec
     * matches every state.
     */
    private static final int[][] STATES = {{android.R.attr.state_checked}, {}};

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 开、关两种状态下滑块与轨道的颜色
    public void setColors(int thumbOnColor, int thumbOffColor, int trackOnColor, int trackOffColor) {
        setThumbTintList(new ColorStateList(STATES, new int[]{thumbOnColor, thumbOffColor}));
        setTrackTintList(new ColorStateList(STATES, new int[]{trackOnColor, trackOffColor}));
    }
}
