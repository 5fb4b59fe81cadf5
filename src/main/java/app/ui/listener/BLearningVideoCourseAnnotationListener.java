/*
 * Plugs into the annotation text view as its click listener and keeps the video course fragment it
 * was built for; the index-based click callback performs no action.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class BLearningVideoCourseAnnotationListener implements BFAnnotationTextView.OnAnnotationClickListener {
    public final BLearningVideoCourseFragment fragment;

    public BLearningVideoCourseAnnotationListener(BLearningVideoCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnnotationClick(int i) {
    }
}
