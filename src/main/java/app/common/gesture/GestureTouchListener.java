package app.common.gesture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findChildViewUnder(float x, float y);

        int getSecondChildWidth(RecyclerView.ViewHolder holder);
    }

    private final OnItemClickListener callback;
    private final int touchSlop;
    private View target;
    private int range;
    private float downX;
    private float downY;
    private boolean dragging;

    public GestureTouchListener(Context context, OnItemClickListener callback) {
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = callback.findChildViewUnder(e.getX(), e.getY());
                if (target != null && target != child && target.getScrollX() != 0) {
                    settle(target, 0);
                    target = null;
                    return true;
                }
                target = child;
                range = target == null ? 0 : callback.getSecondChildWidth(callback.getChildViewHolder(target));
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - e.getX();
                if (target != null && range > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (target == null) return;
        int scroll = (int) Math.max(0, Math.min(range, target.getScrollX() + downX - e.getX()));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                target.scrollTo(scroll, 0);
                downX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(target, target.getScrollX() > range / 2 ? range : 0);
                dragging = false;
                break;
        }
    }

    private static void settle(final View view, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getScrollX(), to).setDuration(200);
        animator.addUpdateListener(a -> view.scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
