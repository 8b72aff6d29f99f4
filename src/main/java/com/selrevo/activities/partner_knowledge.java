/*
 * Shows a single-column list of ten image tiles by handing a fixed array of drawable ids to
 * partnerAdapter inside a RecyclerView. Each call to onCreateView builds a fresh layout manager,
 * adapter and item spacing for the newly inflated view, so nothing from an earlier view is reused.
 */
package com.selrevo.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrevo.R;

public class partner_knowledge extends Fragment {
    public RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
    RecyclerView rvNews;
    public partnerAdapter adapter;
    int icon[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.partner_knowledge, container, false);
        // A layout manager serves one list view only, so each new view gets its own.
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        rvNews = (RecyclerView) v.findViewById(R.id.rvNews);
        // The array order is the display order; the adapter receives only these ids and the
        // context.
        icon=new int[] { R.drawable.know1,
                R.drawable.know2,
                R.drawable.know3,
                R.drawable.know4,
                R.drawable.know5,
                R.drawable.know6,
                R.drawable.know7, R.drawable.know8, R.drawable.know9,
                R.drawable.know10 };

        adapter = new partnerAdapter(getContext(),icon);
        rvNews.setLayoutManager(mLayoutManager);
        // One column with 1 dp of spacing, converted to pixels for the current screen density.
        rvNews.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(1), true));
        rvNews.setItemAnimator(new DefaultItemAnimator());
        rvNews.setAdapter(adapter);
        return v;
    }
    /**
     * Converts density-independent pixels to whole pixels for this display: at density 3.0, 1 dp
     * gives 3 px, and fractional results are rounded to the nearest pixel.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
