/*
 * Thin wrapper over Color.parseColor; an unrecognised string, such as one missing its leading #,
 * throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtil {

    // 颜色字符串转为颜色值
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
