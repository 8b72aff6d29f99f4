/*
 * Inflates the content_product layout and returns it unchanged; the fragment adds no data,
 * listeners or state of its own, so all content comes from that layout.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrevo.R;

public class product_category extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.content_product, container, false);

        return  v;
    }


}
