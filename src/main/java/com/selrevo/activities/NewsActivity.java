/*
 * Fills a RecyclerView of newsletters either from a notice's intent extras or from a Retrofit call
 * through Api_Call. A successful call refreshes the list and overwrites the news table; a failed
 * call reads the table back instead. All paths end in showNews, which refills the one list given
 * to the adapter.
 */
package com.selrevo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.HomeBean;
import com.selrevo.R;
import com.selrevo.adapter.NewsLetterAdapter;
import com.selrevo.adapter.RecyclerTouchListener;
import com.selrevo.apicall.Api_Call;
import com.selrevo.apicall.newsletter.NewsLetterResponse;
import com.selrevo.model.NewsLetter;
import com.selrevo.utilities.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the newsletters from the app's server and keeps a copy in the news table; when the server
 * can't be reached it lists the saved copy. Started from a notice, it lists only that newsletter.
 * A tap on a row opens the newsletter's file_url.
 */
public class NewsActivity extends ToolbarActivity {
    RecyclerView recyclerView;
    NewsLetterAdapter adapter;
    /**
     * onClick reads this list by adapter position, so it has to stay the same object that was
     * handed to the adapter.
     */
    List<NewsLetter> newsLetterList = new ArrayList<NewsLetter>();
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setupToolbar("News");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsLetterAdapter(this, newsLetterList);
        recyclerView.setAdapter(adapter);
        // RecyclerTouchListener reports swipes, but they are ignored here; only taps act.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnTouchActionListener() {
            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }

            @Override
            public void onClick(View view, int position) {
                // Rows read back from the news table have no file_url, so they open nothing.
                String url = newsLetterList.get(position).getFile_url();
                if (!TextUtils.isEmpty(url))
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }));

        // A notice supplies the fields as string extras. A missing extra leaves its field null,
        // and a null file_url makes the tap do nothing.
        if ("notification".equals(getIntent().getStringExtra("from"))) {
            NewsLetter news = new NewsLetter();
            news.setId(getIntent().getStringExtra("id"));
            news.setTitle(getIntent().getStringExtra("title"));
            news.setThumb_image(getIntent().getStringExtra("image"));
            news.setFile_url(getIntent().getStringExtra("file_url"));
            news.setModified_on(getIntent().getStringExtra("modified_on"));
            // Nothing is fetched or saved on this path.
            showNews(Collections.singletonList(news));
        } else {
            loadNews();
        }
    }

    private void loadNews() {
        // Retrofit 1 delivers both callbacks on the main thread, so they can dismiss the dialog
        // and touch the list directly.
        dialog = Helper.buildProgressDialogue(this, "Loading...");
        Api_Call.getnewsletters(this, new Callback<NewsLetterResponse>() {
            @Override
            public void success(NewsLetterResponse result, Response response) {
                dialog.dismiss();
                // The list is shown before the table is written, so it appears before the database
                // work. The saved copy is replaced on every successful load.
                showNews(result.getNewsletter());
                saveNews(result.getNewsletter());
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Helper.ShowShortToast(NewsActivity.this, "Can't reach the server, showing saved news");
                // Falls back to whatever the last successful load saved; if none ever happened,
                // the list ends up empty.
                DBHelper db = DBHelper.getInstance(NewsActivity.this);
                db.open();
                List<NewsLetter> saved = db.getnews();
                db.close();
                showNews(saved);
            }
        });
    }

    private void showNews(List<NewsLetter> list) {
        // Clear then addAll keeps the same list object, and an empty input empties the screen.
        newsLetterList.clear();
        newsLetterList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole news table with the given newsletters.
     */
    private void saveNews(List<NewsLetter> list) {
        DBHelper db = DBHelper.getInstance(this);
        db.open();
        // The table is cleared before the loop, so an empty response leaves it empty.
        db.deletenews();
        for (NewsLetter news : list) {
            HomeBean bean = new HomeBean();
            // Only the id, title and modified_on (stored as news_date) are kept; the thumbnail and
            // file_url are not.
            bean.news_id = news.getId();
            bean.news_title = news.getTitle();
            bean.news_date = news.getModified_on();
            db.addnews(bean);
        }
        db.close();
    }
}
