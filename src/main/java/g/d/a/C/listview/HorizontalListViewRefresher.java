/*
 * Runnable that only requests a new layout of the held list view, so a re-layout can be handed to
 * anything that runs a Runnable.
 */
package g.d.a.C.listview;

import com.alvodex.stu.views.listview.HorizontalListView;

public class HorizontalListViewRefresher implements Runnable {


    public final HorizontalListView listView;

    public HorizontalListViewRefresher(HorizontalListView pListView) {
        listView = pListView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }


}
