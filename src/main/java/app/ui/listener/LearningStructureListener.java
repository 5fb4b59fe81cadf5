/*
 * Structure-list listener for BLearningStructureFragment. Its position-selected and next-requested
 * callbacks both do nothing, so adapter events go no further.
 */
package app.ui.listener;

import com.alvodex.stu.adapter.LearningVideoStructureAdapter;
import com.alvodex.stu.ui.fragment.BLearningStructureFragment;

public class LearningStructureListener implements LearningVideoStructureAdapter.StructureListener {
    public final BLearningStructureFragment fragment;

    public LearningStructureListener(BLearningStructureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position_) {
    }

    @Override
    public void onNextRequested() {
    }
}
