/*
 * Builds a tabbed screen from the shared activity_pages layout. The three fragments and their tab
 * titles go to setupPages, which binds them to the pager.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrevo.R;

/**
 * Three pages in tabs about the show: about, the show and timings.
 */
public class About_itmeActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        setupToolbar("About");
        // Fragment i goes under title i, so both arrays must keep the same order.
        setupPages(new Fragment[]{new ITME_about(), new ITME_show(), new ITME_timing()},
                new String[]{"About", "The show", "Timings"});
    }
}
