/*
 * Runs every screen that extends InfoActivity through the same checks: the action bar title, the
 * body text from its string resource, and finishing on the up arrow.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void infoScreensShowTitleAndTextAndUpArrowFinishes() {
        // Each row holds a screen class, its action bar title, and the string resource expected in
        // info_text.
        Object[][] table = {
                {OrganiserActivity.class, "Organisers", R.string.info_organiser},
                {Do_dontActivity.class, "Do's and don'ts", R.string.info_dos},
                {WebScript.class, "Venue", R.string.info_venue},
                {How_to_reachActivity.class, "How to reach", R.string.info_how_to_reach},
                {Bus_scheduleActivity.class, "Bus schedule", R.string.info_bus_schedule},
                {City_weatherActivity.class, "City weather", R.string.info_city_weather},
                {MapActivity.class, "Map", R.string.info_map},
                {Facility_Activity.class, "Facilities", R.string.info_facilities},
                {SponsorsActivity.class, "Sponsors", R.string.info_sponsors},
                {Highlights_Activity.class, "Highlights", R.string.info_highlights},
                {Seminar_Activity.class, "Seminars", R.string.info_seminar}};
        for (Object[] row : table) {
            // The cast is unchecked because the table holds plain Objects; a listed class that
            // does not extend InfoActivity fails the assignment with a ClassCastException.
            @SuppressWarnings("unchecked")
            InfoActivity a = Robolectric.buildActivity((Class<InfoActivity>) row[0]).setup().get();
            assertEquals(row[1], a.getSupportActionBar().getTitle());
            assertEquals(a.getString((Integer) row[2]), ((TextView) a.findViewById(R.id.info_text)).getText().toString());
            // android.R.id.home is the id the up arrow sends, so this acts as a press on it.
            a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(a.isFinishing());
        }
    }
}
