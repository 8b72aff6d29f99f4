/*
 * Splash screen: it lays out behind the status and navigation bars, shows the splash text, and
 * once the window first gets focus waits a second, reveals the logo and animates it and the
 * children of the container view. Three seconds after that animation starts it opens MainActivity
 * and finishes itself; every delayed step goes through one Handler whose queue is cleared in
 * onDestroy.
 */
package com.selrevo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevo.R;

public class Main3Activity extends AppCompatActivity {
    ImageView logoImageView;

    TextView tv1;
    /**
     * Set on first focus so later focus changes, e.g. after returning from a dialog, don't start
     * the sequence again.
     */
    private boolean animationStarted = false;
    /**
     * Durations and delays below are in milliseconds.
     */
    public static final int ANIM_ITEM_DURATION = 2000;
    public static final int ITEM_DELAY = 1000;
    public static final int STARTUP_DELAY = 1000;
    // Runs the delayed steps; what is still pending when the splash is destroyed is dropped.
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These layout flags let content draw under the status and navigation bars; they are set
        // before super.onCreate and setContentView.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_center);



        logoImageView = (ImageView) findViewById(R.id.logo);


        tv1 = (TextView) findViewById(R.id.tv1);
        tv1.setText(Html.fromHtml(getString(R.string.splash_text)));


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !animationStarted) {
            animationStarted = true;
            Runnable r = new Runnable() {
                public void run() {
                    logoImageView.setVisibility(View.VISIBLE);
                    animate();

                }
            };
            // start the splash animation after a short delay
            handler.postDelayed(r, STARTUP_DELAY);
            super.onWindowFocusChanged(hasFocus);
        }

    }

    private void animate() {
        ViewGroup rootButton = (ViewGroup) findViewById(R.id.container);
        ViewCompat.animate(logoImageView)
                .translationY(100)
                .setStartDelay(0)
                .setDuration(ANIM_ITEM_DURATION)
                .setInterpolator(new DecelerateInterpolator(1.2f))
                .start();
        // fade in and slide up each child one after another
        for (int i = 0; i < rootButton.getChildCount(); i++) {
            View v1 = rootButton.getChildAt(i);
            ViewPropertyAnimatorCompat viewAnimator;



            // Child i starts at 1000*i+500 ms: child 0 at 500 ms, child 2 at 2500 ms, each running
            // 1000 ms while moving up 50 px and fading to full opacity.
            viewAnimator = ViewCompat.animate(v1)
                    .translationY(-50)
                    .alpha(1)
                    .setStartDelay((ITEM_DELAY * (i) + 500))
                    .setDuration(1000);
            viewAnimator.setInterpolator(new DecelerateInterpolator()).start();
        }
        Runnable r=new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Main3Activity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        };
        // Fires 3000 ms after animate() runs, so about 4000 ms after first focus; the next screen
        // is opened and this one finished so Back doesn't return here.
        handler.postDelayed(r,3000);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending runnables keeps a destroyed splash from later opening MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
