/*
 * Displays a zoomable venue floor plan and, when the user taps it, finds the marked area under the
 * tap and shows that area's title and description in a bottom sheet. onCreate loads the parallel
 * title and description arrays, builds the hit rectangles with locationRect, and attaches a tap
 * listener that forwards tap coordinates to clickArea. Index i in the rectangle list pairs with
 * title[i] and desc[i], so all three must keep the same order and length of twelve. A separate
 * button opens the seminar screen, and the toolbar's up arrow closes this activity.
 */
package com.selrevo.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevo.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class itmesquare extends AppCompatActivity {

	static final String SCALE_TOAST_STRING = "Scaled to: %.2ff";
	static final String FLING_LOG_STRING = "Fling velocityX: %.2f, velocityY: %.2f";
	static final String PHOTO_TAP_TOAST_STRING = "Photo Tap! X: %.2f %% Y:%.2f %% ID: %d";
	private PhotoViewAttacher mAttacher;
	private Toast mCurrentToast;
	private Matrix mCurrentDisplayMatrix = null;
	private BottomSheetBehavior mBottomSheetBehavior;
	public TextView header;
	public TextView description;
	/**
	 * Hit areas in percent of image width and height (0 to 100), filled by locationRect; index i
	 * pairs with title[i] and desc[i].
	 */
	ArrayList<RectF> rectFArrayList = new ArrayList<>();
	String desc[];
	String title[];
	ImageView seminar;
	String name[] = { "VIP LOUNGE", "SEMINAR HALL", "CRYSTAL MEETING",
			"BUSINESS CENTRE", "MEDIA LOUNGE", "ITME BOOTH", "ITME LOUNGE",
			"AMBER MEETING ROOM", "EM1", "EM2", "entry1",
			"entry2", };
	Context mcContext= this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_itmesquare_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
		ImageView mImageView = (ImageView) findViewById(R.id.ivVenueLayout);
		// The ninth and tenth entries reuse one string, as do the eleventh and twelfth, so two map
		// areas share each of those texts.
		desc = new String[] { getResources().getString(R.string.t1_desc),
				getResources().getString(R.string.t2_desc),
				getResources().getString(R.string.t3_des),
				getResources().getString(R.string.t4_desc),
				getResources().getString(R.string.t5_desc),
				getResources().getString(R.string.t6_desc),
				getResources().getString(R.string.t7_desc),
				getResources().getString(R.string.t8_desc),
				getResources().getString(R.string.t9_desc),
				getResources().getString(R.string.t9_desc),
				getResources().getString(R.string.t10_desc),
				getResources().getString(R.string.t10_desc),

		};
		title = new String[] { getResources().getString(R.string.t1),
				getResources().getString(R.string.t2),
				getResources().getString(R.string.t3),
				getResources().getString(R.string.t4),
				getResources().getString(R.string.t5),
				getResources().getString(R.string.t6),
				getResources().getString(R.string.t7),
				getResources().getString(R.string.t8),
				getResources().getString(R.string.t9),
				getResources().getString(R.string.t9),
				getResources().getString(R.string.t10),
				getResources().getString(R.string.t10),

		};
		seminar = (ImageView) findViewById(R.id.seminar);
		header = (TextView) findViewById(R.id.title);
		description = (TextView) findViewById(R.id.description);
		Drawable bitmap = ContextCompat.getDrawable(this, R.drawable.square);
		mImageView.setImageDrawable(bitmap);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		mAttacher = new PhotoViewAttacher(mImageView);
		// The rectangles must be in place before any tap can be matched, so this runs before the
		// listener is attached.
		locationRect();
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());	
		seminar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent i = new Intent(itmesquare.this,Seminar_Activity.class);
				startActivity(i);
			}
		});
		View bottomSheet = findViewById(R.id.bottom_sheet);
		mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
		// A peek height of 0 combined with the hidden state keeps the sheet fully off screen until
		// a tap on a marked area raises it.
		mBottomSheetBehavior.setPeekHeight(0);
		mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		mBottomSheetBehavior
				.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
					@Override
					public void onStateChanged(View bottomSheet,
							int newState) {
						// Once the user drags the sheet down to collapsed, the peek height goes
						// back to 0 so no strip of the 300-pixel peek set by clickArea remains.
						if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
							mBottomSheetBehavior.setPeekHeight(0);
						}
					}

					@Override
					public void onSlide(View view, float v) {

					}
				});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets the attacher release the image view it was given in onCreate.
		mAttacher.cleanup();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes this activity, returning to the screen that started it.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Helper method that simply creates (and then shows) a {@link Toast} so
	 * that we can only show a single toast at once.
	 * 
	 * @param text
	 *            Text to display.
	 */
	private void showToast(CharSequence text) {
		// Cancelling the previous toast first stops rapid calls from queueing toasts one after
		// another.
		if (null != mCurrentToast) {
			mCurrentToast.cancel();
		}

		mCurrentToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		mCurrentToast.show();
	}

	/**
	 * Receives tap positions as fractions of the displayed image, 0 to 1 on each axis, independent
	 * of the current zoom.
	 */
	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			clickArea(x, y, view);
		}

		/**
		 * Taps outside the image are ignored.
		 */
		public void onOutsidePhotoTap() {
		}
	}

	private void clickArea(float x, float y, View view) {
		// Scaling to 0–100 puts the tap in the rectangles' units: a tap at (0.40, 0.45) becomes
		// (40, 45), which lies inside the first rectangle (30, 30, 51, 53), so title[0] and
		// desc[0] are shown.
		x = x * 100;
		y = y * 100;
		// Every rectangle is checked; a tap matching none leaves the sheet as it was, and if areas
		// overlapped the last match's text would stay.
		for (int i = 0; i < rectFArrayList.size(); i++) {
			RectF r = rectFArrayList.get(i);

			if (r.contains(x, y)) {
				header.setText(title[i]);
				description.setText(desc[i]);
				// The 300-pixel peek gives the sheet a collapsed size while it is open; the state
				// callback resets it to 0 once collapsed.
				mBottomSheetBehavior.setPeekHeight(300);
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		}
	}

	/**
	 * Appends twelve areas as (left, top, right, bottom) in percent and returns the same list; a
	 * second call would add duplicates matching the same taps.
	 */
	public ArrayList<RectF> locationRect() {
		rectFArrayList.add(new RectF(30, 30, 51, 53));

		rectFArrayList.add(new RectF(56, 31, 97, 53));

		rectFArrayList.add(new RectF(31, 61, 42, 82));

		rectFArrayList.add(new RectF(46, 61, 51, 62));

		rectFArrayList.add(new RectF(53, 61, 67, 62));

		rectFArrayList.add(new RectF(69, 61, 75, 62));

		rectFArrayList.add(new RectF(70, 64, 75, 73));

		rectFArrayList.add(new RectF(70, 75, 75, 83));

		rectFArrayList.add(new RectF(3, 43, 10, 48));

		rectFArrayList.add(new RectF(71, 21, 77, 26));

		rectFArrayList.add(new RectF(17, 85, 25, 93));

		rectFArrayList.add(new RectF(83, 86, 89, 93));

		return rectFArrayList;
	}
	
	

}
