/*
 * Static wrappers over Android Log that prefix each message with the name of the method that
 * called the wrapper.
 */
package com.lge.graphy.mobile.util;

import android.util.Log;

public class LogWrapper {
    public static void e (String tag, String msg) {
        Log.e(tag, buildLogMsg(msg));
    }

    public static void e (String tag, String msg, Throwable tr) {
        Log.e(tag, buildLogMsg(msg), tr);
    }

    public static void d (String tag, String msg) {
        Log.d(tag, buildLogMsg(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, buildLogMsg(msg));
    }

    public static void i (String tag, String msg) {
        Log.i(tag, buildLogMsg(msg));
    }

    public static void w (String tag, String msg) {
        Log.w(tag, buildLogMsg(msg));
    }

    private static String buildLogMsg(String message) {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        // Index 4 assumes each wrapper calls buildLogMsg directly. Adding a layer in between would
        // report the wrong method name.
        return String.format("[%s]:%s",
                ste[4].getMethodName(), message);
    }
}
