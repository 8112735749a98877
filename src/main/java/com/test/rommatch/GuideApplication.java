/*
 * Application subclass whose onCreate hooks the shared AdActionControl into activity lifecycle
 * callbacks before any activity is created.
 */
package com.test.rommatch;

import android.app.Application;

import com.xm.ark.adcore.ad.loader.manager.AdActionControl;

public class GuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 让广告行为检查看到每个 Activity 的创建与销毁
        registerActivityLifecycleCallbacks(AdActionControl.getInstance());
    }
}
