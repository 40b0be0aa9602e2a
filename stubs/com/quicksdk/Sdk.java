// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Init and exit succeed, answered on the main thread; lifecycle calls are printed. */
public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(final Activity activity, final String productCode, final String productKey) {
        System.out.println("QuickSDK init " + productCode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().initNotifier.onSuccess();
            }
        });
    }

    public void exit(final Activity activity) {
        System.out.println("QuickSDK exit");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().exitNotifier.onSuccess();
            }
        });
    }

    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        System.out.println("QuickSDK onActivityResult " + requestCode);
    }

    public void onNewIntent(final Intent intent) {
        System.out.println("QuickSDK onNewIntent");
    }

    public void onCreate(final Activity activity) {
        System.out.println("QuickSDK onCreate");
    }

    public void onStart(final Activity activity) {
        System.out.println("QuickSDK onStart");
    }

    public void onResume(final Activity activity) {
        System.out.println("QuickSDK onResume");
    }

    public void onPause(final Activity activity) {
        System.out.println("QuickSDK onPause");
    }

    public void onStop(final Activity activity) {
        System.out.println("QuickSDK onStop");
    }

    public void onRestart(final Activity activity) {
        System.out.println("QuickSDK onRestart");
    }

    public void onDestroy(final Activity activity) {
        System.out.println("QuickSDK onDestroy");
    }
}
