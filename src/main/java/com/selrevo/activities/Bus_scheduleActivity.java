/*
 * Hands InfoActivity a fixed title and the info_bus_schedule string, which its onCreate puts on
 * screen.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Bus schedule screen, opened from the venue menu dialog and by bottom bar tab 2.
 * It shows a short text under a toolbar titled "Bus schedule".
 */
public class Bus_scheduleActivity extends InfoActivity {
    public Bus_scheduleActivity() {
        super("Bus schedule", R.string.info_bus_schedule);
    }
}
