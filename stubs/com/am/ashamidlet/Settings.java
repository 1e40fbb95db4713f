package com.am.ashamidlet;

/**
 * Stand-in for the AshaMidlet library's settings: each one is an attribute of the running midlet.
 */
public class Settings {

    /**
     * Returns the midlet's attribute of that name, or null where it has none.
     */
    public static String get(String key) {
        return AshaMidlet.getInstance().getAppProperty(key);
    }
}
