// Stand-in for EasyRecyclerView's SpaceDecoration: even spacing around list and grid items.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean mPaddingEdgeSide = true;
    private boolean mPaddingStart = true;
    private boolean mPaddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean mPaddingEdgeSide) {
        this.mPaddingEdgeSide = mPaddingEdgeSide;
    }

    public void setPaddingStart(boolean mPaddingStart) {
        this.mPaddingStart = mPaddingStart;
    }

    public void setPaddingHeaderFooter(boolean mPaddingHeaderFooter) {
        this.mPaddingHeaderFooter = mPaddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position < 0 || adapter == null) {
            return;
        }
        int headers = 0, count = adapter.getItemCount();
        if (adapter instanceof RecyclerArrayAdapter) {
            headers = ((RecyclerArrayAdapter) adapter).getHeaderCount();
            count = ((RecyclerArrayAdapter) adapter).getCount();
        }
        int data = position - headers;
        if (data < 0 || data >= count) {
            if (mPaddingHeaderFooter) {
                outRect.set(mPaddingEdgeSide ? space : 0, 0, mPaddingEdgeSide ? space : 0, space);
            }
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = 1;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            spans = ((GridLayoutManager) lm).getSpanCount();
            vertical = ((GridLayoutManager) lm).getOrientation() == GridLayoutManager.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spans = ((StaggeredGridLayoutManager) lm).getSpanCount();
            vertical = ((StaggeredGridLayoutManager) lm).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        int column = data % spans;
        int edge = mPaddingEdgeSide ? space : 0;
        int before, after;
        if (mPaddingEdgeSide) {
            before = space - column * space / spans;
            after = (column + 1) * space / spans;
        } else {
            before = column * space / spans;
            after = space - (column + 1) * space / spans;
        }
        int lead = data < spans && mPaddingStart ? space : 0;
        if (vertical) {
            outRect.set(spans == 1 ? edge : before, lead, spans == 1 ? edge : after, space);
        } else {
            outRect.set(lead, spans == 1 ? edge : before, space, spans == 1 ? edge : after);
        }
    }
}
