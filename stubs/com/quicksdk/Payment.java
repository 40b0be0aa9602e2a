// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Prints the order; no payment is taken, so every order ends unpaid. */
public class Payment {

    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(final Activity activity, final OrderInfo orderInfo, final GameRoleInfo roleInfo) {
        System.out.println("QuickSDK pay " + orderInfo + " " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed("unpaid", "", "");
    }
}
