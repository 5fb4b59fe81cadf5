/*
 * Annotation-click handler that passes the clicked position to the structure adapter's listener as
 * a selected position.
 */
package app.adapter;

import com.alvodex.stu.adapter.LearningVideoStructureAdapter;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class LearningVideoAnnotationListener implements BFAnnotationTextView.OnAnnotationClickListener {
    public final LearningVideoStructureAdapter adapter;

    public LearningVideoAnnotationListener(LearningVideoStructureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnnotationClick(int locatePosition) {
        // The listener is looked up again on every click and checked for null, so clicks that
        // arrive before a listener is set are dropped.
        if (LearningVideoStructureAdapter.getListener(adapter) != null) {
            LearningVideoStructureAdapter.getListener(adapter).onPositionSelected(locatePosition);
        }
    }
}
