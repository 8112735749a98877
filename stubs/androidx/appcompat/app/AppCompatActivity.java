// Stand-in for androidx.appcompat's AppCompatActivity: the real class comes as an AAR that needs
// appcompat's own compiled resources and theme, which this build can't make. A plain Activity, nothing more.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The real AppCompatActivity throws IllegalStateException unless the activity uses an AppCompat
 * theme; this one accepts any theme.
 */
public class AppCompatActivity extends Activity {
}
