/*
 * RecyclerView creates a MyViewHolder from item_partner through onCreateViewHolder.
 * onBindViewHolder then sets the thumbnail for each position, and getItemCount comes from the icon
 * array so positions stay in range.
 */
package com.selrevo.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrevo.R;

/**
 * Binds one drawable per row: row i shows icon[i].
 */
public class partnerAdapter extends RecyclerView.Adapter<partnerAdapter.MyViewHolder> {
    /**
     * Holds the caller's array itself; after changing it, the adapter must be notified.
     */
    public int[] icon;
    public Context mContext;

    public partnerAdapter(Context context, int[] icon) {
        mContext = context;
        this.icon = icon;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding skips findViewById.
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false gives the row the parent's layout params, while RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_partner, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.thumbnail.setImageResource(icon[position]);
    }

    @Override
    public int getItemCount() {
        return icon.length;
    }
}
