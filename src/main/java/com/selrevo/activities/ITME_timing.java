/*
 * Inflates itme_timing and fills eight TextViews with HTML-styled strings: one from expodate and
 * seven from dt11 to dt17, shown in views dt1 to dt7.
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

public class ITME_timing extends Fragment {

    TextView txt1,txt2,txt21,txt3,txt4,txt5,txt6,txt7;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.itme_timing,container,false);
        // Field names don't follow the ids here: txt21 is bound to R.id.txt2, while the field txt2
        // below is bound to R.id.dt2.
        txt21=(TextView)v.findViewById(R.id.txt2);



        txt1=(TextView)v.findViewById(R.id.dt1);
        txt2=(TextView)v.findViewById(R.id.dt2);
        txt3=(TextView)v.findViewById(R.id.dt3);
        txt4=(TextView)v.findViewById(R.id.dt4);
        txt5=(TextView)v.findViewById(R.id.dt5);
        txt6=(TextView)v.findViewById(R.id.dt6);
        txt7=(TextView)v.findViewById(R.id.dt7);

        txt21.setText(Html.fromHtml(getString(R.string.expodate)));
        // Each view dtN gets string dt1N, e.g. dt3 shows dt13; Html.fromHtml applies the markup
        // stored in each resource.
        txt1.setText(Html.fromHtml(getString(R.string.dt11)));
        txt2.setText(Html.fromHtml(getString(R.string.dt12)));
        txt3.setText(Html.fromHtml(getString(R.string.dt13)));
        txt4.setText(Html.fromHtml(getString(R.string.dt14)));
        txt5.setText(Html.fromHtml(getString(R.string.dt15)));
        txt6.setText(Html.fromHtml(getString(R.string.dt16)));
        txt7.setText(Html.fromHtml(getString(R.string.dt17)));





        return v;
    }
}
