/*
 * Names the shared preference keys that flag database initialization and the start of a database
 * update.
 */
package com.lge.graphy.mobile.config;

public class PreferenceConfig {
    public static final String BOOLEAN_INIT_DB = "KEY_BOOLEAN_INIT_DB";
    public static final String BOOLEAN_START_UPDATE_DB = "KEY_BOOLEAN_UPDATE_DB";
}
