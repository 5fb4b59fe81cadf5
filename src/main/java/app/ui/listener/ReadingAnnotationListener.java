/*
 * Listens for annotation clicks on behalf of a BLearningReadingFrgment. onAnnotationClick receives
 * the clicked index but takes no action with it.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningReadingFrgment;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class ReadingAnnotationListener implements BFAnnotationTextView.OnAnnotationClickListener {
    public final BLearningReadingFrgment fragment;

    public ReadingAnnotationListener(BLearningReadingFrgment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnnotationClick(int i) {

    }
}
