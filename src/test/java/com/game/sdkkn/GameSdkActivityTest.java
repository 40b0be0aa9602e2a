package com.game.sdkkn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.game.core.GameHelper;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {

    /**
     * The expected report in roleReportByType maps these '#'-separated fields in order: s1 to
     * serverID, Server1 to serverName, r9 to gameRoleID, Hero to gameRoleName, 1700 to
     * roleCreateTime, 12 to gameUserLevel, x to nothing shown (gameBalance prints 0), 5 to
     * vipLevel and 900 to gameRolePower.
     */
    private static final String ROLE = "#s1#Server1#r9#Hero#1700#12#x#5#900";

    /**
     * Kept so restoreOut can put it back; otherwise the SDK prints of later test classes would
     * land in this buffer.
     */
    private final PrintStream stdout = System.out;
    /** What the QuickSDK stand-in was handed: it prints every call. */
    private final ByteArrayOutputStream sdk = new ByteArrayOutputStream();
    private ActivityController<GameSdkActivity> controller;
    private GameSdkActivity game;

    /**
     * The order matters: output is captured before setup so the SDK's onCreate and init prints are
     * recorded, and the Lua callbacks exist before any answer reaches Lua. The logger concatenates
     * arg, so a callback made with no argument would raise a Lua error; the empty parentheses mean
     * an empty string was passed.
     */
    @Before
    public void startGame() {
        System.setOut(new PrintStream(sdk, true));
        // The game's Lua side: each callback is logged as name(arg).
        GameHelper.luaState.load("log = '' for _, n in ipairs({'sdkBackInit', 'sdkBackLogin', "
                + "'sdkOnSwitchAccount', 'sdkBackSwitchAccount'}) do "
                + "_G[n] = function(arg) log = log .. n .. '(' .. arg .. ') ' end end").call();
        // The tests expect the SDK's posted init success to have reached Lua by the time setup
        // returns; sdkOwnSwitchAccountLogsOut sees sdkBackInit() without idling.
        controller = Robolectric.buildActivity(GameSdkActivity.class).setup();
        game = controller.get();
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** What Lua heard, once the GL thread has run all that was posted to it. */
    private String lua() throws Exception {
        // The HandlerThread runs posts in order, so get() blocks until every earlier Lua callback
        // has run.
        FutureTask<String> log = new FutureTask<>(() -> GameHelper.luaState.get("log").tojstring());
        game.runOnGLThread(log);
        return log.get();
    }

    /**
     * Both down and up are sent, making one full press.
     */
    private void pressBack() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void splashOpensGameAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExampleApplication);
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GameSdkActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void initSuccessReachesLuaAndSdkInitRunsAgain() throws Exception {
        assertTrue(game.initSuc);
        assertTrue(sdk.toString().contains("QuickSDK onCreate\nQuickSDK init YOUR_PRODUCT_CODE"));
        // A second init posts another success; idle() delivers it, giving the two sdkBackInit()
        // entries.
        game.sdkInit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sdkBackInit() sdkBackInit() ", lua());
    }

    @Test
    public void loginPassesChannelUidAndToken() throws Exception {
        game.login();
        // Lua gets the configured uid twice, then the token, joined by '#'.
        assertEquals("sdkBackInit() sdkBackLogin(qk10001#qk10001#test-token) ", lua());
        assertTrue(game.isSwitchAccount());
    }

    @Test
    public void secondLoginSendsGameBackToStart() throws Exception {
        game.login();
        game.login();
        assertTrue(lua().endsWith(" sdkOnSwitchAccount() "));
        // A login while already signed in resets the game and clears the switch state.
        assertFalse(game.isSwitchAccount());
    }

    @Test
    public void switchAccountLogsOut() throws Exception {
        game.login();
        game.switchAccount();
        assertTrue(lua().endsWith(" sdkBackSwitchAccount() "));
        assertNull(game.userId);
    }

    @Test
    public void sdkOwnSwitchAccountLogsOut() throws Exception {
        // Calls the notifier the activity registered, as the channel's own account menu would,
        // with no user info.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertEquals("sdkBackInit() sdkBackSwitchAccount() ", lua());
    }

    @Test
    public void roleReportByType() {
        game.submitExtraData("3" + ROLE);
        assertTrue(sdk.toString().endsWith("QuickSDK setGameRoleInfo update GameRoleInfo{serverID=s1, "
                + "serverName=Server1, gameRoleName=Hero, gameRoleID=r9, gameBalance=0, vipLevel=5, "
                + "gameUserLevel=12, roleCreateTime=1700, gameRolePower=900, professionId=-1, profession=-1}\n"));
        game.submitExtraData("2" + ROLE);
        assertTrue(sdk.toString().matches("(?s).*\nQuickSDK setGameRoleInfo create [^\n]*\n"
                + "QuickSDK setGameRoleInfo update [^\n]*\n"));
        // Output length before the type-5 call; the substring after it must hold no role report.
        int reported = sdk.size();
        game.submitExtraData("5" + ROLE);
        assertFalse(sdk.toString().substring(reported).contains("setGameRoleInfo"));
    }

    @Test
    public void payHandsOrderAndRoleToSdk() {
        game.product_Key = "key7";
        // The role is sent first because the order carries it; the type-4 report itself is not
        // checked.
        game.submitExtraData("4" + ROLE);
        game.pay("g1#Gems#60 gems#6#a#b#c#d#e#f#g#h#ord$$42#pay.example");
        // Fields here: g1 goodsID, Gems name, '60 gems' description, 6 amount and price, ord$$42
        // extras. The order ID is 'ord' plus 13 digits, count is fixed at 1, and the callback URL
        // joins the last field with product_Key as qk_key7.
        assertTrue(sdk.toString().matches("(?s).*QuickSDK pay OrderInfo\\{cpOrderID=ord\\d{13}, goodsName=Gems, "
                + "count=1, amount=6, goodsID=g1, goodsDesc=60 gems, price=6, extrasParams=ord\\$\\$42, "
                + "callbackUrl=http://pay.example/api.php/pf/qk_key7/pay\\} GameRoleInfo\\{serverID=s1, .*"));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        pressBack();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A cancel must close the dialog without finishing the activity or calling the SDK's exit.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || game.isFinishing() || sdk.toString().contains("QuickSDK exit"));
        pressBack();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click alone: the SDK's exit success that it posts would end the process.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(sdk.toString().endsWith("QuickSDK exit\n"));
    }

    @Test
    public void backKeyUsesSdkExitDialogWhereTheChannelHasOne() {
        Extend.CONFIG.setProperty("showExitDialog", "true");
        try {
            pressBack();
        } finally {
            // CONFIG is static and shared, so it is reset even if the press throws.
            Extend.CONFIG.setProperty("showExitDialog", "false");
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One press, one exit call.
        assertEquals(1, sdk.toString().split("QuickSDK exit\n", -1).length - 1);
    }

    @Test
    public void checkConfigAndGamePkg() {
        assertTrue(game.checkConfig("CHECKDATAISGAME") && game.checkConfig("IS_PLATFORM_LOGIN"));
        assertFalse(game.checkConfig("OTHER"));
        assertEquals(0, game.getGame_pkg());
    }

    @Test
    public void lifecycleReachesSdk() {
        // The tail must match exactly, so any extra SDK print between these steps fails the test.
        controller.pause().stop().restart().newIntent(new Intent());
        game.onActivityResult(7, Activity.RESULT_OK, null);
        controller.stop().destroy();
        assertTrue(sdk.toString().endsWith("QuickSDK onPause\nQuickSDK onStop\nQuickSDK onRestart\n"
                + "QuickSDK onStart\nQuickSDK onNewIntent\nQuickSDK onActivityResult 7\nQuickSDK onStop\n"
                + "QuickSDK onDestroy\n"));
    }
}
