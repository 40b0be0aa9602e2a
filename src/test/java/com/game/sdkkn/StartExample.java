package com.game.sdkkn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.core.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.FutureTask;

/**
 * Starts the app as Android would: the launcher splash, then the game, whose Lua side prints what
 * it hears back from the SDK. Run by name only: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GameHelper.luaState.load("function sdkBackInit() print('Lua sdkBackInit') end\n"
                + "function sdkBackLogin(userId) print('Lua sdkBackLogin ' .. userId) end").call();
        GameSdkActivity game = Robolectric.buildActivity(GameSdkActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        game.login();
        FutureTask<Void> glDone = new FutureTask<>(() -> null);
        game.runOnGLThread(glDone);
        glDone.get();
    }
}
