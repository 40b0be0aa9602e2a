/*
 * Application class that only runs QuickSDK's own application startup.
 */
package com.game.sdkkn;

import com.quicksdk.QuickSdkApplication;

public class ExampleApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
