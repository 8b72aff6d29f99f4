/*
 * Shows the notes stored through DBHelper in a RecyclerView, with an editor panel (rel_note) for
 * writing a new note or changing one. Each load opens the database, reads getnotes, reverses the
 * list and closes the database again. Saving, deleting, onResume and onadd each repeat this load,
 * and all of them except onadd then build a fresh NoteAdapter. The update flag and n_id link the
 * list to the editor: tapping a card fills the fields and sets update to 1, so the next Add
 * replaces that note, while onadd sets it back to 0 for a new note.
 */
package com.selrevo.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.HomeBean;
import com.selrevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class visitor_note extends Fragment {
    private List<HomeBean> notelist;
    private NoteAdapter adapter;
    RecyclerView rvNotes;
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
    RelativeLayout rel_note;
    EditText edt_note, edt_title;
    Button btn_add,btn_calcel;
    DBHelper db;
    /**
     * title and note hold the editor text read at the most recent Add press.
     */
    String title="", note="",date;
    /**
     * 0 means Add creates a new note, and any other value means Add replaces the note whose id is
     * in n_id. Tapping a card sets it to 1, and only onadd sets it back to 0, so saving or
     * cancelling leaves it unchanged.
     */
    int update = 0;
    /**
     * Id, title and description of the note last tapped, or id of the note last confirmed for
     * deletion; n_id is the record the update path removes.
     */
    String n_id,n_title,n_desc;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.content_notes, container, false);
        // A layout manager serves one list view only, so each new view gets its own.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        db = DBHelper.getInstance(getActivity());
        rvNotes = (RecyclerView) v.findViewById(R.id.rvNotes);
        rel_note = (RelativeLayout) v.findViewById(R.id.rel_note);
        edt_note = (EditText) v.findViewById(R.id.edt_description);
        edt_title = (EditText) v.findViewById(R.id.edt_title);
        btn_add = (Button) v.findViewById(R.id.btn_add);
        btn_calcel = (Button) v.findViewById(R.id.btn_calcel);
        notelist = new ArrayList<>();

        // The notes are loaded before the views are shown. With notes the list appears; with none
        // the editor opens and Cancel is hidden, since there is no list to go back to.
        db.open();
        notelist = db.getnotes();
        Collections.reverse(notelist);
        db.close();
        if (notelist.size() > 0) {
            rel_note.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        } else {
            rel_note.setVisibility(View.VISIBLE);
            btn_calcel.setVisibility(View.GONE);
        }

        // The spacing is added once per view; the reloads below only set a new adapter.
        rvNotes.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(1), true));
        if (notelist.size() > 0) {

            adapter = new NoteAdapter(getActivity(), notelist);
            rvNotes.setLayoutManager(mLayoutManager);
            rvNotes.setItemAnimator(new DefaultItemAnimator());
            rvNotes.setAdapter(adapter);
        }

        // Cancel reloads the notes and switches back to the list only when some exist. It leaves
        // the editor text and the update flag as they are.
        btn_calcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db.open();
                notelist = db.getnotes();
                Collections.reverse(notelist);
                db.close();
                if (notelist.size() > 0) {

                    rel_note.setVisibility(View.GONE);
                    rvNotes.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = edt_title.getText().toString();
                note = edt_note.getText().toString();
                // pick the ordinal suffix for the day of the month
                SimpleDateFormat df = new SimpleDateFormat("d");
                String dayOfTheWeek = df.format(new Date());
                SimpleDateFormat sdf;
                // Day 21 ends in 1 but not 11, so it gets 'st'; days 11 and 12 fall through to
                // 'th' because of the teen checks; day 23 gets 'rd'. The suffix is quoted in the
                // pattern, so SimpleDateFormat prints it as literal text.
                if (dayOfTheWeek.endsWith("1") && !dayOfTheWeek.endsWith("11"))
                    sdf = new SimpleDateFormat("MMM d'st', yyyy hh:mm a");
                else if (dayOfTheWeek.endsWith("2") && !dayOfTheWeek.endsWith("12"))
                    sdf = new SimpleDateFormat("MMM d'nd', yyyy hh:mm a");
                else if (dayOfTheWeek.endsWith("3") && !dayOfTheWeek.endsWith("13"))
                    sdf = new SimpleDateFormat("MMM d'rd', yyyy hh:mm a");
                else
                    sdf = new SimpleDateFormat("MMM d'th', yyyy hh:mm a");

                String strDate = sdf.format(new Date());
                Log.e("date", strDate + "..");
                // The title is checked before the note, so with both empty only "Enter title"
                // appears, and nothing is saved unless both are non-empty.
                if (title != null && title.length() > 0) {
                    if (note != null && note.length() > 0) {
                        if(update==0){
                            HomeBean homeBean = new HomeBean();
                            homeBean.note_title = title;
                            homeBean.note_description = note;
                            homeBean.note_date = strDate;
                            db.open();
                            db.addnote(homeBean);
                            notelist = db.getnotes();
                            db.close();
                        }
                        else{
                            Log.e("update","update----"+n_id);
                            HomeBean homeBean = new HomeBean();
                            homeBean.note_title = title;
                            homeBean.note_description = note;
                            homeBean.note_date = strDate;
                            // An edit removes the record for n_id and then adds the changed note
                            // with the current time as its date, instead of changing the record in
                            // place.
                            db.open();
                            db.deletenote(n_id);
                            db.addnote(homeBean);
                            notelist = db.getnotes();
                            db.close();
                        }
                        // Clears the fields and shows the list; the list is reversed to match the
                        // order used on every other load.
                        edt_title.setText("");
                        edt_note.setText("");
                        rel_note.setVisibility(View.GONE);
                        rvNotes.setVisibility(View.VISIBLE);
                        Collections.reverse(notelist);
                        // Each save builds a new adapter around the freshly loaded list, rather
                        // than refreshing the old adapter.
                        adapter = new NoteAdapter(getActivity(), notelist);
                        rvNotes.setLayoutManager(mLayoutManager);
                        rvNotes.setItemAnimator(new DefaultItemAnimator());
                        rvNotes.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else
                        Toast.makeText(getActivity(), "Enter note", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(getActivity(), "Enter title", Toast.LENGTH_LONG).show();

            }
        });
        return v;
    }

    /**
     * Toggles the editor: if it is visible, go back to the list; otherwise open it for a new note,
     * showing Cancel only when there are notes to return to.
     */
    public void onadd() {
        if (isShown(rel_note)) {
            rel_note.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        } else {
            update = 0;
            db.open();
            // This reload only decides whether Cancel is offered; the list itself is not rebound
            // here.
            notelist = db.getnotes();
            db.close();
            if (notelist.size() > 0) {

                btn_calcel.setVisibility(View.VISIBLE);
            }
            rel_note.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each HomeBean to a note_card view and works directly on the fragment's fields, so a
     * card tap or a delete changes the fragment's editor, its update flag and its adapter.
     */
    public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.MyViewHolder> {

        public Context mContext;
        /**
         * This list shadows the fragment's notelist, so inside the adapter notelist means the list
         * passed to the constructor, or the one the delete handler reloads.
         */
        private List<HomeBean> notelist;
        public int j = 0;
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title, description, date;
            public ImageView delete;
            LinearLayout lin_main;

            public MyViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.title);
                description = (TextView) view.findViewById(R.id.description);
                date = (TextView) view.findViewById(R.id.date);
                delete = (ImageView) view.findViewById(R.id.delete);
                lin_main = (LinearLayout) view.findViewById(R.id.lin_main);
            }
        }


        public NoteAdapter(Context context, List<HomeBean> notelist) {
            this.mContext = context;
            this.notelist = notelist;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.note_card, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            HomeBean note = notelist.get(position);
            // Title and description are parsed as HTML, so tags typed into a note change how it is
            // displayed; the date is shown as stored text.
            holder.title.setText(Html.fromHtml(note.note_title));
            holder.description.setText(Html.fromHtml(note.note_description));
            holder.date.setText(note.note_date);
            holder.lin_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound, copies that note into
                    // n_id, n_title and n_desc, opens the editor with its text and sets update so
                    // the next Add replaces it.
                    n_id=notelist.get(position).note_id;
                    n_title=notelist.get(position).note_title;
                    n_desc=notelist.get(position).note_description;

                    rel_note.setVisibility(View.VISIBLE);
                    rvNotes.setVisibility(View.GONE);
                    edt_title.setText(n_title);
                    edt_note.setText(n_desc);
                    update = 1;
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a full-screen confirmation dialog with a transparent background;
                    // nothing is deleted until Yes is pressed.
                    final Dialog d_itme = new Dialog(mContext, R.style.customProgressDialog);
                    d_itme.setContentView(R.layout.dialog_delete);
                    d_itme.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    d_itme.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    d_itme.setTitle("ITME 2016");
                    d_itme.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Button btn_yes = (Button) d_itme.findViewById(R.id.btn_yes);
                    Button btn_no = (Button) d_itme.findViewById(R.id.btn_no);
                    d_itme.show();

                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d_itme.dismiss();
                        }
                    });
                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the note at the captured position and reloads. If notes
                            // remain, a fresh adapter replaces this one; if none remain, the
                            // editor opens with Cancel hidden and the list hidden.
                            n_id=notelist.get(position).note_id;
                            db.open();
                            db.deletenote(n_id);
                            notelist = db.getnotes();
                            db.close();
                            if (notelist.size() > 0) {

                                rel_note.setVisibility(View.GONE);
                                rvNotes.setVisibility(View.VISIBLE);
                                Collections.reverse(notelist);
                                adapter = new NoteAdapter(getActivity(), notelist);
                                rvNotes.setLayoutManager(mLayoutManager);
                                rvNotes.setItemAnimator(new DefaultItemAnimator());
                                rvNotes.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            else {
                                rel_note.setVisibility(View.VISIBLE);
                                btn_calcel.setVisibility(View.GONE);
                                rvNotes.setVisibility(View.GONE);
                            }
                            d_itme.dismiss();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts this adapter's own list, not the fragment's.
            return notelist.size();
        }

    }

    /**
     * Converts density-independent pixels to whole pixels for the current screen. For example, at
     * a density factor of 1.5, 1 dp is 1.5 px, which Math.round turns into 2.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * View.isShown is true only when the view is attached to a window and it and all its ancestors
     * are visible; onadd relies on this to tell whether the editor is open.
     */
    public boolean isShown(RelativeLayout rl) {
        return rl.isShown();
    }
    @Override
    public void onResume() {
        // Reloads on every resume, including the first one right after onCreateView. With no notes
        // the editor is shown and the list hidden.
        db.open();
        notelist = db.getnotes();
        Collections.reverse(notelist);
        db.close();
        if (notelist.size() > 0) {

            adapter = new NoteAdapter(getActivity(), notelist);
            rvNotes.setLayoutManager(mLayoutManager);
            rvNotes.setItemAnimator(new DefaultItemAnimator());
            rvNotes.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {

            rel_note.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
