/*
 * Creates both page fragments itself and keeps them in fields, then hands them to setupPages in
 * the order calendar, then notes. The button's handler chooses between the two instances by the
 * pager's current index.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selrevo.R;

/**
 * My events: the visitor's calendar (visitor_cal) and notes (visitor_note) as two pages. The one
 * add control calls the entry of the page on screen.
 */
public class Visitor_activity extends ToolbarActivity {
    /**
     * Held so the add button calls into the exact instances given to the pager.
     */
    visitor_cal cal;
    visitor_note note;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        setupToolbar("My events");
        cal = new visitor_cal();
        note = new visitor_note();
        pager = setupPages(new Fragment[]{cal, note}, new String[]{"My calendar", "Notes"});
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 opens the exhibitor list, page 1 toggles the note editor.
                if (pager.getCurrentItem() == 0) {
                    // Index 0 is cal because of the array order in setupPages, so reordering the
                    // pages means changing this test too.
                    cal.onRefresh();
                } else {
                    note.onadd();
                }
            }
        });
    }
}
