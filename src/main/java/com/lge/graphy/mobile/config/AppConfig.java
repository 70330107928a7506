/*
 * Constants for the app's build type, target device products, bundled start page, lens deep link,
 * intro delay and a memory threshold in megabytes.
 */
package com.lge.graphy.mobile.config;

public class AppConfig {

    public static final String BUILD_TYPE_DEBUG = "debug";

    public static final String[] TARGET_DEVICE_PRODUCT_INCLUDE_NAME = {
        "joan",
    };

    public static final String URL_LG_GRAPHY_OPERATING = "file:///android_asset/html/index.html";
    public static final String URL_LG_GRAPHY_DEV = "file:///android_asset/html/index.html";

    /**
     * Fixed when the class loads, by calling setURL, which returns the operating URL; the dev URL
     * names the same bundled asset page.
     */
    public static String URL_LG_GRAPHY = setURL();

    public static final String URL_DEEP_LINK_LENS = "deeplink://lens";
    public static final String WEB_URL_DEEP_LINK_LENS = "intent://lens#Intent;scheme=deeplink;package=com.lge.graphy.mobile;end";

    public static final long RUNNING_INTRO_MILLISECOND = 2000; // 2.0 sec

    public static final int INTERNAL_AS_LEAST_MEMORY_MB_SIZE = 100;

    private static String setURL() {
        return URL_LG_GRAPHY_OPERATING;
    }
}
