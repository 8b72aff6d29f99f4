/*
 * Passes InfoActivity the title and the info_facilities string; InfoActivity's onCreate builds the
 * screen from them.
 */
package com.selrevo.activities;

import com.selrevo.R;

/**
 * Facilities screen, opened by the home grid's contact button.
 * It shows a short text under a toolbar titled "Facilities".
 */
public class Facility_Activity extends InfoActivity {
    public Facility_Activity() {
        super("Facilities", R.string.info_facilities);
    }
}
