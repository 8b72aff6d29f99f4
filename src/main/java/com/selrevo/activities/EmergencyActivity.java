/*
 * On first create it adds the emergency_plan fragment into R.id.container. It then wires the
 * legend button, which only forwards each click, with itself as argument, to the fragment's onadd.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selrevo.R;

/**
 * Hosts the emergency_plan fragment. The legend button over the map toggles the fragment's legend
 * panel and swaps its own icon.
 */
public class EmergencyActivity extends ToolbarActivity {
    /**
     * Kept as a field so the anonymous click listener can pass this same view to the fragment.
     */
    ImageView btn_legends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        setupToolbar("Emergency plan");

        // On a re-create the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new emergency_plan())
                    .commit();
        }

        btn_legends = (ImageView) findViewById(R.id.btn_legends);
        btn_legends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at click time rather than stored, so after a re-create it finds the
                // fragment the manager restored into the container.
                emergency_plan plan = (emergency_plan) getSupportFragmentManager().findFragmentById(R.id.container);
                plan.onadd(btn_legends);
            }
        });
    }
}
