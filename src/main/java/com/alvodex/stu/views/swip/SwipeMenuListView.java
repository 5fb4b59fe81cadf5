/*
 * Turns a ListView into one whose rows can be swiped sideways to show a menu. setAdapter wraps the
 * caller's adapter in a SwipeMenuAdapter, and onTouchEvent follows one row at a time in touchView,
 * sorting each gesture into none, swiping or scrolling by pixel thresholds and passing swipe
 * events on to that row's onSwipe. A press on another row while a menu is open closes that menu
 * and uses up the press. The menu creator, item click listener and interpolators are only stored
 * here and handed out through the getters and static accessors.
 */
package com.alvodex.stu.views.swip;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;


public class SwipeMenuListView extends ListView {
    public static final int STATE_NONE = 0;
    public static final int STATE_SWIPING = 1;
    public static final int STATE_SCROLLING = 2;

    /**
     * Written in dp and turned into pixels once by init, so after construction both hold pixels;
     * at density 2.0, 5 becomes 10 and 3 becomes 6.
     */
    public int maxVerticalOffset = 5;
    public int maxHorizontalOffset = 3;

    /**
     * Holds one of the STATE_ constants and is reset to STATE_NONE on every ACTION_DOWN.
     */
    public int touchState;

    /**
     * Row being tracked, or null; while null, every event except ACTION_DOWN goes straight to
     * ListView.
     */
    public SwipeMenuLayout touchView;
    public OnSwipeListener onSwipeListener;

    public SwipeMenuCreator menuCreator;
    public OnMenuItemClickListener onMenuItemClickListener;

    public Interpolator closeInterpolator;
    public Interpolator openInterpolator;

    public float downX;
    public float downY;

    /**
     * Adapter position of the tracked row from pointToPosition, set to -1 when a swipe ends with
     * the menu closed.
     */
    public int touchPosition;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Converts the fields in place, so it must run once per instance; a second run would scale
        // the values again.
        maxHorizontalOffset = dpToPx(maxHorizontalOffset);
        maxVerticalOffset = dpToPx(maxVerticalOffset);
        touchState = STATE_NONE;
    }

    private int dpToPx(int dp) {
        // The cast truncates: 3 dp at density 1.5 is 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter passed in is wrapped, with this list handed to the wrapper, before
        // ListView receives it.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves and ups that belong to no swipeable row skip the swipe handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN && touchView == null)
            return super.onTouchEvent(event);
        MotionEventCompat.getActionMasked(event);
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // reset state
                int oldPos = touchPosition;

                // The press point is the origin for the move distances measured below.
                downX = event.getX();
                downY = event.getY();

                touchState = STATE_NONE;

                touchPosition = pointToPosition((int) event.getX(), (int) event.getY());

                // Pressing the same row whose menu is open sends the gesture straight to that row
                // as a swipe, so it can drag or close its own menu.
                if (touchPosition == oldPos && touchView != null && touchView.isOpen()) {
                    touchState = STATE_SWIPING;
                    touchView.onSwipe(event);
                    return true;
                }

                // Child index is the position less the first visible one: position 7 with first
                // visible 5 gives child 2; a position of -1 gives no child and so no tracked row.
                View view = getChildAt(touchPosition - getFirstVisiblePosition());

                // A menu open on another row is closed and the press is used up; the cancel copy
                // reaches this method with touchView already null, so it goes straight to ListView
                // and ends its pending press.
                if (touchView != null && touchView.isOpen()) {
                    touchView.closeMenu();
                    touchView = null;
                    MotionEvent ev = MotionEvent.obtain(event);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    onTouchEvent(ev);
                    return true;
                }

                // If the pressed row is not a SwipeMenuLayout, no row is tracked.
                if (view instanceof SwipeMenuLayout) {
                    touchView = (SwipeMenuLayout) view;
                } else {
                    touchView = null;
                }

                if (touchView != null) {
                    // The row gets the down event so it can record where the swipe began.
                    touchView.onSwipe(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs((event.getY() - downY));
                float dx = Math.abs((event.getX() - downX));
                // While swiping, each move feeds the row, clears the selector highlight and
                // reaches ListView only as a cancel, so the list neither scrolls nor keeps a
                // press.
                if (touchState == STATE_SWIPING) {
                    if (touchView != null)
                        touchView.onSwipe(event);
                    getSelector().setState(new int[]{0});
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                } else if (touchState == STATE_NONE) {
                    // Vertical is tested first, so a move past both thresholds counts as
                    // scrolling; at density 2.0, dy 12 and dx 20 gives scrolling because 12 > 10.
                    if (Math.abs(dy) > maxVerticalOffset) {
                        touchState = STATE_SCROLLING;
                    } else if (dx > maxHorizontalOffset) {
                        // The deciding move itself goes on to ListView below; the row gets moves
                        // from the next one on.
                        touchState = STATE_SWIPING;
                        if (onSwipeListener != null) {
                            onSwipeListener.onSwipeStart(touchPosition);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a swipe the row settles on the up event; if it ended closed, tracking is
                // dropped first, so onSwipeEnd then gets -1.
                if (touchState == STATE_SWIPING) {
                    if (touchView != null) {
                        touchView.onSwipe(event);
                        if (!touchView.isOpen()) {
                            touchPosition = -1;
                            touchView = null;
                        }
                    }
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchPosition);
                    }
                    // ListView sees a cancel instead of the up, so the up of a swipe does not fire
                    // an item click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                    return true;
                }
                break;

        }
        // Scrolls, presses that never became swipes, and cancels are left to ListView.
        return super.onTouchEvent(event);
    }

    /**
     * Opens a menu only on a row that is on screen and is a SwipeMenuLayout; an open menu on the
     * tracked row is closed first, and touchPosition is set so a later press on the same row is
     * taken as a swipe.
     */
    public void smoothOpenMenu(int position) {
        if (position >= getFirstVisiblePosition() && position <= getLastVisiblePosition()) {
            View view = getChildAt(position - getFirstVisiblePosition());
            if (view instanceof SwipeMenuLayout) {
                touchPosition = position;
                if (touchView != null && touchView.isOpen())
                    touchView.closeMenu();
                touchView = (SwipeMenuLayout) view;
                touchView.openMenu();
            }
        }
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    /**
     * Static accessors that read the fields of the given list.
     */
    public static SwipeMenuCreator getMenuCreator(SwipeMenuListView listView) {
        return listView.menuCreator;
    }

    public static OnMenuItemClickListener getOnMenuItemClickListener(SwipeMenuListView listView) {
        return listView.onMenuItemClickListener;
    }

    public static SwipeMenuLayout getTouchView(SwipeMenuListView listView) {
        return listView.touchView;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * onSwipeStart fires when a move first passes the horizontal threshold; onSwipeEnd fires on
     * the up of a swipe.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
