/*
 * Forwards a click on an annotation, by its position, to the listener held by the
 * LongDialogLvAdapter, reading it through a static accessor and doing nothing when none is set.
 */
package app.adapter;

import com.alvodex.stu.adapter.LongDialogLvAdapter;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class LongDialogItemListener implements BFAnnotationTextView.OnAnnotationClickListener {

    public final LongDialogLvAdapter adapter;

    public LongDialogItemListener(LongDialogLvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnnotationClick(int position) {
        if (LongDialogLvAdapter.getListener(adapter)!=null){
            LongDialogLvAdapter.getListener(adapter).onActorActionAt(position);
        }
    }
}
