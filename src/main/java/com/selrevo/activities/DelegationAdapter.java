/*
 * Shows a list of icon and country-name pairs in a RecyclerView, with one item_delegation row per
 * position. The two arrays are parallel: position n takes icon[n] and country[n].
 */
package com.selrevo.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevo.R;

public class DelegationAdapter extends RecyclerView.Adapter<DelegationAdapter.MyViewHolder> {
    public int[] icon;
    public String[]country;
    public Context mContext;
    public DelegationAdapter(Context context, int[] icon, String[] country) {
        mContext = context;
        this.icon = icon;
        this.country = country;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        TextView text_country;
        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
             text_country = (TextView) view.findViewById(R.id.text_country);

        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_delegation, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.thumbnail.setImageResource(icon[position]);
       holder.text_country.setText(country[position]);
    }
    @Override
    public int getItemCount() {
        // The count follows icon alone, so country must be at least as long; otherwise binding a
        // later position throws ArrayIndexOutOfBoundsException.
        return icon.length;
    }
}
