package com.alvodex.stu.views.swip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A list row with its menu laid to the right; swiping left slides the row to show the menu.
 */
public class SwipeMenuLayout extends FrameLayout {

    public final View contentView;
    public final LinearLayout menuView;
    public int position;
    public boolean open;
    public float downX;
    public int baseX;

    public SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.menuItems.size(); i++) {
            SwipeMenuItem item = menu.menuItems.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.background);
            button.setImageDrawable(item.icon);
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                SwipeMenuListView.OnMenuItemClickListener clickListener = SwipeMenuListView.getOnMenuItemClickListener(listView);
                if (clickListener != null && clickListener.onMenuItemClick(position, menu, index)) {
                    closeMenu();
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isOpen() {
        return open;
    }

    public void onSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                baseX = open ? -menuView.getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.min(0, Math.max(-menuView.getWidth(), baseX + event.getX() - downX));
                contentView.setTranslationX(dx);
                break;
            default:
                if (-contentView.getTranslationX() > menuView.getWidth() / 2f) {
                    openMenu();
                } else {
                    closeMenu();
                }
        }
    }

    public void openMenu() {
        open = true;
        contentView.animate().translationX(-menuView.getWidth()).start();
    }

    public void closeMenu() {
        open = false;
        contentView.animate().translationX(0).start();
    }
}
