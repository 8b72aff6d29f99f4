/*
 * Gives InfoActivity the title and the info_seminar string; the base class builds the screen.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Seminars screen, opened by the seminar button of the venue map.
 * It shows a short text under a toolbar titled "Seminars".
 */
public class Seminar_Activity extends InfoActivity {
    public Seminar_Activity() {
        super("Seminars", R.string.info_seminar);
    }
}
