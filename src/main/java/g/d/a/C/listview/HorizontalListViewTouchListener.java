/*
 * Sends every touch event on the attached view to the gesture detector that
 * HorizontalListView.getGestureDetector returns for the held list, and returns that detector's
 * result as consumed or not.
 */
package g.d.a.C.listview;

import android.view.MotionEvent;
import android.view.View;

import com.alvodex.stu.views.listview.HorizontalListView;

public class HorizontalListViewTouchListener implements View.OnTouchListener {

    public final HorizontalListView listView;

    public HorizontalListViewTouchListener(HorizontalListView pListView) {
        listView = pListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return HorizontalListView.getGestureDetector(listView).onTouchEvent(event);
    }
}
