/*
 * Checks the home screen's navigation: each button, each choice in the two menu dialogs, and each
 * bottom tab must start its screen. The started helper checks the target class and also that the
 * manifest declares it, so a screen opened but missing from the manifest fails. Tables pair each
 * control with the screen its click starts, and every click must start exactly one screen.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void setUp() {
        // Built fresh for each test, and idled so work posted during setup has run.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next recorded start, which also removes it, so each call checks the start from one
     * click.
     */
    private Intent started(Class<?> expected) {
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // resolveActivity returns null when no declared activity matches, so an undeclared screen
        // fails here with its name.
        assertNotNull(expected.getSimpleName() + " not declared", home.getPackageManager().resolveActivity(i, 0));
        return i;
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Each row is a home view id and the screen its click starts; rows are clicked in order,
        // and each start is consumed before the next click.
        Object[][] table = {
                {R.id.organisers, OrganiserActivity.class}, {R.id.contact, Facility_Activity.class},
                {R.id.my_events, Visitor_activity.class}, {R.id.emergency_plan, EmergencyActivity.class},
                {R.id.partners, SponsorsActivity.class}, {R.id.sponsors, PartnersActivity.class},
                {R.id.agencies, Products_AdmittedActivity.class}, {R.id.delegation, Delegation_Activity.class},
                {R.id.facilities_button, itmesquare.class}, {R.id.airport_map_button1, Exhibitors_Activity.class}};
        for (Object[] row : table) {
            home.findViewById((Integer) row[0]).performClick();
            started((Class<?>) row[1]);
        }
        // The header shows splash_text rendered from HTML, so markup in the string does not
        // appear.
        assertEquals(Html.fromHtml(home.getString(R.string.splash_text)).toString(),
                ((TextView) home.findViewById(R.id.text_header)).getText().toString());
    }

    @Test
    public void menuDialogChoicesOpenTheirScreensAndDismiss() {
        // Each row is the home view that opens a dialog, the button in that dialog, and the screen
        // that button starts; itme_2016 and venue open different dialogs.
        Object[][] table = {
                {R.id.itme_2016, R.id.btn_about, About_itmeActivity.class}, {R.id.itme_2016, R.id.btn_dos, Do_dontActivity.class},
                {R.id.itme_2016, R.id.btn_news, NewsActivity.class}, {R.id.itme_2016, R.id.btn_vanue, WebScript.class},
                {R.id.venue, R.id.btn_how, How_to_reachActivity.class}, {R.id.venue, R.id.btn_bus, Bus_scheduleActivity.class},
                {R.id.venue, R.id.btn_city, City_weatherActivity.class}, {R.id.venue, R.id.btn_map, MapActivity.class}};
        for (Object[] row : table) {
            home.findViewById((Integer) row[0]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById((Integer) row[1]).performClick();
            started((Class<?>) row[2]);
            // Choosing an item must also close the dialog.
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void bottomTabsOpenTheirScreensWithMenuExtraOnSelectAndReselect() {
        // The bottom bar comes from the ashokvarma bottomnavigation library, so its item container
        // is found by that library's id.
        ViewGroup tabs = (ViewGroup) home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Indexed by tab position.
        Class<?>[] screens = {Visitor_activity.class, Highlights_Activity.class, Bus_scheduleActivity.class, GoodwillActivity.class};
        assertEquals(4, tabs.getChildCount());
        // Tab 0 is clicked last, after tab 3, so its first click changes the selection like the
        // others; each tab is clicked twice to cover selecting and then reselecting.
        for (int t : new int[]{1, 2, 3, 0}) {
            for (int click = 0; click < 2; click++) {
                tabs.getChildAt(t).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Both the select and the reselect must start the screen with the menu extra set
                // to menu.
                assertEquals("menu", started(screens[t]).getStringExtra("menu"));
                // Each click starts only one screen.
                assertEquals(null, shadowOf(home).getNextStartedActivity());
            }
        }
    }
}
