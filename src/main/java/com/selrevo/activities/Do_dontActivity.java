/*
 * The constructor holds all the code: it fixes the title and the info_dos text that InfoActivity
 * shows.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Do's and don'ts screen, opened from the event menu dialog.
 * It shows a short text under a toolbar titled "Do's and don'ts".
 */
public class Do_dontActivity extends InfoActivity {
    public Do_dontActivity() {
        super("Do's and don'ts", R.string.info_dos);
    }
}
