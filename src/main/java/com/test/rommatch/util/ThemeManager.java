/*
 * Eagerly built singleton that hands out one fixed theme colour string; the private constructor
 * keeps it the only instance.
 */
package com.test.rommatch.util;

public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private final String themeColor = "#2E7CF6";

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    // 主题色，颜色字符串
    public String getThemeColor() {
        return themeColor;
    }
}
