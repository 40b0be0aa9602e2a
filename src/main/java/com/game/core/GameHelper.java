package com.game.core;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * Calls into the game's Lua state. Use it on the GL thread only (GameActivity.runOnGLThread).
 */
public class GameHelper {

    /** The game's Lua state; the game loads its scripts into it. */
    public static final Globals luaState = JsePlatform.standardGlobals();

    /** Calls the Lua global function {@code name}, with {@code arg} when {@code argCount} is above 0. */
    public static void callLuaFunction(final String name, final int argCount, final String arg) {
        LuaValue function = luaState.get(name);
        if (!function.isfunction()) {
            System.out.println("GameHelper callLuaFunction: no Lua function " + name);
            return;
        }
        if (argCount > 0) {
            function.call(LuaValue.valueOf(arg));
        } else {
            function.call();
        }
    }
}
