/*
 * Runs once per process before any activity starts, initialising the ad SDK with its API and
 * secret keys and then crash reporting with the application context and an app ID.
 */
package org.cocos2dx.lua;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import tv.huan.adsdk.manager.AdInitManager;

public class AppApplication  extends Application {

    private static final String AD_API_KEY = "YOUR_AD_API_KEY";
    private static final String AD_SECRET_KEY = "YOUR_AD_SECRET_KEY";
    @Override
    public void onCreate() {
        super.onCreate();

        AdInitManager.init(this, AD_API_KEY, AD_SECRET_KEY);



        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }


}
