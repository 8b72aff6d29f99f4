package com.selrevo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selrevo.R;
import com.selrevo.adapter.PagesAdapter;

/**
 * Three pages in tabs about the show: about, the show and timings.
 */
public class About_itmeActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        setupToolbar("About");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagesAdapter(getSupportFragmentManager(),
                new Fragment[]{new ITME_about(), new ITME_show(), new ITME_timing()},
                new String[]{"About", "The show", "Timings"}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
