/*
 * Its constructor alone hands InfoActivity the title and the info_organiser text to display.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Organisers screen, opened by the home grid's organisers button.
 * It shows a short text under a toolbar titled "Organisers".
 */
public class OrganiserActivity extends InfoActivity {
    public OrganiserActivity() {
        super("Organisers", R.string.info_organiser);
    }
}
