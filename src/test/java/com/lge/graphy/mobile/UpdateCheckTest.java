/*
 * Tests the app's update check against a local HTTP server on the loopback address that serves
 * whatever version a test gives it, with the app reporting 1.9.1 as installed. Each test starts
 * the server through launchWithServerVersion, which the @After method relies on to have set the
 * shared server field. One test follows the offer dialog through the store link and the cancel
 * flag handed to the lens screen; the other checks that an equal version yields no offer.
 */
package com.lge.graphy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.lge.graphy.mobile.scene.lens.LensActivity;
import com.lge.graphy.mobile.scene.webview.WebviewActivity;
import com.lge.graphy.mobile.util.UpdateApp;
import com.lge.graphy.mobile.util.VersionManager;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import versionserver.VersionServer;

/** The version check against the stand-in version server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Stopping frees DEFAULT_PORT, so the next test can bind the same port again.
        server.stop(0);
    }

    private WebviewActivity launchWithServerVersion(String version) throws Exception {
        server = VersionServer.start(VersionServer.DEFAULT_PORT, version);
        // Launching the activity is enough to start its version check, as the first test shows by
        // waiting for the dialog it raises.
        return Robolectric.buildActivity(WebviewActivity.class,
                new Intent(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY)).setup().get();
    }

    @Test
    public void newerServerVersionOffersUpdateAndCancelIsPassedToLens() throws Exception {
        WebviewActivity activity = launchWithServerVersion("1.9.2");
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that already holds just idles the main looper once, so the click's posted
        // work runs before the started activity is read.
        TestSupport.waitUntil(() -> true);
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.lge.graphy.mobile&hl=en"), store.getData());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitUntil(() -> true);
        // After the cancel, the floating button's intent to the lens screen must carry the cancel
        // flag in its bundle.
        activity.findViewById(R.id.btnFloating).performClick();
        Intent lens = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(lens.getBundleExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW)
                .getBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL));

        // With the cancel flag, the lens screen skips its own check: no second offer.
        TestSupport.setFreeStorageMb(500);
        Robolectric.buildActivity(LensActivity.class, lens).setup();
        // Real time lets any background check in the lens screen finish before the looper is
        // idled; the latest dialog must still be the first one.
        Thread.sleep(500);
        TestSupport.waitUntil(() -> true);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sameServerVersionOffersNothing() throws Exception {
        WebviewActivity activity = launchWithServerVersion("1.9.1");
        AtomicReference<VersionManager.Result> result = new AtomicReference<>();
        // The listener fills an AtomicReference, a holder the lambdas can capture and the polling
        // loop can read.
        new VersionManager(activity).setOnTaskCompleteListener(result::set).execute();
        TestSupport.waitUntil(() -> result.get() != null);

        assertEquals("1.9.1", result.get().getOldVersionCode());
        assertEquals("1.9.1", result.get().getNewVersionCode());
        // Installed 1.9.1 equals served 1.9.1, so there is no newer version.
        assertFalse(result.get().hasNewVersion());
        new UpdateApp().checkAppUpdate(activity, result.get().getNewVersionCode(), result.get().getOldVersionCode());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
