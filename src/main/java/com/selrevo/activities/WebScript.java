/*
 * Its only code is the constructor, giving InfoActivity the title and the info_venue text.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Venue screen, opened by the venue choice of the event menu dialog.
 * It shows a short text under a toolbar titled "Venue".
 */
public class WebScript extends InfoActivity {
    public WebScript() {
        super("Venue", R.string.info_venue);
    }
}
