/*
 * Looks up an installed app's label and icon through PackageManager.getApplicationInfo with no
 * flags. Both methods return null when the package cannot be found, so callers must check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfoUtil {

    // 指定包名的应用名称，找不到时返回 null
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // loadLabel falls back to the package name when the app declares no label, so a found
            // package gives a non-null name.
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // 指定包名的应用图标，找不到时返回 null
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // loadIcon gives the system default icon when the app sets none, so only a missing
            // package yields null.
            return pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
