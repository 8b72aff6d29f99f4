/*
 * Subclasses call setContentView first, then setupToolbar and optionally setupPages, because both
 * look up views in the inflated layout. The back arrow is handled in onOptionsItemSelected.
 */
package com.selrevo.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selrevo.R;
import com.selrevo.adapter.PagesAdapter;

/**
 * Base of the screens that show a Toolbar with a back arrow. The layout must hold a Toolbar with
 * the id toolbar; the arrow closes the screen.
 */
public class ToolbarActivity extends AppCompatActivity {

    protected void setupToolbar(CharSequence title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
    }

    /**
     * Shows the pages in the layout's ViewPager (pager) under the tabs of its TabLayout (tabs).
     */
    protected ViewPager setupPages(Fragment[] pages, String[] titles) {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // After setupWithViewPager links them, the tab labels come from PagesAdapter.getPageTitle,
        // so pages and titles must be index-aligned.
        pager.setAdapter(new PagesAdapter(getSupportFragmentManager(), pages, titles));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // Returned so a subclass can ask which page is showing, as Visitor_activity does.
        return pager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home id still reaches the superclass after finish, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
