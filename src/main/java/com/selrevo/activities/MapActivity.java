/*
 * Passes the title and the info_map string to InfoActivity, which lays out the screen.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Map screen, opened by the map choice of the venue menu dialog.
 * It shows a short text under a toolbar titled "Map".
 */
public class MapActivity extends InfoActivity {
    public MapActivity() {
        super("Map", R.string.info_map);
    }
}
