/*
 * Builds the goodwill list from one array of drawables. The labels come from the array's length,
 * and a subclassed ArrayAdapter shows a label and an image in each row. The click listener sends
 * the tapped row's index on to Goodwill_msg.
 */
package com.selrevo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrevo.R;

/**
 * List of the goodwill messages. A tap on row N opens Goodwill_msg with the "position" extra set
 * to the string "N", which shows the same image full size.
 */
public class GoodwillActivity extends ToolbarActivity {
    ListView list_goodwill;
    int[] image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodwill);
        setupToolbar("Goodwill messages");

        // Same order as Goodwill_msg's image array, so row N and "position" N show one image.
        image = new int[]{R.drawable.president, R.drawable.pm, R.drawable.cm, R.drawable.karnataka, R.drawable.gujarat, R.drawable.texttile, R.drawable.vishvjeet, R.drawable.bis_will};
        // There is one label per image, numbered from 1, so the eight drawables give Message 1 to
        // Message 8.
        String[] labels = new String[image.length];
        for (int i = 0; i < image.length; i++) {
            labels[i] = "Message " + (i + 1);
        }

        list_goodwill = (ListView) findViewById(R.id.list_goodwill);
        list_goodwill.setAdapter(new ArrayAdapter<String>(this, R.layout.item_goodwill, R.id.text_goodwill, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base ArrayAdapter inflates or reuses the row and sets the label in
                // text_goodwill. The image is set on every call, so a recycled row never keeps the
                // image of its earlier position.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.img_goodwill)).setImageResource(image[position]);
                return row;
            }
        });
        list_goodwill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goodwill_msg reads the extra with getStringExtra, so it is put as a string.
                Intent i = new Intent(GoodwillActivity.this, Goodwill_msg.class);
                // The position is zero-based, so tapping Message 1 sends "0" and Message 8 sends
                // "7".
                i.putExtra("position", String.valueOf(position));
                startActivity(i);
            }
        });
    }
}
