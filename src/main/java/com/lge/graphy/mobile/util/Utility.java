/*
 * Static helpers used across the app. They parse the stored date text, read streams and bundled
 * assets, convert dp, report the system language, the installed version, connectivity, installed
 * packages and orientation, and load the bundled filter contents JSON. The JSON loader sits on the
 * asset reader, which sits on the stream copier, so a read failure anywhere up that chain surfaces
 * as null.
 */
package com.lge.graphy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.lge.graphy.mobile.config.LocalStorageConfig;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract;
import com.lge.graphy.mobile.repository.remote.entity.ContentAppDataEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Utility {
    private static final String TAG = Utility.class.getSimpleName();

    /**
     * Parses text in PersistenceContract.DATE_FORMAT_TYPE.
     */
    public static DateTime getDateTime(String date) {
        // Joda's parseDateTime throws IllegalArgumentException when the text doesn't match the
        // pattern, so callers must pass stored dates only.
        return DateTimeFormat.forPattern(PersistenceContract.DATE_FORMAT_TYPE).parseDateTime(date);
    }

    /**
     * Reads the stream to its end into memory in 8192-byte chunks. The caller keeps ownership and
     * must close the stream.
     */
    public static byte[] convertStreamToByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Only the bytes read in this pass are written. For example, a 10000-byte stream gives
            // reads of 8192 and then 1808, and stale bytes left at the buffer's tail are never
            // copied.
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Reads a text file from assets; null when it can't be read.
     */
    public static String readTextAssets(Context context, String fileName) {
        // try-with-resources closes the asset stream whether reading succeeds or throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            // Decoded as UTF-8 whatever the platform's default charset is.
            return new String(convertStreamToByteArray(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogWrapper.e(TAG, "[asset read error]:" + fileName, e);
            return null;
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by display density without rounding. For example, 8 dp at density 2.0 gives 16.0
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The language of the system configuration, e.g. "en" or "ja".
     */
    @SuppressWarnings("deprecation")
    public static String getSystemLanguageCode(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The installed versionName, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so the null check must come
        // before isConnected.
        return info != null && info.isConnected();
    }

    /**
     * True when the package is installed.
     */
    public static boolean findPackageList(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Reads the bundled filter contents JSON.
     */
    public static ContentAppDataEntity getPasingFilterContentsToJson(Context context) {
        String json = readTextAssets(context, LocalStorageConfig.ASSETS_DATA_JSON + LocalStorageConfig.FILENAME_JSON);
        // When the asset can't be read, json is null and Gson returns null for null input, so
        // callers can receive null.
        return new Gson().fromJson(json, ContentAppDataEntity.class);
    }
}
