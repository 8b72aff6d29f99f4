/*
 * Uses the shared activity_pages layout and passes two fragments with their tab titles to
 * setupPages for the tabbed pager.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrevo.R;

/**
 * Two pages in tabs: product categories and product launches.
 */
public class Products_AdmittedActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        setupToolbar("Products");
        // Each fragment pairs with the title at the same index.
        setupPages(new Fragment[]{new product_category(), new product_launched()},
                new String[]{"Categories", "Launches"});
    }
}
