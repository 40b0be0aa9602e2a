// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Signs in the test account of quicksdk.properties; logout always succeeds. */
public class User {

    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(final Activity activity) {
        Extend config = Extend.getInstance();
        System.out.println("QuickSDK login " + config.getExtrasConfig("uid"));
        QuickSDK.getInstance().loginNotifier.onSuccess(
                new UserInfo(config.getExtrasConfig("uid"), config.getExtrasConfig("token")));
    }

    public void logout(final Activity activity) {
        System.out.println("QuickSDK logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(final Activity activity, final GameRoleInfo roleInfo, final boolean isCreate) {
        System.out.println("QuickSDK setGameRoleInfo " + (isCreate ? "create " : "update ") + roleInfo);
    }
}
