/*
 * Drives InfoActivity under Robolectric. One test checks the license and version texts, the
 * collapsible user-guide and license sections and the close button; the other checks that margins
 * change when the configuration switches to landscape. Margins are compared in pixels through
 * px(), which converts density-independent values with the app's own Utility.
 */
package com.lge.graphy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.lge.graphy.mobile.scene.info.InfoActivity;
import com.lge.graphy.mobile.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The info screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

    private static int px(float dp) {
        // Truncated to int so it can be compared with the integer margins held in layout params.
        return (int) Utility.convertDpToPixel(dp, RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsLicenseVersionOneSectionAtATimeAndCloses() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        assertTrue(((TextView) activity.findViewById(R.id.txvLicense)).getText().toString().contains("Joda-Time"));
        assertEquals("1.9.1", ((TextView) activity.findViewById(R.id.txvVersion)).getText().toString());

        View guide = activity.findViewById(R.id.llayoutUserGuideContents);
        View license = activity.findViewById(R.id.llayoutLicenseContents);
        // The user guide starts collapsed; opening it also selects its icon.
        assertEquals(View.GONE, guide.getVisibility());
        TestSupport.click(activity.findViewById(R.id.llayoutUserGuide));
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(activity.findViewById(R.id.imgUserGuide).isSelected());
        // Opening the license collapses the user guide and deselects its icon, so only one section
        // is open at a time. A second click on the license header collapses it again.
        TestSupport.click(activity.findViewById(R.id.llayoutLicense));
        assertEquals(View.VISIBLE, license.getVisibility());
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(activity.findViewById(R.id.imgUserGuide).isSelected());
        TestSupport.click(activity.findViewById(R.id.llayoutLicense));
        assertEquals(View.GONE, license.getVisibility());

        TestSupport.click(activity.findViewById(R.id.btnClose));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marginsFollowOrientation() {
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        View close = controller.get().findViewById(R.id.btnClose);
        // In portrait the close button sits 13 dp from the top.
        assertEquals(px(13), ((ConstraintLayout.LayoutParams) close.getLayoutParams()).topMargin);

        // The close button fetched before the change is read again afterwards, so the margins must
        // be updated on the existing views: 24 dp on top and 101 dp to the right of the menu
        // scroll view.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(px(24), ((ConstraintLayout.LayoutParams) close.getLayoutParams()).topMargin);
        assertEquals(px(101), ((ConstraintLayout.LayoutParams) controller.get().findViewById(R.id.svInfoMenu)
                .getLayoutParams()).rightMargin);
    }
}
