/*
 * Keeps the title and text resource fixed at construction. It applies them in onCreate after
 * inflating activity_info and setting up the toolbar.
 */
package com.selrevo.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.selrevo.R;

/**
 * Base of the plain info screens. Each subclass passes its toolbar title and the string resource
 * of its text; this class shows both in activity_info, with the back arrow that closes the screen.
 */
public abstract class InfoActivity extends ToolbarActivity {
    private final String title;
    private final int textRes;

    /**
     * Android creates activities through a public no-argument constructor, so each subclass
     * declares one that calls this with its own constants.
     */
    protected InfoActivity(String title, int textRes) {
        this.title = title;
        this.textRes = textRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setupToolbar(title);
        TextView info_text = (TextView) findViewById(R.id.info_text);
        info_text.setText(textRes);
    }
}
