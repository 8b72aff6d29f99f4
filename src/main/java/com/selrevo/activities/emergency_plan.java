/*
 * Shows a fixed emergency map that the user can pinch-zoom and pan, with a legend panel whose
 * visibility a caller toggles. onCreateView must run before onadd, because onadd reads the legend
 * panel found in the inflated layout.
 */
package com.selrevo.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrevo.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class emergency_plan extends Fragment {
	ImageView mImageView, btn_legends;
	PhotoViewAttacher mAttacher;
	LinearLayout rel_legends;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.content_emergency_plan, container,
				false);
		mImageView = (ImageView) v.findViewById(R.id.ivVenueLayout);
		Drawable bitmap = getResources().getDrawable(R.drawable.e_map);
		mImageView.setImageDrawable(bitmap);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The attacher adds zoom and pan gestures to the image view that already holds the map.
		mAttacher = new PhotoViewAttacher(mImageView);
		rel_legends = (LinearLayout) v.findViewById(R.id.rel_legends);
		return v;
	}

	/**
	 * A shown legend panel is hidden and the button switches to the legend icon; otherwise the
	 * panel is shown and the button switches to a cross.
	 */
	public void onadd(ImageView btn_legend){
		
		if(isShown(rel_legends)){
			rel_legends.setVisibility(View.GONE);
			btn_legend.setImageResource(R.drawable.legends_icon);
		}else{
			rel_legends.setVisibility(View.VISIBLE);
			btn_legend.setImageResource(R.drawable.cross);
		}
	}
	
	/**
	 * View.isShown is true only when the view and all its ancestors are visible and attached to a
	 * window, so a panel inside a hidden parent counts as not shown.
	 */
	public boolean isShown(LinearLayout rl){
		return rl.isShown();
	}

}
