/*
 * Gives InfoActivity its constants, the title and info_city_weather text, which its onCreate then
 * displays.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * City weather screen, opened from the venue menu dialog.
 * It shows a short text under a toolbar titled "City weather".
 */
public class City_weatherActivity extends InfoActivity {
    public City_weatherActivity() {
        super("City weather", R.string.info_city_weather);
    }
}
