/*
 * Click listener for the recite fragment's button. It passes every tap to processRecordState, so
 * the fragment alone decides what a tap does to recording.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReciteFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class LearnWordsReciteButtonListener implements CustomImageButtonView.ClickListener {

    public final LearnWordsExpressionsReciteFragment fragment;

    public LearnWordsReciteButtonListener(LearnWordsExpressionsReciteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.processRecordState();
    }
}
