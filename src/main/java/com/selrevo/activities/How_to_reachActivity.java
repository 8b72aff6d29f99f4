/*
 * Supplies InfoActivity with a fixed title and the info_how_to_reach string; InfoActivity's
 * onCreate does the rest.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * How-to-reach screen, opened from the venue menu dialog.
 * It shows a short text under a toolbar titled "How to reach".
 */
public class How_to_reachActivity extends InfoActivity {
    public How_to_reachActivity() {
        super("How to reach", R.string.info_how_to_reach);
    }
}
