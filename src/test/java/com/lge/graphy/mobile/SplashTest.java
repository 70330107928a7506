/*
 * Checks SplashActivity under Robolectric. With a network it shows its picture and finishes with
 * RESULT_OK after two seconds of main-looper time; without one it shows a dialog that keeps the
 * app open until its positive button is pressed.
 */
package com.lge.graphy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.lge.graphy.mobile.scene.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash shows a picture and ends with RESULT_OK, or stops the app without a network. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashShowsPictureAndFinishesOkAfterTwoSeconds() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView picture = activity.findViewById(R.id.imgSplash);
        assertNotNull(picture.getDrawable());

        // 1900 ms is just short of the delay, and 100 ms more reaches exactly 2000 ms, pinning the
        // finish to two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutNetworkConfirmExitsTheApp() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes setup show the dialog, and the three seconds idled below
        // show that nothing finishes the activity meanwhile.
        shadowOf(manager).setActiveNetworkInfo(null);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(activity.isFinishing());

        // Only the positive button finishes the activity; the looper is idled so its posted work
        // runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
