/*
 * Inflates the itme_show layout and fills twelve TextViews with HTML-styled string resources;
 * several views repeat one string, e.g. it4th appears in three views and it7th in three.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrevo.R;

public class ITME_show extends Fragment {
  TextView third,third2,fourth3,fourth1,fourth2,fifth1,fifth2,sixth,seventh,eighth,seventh2,tv7_new;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v=inflater.inflate(R.layout.itme_show,container,false);


        // Each id must exist in itme_show, or the matching setText below fails with a
        // NullPointerException.
        third = (TextView) v.findViewById(R.id.tv31);
        third2 = (TextView) v.findViewById(R.id.tv314);
        fourth1 = (TextView) v.findViewById(R.id.tv4);
        fourth2 = (TextView) v.findViewById(R.id.tv41);
        fourth3 = (TextView) v.findViewById(R.id.tv42);
        fifth1 = (TextView) v.findViewById(R.id.tv5);
        fifth2 = (TextView) v.findViewById(R.id.tv52);
        sixth = (TextView) v.findViewById(R.id.tv6);
        seventh = (TextView) v.findViewById(R.id.tv7);
        seventh2 = (TextView) v.findViewById(R.id.tv71);
        eighth = (TextView) v.findViewById(R.id.tv8);
        tv7_new = (TextView) v.findViewById(R.id.tv7_new);


        // Html.fromHtml turns the markup stored in each string resource into styled text. Pairs
        // such as tv31 and tv314 get identical content, so changing one string changes every view
        // that uses it.
        third.setText(Html.fromHtml(getString(R.string.it3rd)));
        third2.setText(Html.fromHtml(getString(R.string.it3rd)));
        fourth1.setText(Html.fromHtml(getString(R.string.it4th)));
        fourth2.setText(Html.fromHtml(getString(R.string.it4th)));
        fourth3.setText(Html.fromHtml(getString(R.string.it4th)));
        fifth1.setText(Html.fromHtml(getString(R.string.it5th)));
        fifth2.setText(Html.fromHtml(getString(R.string.it5th)));
        sixth.setText(Html.fromHtml(getString(R.string.it6th)));
        seventh.setText(Html.fromHtml(getString(R.string.it7th)));
        seventh2.setText(Html.fromHtml(getString(R.string.it7th)));
        tv7_new.setText(Html.fromHtml(getString(R.string.it7th)));
        eighth.setText(Html.fromHtml(getString(R.string.it8th)));

        // The view is returned unattached because inflate was told not to attach it; the fragment
        // manager adds it to the container.
        return v;
    }
}
