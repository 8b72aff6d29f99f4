package com.selrevo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selrevo.R;
import com.selrevo.adapter.PagesAdapter;

/**
 * Two pages in tabs: product categories and product launches.
 */
public class Products_AdmittedActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        setupToolbar("Products");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagesAdapter(getSupportFragmentManager(),
                new Fragment[]{new product_category(), new product_launched()},
                new String[]{"Categories", "Launches"}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
