package com.game.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The game's Activity: declares the SDK hooks that the game calls and owns the game's one GL
 * thread, on which all Lua work runs.
 */
public abstract class GameActivity extends Activity {

    private Handler glHandler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerThread glThread = new HandlerThread("GLThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
    }

    public void runOnGLThread(final Runnable runnable) {
        glHandler.post(runnable);
    }

    public abstract int getGame_pkg();

    public abstract void login();

    public abstract void sdkInit();

    public abstract boolean checkConfig(String functionName);

    public abstract void sdkexit();

    public abstract boolean isSwitchAccount();

    public abstract void switchAccount();

    public abstract void submitExtraData(String data);

    public abstract void pay(String params);

    public abstract void exit();
}
