/*
 * Contributes only its constructor, which supplies the title and info_highlights text that
 * InfoActivity displays.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Highlights screen, opened by bottom bar tab 1.
 * It shows a short text under a toolbar titled "Highlights".
 */
public class Highlights_Activity extends InfoActivity {
    public Highlights_Activity() {
        super("Highlights", R.string.info_highlights);
    }
}
