package com.lge.graphy.mobile.util;

public class LogWrapper {
    public static void e (String tag, String msg) {
    }

    public static void e (String tag, String msg, Throwable tr) {
    }

    public static void d (String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void i (String tag, String msg) {
    }

    public static void w (String tag, String msg) {
    }

    /**
     * Prefixes the message with a method name read at a fixed depth of the current stack, so it
     * only names the intended frame while the call chain into here keeps its length.
     */
    private static String buildLogMsg(String message) {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        return String.format("[%s]:%s",
                ste[4].getMethodName(), message);
    }
}
