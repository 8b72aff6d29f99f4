/*
 * Shows one image, picked from a fixed drawable table by the "position" extra, in an ImageView
 * that PhotoViewAttacher makes zoomable by touch; the toolbar's home arrow closes the screen.
 */
package com.selrevo.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.selrevo.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Goodwill_msg extends AppCompatActivity {
    ImageView img_msg;
    PhotoViewAttacher mAttacher;
    /**
     * Drawable ids looked up by the position extra; index 0 is the first entry and 7 the last, so
     * callers depend on this order.
     */
    int[] image;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodwill_msg);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_msg=(ImageView)findViewById(R.id.img_msg);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        image = new int[]{R.drawable.president,R.drawable.pm,R.drawable.cm,R.drawable.karnataka,R.drawable.gujarat,R.drawable.texttile,R.drawable.vishvjeet,R.drawable.bis_will};





        if(getIntent().hasExtra("position"))
        {
            // The extra is read as a string and parsed, so it must hold a decimal index from 0 to
            // 7; e.g. "2" shows the third drawable. Without the extra, the layout's own image
            // stays.
            int pos= Integer.parseInt(getIntent().getStringExtra("position"));
            Drawable bitmap = getResources().getDrawable(image[pos]);
            img_msg.setImageDrawable(bitmap);

        }

        img_msg.setScaleType(ImageView.ScaleType.FIT_XY);
        mAttacher = new PhotoViewAttacher(img_msg);



    }



    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                // No break follows, so the call still falls through to the superclass and its
                // result is returned.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
