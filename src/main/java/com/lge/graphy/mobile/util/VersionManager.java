/*
 * Checks for an app update off the main thread. doInBackground reads the installed versionName and
 * the version text from a remote XML file into one shared Result, and onPostExecute hands that
 * Result to the listener on the main thread. A failure in either step is logged and leaves that
 * field at its earlier value. Result.hasNewVersion compares the two strings, and openUpdateLink
 * opens the store page for this package. The listener must be set before the task finishes, or the
 * result is dropped.
 */
package com.lge.graphy.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import lombok.Getter;

public class VersionManager extends AsyncTask<Void, Void, VersionManager.Result> {
    private static final String TAG = VersionManager.class.getSimpleName();
    private static final String TAG_VERSION = "version";
    /**
     * The timestamp is taken once when the class loads, so every request in one process sends the
     * same query value.
     */
    // The address can be set with the system property graphy.version.url.
    private static final String s3url = System.getProperty("graphy.version.url", "https://images.app.example/contents/appdata/appversion/appVersion.xml")+"?time="+System.currentTimeMillis();
    /**
     * getExternalAppLink replaces the %s with the app's package name.
     */
    private static final String PLAY_STORE_LINK = "http://play.google.com/store/apps/details?id=%s&hl=en";

    public interface ITaskComplete {
        void onTaskComplete(Result result);
    }

    private ITaskComplete listener;
    private Context context;
    private Result result;

    public VersionManager(Context context) {
        this.context = context;
        // Both versions start empty, which hasNewVersion reads as 0, so a failed remote read
        // reports no update.
        this.result = new Result(context);
    }

    public String getExternalAppLink() {
        return String.format(PLAY_STORE_LINK,context.getPackageName());
    }

    private String getVersionFromS3() throws Exception {
        // Jsoup fetches the response and parses it as HTML; the no-cache header asks caches for a
        // fresh copy.
        Document s3doc = Jsoup.connect(s3url).header("cache-control", "no-cache").get();
        LogWrapper.d(TAG, s3doc.toString());
        Elements currentVersion = s3doc.select(TAG_VERSION);
        String resultVersion = null;
        // If several version elements exist, the last one wins; with none, the method returns
        // null.
        for (Element item : currentVersion) {
            resultVersion = item.text();
            LogWrapper.d(TAG, "[current version from s3 xml]:" + resultVersion);
        }
        return resultVersion;
    }

    @Override
    protected Result doInBackground(Void... params) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Stores versionName, not the numeric version code, so both sides being compared are
            // dotted strings.
            result.setOldVersionCode(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogWrapper.e(TAG, "[current version check error]:" + e.getMessage());
        }

        try {
            String newVersionCode = getVersionFromS3();
            result.setNewVersionCode(newVersionCode);
        } catch (Exception e) {
            // Any exception, including network and parse errors, is caught here, so the task
            // always returns a Result.
            LogWrapper.e(TAG, "[new version check error]:" + e.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Result result) {
        if (listener != null)
            this.listener.onTaskComplete(result);
    }

    /**
     * Returns this so the call can be chained before execute.
     */
    public VersionManager setOnTaskCompleteListener(ITaskComplete listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Inner rather than static, so openUpdateLink can use the outer task's store link for this
     * package.
     */
    @Getter
    public class Result {

        private Context context;
        private String newVersionCode;
        private String oldVersionCode;

        public Result(Context context) {
            this(context,"","");
        }

        public Result(Context context, String newVer, String oldVer) {
            this.context = context;
            this.newVersionCode = newVer;
            this.oldVersionCode = oldVer;
        }

        /**
         * Compares the dot-separated parts in turn by their digits, so "1.2.10" is older than
         * "1.3.0". A missing, null, empty or unparsable part counts as 0.
         */
        public boolean hasNewVersion() {
            String[] olds = String.valueOf(getOldVersionCode()).split("\\.");
            String[] news = String.valueOf(getNewVersionCode()).split("\\.");
            // Example: old 1.2 and new 1.2.1 first differ at index 2, where the missing old part
            // is 0 and the new part is 1, so the result is true. Equal strings fall through to
            // false.
            for (int i = 0; i < Math.max(olds.length, news.length); i++) {
                long oldPart = i < olds.length ? onlyNumbers(olds[i]) : 0;
                long newPart = i < news.length ? onlyNumbers(news[i]) : 0;
                if (oldPart != newPart) {
                    return oldPart < newPart;
                }
            }
            return false;
        }

        public void setNewVersionCode(String newVersionCode) {
            this.newVersionCode = newVersionCode;
        }

        public void setOldVersionCode(String oldVersionCode) {
            this.oldVersionCode = oldVersionCode;
        }

        public Context getContext() {
            return this.context;
        }

        public void openUpdateLink() {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalAppLink())));
        }

        // Keeps only the digits of a version string; 0 if nothing can be parsed.
        public long onlyNumbers(String src) {
            if (src == null) {
                return 0;
            }
            // Strips every non-digit, so 1a2 becomes 12 and 3-beta becomes 3. An empty string, or
            // digits beyond the long range, makes Long.valueOf throw, which yields 0.
            src = src.replaceAll("\\D+","");
            try {
                return Long.valueOf(src);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
