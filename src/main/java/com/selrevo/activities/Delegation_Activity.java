/*
 * In onCreate a fixed array of flag drawables and the delegation_countries string array are
 * loaded. Both go to DelegationAdapter, which renders one row per entry in a vertical
 * RecyclerView.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrevo.R;

/**
 * List of visiting delegations, one flag and country name per row.
 */
public class Delegation_Activity extends ToolbarActivity {
    RecyclerView rv_delegation;
    int[] flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegation);
        setupToolbar("Delegations");

        // flags[i] goes with entry i of delegation_countries. The array needs at least as many
        // entries as there are flags.
        flags = new int[]{R.drawable.flag1, R.drawable.flag2, R.drawable.flag3, R.drawable.flag4, R.drawable.flag5};
        // This is read from resources at create time, so a locale-specific delegation_countries
        // array is picked up when one exists.
        String[] countries = getResources().getStringArray(R.array.delegation_countries);

        rv_delegation = (RecyclerView) findViewById(R.id.rv_delegation);
        rv_delegation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets both arrays together and pairs them by index.
        rv_delegation.setAdapter(new DelegationAdapter(this, flags, countries));
    }
}
