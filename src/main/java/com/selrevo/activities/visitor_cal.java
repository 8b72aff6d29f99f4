/*
 * Lists calendar entries stored in the local database and lets the user open one on the exhibitor
 * screen or delete it. Entries are read through DBHelper with an open, getcal, close sequence and
 * then reversed. Deleting removes the database row and the matching event from the system calendar
 * provider, then reloads the list and installs a new adapter. onResume repeats the load so that
 * entries added on other screens appear when the user returns.
 */
package com.selrevo.activities;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.exhdata;
import com.selrevo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class visitor_cal extends Fragment {
	RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(
			getActivity(), 1);
	private cal_adapter adapter;
	RecyclerView rv_call;
	private List<exhdata> cal_list;
	DBHelper db;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.visitor_cal, container, false);
		// A layout manager serves one list view only, so each new view gets its own.
		mLayoutManager = new GridLayoutManager(getActivity(), 1);
		db = DBHelper.getInstance(getActivity());
		rv_call = (RecyclerView) v.findViewById(R.id.rvcal);
		cal_list = new ArrayList<exhdata>();
		db.open();
		cal_list = db.getcal();
		
		// Reversal shows rows in the opposite order from getcal: rows A, B, C appear as C, B, A.
		if (cal_list.size() > 0) {
			Collections.reverse(cal_list);
		}
		db.close();
		// The spacing is added once per view; the reloads below only set a new adapter.
		rv_call.addItemDecoration(new GridSpacingItemDecoration(2,
				dpToPx(1), true));
		// With no entries no adapter is attached, so the list shows nothing.
		if (cal_list.size() > 0) {
			adapter = new cal_adapter(getActivity(), cal_list);
			rv_call.setLayoutManager(mLayoutManager);
			rv_call.setItemAnimator(new DefaultItemAnimator());
			rv_call.setAdapter(adapter);
		}
		return v;
	}

	/**
	 * Opens the exhibitor screen without passing any entry.
	 */
	public void onRefresh() {
		Intent i = new Intent(getActivity(), Exhibitors_Activity.class);
		startActivity(i);
	}

	/**
	 * Binds each exhdata entry to a note_cal row, showing name as title, location as description
	 * and display as date. It keeps the list it was given; a confirmed delete reloads the data and
	 * the fragment swaps in a new adapter.
	 */
	public class cal_adapter extends RecyclerView.Adapter<cal_adapter.MyViewHolder> {
		private List<exhdata> cal_list;
		public Context mContext;
		public int j=0;
		/**
		 * Database id of the entry being deleted, set when the user confirms.
		 */
		int n_id;
		public class MyViewHolder extends RecyclerView.ViewHolder {
			public TextView title,description;
			public ImageView delete;
			public TextView date;
			LinearLayout lin_main;
			public MyViewHolder(View view) {
				super(view);
				title = (TextView) view.findViewById(R.id.title);
				description = (TextView) view.findViewById(R.id.description);
				delete = (ImageView) view.findViewById(R.id.delete);
				date = (TextView) view.findViewById(R.id.date);
				lin_main = (LinearLayout) view.findViewById(R.id.lin_main);

			}
		}

		public cal_adapter(Context mContext,
				List<exhdata> cal_list) {
			this.mContext = mContext;
			this.cal_list = cal_list;

		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.note_cal, parent, false);
			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			final exhdata cal = cal_list.get(position);
			holder.title.setText(cal.name);
			holder.description.setText(cal.location);
			holder.date.setText(cal.display);
			holder.lin_main.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// The tapped entry travels under the key "ex", which requires exhdata to be
					// Serializable or Parcelable for putExtra to accept it.
					exhdata ex = cal_list.get(position);
					Intent i = new Intent(getActivity(),
							Exhibitors_Activity.class);
					i.putExtra("ex", ex);
					startActivity(i);
				}
			});
			holder.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// The dialog fills the screen over a transparent window background, so
					// dialog_delete draws its own look; the no button only dismisses it.
					final Dialog d_itme = new Dialog(mContext,
							R.style.customProgressDialog);
					d_itme.setContentView(R.layout.dialog_delete);
					d_itme.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
					d_itme.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
					d_itme.setTitle("ITME 2016");
					d_itme.getWindow().setBackgroundDrawableResource(
							android.R.color.transparent);
					Button btn_yes = (Button) d_itme
							.findViewById(R.id.btn_yes);
				Button btn_no = (Button) d_itme
							.findViewById(R.id.btn_no);
					d_itme.show();
					btn_no.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							d_itme.dismiss();
						}
					});
					btn_yes.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							// id is the database row and ex_id the calendar provider's event id;
							// both are read before the list is reloaded.
							n_id=cal_list.get(position).id;
							int e_id=cal_list.get(position).ex_id;
							db.open();
							db.deletecal(n_id);
							Uri eventsUri;
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1){
							    // the old way

							    eventsUri = Uri.parse("content://calendar/events");
							}
							else{
							    // the new way

							    eventsUri = Uri.parse("content://com.android.calendar/events");
							}
							ContentResolver resolver = getActivity().getContentResolver();
							// The event id is appended to the URI, e.g. ex_id 42 gives
							// .../events/42, and with no selection only that one event is deleted.
							resolver.delete(ContentUris.withAppendedId(eventsUri, e_id), null, null);
							// The reload runs before close so it uses the still-open connection,
							// and the list is reversed to match the order shown by onCreateView.
							cal_list = db.getcal();
							db.close();
							Collections.reverse(cal_list);
							// A new adapter bound to the fresh list replaces this one in the view.
							adapter = new cal_adapter(getActivity(), cal_list);
							rv_call.setLayoutManager(mLayoutManager);
							rv_call.setItemAnimator(new DefaultItemAnimator());
							rv_call.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							d_itme.dismiss();
						
						
						}
					});
					
				
					
				}
			});

		}

		@Override
		public int getItemCount() {
			return cal_list.size();
		}
	}

	/**
	 * Same conversion as elsewhere: at density 2.0, 1 dp becomes 2 px after rounding.
	 */
	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	@Override
	public void onResume() {
		// Reloads entries each time the fragment returns to the foreground, using the same open,
		// read, reverse, close order as onCreateView.
		db.open();
		cal_list = db.getcal();
		if (cal_list.size() > 0) {
			Collections.reverse(cal_list);
		}
		db.close();
		if (cal_list.size() > 0) {
			adapter = new cal_adapter(getActivity(), cal_list);
			rv_call.setLayoutManager(mLayoutManager);
			rv_call.setItemAnimator(new DefaultItemAnimator());
			rv_call.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

}
