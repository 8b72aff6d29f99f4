/*
 * Feeds every touch event the RecyclerView sees to one GestureDetector. Its tap and fling
 * callbacks find the row under the touch and turn it into an adapter position with positionOf.
 * They then call the matching OnTouchActionListener method.
 */
package com.selrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and horizontal flings on the rows of a RecyclerView, with the row's view and
 * adapter position. It only watches the touches, so the rows still get their own clicks.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnTouchActionListener {
        void onClick(View view, int position);

        void onLeftSwipe(View view, int position);

        void onRightSwipe(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                 final OnTouchActionListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Touches between or past the rows find no child and are dropped without a call.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = positionOf(recyclerView, child);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onClick(child, position);
                }
                // Returns true even when no row was hit. The RecyclerView never sees this answer,
                // because onInterceptTouchEvent ignores it.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can hand a null first event when it missed the down event, so such
                // flings are ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Example: dx=-120 and dy=40 is a left swipe. dx=50 and dy=-80 is left to vertical
                // scrolling, and equal sizes also count as vertical.
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mostly horizontal fling counts as a swipe.
                if (Math.abs(dx) <= Math.abs(dy)) {
                    return false;
                }
                // The row is taken where the fling started, not where it ended.
                View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                int position = positionOf(recyclerView, child);
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                if (dx < 0) {
                    listener.onLeftSwipe(child, position);
                } else {
                    listener.onRightSwipe(child, position);
                }
                return true;
            }
        });
    }

    /**
     * Adapter position of the row view, or NO_POSITION when there is no row under the touch.
     */
    private static int positionOf(RecyclerView recyclerView, View child) {
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false keeps the RecyclerView from claiming the gesture, so onTouchEvent below
        // is never called and scrolling goes on as usual.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
