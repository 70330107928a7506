/*
 * Robolectric tests that drive WebviewActivity through intents and check what it starts, loads and
 * shows. Each test builds the activity through setup, so it is resumed before any assertion.
 * Activities it starts are read from the activity or application shadow, and timed effects are
 * reached by advancing the main looper's clock. Together the cases cover the launcher path with
 * splash and rotation lock, the no-intro action, link and back handling through the web view
 * client, the floating button's update-cancel flag, and deep links at launch and on a new intent.
 */
package com.lge.graphy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.scene.lens.LensActivity;
import com.lge.graphy.mobile.scene.splash.SplashActivity;
import com.lge.graphy.mobile.scene.webview.WebviewActivity;
import com.lge.graphy.mobile.scene.webview.WebviewFragment;
import com.lge.graphy.mobile.scene.webview.event.IsShowUpdateDialogEvent;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The launcher's web screen: launch, page links, floating lens button, deep link. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    /**
     * setup runs create, start, post-create, resume and visible, so views and fragments exist by
     * the time a test looks.
     */
    private ActivityController<WebviewActivity> launch(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup();
    }

    /**
     * Uses the same action and category as a home-screen launch.
     */
    private Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void launchOpensSplashCoversPageAndLoadsStartPage() {
        WebviewActivity activity = launch(launcherIntent()).get();
        ShadowActivity shadow = shadowOf(activity);

        // The web screen's content is a WebviewFragment placed in contentFrame.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof WebviewFragment);
        // ShadowWebView records loadUrl calls, so the last one must be the configured start page.
        assertEquals(AppConfig.URL_LG_GRAPHY, ((ShadowWebView) shadowOf(webView(activity))).getLastLoadedUrl());
        // The splash is started for a result, so it appears in the started-for-result queue, not
        // the plain one.
        ShadowActivity.IntentForResult splash = shadow.getNextStartedActivityForResult();
        assertEquals(SplashActivity.class.getName(), splash.intent.getComponent().getClassName());
        // Portrait stays locked while the splash is up, and the cover view hides the page.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        View cover = activity.findViewById(R.id.viewBackground);
        assertEquals(View.VISIBLE, cover.getVisibility());

        // Advancing the main looper by 2000 ms runs every delayed post due by then; the cover must
        // be gone by that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, cover.getVisibility());

        // Delivering RESULT_OK as the splash's result, as SplashActivity sets it, and then 600 ms
        // more unlocks rotation to follow the sensor.
        shadow.receiveResult(splash.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void noneIntroLaunchShowsNoSplash() {
        // The no-intro action starts no splash, and the cover stays hidden from the start.
        WebviewActivity activity = launch(new Intent(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY)).get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.viewBackground).getVisibility());
    }

    @Test
    public void pageLinksOpenLensOrMailAndBackWalksHistory() {
        WebviewActivity activity = launch(new Intent(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY)).get();
        WebView webView = webView(activity);
        ShadowWebView shadowWebView = (ShadowWebView) shadowOf(webView);

        // A true return means the web view doesn't load the URL. The lens link instead starts
        // LensActivity, picked up from the application shadow.
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, AppConfig.WEB_URL_DEEP_LINK_LENS));
        Intent lens = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LensActivity.class.getName(), lens.getComponent().getClassName());

        // A mailto link becomes an ACTION_SENDTO intent that carries the same URI.
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:support@example.com"));
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@example.com"), mail.getData());
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException. The second mailto link then has no handler, and the activity
        // has to survive it without finishing.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:support@example.com");
        assertFalse(activity.isFinishing());

        // An intent: URL other than the lens link starts nothing.
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "intent://other#Intent;scheme=x;end");
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        // While the web view can go back, back steps its history once and the activity stays. Once
        // it can't, back finishes the activity.
        shadowWebView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowWebView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatingButtonOpensLensWithUpdateCancelFlag() {
        WebviewActivity activity = launch(new Intent(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY)).get();
        View button = activity.findViewById(R.id.btnFloating);

        // On the first click no cancel event has been posted yet. Reading the flag with a default
        // of true and getting false proves the key was written as false.
        button.performClick();
        Intent first = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LensActivity.class.getName(), first.getComponent().getClassName());
        Bundle bundle = first.getBundleExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW);
        assertFalse(bundle.getBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL, true));

        // A CANCEL event on the default bus, the same one UpdateApp's Cancel button posts, makes
        // later clicks carry true.
        EventBus.getDefault().post(new IsShowUpdateDialogEvent(IsShowUpdateDialogEvent.Type.CANCEL));
        button.performClick();
        Intent second = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(second.getBundleExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW)
                .getBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL));
    }

    @Test
    public void deepLinkOpensLensAtLaunchAndOnNewIntent() {
        // The extra checks a deep link that carries extras; the last launch in this test repeats
        // the check with no extras.
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_DEEP_LINK_LENS)).putExtra("from", "test");
        ActivityController<WebviewActivity> controller = launch(deepLink);
        Intent atLaunch = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LensActivity.class.getName(), atLaunch.getComponent().getClassName());
        // The started lens intent has CLEAR_TOP set.
        assertTrue((atLaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // newIntent re-delivers the link to the running activity, which starts LensActivity again.
        controller.newIntent(deepLink);
        Intent onNew = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LensActivity.class.getName(), onNew.getComponent().getClassName());

        WebviewActivity noExtras = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_DEEP_LINK_LENS))).get();
        assertEquals(LensActivity.class.getName(), shadowOf(noExtras).getNextStartedActivity().getComponent().getClassName());
    }
}
