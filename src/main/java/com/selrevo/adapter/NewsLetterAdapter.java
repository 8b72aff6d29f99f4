/*
 * Binds a list of NewsLetter items to RecyclerView cards. onCreateViewHolder inflates the
 * newsletter_card layout, and MyViewHolder looks up the title, thumbnail and date views once per
 * card. onBindViewHolder then fills those views from the item at the given position: the title is
 * rendered from HTML, the thumbnail is loaded through Glide, and modified_on is reformatted for
 * display. The adapter keeps the caller's list reference rather than a copy, and getItemCount
 * reads its current size.
 */
package com.selrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrevo.R;
import com.selrevo.model.NewsLetter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsLetterAdapter extends RecyclerView.Adapter<NewsLetterAdapter.MyViewHolder> {
    public Context mContext;
    public  int j=0;
    private List<NewsLetter>newsLetterList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date, title;

        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            date = (TextView) view.findViewById(R.id.date);

        }
    }

    public NewsLetterAdapter(Context mContext, List<NewsLetter> newsLetterList) {
        this.mContext = mContext;
        this.newsLetterList = newsLetterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the card itself, while the parent
        // still supplies the layout params.
        View itemView=LayoutInflater. from(parent.getContext()).inflate(R.layout.newsletter_card,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
                    final NewsLetter newsLetter = newsLetterList.get(position);
                    holder.title.setText(Html.fromHtml(newsLetter.getTitle()));
                    Glide.with(mContext).load(newsLetter.getThumb_image()).into(holder.thumbnail);
                    // Starts as the current time, so if modified_on cannot be parsed the card
                    // shows today's date instead of failing. Only ParseException is caught.
                    Date date = new Date();
                    // Locale.ENGLISH keeps parsing and the weekday and month names the same on
                    // every device locale. A stored "yyyy-MM-dd HH:mm:ss" value is written back as
                    // short weekday, unpadded day, short month and four-digit year.
                    DateFormat rformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    DateFormat wformat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH);
                    try {
                        date = rformat.parse(newsLetter.getModified_on());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    holder.date.setText(wformat.format(date));
    }

    @Override
    public int getItemCount() {
        return newsLetterList.size();
    }
}
