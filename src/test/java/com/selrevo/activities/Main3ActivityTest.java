/*
 * Checks the splash screen's timing. After setup it shows a welcome text, and it starts
 * MainActivity and finishes itself only after it gains window focus and four seconds pass on the
 * main looper.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    @Test
    public void splashShowsTextThenOpensHomeAndFinishes() {
        // The controller is kept so the test can send the window-focus change that setup alone
        // does not.
        ActivityController<Main3Activity> controller = Robolectric.buildActivity(Main3Activity.class).setup();
        Main3Activity splash = controller.get();
        TextView tv1 = (TextView) splash.findViewById(R.id.tv1);
        assertTrue(tv1.getText().toString().contains("Welcome"));

        // The first focus gain starts the splash sequence, which opens the home screen 4 s later.
        controller.windowFocusChanged(true);
        // Nothing starts at the moment focus is gained; the home screen waits for the delay.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Advances the main looper's clock by four seconds, which runs the delayed step that
        // starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
