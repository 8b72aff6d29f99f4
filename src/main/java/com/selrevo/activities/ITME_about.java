/*
 * Fragment that only inflates the static itme_about layout without attaching it, since the
 * fragment manager adds the returned view itself.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrevo.R;

public class ITME_about extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.itme_about, container, false);
        return v;
    }
}
