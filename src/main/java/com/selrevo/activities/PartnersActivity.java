/*
 * Inflates activity_partners and sets the toolbar title. It then places partner_knowledge into
 * R.id.container once, and the fragment draws the list itself.
 */
package com.selrevo.activities;

import android.os.Bundle;

import com.selrevo.R;

/**
 * Hosts the partner_knowledge fragment, the list of knowledge partners.
 */
public class PartnersActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);
        setupToolbar("Knowledge partners");

        // On a re-create the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // Adding it again on a re-create would stack a second copy over the restored one.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new partner_knowledge())
                    .commit();
        }
    }
}
