// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String msg, String productCode, String productName);

    void onFailed(String msg, String productCode, String productName);

    void onCancel(String productName);
}
