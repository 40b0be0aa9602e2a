/*
 * Bridges a Lua-scripted game to QuickSDK. The game core calls the overridden hooks, which run SDK
 * calls on the UI thread. The SDK notifiers registered in onCreate send results back through
 * GameHelper.callLuaFunction on the GL thread. Role and order data arrive as '#'-separated strings
 * and are read by field position into SDK entities. The fields hold shared state: activity must be
 * set by onCreate before any hook runs, userId tracks the logged-in account, and the roleInfo from
 * the latest role report is attached to every payment.
 */
package com.game.sdkkn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.game.core.GameActivity;
import com.game.core.GameHelper;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Date;

public class GameSdkActivity extends GameActivity {


    /**
     * Set to this in onCreate; every hook and notifier goes through it.
     */
    public GameSdkActivity activity;
    public boolean initSuc = false;
    /**
     * Null when no account is logged in; otherwise holds the rid#rid#token string that the login
     * notifier sent to Lua.
     */
    public String userId;
    /**
     * Used both for SDK init and inside the payment callback path.
     */
    public String product_Key = "YOUR_PRODUCT_KEY";
    public String product_Code = "YOUR_PRODUCT_CODE";


    @Override
    public int getGame_pkg() {
        return 0;
    }


    @Override
    public void login() {
        try {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sdkInit() {

        // Makes the same call as onCreate; the init notifier reports the result to Lua through
        // sdkBackInit.
        Sdk.getInstance().init(this, product_Code, product_Key);
    }

    @Override
    public boolean checkConfig(final String functionName) {
        System.out.println("GameSdkActivity checkConfig :" + functionName);
        // Only these two names answer true. Any other name, including null, returns false, because
        // equals is called on the constant.
        if ("CHECKDATAISGAME".equals(functionName)) {
            return true;
        } else if ("IS_PLATFORM_LOGIN".equals(functionName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void sdkexit() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the SDK shows its own exit dialog, exit is requested at once; otherwise a
                    // confirm dialog comes first and cancel just dismisses it. In both cases the
                    // process ends only in the exit notifier's onSuccess.
                    if (QuickSDK.getInstance().isShowExitDialog()) {
                        Sdk.getInstance().exit(activity);
                    } else {
                        new AlertDialog.Builder(GameSdkActivity.this).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Sdk.getInstance().exit(GameSdkActivity.this);
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("GameSdkActivity sdkexit 报错3");
            e.printStackTrace();
            System.out.println("GameSdkActivity sdkexit 报错4");
        }
    }

    @Override
    public boolean isSwitchAccount() {
        // An account counts as active when userId is neither null nor empty.
        return userId != null && !userId.equals("");
    }

    @Override
    public void switchAccount() {
        System.out.println("GameSdkActivity switchAccount");


        try {
            // A switch is done as a logout, and the logout notifier then clears userId and tells
            // Lua through sdkBackSwitchAccount. Unlike most hooks, this call is not posted to the
            // UI thread.
            User.getInstance().logout(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last role reported by submitExtraData, which pay attaches to every order; before any report
     * it is an empty GameRoleInfo.
     */
    GameRoleInfo roleInfo = new GameRoleInfo();

    @Override
    public void submitExtraData(final String data) {
        System.out.println("GameSdkActivity submitExtraData");
        System.out.println(data);

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    roleInfo = new GameRoleInfo();

                    // Needs at least ten fields. Example: 2#101#S1#555#Hero#0#30#x#5#9000 gives
                    // server 101 named S1, role 555 named Hero, create time 0, level 30, VIP 5 and
                    // power 9000; field 7 is not read.
                    String[] dataStr = data.split("#");

                    roleInfo.setServerID(dataStr[1]);
                    roleInfo.setServerName(dataStr[2]);
                    roleInfo.setGameRoleName(dataStr[4]);
                    roleInfo.setGameRoleID(dataStr[3]);
                    // Balance, profession ID and profession are fixed values, not taken from the
                    // data.
                    roleInfo.setGameBalance("0");
                    roleInfo.setVipLevel(dataStr[8]);
                    roleInfo.setGameUserLevel(dataStr[6]);
                    roleInfo.setRoleCreateTime(dataStr[5]);
                    roleInfo.setGameRolePower(dataStr[9]);
                    roleInfo.setProfessionId("-1");
                    roleInfo.setProfession("-1");


                    // dataStr[0] selects which kind of role report is sent
                    if (dataStr[0].equals("2")) {
                        // Type 2 reports twice, first with true and then with false; types 3 and 4
                        // report once with false; any other type reports nothing.
                        User.getInstance().setGameRoleInfo(activity, roleInfo, true);
                        User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                    }
                    if (dataStr[0].equals("3")) {
                        User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                    }
                    if (dataStr[0].equals("4")) {
                        User.getInstance().setGameRoleInfo(activity, roleInfo, false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void pay(final String params) {
        System.out.println("GameSdkActivity pay");
        System.out.println(params);

        try {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Reads field 0 as goods ID, 1 as name, 2 as description, 3 as price, 12 as
                    // extras and 13 as callback host, so at least fourteen fields are needed.
                    String[] dataStr = params.split("#");
                    String[] dataStr2 = dataStr[12].split("\\$\\$");


                    OrderInfo orderInfo = new OrderInfo();
                    // The order ID is the part of field 12 before the first $$ (or the whole field
                    // if it has no $$), followed by the current time in milliseconds. For example,
                    // ord7$$x at time 1000 gives ord71000.
                    orderInfo.setCpOrderID(dataStr2[0] + new Date().getTime());
                    orderInfo.setGoodsName(dataStr[1]);
                    orderInfo.setCount(1);
                    // Field 3 must be an integer; it is used as both amount and price, with a
                    // count of 1.
                    orderInfo.setAmount(Integer.valueOf(dataStr[3]));
                    orderInfo.setGoodsID(dataStr[0]);
                    orderInfo.setGoodsDesc(dataStr[2]);
                    orderInfo.setPrice(Integer.valueOf(dataStr[3]));
                    orderInfo.setExtrasParams(dataStr[12]);
                    // Field 13 becomes the callback host, and product_Key is placed inside the
                    // path.
                    orderInfo.setCallbackUrl("http://" + dataStr[13] + "/api.php/pf/qk_" + product_Key + "/pay");
                    System.out.println("GameSdkActivity pay STR" + ("http://" + dataStr[13] + "/api.php/pf/qk_" + product_Key + "/pay"));

                    // The pay notifier receives the result, and its handlers do nothing.
                    Payment.getInstance().pay(activity, orderInfo, roleInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("启动");

        // Must be assigned before any SDK call, because the hooks and notifiers all go through
        // this field.
        activity = this;

        Sdk.getInstance().onCreate(this);
        Sdk.getInstance().init(this, product_Code, product_Key);

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                initSuc = true;
                // Lua is always called on the GL thread, never directly from the SDK callback's
                // thread.
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        GameHelper.callLuaFunction("sdkBackInit", 1, "");
                    }
                });
            }


            @Override
            public void onFailed(String code, String msg) {
                initSuc = false;
            }
        });


        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(UserInfo info) {
                System.out.println("登陆成功");

                // A second login while an account is active sends the game back to the start screen
                if (userId != null) {
                    // The new login is not reported here. Because userId is now null, the next
                    // login success takes the else branch and sends its account to Lua.
                    userId = null;
                    System.out.println("存在账号 先切换到首页");
                    activity.runOnGLThread(new Runnable() {
                        public void run() {
                            GameHelper.callLuaFunction("sdkOnSwitchAccount", 1, "");
                        }
                    });
                } else {

                    // Example: channel c1, UID 42 and token t give userId c142#c142#t.
                    String rid = Extend.getInstance().getExtrasConfig("channel") + info.getUID();
                    userId = rid + "#" + rid + "#" + info.getToken();

                    System.out.println("进行成功");
                    // Copied into a final local, since the runnable runs later, after userId may
                    // have changed.
                    final String uid = userId;
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            GameHelper.callLuaFunction("sdkBackLogin", 1, uid);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String msg, String productCode, String productName) {
            }

            @Override
            public void onFailed(String msg, String productCode, String productName) {
            }

            @Override
            public void onCancel(String productName) {
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                GameSdkActivity.this.finish();
                // finish alone would leave the process running, so the process is ended right
                // after.
                System.exit(0);
            }

            @Override
            public void onFailed(String msg, String s) {
            }
        });


        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onSuccess(UserInfo info) {
                // Handled as a logout, which resets userId through the logout notifier.
                switchAccount();
            }

            @Override
            public void onCancel() {
            }
        });


        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onSuccess() {
                System.out.println("注销成功");
                // Clearing userId makes the next login success take the reporting branch instead
                // of the reset branch.
                userId = null;
                activity.runOnGLThread(new Runnable() {
                    public void run() {
                        GameHelper.callLuaFunction("sdkBackSwitchAccount", 1, "");
                    }
                });
            }
        });

    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The SDK gets every activity result after the superclass has handled it.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    /**
     * Each lifecycle callback calls the superclass first and then forwards the same event to the
     * SDK.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key-down starts the exit flow and is consumed, so the key-up does not start it again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            System.out.println("点击返回??");
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes the activity directly; it only starts
        // the exit flow.
        sdkexit();
        System.out.println("点击退出！");
    }

    @Override
    public void exit() {
        // From API 16, finishAffinity closes every activity in the task; older versions finish
        // only this one. The SDK exit and System.exit(0) follow in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }
        Sdk.getInstance().exit(this);
        System.exit(0);
    }


}
