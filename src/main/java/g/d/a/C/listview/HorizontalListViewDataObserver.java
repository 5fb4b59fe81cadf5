/*
 * Relays adapter notifications to a HorizontalListView through its static helpers. onChanged
 * passes true to setDataChanged and false to setNotified, then resets touch state. onInvalidated
 * does the same except that it calls reset instead of setDataChanged. Both then invalidate and
 * request a layout so the list redraws with the new data.
 */
package g.d.a.C.listview;

import android.database.DataSetObserver;

import com.alvodex.stu.views.listview.HorizontalListView;

public class HorizontalListViewDataObserver extends DataSetObserver {

    public final HorizontalListView listView;


    public HorizontalListViewDataObserver(HorizontalListView pListView) {
        this.listView = pListView;
    }

    @Override
    public void onChanged() {
        HorizontalListView.setDataChanged(listView, true);
        HorizontalListView.setNotified(listView, false);
        HorizontalListView.resetTouchState(listView);
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.setNotified(listView, false);
        HorizontalListView.resetTouchState(listView);
        HorizontalListView.reset(listView);
        listView.invalidate();
        listView.requestLayout();
    }
}
