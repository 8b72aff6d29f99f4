/*
 * Hands InfoActivity its title and the info_sponsors text, which its onCreate puts on screen.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Sponsors screen, opened by the home grid's partners button.
 * It shows a short text under a toolbar titled "Sponsors".
 */
public class SponsorsActivity extends InfoActivity {
    public SponsorsActivity() {
        super("Sponsors", R.string.info_sponsors);
    }
}
