/*
 * Checks the venue map screen. A tap on the floor-plan image selects an area by position, fills
 * the bottom sheet, and expands it, while a tap outside every area leaves the sheet hidden and
 * empty. Taps go straight to the PhotoView attacher's tap listener with coordinates given as
 * fractions of the image, so no touch geometry is needed.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.TextView;

import com.selrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import uk.co.senab.photoview.PhotoViewAttacher;

@RunWith(RobolectricTestRunner.class)
public class VenueMapTest {

    /**
     * The screen under test, set by each test before tap or text is used.
     */
    private itmesquare map;

    private int tap(float x, float y) throws Exception {
        // mAttacher is private, so reflection reads it to reach the listener the screen
        // registered.
        Field f = itmesquare.class.getDeclaredField("mAttacher");
        f.setAccessible(true);
        ((PhotoViewAttacher) f.get(map)).getOnPhotoTapListener().onPhotoTap(map.findViewById(R.id.ivVenueLayout), x, y);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the bottom sheet's state once the tap has been handled.
        return BottomSheetBehavior.from(map.findViewById(R.id.bottom_sheet)).getState();
    }

    private String text(int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    @Test
    public void tapOnAreaShowsItInExpandedSheet() throws Exception {
        map = Robolectric.setupActivity(itmesquare.class);
        // The point (0.40, 0.45) lies in the area for t1, so its title and description fill the
        // sheet.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, tap(0.40f, 0.45f));
        assertEquals(map.getString(R.string.t1), text(R.id.title));
        assertEquals(map.getString(R.string.t1_desc), text(R.id.description));
    }

    @Test
    public void outsideTapChangesNothingAndCollapseHidesSheet() throws Exception {
        map = Robolectric.setupActivity(itmesquare.class);
        // The point (0.05, 0.05) is outside every area, so the sheet stays hidden and the title
        // stays empty.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, tap(0.05f, 0.05f));
        assertEquals("", text(R.id.title));
        // The point (0.34, 0.70) hits the area whose description is t3_des.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, tap(0.34f, 0.70f));
        assertEquals(map.getString(R.string.t3_des), text(R.id.description));
        BottomSheetBehavior sheet = BottomSheetBehavior.from(map.findViewById(R.id.bottom_sheet));
        // While expanded after a tap, the sheet has a peek height of 300.
        assertEquals(300, sheet.getPeekHeight());
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        shadowOf(Looper.getMainLooper()).idle();
        // Collapsing sets the peek height to 0, so a collapsed sheet has no visible peek.
        assertEquals(0, sheet.getPeekHeight());
    }

    @Test
    public void seminarOpensSeminarScreen() {
        map = Robolectric.setupActivity(itmesquare.class);
        map.findViewById(R.id.seminar).performClick();
        // The seminar control starts Seminar_Activity.
        assertEquals(Seminar_Activity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
