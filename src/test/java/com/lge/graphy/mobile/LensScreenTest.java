/*
 * Drives LensActivity end to end under Robolectric with its real database, content provider and
 * bundled assets. It covers the first run that fills the database, the storage warning, category
 * tabs and tooltips, and the photo pager. It also covers using a lens with and without the camera
 * package, the home and info buttons, a database upgrade, and state surviving recreation and
 * parcelling. Tests start through lensIntent(), mostly via launchLoaded(), which waits until the
 * first list row is bound because the list fills asynchronously. Timed UI work is advanced by
 * idling the main looper for fixed durations.
 */
package com.lge.graphy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract.FilterContentEntry;
import com.lge.graphy.mobile.scene.info.InfoActivity;
import com.lge.graphy.mobile.scene.lens.LensActivity;
import com.lge.graphy.mobile.scene.lens.adapter.pager.PhotoPagerAdapter;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.webview.WebviewActivity;

import java.time.Duration;

import lib.amoeba.bootstrap.library.util.UtilPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The lens screen: first run, tabs, pager, use a lens, buttons, database upgrade, recreation. */
@RunWith(RobolectricTestRunner.class)
public class LensScreenTest {
    /**
     * Tabs are laid out in CategoryType order, so an enum ordinal is also the tab's child index;
     * tab 0 is the one selected on a first launch showing the full list.
     */
    private static final int SUNNY_TAB = LensItem.CategoryType.SUNNY.ordinal();
    private static final int MYLENS_TAB = LensItem.CategoryType.MYLENS.ordinal();

    /**
     * Application context shared by the launches, database queries, preferences and package
     * manager changes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void enoughStorage() {
        // Runs before every test; the low-storage test lowers this to 99 to reach the warning
        // path.
        TestSupport.setFreeStorageMb(500);
    }

    /** Started as the web screen starts it after the update offer was cancelled (no version check). */
    private Intent lensIntent(String action) {
        // The cancel flag travels inside a nested bundle under the web screen's key, not as a
        // top-level extra.
        Bundle fromWebview = new Bundle();
        fromWebview.putBoolean(WebviewActivity.INTENT_BUNDLE_IS_SHOW_UPDATE_DIALOG_CANCEL, true);
        // A null action is a normal launch. INTENT_ACTION_LENS_ACTIVITY is the launch whose camera
        // button returns a result and whose home button opens the web screen.
        return new Intent(action).setClass(context, LensActivity.class)
                .putExtra(WebviewActivity.INTENT_BUNDLE_WEBVIEW, fromWebview);
    }

    private ActivityController<LensActivity> launchLoaded(String action) {
        ActivityController<LensActivity> controller = Robolectric.buildActivity(LensActivity.class, lensIntent(action)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerLens);
        // The list fills asynchronously, so the first row's view holder appears only after
        // loading; callers can then read rows directly.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return controller;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerLens);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View tab(Activity activity, int position) {
        ViewGroup scroll = activity.findViewById(R.id.svTab);
        // svTab holds a single container whose children are the tabs in order.
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(position);
    }

    private static View openPagerAtFirstItem(Activity activity) {
        TestSupport.click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPhoto));
        // The pager opens over a second of main-looper time, after which the info panel is
        // returned for inspection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return activity.findViewById(R.id.clayoutPhotoInfo);
    }

    private void installCamera() {
        PackageInfo camera = new PackageInfo();
        // A package registered under the camera package name lets the camera button start the
        // camera; removing it later brings the warning instead.
        camera.packageName = "com.lge.camera";
        shadowOf(context.getPackageManager()).installPackage(camera);
    }

    private static AlertDialog latestDialog() {
        // Dialogs are shown from posted work, so the main looper is idled before asking for the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstRunBuildsDatabaseFromAssetsAndShowsAllList() {
        LensActivity activity = launchLoaded(null).get();

        // A first launch copies the bundled contents into the database, sets the init flag and
        // shows all eight rows in the ALL list.
        assertTrue(UtilPreference.getInstance().getBoolean(context, "KEY_BOOLEAN_INIT_DB"));
        try (Cursor rows = context.getContentResolver().query(FilterContentEntry.buildTasksUri(),
                new String[]{FilterContentEntry.COLUMN_NAME_IDX}, null, null, null)) {
            assertEquals(8, rows.getCount());
        }
        assertEquals(8, list(activity).getAdapter().getItemCount());
        View first = list(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Morning light", text(first, R.id.txvTitle));
        // Rows fill the width, and the photo info line joins the first row's WB, ISO and shutter.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, first.getLayoutParams().width);
        assertEquals("WB 5500K · ISO 100 · S 1/125", text(first, R.id.txvPhotoInfo));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clayout_progress_bar).getVisibility());
        assertTrue(tab(activity, 0).isSelected());
        ImageView photo = first.findViewById(R.id.imgPhoto);
        // The photo loads asynchronously, so its drawable is awaited rather than asserted at once.
        TestSupport.waitUntil(() -> photo.getDrawable() != null);
    }

    @Test
    public void lowStorageWarnsBuildsNothingAndConfirmCloses() {
        // Below the storage threshold a dialog appears and the init flag stays false; confirming
        // the dialog finishes the activity.
        TestSupport.setFreeStorageMb(99);
        LensActivity activity = Robolectric.buildActivity(LensActivity.class, lensIntent(null)).setup().get();

        AlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.dialog_popup_as_least_more_storage_message),
                message(dialog));
        assertFalse(UtilPreference.getInstance().getBoolean(context, "KEY_BOOLEAN_INIT_DB"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabShowsItsCategoryAndFadesInItsTooltip() {
        LensActivity activity = launchLoaded(null).get();

        tab(activity, SUNNY_TAB).performClick();
        // 1100 ms of main-looper time lets the SUNNY tooltip reach full alpha while the ALL
        // tooltip is at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertTrue(tab(activity, SUNNY_TAB).isSelected());
        assertFalse(tab(activity, 0).isSelected());
        assertEquals(1f, activity.findViewById(R.id.llTooltipSunny).getAlpha(), 0.01f);
        assertEquals(0f, activity.findViewById(R.id.llTooltipAll).getAlpha(), 0.01f);

        // On a fresh database MYLENS already holds two lenses; after 2100 ms its tooltip is
        // expected at alpha 0.
        tab(activity, MYLENS_TAB).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(0f, activity.findViewById(R.id.llTooltipMy).getAlpha(), 0.01f);
    }

    @Test
    public void photoTapOpensPagerWithDetailsInfoToggleAndBackCloses() {
        LensActivity activity = launchLoaded(null).get();
        View info = openPagerAtFirstItem(activity);

        // The info panel shows the first lens's details, and its long exposure guide is hidden for
        // this lens.
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Morning light", text(info, R.id.txvTitle));
        assertEquals("Graphy", text(info, R.id.txvMaker));
        assertEquals("5500K", text(info, R.id.txvWB));
        assertEquals("100", text(info, R.id.txvISO));
        assertEquals("1/125", text(info, R.id.txvSS));
        assertEquals(View.GONE, info.findViewById(R.id.txvLongExposureGuide).getVisibility());
        ViewPager pager = activity.findViewById(R.id.pagerPhoto);
        // The pager's current page holds its own ImageView, loaded asynchronously like the list
        // photo.
        ImageView photo = PhotoPagerAdapter.getImage(
                ((RecyclePagerAdapter<?>) pager.getAdapter()).getViewHolder(pager.getCurrentItem()));
        TestSupport.waitUntil(() -> photo.getDrawable() != null);
        View slash = info.findViewById(R.id.imgSlash);
        // The slash icon starts selected, and a tap on the touch layer toggles it off.
        assertTrue(slash.isSelected());

        TestSupport.click(activity.findViewById(R.id.viewTouch));
        assertFalse(slash.isSelected());

        // The first back press closes the pager and clears its title without finishing; only the
        // second back press finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", text(info, R.id.txvTitle));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usingLensMarksItMineAndStartsCamera() {
        installCamera();
        LensActivity activity = launchLoaded(null).get();
        openPagerAtFirstItem(activity);

        // Using a lens rewrites its database row: Filter becomes 1, which puts it in MYLENS,
        // GraphyBest becomes 0, and the update date no longer starts with the prefix checked here.
        TestSupport.click(activity.findViewById(R.id.btnMoveCamera));
        try (Cursor row = context.getContentResolver().query(FilterContentEntry.buildTasksUri(),
                new String[]{FilterContentEntry.COLUMN_NAME_IDX, FilterContentEntry.COLUMN_NAME_FILTER,
                        FilterContentEntry.COLUMN_NAME_BEST, FilterContentEntry.COLUMN_NAME_UPDATE_DATE},
                FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME + " = ?", new String[]{"lens_01"}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(1));
            assertEquals(0, row.getInt(2));
            assertFalse(row.getString(3).startsWith("1900"));

            // The camera is started with the MYFILTER action on the camera activity, and the
            // lens's idx is passed as graphy_idx.
            Intent camera = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.lge.graphy.action.MYFILTER", camera.getAction());
            assertEquals("com.lge.camera.app.CameraActivity", camera.getComponent().getClassName());
            assertEquals(row.getInt(0), camera.getIntExtra("graphy_idx", -1));
        }

        // Once the pager has closed, MYLENS grows from two to three lenses and the used lens is
        // listed first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        tab(activity, MYLENS_TAB).performClick();
        assertEquals(3, list(activity).getAdapter().getItemCount());
        TestSupport.waitUntil(() -> list(activity).findViewHolderForAdapterPosition(0) != null);
        assertEquals("Morning light", text(list(activity).findViewHolderForAdapterPosition(0).itemView, R.id.txvTitle));
    }

    @Test
    public void startedForLensReturnsIdxAndWithoutCameraWarns() {
        installCamera();
        // When launched for a lens, the camera button returns RESULT_OK with the chosen idx and
        // finishes instead of starting the camera.
        LensActivity picker = launchLoaded(LensActivity.INTENT_ACTION_LENS_ACTIVITY).get();
        openPagerAtFirstItem(picker);
        TestSupport.click(picker.findViewById(R.id.btnMoveCamera));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getIntExtra("graphy_idx", -1) > 0);
        assertTrue(picker.isFinishing());

        // Without the camera package, a normal launch shows the warning dialog, starts nothing and
        // closes the pager.
        shadowOf(context.getPackageManager()).removePackage("com.lge.camera");
        LensActivity activity = launchLoaded(null).get();
        openPagerAtFirstItem(activity);
        TestSupport.click(activity.findViewById(R.id.btnMoveCamera));
        assertEquals(context.getString(R.string.lens_warning_move_camera), message(latestDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", text(activity.findViewById(R.id.clayoutPhotoInfo), R.id.txvTitle));
    }

    @Test
    public void homeAndInfoButtons() {
        LensActivity activity = launchLoaded(null).get();
        // The info button starts InfoActivity; home on a normal launch just finishes.
        TestSupport.click(activity.findViewById(R.id.llayoutInfo));
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(activity.findViewById(R.id.llayoutHome));
        assertTrue(activity.isFinishing());

        // When launched for a lens, home instead starts the web screen with the no-intro action
        // and finishes.
        LensActivity fromCamera = launchLoaded(LensActivity.INTENT_ACTION_LENS_ACTIVITY).get();
        TestSupport.click(fromCamera.findViewById(R.id.llayoutHome));
        Intent launcher = shadowOf(fromCamera).getNextStartedActivity();
        assertEquals(WebviewActivity.INTENT_ACTION_NONE_INTRO_ACTIVITY, launcher.getAction());
        assertEquals(WebviewActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(fromCamera.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the list still loads, but home shows the network dialog and keeps
        // the activity open.
        shadowOf(manager).setActiveNetworkInfo(null);
        LensActivity offline = launchLoaded(LensActivity.INTENT_ACTION_LENS_ACTIVITY).get();
        TestSupport.click(offline.findViewById(R.id.llayoutHome));
        assertEquals(context.getString(R.string.dialog_popup_network_not_connected), message(latestDialog()));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void databaseUpgradeRefreshesContentsAndShowsList() {
        // An installed app of database version 10 whose contents were built before.
        new SQLiteOpenHelper(context, "GraphyDB", null, 10) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // A one-column table is all the old schema needs here; onUpgrade stays empty
                // because this helper only creates the file at version 10.
                db.execSQL("CREATE TABLE GraFilter_Contents (Idx INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase().close();
        // With the init flag already set and an older database version on disk, the launch must
        // still end with eight rows, the update flag cleared and the progress bar hidden.
        UtilPreference.getInstance().putBoolean(context, "KEY_BOOLEAN_INIT_DB", true);

        LensActivity activity = launchLoaded(null).get();
        assertEquals(8, list(activity).getAdapter().getItemCount());
        assertFalse(UtilPreference.getInstance().getBoolean(context, "KEY_BOOLEAN_UPDATE_DB"));
        assertEquals(View.GONE, activity.findViewById(R.id.clayout_progress_bar).getVisibility());
    }

    @Test
    public void recreationAndParcelledStateKeepPresenterBundle() {
        ActivityController<LensActivity> controller = launchLoaded(null);
        tab(controller.get(), SUNNY_TAB).performClick();

        // The presenter bundle survives recreate(): it is non-null, still on SUNNY, and the list
        // reloads to SUNNY's two rows.
        controller.recreate();
        LensActivity recreated = controller.get();
        assertNotNull(recreated.bundle);
        assertEquals(LensItem.CategoryType.SUNNY, recreated.bundle.getNowCategoryType());
        TestSupport.waitUntil(() -> list(recreated).getAdapter().getItemCount() == 2);
        assertTrue(tab(recreated, SUNNY_TAB).isSelected());

        Bundle saved = new Bundle();
        // Writing the saved state to a Parcel and reading it back forces the bundle through real
        // parcelling; setDataPosition(0) is needed, or reading would start at the end of what was
        // written.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LensActivity restored = Robolectric.buildActivity(LensActivity.class, lensIntent(null))
                .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        // assertEquals relies on the bundle class's equals to compare the restored state with the
        // recreated one.
        assertEquals(recreated.bundle, restored.bundle);
        TestSupport.waitUntil(() -> list(restored).getAdapter().getItemCount() == 2);
        assertTrue(tab(restored, SUNNY_TAB).isSelected());
    }
}
