// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Extend {

    /** The stand-in's configuration, read from quicksdk.properties. */
    public static final Properties CONFIG = new Properties();

    static {
        try (InputStream in = Extend.class.getResourceAsStream("/quicksdk.properties")) {
            CONFIG.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getExtrasConfig(final String name) {
        return CONFIG.getProperty(name);
    }
}
